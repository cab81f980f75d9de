/*
 * Fills list rows with four texts per phrase: a number, the slang form, an English meaning and an
 * Indonesian meaning. Each one is trimmed and rendered as HTML. The array goes to ArrayAdapter for
 * the row count and is kept here for getView, which reads it by position. A row is inflated only
 * when the list has none to recycle, and its four text views are cached in a holder set as the row
 * tag.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class SlangPhraseAdapter extends ArrayAdapter<SlangEntry> {
	Context context;
    int layoutResId;
    /**
     * getView takes rows from this array by position, while the row count comes from the array
     * handed to the superclass.
     */
    SlangEntry[] phrases = null;

    public SlangPhraseAdapter(Context context, int layoutResourceId, SlangEntry[] phrases) {
        super(context, layoutResourceId, phrases);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.phrases = phrases;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        SlangPhraseHolder holder = null;

        if(row == null)
        {
        	// The context must be an Activity, since it is cast here to get the inflater.
        	LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);
            
            holder = new SlangPhraseHolder();
            holder.numberView = (TextView)row.findViewById(R.id.nomor);
            holder.slangView = (TextView)row.findViewById(R.id.slang);
            holder.englishView = (TextView)row.findViewById(R.id.inggris);
            holder.indonesianView = (TextView)row.findViewById(R.id.indonesia);

            row.setTag(holder);
        }
        else
        {
            holder = (SlangPhraseHolder)row.getTag();
        }

        SlangEntry phrase = phrases[position];
        // All four fields must be non-null, because trim is called on each before Html.fromHtml
        // parses it.
        holder.numberView.setText(Html.fromHtml(phrase.number.trim()));
        holder.slangView.setText(Html.fromHtml(phrase.slang.trim()));
        holder.englishView.setText(Html.fromHtml(phrase.english.trim()));
        holder.indonesianView.setText(Html.fromHtml(phrase.indonesian.trim()));

        return row;
   	}
    
    static class SlangPhraseHolder
    {
    	TextView numberView;
    	TextView slangView;
    	TextView englishView;
        TextView indonesianView;
    }
}

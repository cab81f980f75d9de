/*
 * Fills list rows that show a number, an English phrase and its Indonesian counterpart, each
 * trimmed and then rendered as HTML. The array passed in goes to ArrayAdapter for the count and is
 * kept here for getView to read by position. A row is inflated only when none is recycled, and its
 * three text views are cached in a holder on the row tag.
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

public class PhraseAdapter extends ArrayAdapter<PhraseItem> {
	Context context;
    int layoutResId;
    /**
     * getView reads rows from this array by position, while the row count comes from the array
     * given to the superclass.
     */
    PhraseItem[] phrases = null;

    public PhraseAdapter(Context context, int layoutResourceId, PhraseItem[] phrases) {
        super(context, layoutResourceId, phrases);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.phrases = phrases;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        PhraseHolder holder = null;

        if(row == null)
        {
        	// The context must be an Activity, or this cast throws ClassCastException.
        	LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);
            
            holder = new PhraseHolder();
            holder.numberView = (TextView)row.findViewById(R.id.nomor);
            holder.englishView = (TextView)row.findViewById(R.id.inggris);
            holder.indonesianView = (TextView)row.findViewById(R.id.indonesia);
        	
            row.setTag(holder);
        }
        else
        {
            holder = (PhraseHolder)row.getTag();
        }

        PhraseItem phrase = phrases[position];
        // Each field must be non-null, since trim is called on it directly; surrounding whitespace
        // is removed before the HTML is parsed.
        holder.numberView.setText(Html.fromHtml(phrase.number.trim()));
        holder.englishView.setText(Html.fromHtml(phrase.english.trim()));
        holder.indonesianView.setText(Html.fromHtml(phrase.indonesian.trim()));

        return row;
   	}
    
    static class PhraseHolder
    {
    	TextView numberView;
    	TextView englishView;
        TextView indonesianView;
    }
}

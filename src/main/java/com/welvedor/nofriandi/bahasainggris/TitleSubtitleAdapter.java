/*
 * Fills two-line list rows with an HTML-formatted title and subtitle taken from MenuEntry objects.
 * The array goes to ArrayAdapter for the count and is kept here for getView to index by position.
 * A row is inflated only when none is recycled, and its two text views are cached in a holder
 * stored as the row tag. Without icon tables, the only limit on positions is the length of the
 * array.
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

public class TitleSubtitleAdapter extends ArrayAdapter<MenuEntry> {
	Context context;
    int layoutResId;
    /**
     * getView reads rows from this array by position, while the row count comes from the array
     * given to the superclass.
     */
    MenuEntry[] entries = null;

    public TitleSubtitleAdapter(Context context, int layoutResourceId, MenuEntry[] entries) {
        super(context, layoutResourceId, entries);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.entries = entries;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        TitleSubtitleHolder holder = null;

        if(row == null)
        {
        	// The context must be an Activity, or this cast throws ClassCastException.
        	LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);
            
            holder = new TitleSubtitleHolder();
            holder.titleView = (TextView)row.findViewById(R.id.txtTitle1);
            holder.subtitleView = (TextView)row.findViewById(R.id.txtTitle2);
        	
            row.setTag(holder);
        }
        else
        {
            holder = (TitleSubtitleHolder)row.getTag();
        }

        MenuEntry entry = entries[position];
        // Unlike the phrase adapters, these strings go to Html.fromHtml without trimming.
        holder.titleView.setText(Html.fromHtml(entry.title));
        holder.subtitleView.setText(Html.fromHtml(entry.subtitle));

        return row;
   	}
    
    static class TitleSubtitleHolder
    {
        TextView titleView;
        TextView subtitleView;
    }
}

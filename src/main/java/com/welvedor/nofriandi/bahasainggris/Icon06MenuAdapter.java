/*
 * Produces menu rows with an HTML-formatted title and subtitle next to an icon on a colored
 * rounded background. The entries array goes to ArrayAdapter for the row count and is also kept
 * here for getView. getView inflates a row only when the list has none to recycle, stores its
 * views in a holder on the row tag, and then uses the position to pick the entry, an icon and a
 * background. Its tables are the longest of these icon adapters: 57 icons and 69 backgrounds.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class Icon06MenuAdapter extends ArrayAdapter<MenuEntry> {
	/**
	 * All 57 slots name the same drawable; because getView indexes by position, this sets the
	 * limit of 57 rows, and position 57 throws ArrayIndexOutOfBoundsException.
	 */
	static int[] iconResIds = new int[] {
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06,
    	R.drawable.ic_icon06
    };
    
	/**
	 * The same 23 backgrounds written three times, 69 in all, so colors cycle every 23 rows:
	 * position 50 gives 50 − 46 = 4, the fifth background, the same as positions 4 and 27. Since
	 * the icon table stops at 57, entries past index 56 are never used.
	 */
	static int[] backgroundResIds = new int[] {
    	R.drawable.rounded_warna1,
    	R.drawable.rounded_warna3,
    	R.drawable.rounded_warna6,
    	R.drawable.rounded_warna9,
    	R.drawable.rounded_warna13,
    	R.drawable.rounded_warna14,
    	R.drawable.rounded_warna15,
    	R.drawable.rounded_warna18,
    	R.drawable.rounded_warna20,
    	R.drawable.rounded_warna21,
    	R.drawable.rounded_warna22,
    	R.drawable.rounded_warna23,
    	R.drawable.rounded_warna25,
    	R.drawable.rounded_warna26,
    	R.drawable.rounded_warna27,
    	R.drawable.rounded_warna28,
    	R.drawable.rounded_warna29,
    	R.drawable.rounded_warna30,
    	R.drawable.rounded_warna31,
    	R.drawable.rounded_warna32,
    	R.drawable.rounded_warna33,
    	R.drawable.rounded_warna34,
    	R.drawable.rounded_warna35,
    	R.drawable.rounded_warna1,
    	R.drawable.rounded_warna3,
    	R.drawable.rounded_warna6,
    	R.drawable.rounded_warna9,
    	R.drawable.rounded_warna13,
    	R.drawable.rounded_warna14,
    	R.drawable.rounded_warna15,
    	R.drawable.rounded_warna18,
    	R.drawable.rounded_warna20,
    	R.drawable.rounded_warna21,
    	R.drawable.rounded_warna22,
    	R.drawable.rounded_warna23,
    	R.drawable.rounded_warna25,
    	R.drawable.rounded_warna26,
    	R.drawable.rounded_warna27,
    	R.drawable.rounded_warna28,
    	R.drawable.rounded_warna29,
    	R.drawable.rounded_warna30,
    	R.drawable.rounded_warna31,
    	R.drawable.rounded_warna32,
    	R.drawable.rounded_warna33,
    	R.drawable.rounded_warna34,
    	R.drawable.rounded_warna35,
    	R.drawable.rounded_warna1,
    	R.drawable.rounded_warna3,
    	R.drawable.rounded_warna6,
    	R.drawable.rounded_warna9,
    	R.drawable.rounded_warna13,
    	R.drawable.rounded_warna14,
    	R.drawable.rounded_warna15,
    	R.drawable.rounded_warna18,
    	R.drawable.rounded_warna20,
    	R.drawable.rounded_warna21,
    	R.drawable.rounded_warna22,
    	R.drawable.rounded_warna23,
    	R.drawable.rounded_warna25,
    	R.drawable.rounded_warna26,
    	R.drawable.rounded_warna27,
    	R.drawable.rounded_warna28,
    	R.drawable.rounded_warna29,
    	R.drawable.rounded_warna30,
    	R.drawable.rounded_warna31,
    	R.drawable.rounded_warna32,
    	R.drawable.rounded_warna33,
    	R.drawable.rounded_warna34,
    	R.drawable.rounded_warna35
    };
	
    /**
     * Must be an Activity, because getView casts it to get the layout inflater.
     */
    Context context;
    int layoutResId;
    /**
     * getView takes rows from this array by position, while the row count comes from the array
     * handed to the superclass, so both must hold the same entries.
     */
    MenuEntry[] entries = null;

    public Icon06MenuAdapter(Context context, int layoutResourceId, MenuEntry[] entries) {
        super(context, layoutResourceId, entries);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.entries = entries;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        Icon06MenuHolder holder = null;

        // Only a missing convertView causes inflation; a recycled row already has its holder as
        // the tag.
        if(row == null)
        {
        	LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        	row = inflater.inflate(layoutResId, parent, false);
            
            holder = new Icon06MenuHolder();
            holder.titleView = (TextView)row.findViewById(R.id.txtTitle1);
            holder.subtitleView = (TextView)row.findViewById(R.id.txtTitle2);
            holder.iconView = (ImageView)row.findViewById(R.id.iconMenu1);
        	
            row.setTag(holder);
        }
        else
        {
        	holder = (Icon06MenuHolder)row.getTag();
        }

        // The position must be below the entries length and below 57 for the lookups that follow.
        MenuEntry entry = entries[position];
        
        // Html.fromHtml renders any markup in the title and subtitle as styled text.
        holder.titleView.setText(Html.fromHtml(entry.title));
        holder.subtitleView.setText(Html.fromHtml(entry.subtitle));

        holder.iconView.setImageResource(iconResIds[position]);

        // Setting the shape as the view background places it behind the icon drawn by
        // setImageResource.
        holder.iconView.setBackgroundResource(backgroundResIds[position]);
        
        return row;
   	}
    
    /**
     * Keeps a row's views so a recycled row skips findViewById.
     */
    static class Icon06MenuHolder
    {
    	TextView titleView;
        TextView subtitleView;
        public ImageView iconView;
    }
}

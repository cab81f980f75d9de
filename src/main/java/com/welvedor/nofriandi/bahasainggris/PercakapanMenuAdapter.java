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

/**
 * Conversation menu adapter: every row gets the same icon and a rotating rounded background.
 */
public class PercakapanMenuAdapter extends ArrayAdapter<MenuEntry> {
	/**
	 * There are 32 entries, all the same drawable. Positions 32 and above throw
	 * ArrayIndexOutOfBoundsException, so entries may hold at most 32 items.
	 */
	static int[] iconResIds = new int[] {
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05,
    	R.drawable.ic_icon05
    };
	
	/**
	 * There are 23 colours repeated twice, 46 entries. Positions 23 to 31 reuse the colours of
	 * positions 0 to 8.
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
    	R.drawable.rounded_warna35
    };
	
    Context context;
    int layoutResId;
    MenuEntry[] entries = null;

    public PercakapanMenuAdapter(Context context, int layoutResourceId, MenuEntry[] entries) {
        super(context, layoutResourceId, entries);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.entries = entries;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        PercakapanMenuHolder holder = null;

        if(row == null)
        {
        	// The context must be an Activity, or this cast throws ClassCastException.
        	LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        	row = inflater.inflate(layoutResId, parent, false);
            
            holder = new PercakapanMenuHolder();
            holder.titleView = (TextView)row.findViewById(R.id.txtTitle1);
            holder.subtitleView = (TextView)row.findViewById(R.id.txtTitle2);
            holder.iconView = (ImageView)row.findViewById(R.id.iconMenu1);
        	
            row.setTag(holder);
        }
        else
        {
        	holder = (PercakapanMenuHolder)row.getTag();
        }

        MenuEntry entry = entries[position];
        
        holder.titleView.setText(Html.fromHtml(entry.title));
        holder.subtitleView.setText(Html.fromHtml(entry.subtitle));

        // Both images are reset on every bind, so recycled rows never keep another row's icon or
        // colour. The icon array is the shorter one and sets the bound.
        holder.iconView.setImageResource(iconResIds[position]);

        holder.iconView.setBackgroundResource(backgroundResIds[position]);
        
        return row;
   	}
    
    static class PercakapanMenuHolder
    {
    	TextView titleView;
        TextView subtitleView;
        public ImageView iconView;
    }
}

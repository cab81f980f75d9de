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
 * Menu adapter for the slang menu: every row gets the same icon and a rotating rounded background.
 */
public class SlangMenuAdapter extends ArrayAdapter<MenuEntry> {
	/**
	 * One entry per row of the slang menu (eight), all the same drawable.
	 */
	static int[] iconResIds = new int[] {
    	R.drawable.ic_slang,
    	R.drawable.ic_slang,
    	R.drawable.ic_slang,
    	R.drawable.ic_slang,
    	R.drawable.ic_slang,
    	R.drawable.ic_slang,
    	R.drawable.ic_slang,
    	R.drawable.ic_slang
    };

	static int[] backgroundResIds = new int[] {
    	R.drawable.rounded_warna1,
    	R.drawable.rounded_warna3,
    	R.drawable.rounded_warna6,
    	R.drawable.rounded_warna9,
    	R.drawable.rounded_warna13,
    	R.drawable.rounded_warna14,
    	R.drawable.rounded_warna15,
    	R.drawable.rounded_warna18
    };

    Context context;
    int layoutResId;
    MenuEntry[] entries = null;

    public SlangMenuAdapter(Context context, int layoutResourceId, MenuEntry[] entries) {
        super(context, layoutResourceId, entries);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.entries = entries;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        SlangMenuHolder holder = null;

        if(row == null)
        {
        	LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        	row = inflater.inflate(layoutResId, parent, false);

            holder = new SlangMenuHolder();
            holder.titleView = (TextView)row.findViewById(R.id.txtTitle1);
            holder.subtitleView = (TextView)row.findViewById(R.id.txtTitle2);
            holder.iconView = (ImageView)row.findViewById(R.id.iconMenu1);

            row.setTag(holder);
        }
        else
        {
        	holder = (SlangMenuHolder)row.getTag();
        }

        MenuEntry entry = entries[position];

        holder.titleView.setText(Html.fromHtml(entry.title));
        holder.subtitleView.setText(Html.fromHtml(entry.subtitle));

        holder.iconView.setImageResource(iconResIds[position]);

        holder.iconView.setBackgroundResource(backgroundResIds[position]);

        return row;
   	}

    static class SlangMenuHolder
    {
    	TextView titleView;
        TextView subtitleView;
        public ImageView iconView;
    }
}

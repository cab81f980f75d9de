/*
 * Produces the rows of a second menu list, putting each entry's title and subtitle, parsed as
 * HTML, into two text views and an icon with a coloured rounded background into an image view.
 * getView inflates the constructor's layout only when no recycled row is offered, finds the three
 * child views once, stores them in a holder set as the row's tag, and on later calls refills the
 * cached views. Entries, icons and backgrounds share one position index, so the entry count is
 * limited by the shorter table.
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

public class SecondMenuAdapter extends ArrayAdapter<MenuEntry> {
     
    /**
     * getView casts this to Activity to get an inflater, so only an Activity works here.
     */
    Context context; 
    /**
     * Row layout id; it has to contain the ids txtTitle1, txtTitle2 and iconMenu1 looked up below.
     */
    int layoutResource;
    /**
     * The array also passed to super; getView indexes this copy of the reference by position.
     */
    MenuEntry[] items = null;
    
    public SecondMenuAdapter(Context context, int listResourceId, MenuEntry[] items) {
          super(context, listResourceId, items);
          this.layoutResource = listResourceId;
          this.context = context;
          this.items = items;
          }
    
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       
          View row = convertView;
          SecondMenuViewHolder holder = null;
       if(row == null) { 
          // Building the adapter with a non-Activity context makes this cast throw
          // ClassCastException when the first new row is needed.
          LayoutInflater inflater = ((Activity) context).getLayoutInflater(); 
          // Inflating against the parent without attaching gives the row layout params fitting the
          // list, which attaches the row itself.
          row = inflater.inflate(layoutResource, parent, false); 

          holder = new SecondMenuViewHolder();
          holder.titleView = (TextView)row.findViewById(R.id.txtTitle1);
          holder.subtitleView = (TextView)row.findViewById(R.id.txtTitle2);
          holder.iconView = (ImageView)row.findViewById(R.id.iconMenu1);
          // The else branch reads this tag back when the list hands the row in again.
          row.setTag(holder);
       }
       else {
          // A recycled row came out of the branch above, so its tag is a SecondMenuViewHolder for
          // its own children.
          holder = (SecondMenuViewHolder)row.getTag();
       }
    
       // All three views are refilled on every call because a recycled row still shows the
       // previous entry.
       MenuEntry mne = items[position];
       holder.titleView.setText(Html.fromHtml(mne.title));
       holder.subtitleView.setText(Html.fromHtml(mne.subtitle));
       // Each of the 40 icon entries is icon07, so position must be below 40 and every row shows
       // the same icon.
       holder.iconView.setImageResource(iconResources[position]); 
       // 69 backgrounds, one 23-colour sequence repeated three times; position 39 maps to index 16
       // of that sequence, rounded_warna29.
       holder.iconView.setBackgroundResource(backgroundResources[position]); 
    
       return row;
    }
    
    /**
     * Cached child views of one row, kept as the row's tag.
     */
    static class SecondMenuViewHolder {
                 TextView titleView;
                 TextView subtitleView;
                 public ImageView iconView;
          }
        
    
     /**
      * Icon per position; 40 identical entries, making 39 the highest usable position.
      */
     static int[] iconResources = {
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
         R.drawable.icon07,
     };
       
     /**
      * Background per position in three identical 23-colour runs; longer than iconResources, so it
      * never limits the list length.
      */
     static int[] backgroundResources = {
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
         R.drawable.rounded_warna35,
     };
              
    
  }

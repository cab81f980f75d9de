/*
 * Fills the rows of a menu list: each row shows an entry's HTML-formatted title and subtitle and
 * an icon set on a coloured rounded background. A row view is inflated from the constructor's
 * layout only when the list supplies none to recycle; its three child views are looked up once,
 * kept in a holder attached as the row's tag, and refilled on each getView call. The entries, the
 * icon table and the background table are all indexed by the same position, so the number of
 * entries must not exceed the shorter table.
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

public class FirstMenuAdapter extends ArrayAdapter<MenuEntry> {
     
    /**
     * Must be an Activity, because getView casts it to reach the layout inflater.
     */
    Context context; 
    /**
     * Layout id used for every inflated row; it must contain txtTitle1, txtTitle2 and iconMenu1
     * for the holder lookups to find views.
     */
    int layoutResource;
    /**
     * Same array given to super; getView reads it by position directly.
     */
    MenuEntry[] items = null;
    
    public FirstMenuAdapter(Context context, int listResourceId, MenuEntry[] items) {
          super(context, listResourceId, items);
          this.layoutResource = listResourceId;
          this.context = context;
          this.items = items;
          }
    
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       
          View row = convertView;
          FirstMenuViewHolder holder = null;
       if(row == null) { 
          // A context that is not an Activity makes this cast throw ClassCastException the first
          // time a fresh row is needed.
          LayoutInflater inflater = ((Activity) context).getLayoutInflater(); 
          // attachToRoot false lets the inflated root take layout params from the list while the
          // list does the attaching itself.
          row = inflater.inflate(layoutResource, parent, false); 

          holder = new FirstMenuViewHolder();
          holder.titleView = (TextView)row.findViewById(R.id.txtTitle1);
          holder.subtitleView = (TextView)row.findViewById(R.id.txtTitle2);
          holder.iconView = (ImageView)row.findViewById(R.id.iconMenu1);
          // The tag is what the else branch reads back when this row is recycled.
          row.setTag(holder);
       }
       else {
          // Recycled rows were created by the branch above, so their tag is a FirstMenuViewHolder
          // bound to their own children.
          holder = (FirstMenuViewHolder)row.getTag();
       }
    
       // Every getView call rebinds all three views, since a recycled row still shows the previous
       // entry's text and images.
       MenuEntry mne = items[position];
       // Markup and entities in the entry strings are rendered by Html.fromHtml rather than shown
       // as raw text.
       holder.titleView.setText(Html.fromHtml(mne.title));
       holder.subtitleView.setText(Html.fromHtml(mne.subtitle));
       // All 55 icon entries are icon08, so every row shows the same image and only the background
       // varies; position must stay below 55.
       holder.iconView.setImageResource(iconResources[position]); 
       // The background table repeats a 23-colour sequence three times, 69 entries: position 46
       // returns to rounded_warna1 and position 50 gets rounded_warna13.
       holder.iconView.setBackgroundResource(backgroundResources[position]); 
    
       return row;
    }
    
    /**
     * Holds one row's child views so recycling skips findViewById.
     */
    static class FirstMenuViewHolder {
                 TextView titleView;
                 TextView subtitleView;
                 public ImageView iconView;
          }
        
    
     /**
      * Icon per position; every entry is the same drawable, and its 55 entries set the highest
      * usable position at 54.
      */
     static int[] iconResources = {
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
         R.drawable.icon08,
     };
       
     /**
      * Background per position, three runs of the same 23 rounded drawables; longer than
      * iconResources, so the icon table is what bounds the list.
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

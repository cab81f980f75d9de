/*
 * Builds the rows of a category list, each showing an entry's title and subtitle rendered from
 * HTML plus an icon over a rounded coloured background. getView inflates the row layout given to
 * the constructor only when the list offers no recycled row, caches the row's three child views in
 * a holder kept as the row's tag, and fills them on every call. The entry array and the two static
 * drawable tables are read in parallel by the same position, so entry i always gets icon i and
 * background i.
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

public class CategoryMenuAdapter extends ArrayAdapter<MenuEntry> {
     
    /**
     * Kept so getView can reach the Activity's inflater; it must be an Activity, not a plain
     * Context.
     */
    Context context; 
    /**
     * Layout resource id from the constructor, inflated for each new row.
     */
    int layoutResource;
    /**
     * The same array handed to super; getView indexes it directly by position instead of going
     * through the superclass.
     */
    MenuEntry[] items = null;
    
    public CategoryMenuAdapter(Context context, int listResourceId, MenuEntry[] items) {
          super(context, listResourceId, items);
          this.layoutResource = listResourceId;
          this.context = context;
          this.items = items;
          }
    
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       
          View row = convertView;
          CategoryViewHolder holder = null;
       if(row == null) { 
          // The cast means an adapter built with a non-Activity context, such as the application
          // context, throws ClassCastException on the first new row.
          LayoutInflater inflater = ((Activity) context).getLayoutInflater(); 
          // Passing the parent with attachToRoot false gives the row layout params suited to the
          // list while leaving the attaching to the list itself.
          row = inflater.inflate(layoutResource, parent, false); 

          holder = new CategoryViewHolder();
          holder.titleView = (TextView)row.findViewById(R.id.txtTitle1);
          holder.subtitleView = (TextView)row.findViewById(R.id.txtTitle2);
          holder.iconView = (ImageView)row.findViewById(R.id.iconMenu1);
          // With the holder stored as the tag, a recycled row skips the three findViewById
          // lookups.
          row.setTag(holder);
       }
       else {
          // A recycled row was inflated by the branch above, so its tag already holds a
          // CategoryViewHolder pointing at its children.
          holder = (CategoryViewHolder)row.getTag();
       }
    
       MenuEntry mne = items[position];
       
       // Html.fromHtml renders tags and entities in the title and subtitle as styled text rather
       // than showing them literally.
       holder.titleView.setText(Html.fromHtml(mne.title));
       holder.subtitleView.setText(Html.fromHtml(mne.subtitle));
       // iconResources has 32 entries, so position must stay below 32; positions 27 to 31 all show
       // ic_pronoun, and ic_body appears at both 14 and 17.
       holder.iconView.setImageResource(iconResources[position]); 
       // backgroundResources holds one 23-colour sequence twice, 46 entries in all, so position 23
       // starts over at rounded_warna1 and position 24 gets rounded_warna3.
       holder.iconView.setBackgroundResource(backgroundResources[position]); 
    
       return row;
    }
    
    /**
     * Caches the child views of one inflated row so rebinding a recycled row needs no view
     * lookups.
     */
    static class CategoryViewHolder {
                 TextView titleView;
                 TextView subtitleView;
                 public ImageView iconView;
          }
        
    
     /**
      * Icon per list position; the order must follow the order of the entries passed to the
      * constructor, since both are read with the same index.
      */
     static int[] iconResources = {
         R.drawable.ic_pronoun,
         R.drawable.ic_noun,
         R.drawable.ic_verb,
         R.drawable.ic_adjective,
         R.drawable.ic_adverb,
         R.drawable.ic_preposition,
         R.drawable.ic_conjunction,
         R.drawable.ic_interjection,
         R.drawable.ic_plant,
         R.drawable.ic_animal,
         R.drawable.ic_profesi,
         R.drawable.ic_lyandless,
         R.drawable.ic_number,
         R.drawable.ic_weather,
         R.drawable.ic_body,
         R.drawable.ic_colorname,
         R.drawable.ic_family,
         R.drawable.ic_body,
         R.drawable.ic_home,
         R.drawable.ic_sport,
         R.drawable.ic_nature,
         R.drawable.ic_food,
         R.drawable.ic_clothes,
         R.drawable.ic_office,
         R.drawable.ic_health,
         R.drawable.ic_education,
         R.drawable.ic_transportation,
         R.drawable.ic_pronoun,
         R.drawable.ic_pronoun,
         R.drawable.ic_pronoun,
         R.drawable.ic_pronoun,
         R.drawable.ic_pronoun,
         
     };
       
     /**
      * Background per list position, cycling a fixed colour order; being longer than
      * iconResources, it is never the table that limits the list length.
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
         
     };
              
    
  }

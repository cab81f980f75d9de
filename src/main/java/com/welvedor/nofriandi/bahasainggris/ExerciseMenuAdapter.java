/*
 * Supplies numbered exercise rows to a list view. Each add puts the object into the base adapter
 * and also into a local items list, and the count and item lookups answer from that local list
 * only. getView reuses a recycled row when one is given, or else inflates a fresh one and keeps
 * its three text views in a holder set as the row tag. It then fills them with a 1-based number,
 * the item's name and its score.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class ExerciseMenuAdapter extends ArrayAdapter {
    
    /**
     * An object shows up as a row only if it went through add, since getCount and getItem read
     * this list and not the base adapter's.
     */
    List items = new ArrayList();

    static class ExerciseHolder {
    	TextView numberView;
    	TextView nameView;
    	TextView scoreView;
    }

    public ExerciseMenuAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public void add(Object object) {
        super.add(object);
        items.add(object);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int index) {
        return this.items.get(index);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ExerciseHolder holder;
        View row = convertView;

        if(row == null){
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.list_item_row_menu_latihan01, parent, false);

            holder = new ExerciseHolder();
            holder.numberView = (TextView)row.findViewById(R.id.nomor);
            holder.nameView = (TextView)row.findViewById(R.id.inggris);
            holder.scoreView = (TextView)row.findViewById(R.id.indonesia);
            row.setTag(holder);
        } else {
            holder = (ExerciseHolder)row.getTag();
        }

        // Every added object must be an ExerciseItem, or this cast throws ClassCastException.
        ExerciseItem item = (ExerciseItem)this.getItem(position);
        // Numbering starts at 1, so position 0 shows 1 and position 9 shows 10.
        holder.numberView.setText(String.valueOf(position + 1));
        holder.nameView.setText(item.getName());
        holder.scoreView.setText(item.getScore());
        
        return row;
    }
}

package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;

/**
 * Conversation menu adapter: its rows are Icon05MenuAdapter's (the same icon on every row and a
 * rotating rounded background).
 */
public class PercakapanMenuAdapter extends Icon05MenuAdapter {

    /**
     * Hands everything to Icon05MenuAdapter unchanged; this class adds no behaviour of its own.
     */
    public PercakapanMenuAdapter(Context context, int layoutResourceId, MenuEntry[] entries) {
        super(context, layoutResourceId, entries);
    }
}

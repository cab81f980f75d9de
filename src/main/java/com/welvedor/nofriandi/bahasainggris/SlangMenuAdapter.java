package com.welvedor.nofriandi.bahasainggris;

import android.content.Context;

/**
 * Slang menu adapter: its rows are Icon05MenuAdapter's (the same icon on every row and a
 * rotating rounded background).
 */
public class SlangMenuAdapter extends Icon05MenuAdapter {

    /**
     * Adds nothing to Icon05MenuAdapter; its rows look exactly like that adapter's.
     */
    public SlangMenuAdapter(Context context, int layoutResourceId, MenuEntry[] entries) {
        super(context, layoutResourceId, entries);
    }
}

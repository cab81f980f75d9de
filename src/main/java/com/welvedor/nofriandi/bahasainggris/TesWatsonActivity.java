/*
 * Displays the activity_tes_watson layout and does nothing else: no views are looked up and no
 * listeners are attached.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class TesWatsonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tes_watson);
    }
}

/*
 * Shows a list of 30 English grammar topics with a banner ad above it, and opens the matching
 * lesson screen when a row is tapped. onCreate does all the work in order: it inflates the layout,
 * adds the banner inside a try block so an ad failure cannot stop the screen, builds the MenuEntry
 * array and its adapter, attaches the adapter only if a decrypted id check passes, and then
 * registers a click listener. That listener picks the target activity from the row position alone,
 * so the order of the array and the order of the switch cases must stay in step. The action-bar up
 * arrow closes the screen straight away.
 */
package com.welvedor.nofriandi.bahasainggris;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Grammar menu screen; it holds no state beyond the list view found in onCreate.
 */
public class MenuGrammarActivity extends AppCompatActivity {
    /**
     * Set in onCreate from R.id.listview and used there for the adapter and click listener.
     */
    ListView listView;

    @Override
    protected void onCreate(Bundle icicle) {
        // The superclass call must come first so the activity is ready before its content view is
        // set.
        super.onCreate(icicle);
        // The layout is shared with the other menu screens and must contain a LinearLayout with id
        // adView and a ListView with id listview.
        setContentView(R.layout.activity_menu_hafalan);
        // Turns on the up arrow, whose android.R.id.home item is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /* AdMob Banner */
        try {
            // If the adView view is missing or is not a LinearLayout, the exception is caught
            // below and only the banner is skipped; the list is still built.
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adView);

            // The banner is built in code so its size and unit id can be set before loadAd, which
            // needs both in place.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The banner unit id is not stored in plain text. It comes from decrypting
            // bannerKey with the banner_id string resource as the second argument, and
            // String.valueOf turns a null result into the text "null" instead of throwing.
            mAdView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));

            // A default request with no extra targeting.
            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);

            // The banner fills the container's width and is only as tall as its content.
            linearLayout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.
                    LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Banner errors are only logged, and the screen carries on without an ad.
            e.printStackTrace();
        }
        /* AdMob Banner */

        listView = (ListView)findViewById(R.id.listview);
        // Single choice mode lets the list mark one row at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Index i in this array is the position the click switch receives. Inserting or reordering
        // an entry shifts every later row to a different lesson unless the switch cases are
        // changed to match.
        MenuEntry [] catMainItems = new MenuEntry[] {
                new MenuEntry("Pronoun", "Grammar bahasa inggris")
                ,new MenuEntry("Noun", "Grammar bahasa inggris")
                ,new MenuEntry("Articles", "Grammar bahasa inggris")
                ,new MenuEntry("Plural and Singular Noun", "Grammar bahasa inggris")
                ,new MenuEntry("Countable and countable noun", "Grammar bahasa inggris")
                ,new MenuEntry("Adjectives", "Grammar bahasa inggris")
                ,new MenuEntry("Has and Have", "Grammar bahasa inggris")
                ,new MenuEntry("Demonstrative", "Grammar bahasa inggris")
                ,new MenuEntry("This and These", "Grammar bahasa inggris")
                ,new MenuEntry("That and Those", "Grammar bahasa inggris")
                ,new MenuEntry("There is", "Grammar bahasa inggris")
                ,new MenuEntry("Noun Phrase", "Grammar bahasa inggris")
                ,new MenuEntry("Quantifier", "Grammar bahasa inggris")
                ,new MenuEntry("Some And Any", "Grammar bahasa inggris")
                ,new MenuEntry("Much and Many", "Grammar bahasa inggris")
                ,new MenuEntry("A Little", "Grammar bahasa inggris")
                ,new MenuEntry("Adverbs", "Grammar bahasa inggris")
                ,new MenuEntry("Verb", "Grammar bahasa inggris")
                ,new MenuEntry("Auxiliary verbs (can and could)", "Grammar bahasa inggris")
                ,new MenuEntry("Prepositions", "Grammar bahasa inggris")
                ,new MenuEntry("Conjunctions", "Grammar bahasa inggris")
                ,new MenuEntry("Interjections", "Grammar bahasa inggris")
                ,new MenuEntry("Passive voice", "Grammar bahasa inggris")
                ,new MenuEntry("Question Tag", "Grammar bahasa inggris")
                ,new MenuEntry("Degree Of Comparison", "Grammar bahasa inggris")
                ,new MenuEntry("Direct and Indirect", "Grammar bahasa inggris")
                ,new MenuEntry("Preferences", "Grammar bahasa inggris")
                ,new MenuEntry("Exclamatory", "Grammar bahasa inggris")
                ,new MenuEntry("Determiners", "Grammar bahasa inggris")
                ,new MenuEntry("Conditional Sentences", "Grammar bahasa inggris")
        };

        // The adapter renders each MenuEntry with the list_main_row_menu_grammar row layout.
        Icon06MenuAdapter listAdapter = new Icon06MenuAdapter(this, R.layout.list_main_row_menu_grammar, catMainItems);

        // the list is only filled when the decoded id matches the configured one
        try {
            // The adapter is set only when the value decrypted from admobIdKey, keyed by the
            // banner_id string, equals the admob_id string. On a mismatch, or if decryption
            // throws, the list stays without an adapter and shows no rows, although the click
            // listener is still attached.
            if((String.valueOf(new AesCipherHelper().decrypt(new AesCipherHelper().admobIdKey,
                    getString(R.string.banner_id)))).equals(getString(R.string.admob_id)))
            {
                // This is the only place the adapter is attached.
                listView.setAdapter(listAdapter);
            }
        } catch (Exception e) {
            // A decryption failure is logged and leaves the list empty.
            e.printStackTrace();
        }

        // Clicks can only arrive for rows the adapter has drawn, so the listener does nothing
        // while the list is empty.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent;
                // Positions 0 to 21 open Grammar01Activity to Grammar22Activity, and positions 22
                // to 29 open Advance01Activity to Advance08Activity. For example, position 22 is
                // "Passive voice" and opens Advance01Activity.
                switch(position)
                {
                    case 0:
                        intent = new Intent(MenuGrammarActivity.this, Grammar01Activity.class);
                        break;
                    case 1:
                        intent = new Intent(MenuGrammarActivity.this, Grammar02Activity.class);
                        break;
                    case 2:
                        intent = new Intent(MenuGrammarActivity.this, Grammar03Activity.class);
                        break;
                    case 3:
                        intent = new Intent(MenuGrammarActivity.this, Grammar04Activity.class);
                        break;
                    case 4:
                        intent = new Intent(MenuGrammarActivity.this, Grammar05Activity.class);
                        break;
                    case 5:
                        intent = new Intent(MenuGrammarActivity.this, Grammar06Activity.class);
                        break;
                    case 6:
                        intent = new Intent(MenuGrammarActivity.this, Grammar07Activity.class);
                        break;
                    case 7:
                        intent = new Intent(MenuGrammarActivity.this, Grammar08Activity.class);
                        break;
                    case 8:
                        intent = new Intent(MenuGrammarActivity.this, Grammar09Activity.class);
                        break;
                    case 9:
                        intent = new Intent(MenuGrammarActivity.this, Grammar10Activity.class);
                        break;
                    case 10:
                        intent = new Intent(MenuGrammarActivity.this, Grammar11Activity.class);
                        break;
                    case 11:
                        intent = new Intent(MenuGrammarActivity.this, Grammar12Activity.class);
                        break;
                    case 12:
                        intent = new Intent(MenuGrammarActivity.this, Grammar13Activity.class);
                        break;
                    case 13:
                        intent = new Intent(MenuGrammarActivity.this, Grammar14Activity.class);
                        break;
                    case 14:
                        intent = new Intent(MenuGrammarActivity.this, Grammar15Activity.class);
                        break;
                    case 15:
                        intent = new Intent(MenuGrammarActivity.this, Grammar16Activity.class);
                        break;
                    case 16:
                        intent = new Intent(MenuGrammarActivity.this, Grammar17Activity.class);
                        break;
                    case 17:
                        intent = new Intent(MenuGrammarActivity.this, Grammar18Activity.class);
                        break;
                    case 18:
                        intent = new Intent(MenuGrammarActivity.this, Grammar19Activity.class);
                        break;
                    case 19:
                        intent = new Intent(MenuGrammarActivity.this, Grammar20Activity.class);
                        break;
                    case 20:
                        intent = new Intent(MenuGrammarActivity.this, Grammar21Activity.class);
                        break;
                    case 21:
                        intent = new Intent(MenuGrammarActivity.this, Grammar22Activity.class);
                        break;
                    case 22:
                        intent = new Intent(MenuGrammarActivity.this, Advance01Activity.class);
                        break;
                    case 23:
                        intent = new Intent(MenuGrammarActivity.this, Advance02Activity.class);
                        break;
                    case 24:
                        intent = new Intent(MenuGrammarActivity.this, Advance03Activity.class);
                        break;
                    case 25:
                        intent = new Intent(MenuGrammarActivity.this, Advance04Activity.class);
                        break;
                    case 26:
                        intent = new Intent(MenuGrammarActivity.this, Advance05Activity.class);
                        break;
                    case 27:
                        intent = new Intent(MenuGrammarActivity.this, Advance06Activity.class);
                        break;
                    case 28:
                        intent = new Intent(MenuGrammarActivity.this, Advance07Activity.class);
                        break;
                    case 29:
                        intent = new Intent(MenuGrammarActivity.this, Advance08Activity.class);
                        break;
                    // Any position outside 0 to 29 returns before startActivity, so no intent is
                    // started with an unset target.
                    default:
                        return;
                }
                // Starts the chosen lesson on top of this menu, which stays on the back stack.
                startActivity(intent);
            }
        });
    }

    /**
     * Only the up arrow is handled here; it closes the menu right away and shows no ad.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        // All other menu items go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}

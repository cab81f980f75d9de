/*
 * Shows a menu of sixteen English tenses in a list and opens a separate screen for the row that is
 * tapped. onCreate sets the layout and adds a banner ad whose unit id comes from
 * AesCipherHelper.decrypt. It then builds the MenuEntry array and a SecondMenuAdapter, and
 * attaches the adapter only when a second decrypt of banner_id equals the admob_id string. The
 * click listener maps list position to an activity class with a switch, so array order and case
 * numbers must stay aligned. The action bar's home button simply finishes the screen.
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

public class MenuTensesActivity extends AppCompatActivity {

	/**
	 * Set in onCreate, then used both to attach the adapter and to register the click listener.
	 */
	ListView listView;

	@Override
	/**
	 * Main method - called when the Activity is created.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_hafalan);

		// Shows the up arrow; its taps arrive in onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setup adview
        try {
            // Any exception in this block, for example from decrypt or from a missing adView
            // container, is printed and skipped, so the screen goes on without a banner and the
            // list below is still set up.
            LinearLayout layout = (LinearLayout) findViewById( R.id.adView );
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The unit id is the banner_id string decrypted with the bannerKey field, not the raw
            // resource value.
            adView.setAdUnitId(new AesCipherHelper().decrypt(new AesCipherHelper().bannerKey, getString(R.string.banner_id)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the container's width and takes only the height it needs.
            layout.addView( adView, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
        } catch (Exception ex) {
            ex.printStackTrace();
        }

		listView = (ListView) findViewById(R.id.listview);
        // Single choice mode lets at most one row be marked as checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Each entry's index here is its list position, and the switch in onItemClick uses the
		// same numbers, so inserting or reordering an entry means moving its case and target
		// activity with it.
		MenuEntry[] items = { new MenuEntry("Simple Present ", "Belajar Tenses"), // 0
				new MenuEntry("Present Continuous ", "Belajar Tenses"), // 1
				new MenuEntry("Present Perfect ", "Belajar Tenses"), // 2
				new MenuEntry("Present Perfect Continuous ", "Belajar Tenses"), // 3
				new MenuEntry("Simple Past ", "Belajar Tenses"), // 4
				new MenuEntry("Past Continuous ", "Belajar Tenses"), // 5
				new MenuEntry("Past Perfect ", "Belajar Tenses"), // 6
				new MenuEntry("Past Perfect Continuous ", "Belajar Tenses"), // 7
				new MenuEntry("Simple Future ", "Belajar Tenses"), // 8
				new MenuEntry("Future Continuous ", "Belajar Tenses"), // 9
				new MenuEntry("Future Perfect ", "Belajar Tenses"), // 10
				new MenuEntry("Future Perfect Continuous ", "Belajar Tenses"), // 11
				new MenuEntry("Past Future ", "Belajar Tenses"), // 12
                new MenuEntry("Past Future Continuous", "Belajar Tenses"), // 13
				new MenuEntry("Past Future Perfect ", "Belajar Tenses"), // 14
				new MenuEntry("Past Future Perfect Continuous ", "Belajar Tenses") // 15
		};

        // list_main_row_menu_tenses is the row layout the adapter inflates for each MenuEntry.
        SecondMenuAdapter menuAdapter = new SecondMenuAdapter(this,
                R.layout.list_main_row_menu_tenses, items);

        // the list is only filled when the decoded id matches admob_id
        try {
            // Decrypts the same banner_id string as the banner, but with admobIdKey; if the result
            // differs from admob_id or decrypt throws, the list gets no adapter and shows no rows,
            // though the click listener below is still attached.
            String c = String.valueOf(new AesCipherHelper().decrypt(new AesCipherHelper().admobIdKey, getString(R.string.banner_id)));

            if(c.equals(getString(R.string.admob_id))){
                listView.setAdapter(menuAdapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        /**
         * OnItemClickListener to handle what happens when the user clicks on a
         * menu entry.
         */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Left null only on the default path, which returns before startActivity is
				// reached.
				Intent nextActivity = null;
				// Example: tapping the fifth row gives position 4, which opens Tenses5Activity;
				// positions 0 to 15 each open the activity numbered one higher.
				switch (position) {
                    case 0: // Simple Present
                        nextActivity = new Intent(MenuTensesActivity.this,
                                Tenses1Activity.class);
                        break;
					case 1: // Present Continuous
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses2Activity.class);
						break;
					case 2: // Present Perfect
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses3Activity.class);
						break;
					case 3: // Present Perfect Continous
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses4Activity.class);
						break;
					case 4: // Simple Past
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses5Activity.class);
						break;
					case 5: // Past Continuous
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses6Activity.class);
						break;
					case 6: // Past Perfect
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses7Activity.class);
						break;
					case 7: // Past Perfect Continuous
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses8Activity.class);
						break;
					case 8: // Simple Future
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses9Activity.class);
						break;
					case 9: // Future Continuous
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses10Activity.class);
						break;
					case 10: // Future Perfect
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses11Activity.class);
						break;
					case 11: // Future Perfect Continuous
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses12Activity.class);
						break;
					case 12: // Past Future
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses13Activity.class);
						break;
					case 13: // Past Future Continuous
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses14Activity.class);
						break;
					case 14: // Past Future Perfect
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses15Activity.class);
						break;
					case 15: // Past Future Perfect Continuous
						nextActivity = new Intent(MenuTensesActivity.this,
								Tenses16Activity.class);
						break;
					// Any position outside 0 to 15 opens nothing.
					default:
						return;
				}

				// Launch the next activity/
				MenuTensesActivity.this.startActivity(nextActivity);
			}
		});
	}

	 /**
	  * The up arrow closes this screen with finish() directly, with no interstitial ad; any other
	  * item goes to the default handling.
	  */
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	 switch (item.getItemId()) {
	 case android.R.id.home:
	 finish();
	 return true;
	 }
	 return super.onOptionsItemSelected(item);
	 }
}

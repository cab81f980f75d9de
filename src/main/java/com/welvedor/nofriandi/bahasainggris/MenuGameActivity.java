/*
 * Runs the game's main menu screen: it shows the stored coin balance, sends the four menu buttons
 * to play, help, a second activity and a coin shop, and hosts a banner ad, a rewarded video ad and
 * in-app coin purchases. onCreate only binds views and listeners, while onStart loads the coin
 * balance and the P12 progress value from local SQLite helpers and then sets up the rewarded ad
 * and the billing helper. The coins field is the shared in-memory balance: each reward adds to it,
 * writes it with saveCoins, then rereads it from the database with refreshCoins. Coins from a
 * rewarded video wait in pendingCoins until onResume, while purchased packs are credited straight
 * from the purchase callback.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.welvedor.nofriandi.bahasainggris.billing.BillingHelper;
import com.welvedor.nofriandi.bahasainggris.billing.BillingResult;
import com.welvedor.nofriandi.bahasainggris.billing.Inventory;
import com.welvedor.nofriandi.bahasainggris.billing.Purchase;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class MenuGameActivity extends AppCompatActivity implements 
RewardedVideoAdListener{
	
	/**
	 * Obtained in onStart from MobileAds with this activity as its listener; it is loaded again
	 * after every failed load and after every closed video.
	 */
	private RewardedVideoAd rewardedVideoAd;
	/**
	 * Progress value of the "P12" row, read by loadProgress; any value above zero makes the first
	 * menu button ask about a reset before starting play.
	 */
	int p12Value = 0;
	/**
	 * Created in onStart with publicKey and set to null in onDestroy; the billing callbacks return
	 * early when it is null, so a callback that arrives after teardown does nothing.
	 */
	BillingHelper billingHelper;
	/**
	 * Shared handle that each database method overwrites when it opens its helper; it is not kept
	 * open between calls.
	 */
	SQLiteDatabase database;
	CoinDatabase coinDatabase;
	LevelDatabase resetDatabase;
	TrophyCollectionDatabase progressDatabase;
	ImageView coinImage;
	Button firstMenuButton;
	Button secondMenuButton;
	Button thirdMenuButton;
	Button fourthMenuButton;
	ImageView closeImage;
	TextView coinText;
	LinearLayout homeLayout;
	androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
	LayoutInflater inflater;
	View dialogView;
	private MediaPlayer clickSound = new MediaPlayer();
	private MediaPlayer coinSound = new MediaPlayer();
	Cursor trophyCursor;
	/**
	 * In-memory coin balance: loaded in onStart, raised by the reward methods, written by
	 * saveCoins and reloaded from storage by refreshCoins.
	 */
	private int coins = 0;
	Context context = this;
	Animation coinAnimation;
	/**
	 * Amount granted by the last rewarded video, held until onResume plays the coin animation, and
	 * set back to zero once it has been added.
	 */
	private int pendingCoins = 0;
	
	/**
	 * Handed to BillingHelper as its public key when onStart builds the helper.
	 */
	String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0PrEQoJ8wESljh6V6A2cqpVgS31aXPS+Rvg9Q1HzbaC+lAtfMkC6lYuWRWLn99BNSopFKLXIHgXFOil6gQl96SI+Ob5E0x7Dhm0dRZb2blI0LFQ17DdTOpiRaf1pmUSkdZGZcX62D87E4289Rk3Iul3opcU0aZ/aV8kIvs+49/l5qw+u4SQCrjniFtfuHJ403JfZk8e5qPw3WS2C7yZttdNYaFX3xQJDvQ/tkvH5687dNIK+n9d8B+SP+cjgPvxVRIByW2YhSUiZ7zMhENa9mlYyJolhKlpb9jUc1Vj6jzs9ARumLJZ9I2LVrBZpgCHbdYKuaX8nde71Jkk0X9KK3QIDAQAB";
    /**
     * Reports a failed inventory query in a dialog; nothing else is done with a successful result.
     */
    BillingHelper.InventoryListener inventoryListener = new BillingHelper.InventoryListener () {
        public void onInventoryFetched(BillingResult result, Inventory inventory) {
            if (billingHelper == null) return;
            if (result.isFailure()) {
            	showError("Failed to query inventory: " + result);
                return;
            }
          
        }
    };

	/**
	 * After the failure checks, matches the bought SKU against the three coin packs; each match
	 * shows a success dialog and runs the reward method of the same size, and any other SKU
	 * returns without a message.
	 */
	BillingHelper.PurchaseFinishedListener purchaseListener = new BillingHelper.PurchaseFinishedListener () {
        public void onPurchaseFinished(BillingResult result, Purchase purchase) {
            if (billingHelper == null) return;
            if (result.isFailure()) {
                showError("Error purchasing: " + result);
                return;
            }
            if (!verifyPurchase(purchase)) {
                showError("Error purchasing. Authenticity verification failed.");
                return;
            }
            
            if (purchase.getSku().equals("examplestudio.demo.panduanbahasainggris.500coin")){
            	showMessage("PEMBAYARAN BERAHASIL");
                rewardCoins500();
            }
            else if(purchase.getSku().equals("examplestudio.demo.panduanbahasainggris.1000coin")){
            	showMessage("PEMBAYARAN BERAHASIL");
                rewardCoins1000();
            }
            else if(purchase.getSku().equals("examplestudio.demo.panduanbahasainggris.2000coin")){
            	showMessage("PEMBAYARAN BERAHASIL");
                rewardCoins2000();
            }
        }
    };
	
	/**
	 * Decrypts the rewarded ad unit id from rewardedAdUnitKey and the banner_id string resource,
	 * then requests an ad; any exception, a decrypt failure included, is printed and no ad is
	 * requested.
	 */
	private void loadRewardedVideoAd() {
		try {
			AesCipherHelper encryptHelper = new AesCipherHelper();
			String rewardedAdUnitId= new AesCipherHelper().decrypt(encryptHelper.rewardedAdUnitKey, getString(R.string.banner_id));
			AdRequest adRequest = new AdRequest.Builder().build();
			rewardedVideoAd.loadAd(rewardedAdUnitId, adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops and releases any earlier click player before creating a new one, so fast taps restart
	 * the sound instead of piling up players; the completion listener releases the player once it
	 * has finished.
	 */
	public void playClickSound(Activity activityName) {
		if (clickSound != null) {
			clickSound.stop();
			clickSound.release();
			clickSound = null;
		}
		clickSound = MediaPlayer.create(this, R.raw.klik);
		clickSound.start();
		clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				if (clickSound != null) {
					clickSound.release();
					clickSound = null;
				}
			}
		});
	}
	
	/**
	 * Only records the amount; the coins are credited later in onResume, once the ad has closed.
	 * Example: a reward of 10 sets pendingCoins to 10, and the next onResume animates and adds
	 * those 10.
	 */
	@Override
	public void onRewarded(RewardItem rewardItem) {
		pendingCoins = rewardItem.getAmount();
	}
	
	void showError(String errorDescription) {
	    showMessage("Error: " + errorDescription);
	} 
	
	boolean verifyPurchase(Purchase purchase) {
	    String payload = purchase.getDeveloperPayload();
	    return true; 
	}
	
	/**
	 * Asks for another ad right after any load failure.
	 */
	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		loadRewardedVideoAd();
	}
	
	/**
	 * Same release-and-recreate pattern as playClickSound, using the coin sound; the reward
	 * animations call it when they end.
	 */
	public void playCoinSound(Activity activityName) {
		if (coinSound != null) {
			coinSound.stop();
			coinSound.release();
			coinSound = null;
		}
		coinSound = MediaPlayer.create(this, R.raw.coin);
		coinSound.start();
		coinSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				if (coinSound != null) {
					coinSound.release();
					coinSound = null;
				}
			}
		});
	}
	
	/**
	 * Framework dialog with one OK button that only closes it; used for billing errors and
	 * purchase confirmations.
	 */
	void showMessage(String message) {
	    AlertDialog.Builder bld = new AlertDialog.Builder(this);
	    bld.setMessage(message);
	    bld.setNeutralButton("OK", null);
	    bld.create().show();
	}
	
	@Override
	public void onRewardedVideoAdLoaded() {
		
	}
	
	@Override
	public void onRewardedVideoAdClosed() {
		// Preloads the next video so the shop can offer the reward option again.
		loadRewardedVideoAd();
	}
	
	@Override
	public void onRewardedVideoAdOpened() {
		
	}
	
	/**
	 * Walks every trophy row, reading column 0 as an id and column 1 as a numeric string; only the
	 * "P12" row sets p12Value, so without that row p12Value keeps its earlier value. A progress
	 * string that is not a number makes parseInt throw NumberFormatException.
	 */
	public void loadProgress(){
		progressDatabase = new TrophyCollectionDatabase(getApplicationContext());
		database = progressDatabase.getReadableDatabase();
		trophyCursor = progressDatabase.getTrophyCollection(database);
		if (trophyCursor.moveToFirst()) {
			do {
				String pId = trophyCursor.getString(0);
				String progress = trophyCursor.getString(1);
				if(pId.equals("P12")){
					p12Value = Integer.parseInt(progress);
				}
			} while (trophyCursor.moveToNext());
		}
		trophyCursor.close();
		progressDatabase.close();
	}

	@Override
	public void onRewardedVideoStarted() {
		
	}
	
	/**
	 * Builds the shop dialog from alert_dialog_toko; it is not cancelable, so it closes only
	 * through the close image, the reward image or one of the buy buttons.
	 */
	public void showShopDialog(){
		dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
		inflater = getLayoutInflater();
		dialogView = inflater.inflate(R.layout.alert_dialog_toko, null);
		ImageView close;
		ImageView reward;
		LinearLayout layoutTampil;
		Button buy500;
		Button buy1000;
		Button buy2000;
		
		close = (ImageView) dialogView.findViewById(R.id.close);
		reward = (ImageView) dialogView.findViewById(R.id.image_nonton);
		layoutTampil = (LinearLayout) dialogView.findViewById(R.id.layout_nonton);
		buy500 = (Button) dialogView.findViewById(R.id.buy1);
		buy1000 = (Button) dialogView.findViewById(R.id.buy2);
		buy2000 = (Button) dialogView.findViewById(R.id.buy3);
		
		dialogBuilder.setView(dialogView);
		dialogBuilder.setCancelable(false); 
		final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
		dialog.show();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playClickSound(MenuGameActivity.this);
				dialog.dismiss();
			}
		});
		
		// the rewarded-video option is only shown once an ad is ready
		if(rewardedVideoAd.isLoaded()){
			layoutTampil.setVisibility(View.VISIBLE);
		}
		else{
			layoutTampil.setVisibility(View.GONE);
		}
		
		reward.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playClickSound(MenuGameActivity.this);
				dialog.dismiss();
				// Checked again because the ad may no longer be loaded by the time the tap
				// arrives.
				if (rewardedVideoAd.isLoaded()){
					rewardedVideoAd.show();
				}
			}
		});
		
		buy500.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each buy button starts the purchase flow for its own SKU with request code
				// 10001; the result returns through onActivityResult to billingHelper and then to
				// purchaseListener, which grants the coins.
				billingHelper.launchPurchaseFlow(MenuGameActivity.this, "examplestudio.demo.panduanbahasainggris.500coin",
                        10001, purchaseListener, "");
				playClickSound(MenuGameActivity.this);
				dialog.dismiss();
			}
		});
		
		buy1000.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				billingHelper.launchPurchaseFlow(MenuGameActivity.this, "examplestudio.demo.panduanbahasainggris.1000coin",
                        10001, purchaseListener, "");
				playClickSound(MenuGameActivity.this);
				dialog.dismiss();
			}
		});
		
		buy2000.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				billingHelper.launchPurchaseFlow(MenuGameActivity.this, "examplestudio.demo.panduanbahasainggris.2000coin",
                        10001, purchaseListener, "");
				playClickSound(MenuGameActivity.this);
				dialog.dismiss();
			}
		});
		
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		
	}
	
	/**
	 * Help dialog from alert_dialog_petunjuk; like the shop it is not cancelable and closes only
	 * through its close image.
	 */
	public void showHelpDialog(){
		dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
		inflater = getLayoutInflater();
		dialogView = inflater.inflate(R.layout.alert_dialog_petunjuk, null);
		ImageView close;
		
		close = (ImageView) dialogView.findViewById(R.id.close);
		
		dialogBuilder.setView(dialogView);
		dialogBuilder.setCancelable(false); 
		final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
		dialog.show();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playClickSound(MenuGameActivity.this);
				dialog.dismiss();
			}
		});
		
	}
	
	/**
	 * Creates the first coin row with a starting balance of 50; onStart calls it only when the
	 * coin table returns no row.
	 */
	public void initCoins(){
		coins = 50;
		coinDatabase = new CoinDatabase(context);
		database = coinDatabase.getWritableDatabase();
		coinDatabase.insertCoin(coins, database);
		coinDatabase.close();
	}

	/**
	 * Writes the current in-memory balance over the stored one with updateCoin.
	 */
	public void saveCoins(){
		coinDatabase = new CoinDatabase(context);
		database = coinDatabase.getWritableDatabase();
		coinDatabase.updateCoin(coins, database);
		coinDatabase.close();
	}

	/**
	 * billingHelper has to see the result first so the purchase flow started with request code
	 * 10001 can finish; results it does not claim are passed on.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (billingHelper == null) return;
	
	    if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
	    // not handled, so handle it ourself (here's where you'd
	    // perform any handling of activity results not related to in-app
	    // billing...
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	   
	}

	/**
	 * Closes this activity instead of using the default back handling.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_game);
		firstMenuButton = (Button) findViewById(R.id.menu1);
		secondMenuButton = (Button) findViewById(R.id.menu2);
		thirdMenuButton = (Button) findViewById(R.id.menu3);
		fourthMenuButton = (Button) findViewById(R.id.menu4);
		closeImage = (ImageView) findViewById(R.id.close);
		coinText = (TextView) findViewById(R.id.coin);
		coinImage = (ImageView) findViewById(R.id.imageCoin);
		homeLayout = (LinearLayout) findViewById(R.id.layoutHome);
		
		firstMenuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playClickSound(MenuGameActivity.this);
				// existing progress: ask whether to reset before playing
				if(p12Value > 0){
					// Reset dialog, not cancelable: the reset button clears progress and then
					// opens PlayActivity, while the home button only closes the dialog.
					dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(MenuGameActivity.this);
					inflater = getLayoutInflater();
					dialogView = inflater.inflate(R.layout.alert_dialog_reset, null);
					Button reset;
					Button home;
					
					reset = (Button) dialogView.findViewById(R.id.btn_reset);
					home = (Button) dialogView.findViewById(R.id.btn_home);
					
					dialogBuilder.setView(dialogView);
					dialogBuilder.setCancelable(false); 
					final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();
					dialog.show();
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					
					reset.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							playClickSound(MenuGameActivity.this);
							// Clears the level table first; after a 700 ms delay the trophy count
							// is set to zero and PlayActivity starts, so both stores are reset
							// before play begins.
							resetDatabase = new LevelDatabase(getApplicationContext());
							SQLiteDatabase mDatabase = resetDatabase.getWritableDatabase();
							resetDatabase.clearLevels(mDatabase);
							resetDatabase.close();
							dialog.dismiss();
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									new android.os.Handler().postDelayed(new Runnable() {
										
										@Override
										public void run() {
											resetProgress();
											Intent mainIntent = new Intent(MenuGameActivity.this, PlayActivity.class);
											startActivity(mainIntent);
										}
									}, 700);
									
								}
							});
						}
					});
					
					home.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							playClickSound(MenuGameActivity.this);
							dialog.dismiss();
						}
					});
				}
				else{
					Intent intent = new Intent(MenuGameActivity.this, PlayActivity.class);
					startActivity(intent);
				}
			}
		});
		
		try {
			// Shows homeLayout only when the value decrypted with admobIdKey equals the admob_id
			// string resource; if decryption throws, the visibility set in the layout stays.
			String package_id = String.valueOf(new AesCipherHelper().decrypt(new AesCipherHelper().admobIdKey, getString(R.string.banner_id)));
			if(package_id.equals(getString(R.string.admob_id))){
				homeLayout.setVisibility(View.VISIBLE);
			}
			else{
				homeLayout.setVisibility(View.GONE);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		secondMenuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playClickSound(MenuGameActivity.this);
				showHelpDialog();
			}
		});
		
		thirdMenuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playClickSound(MenuGameActivity.this);
				Intent intent = new Intent(MenuGameActivity.this, KisikisiActivity.class);
				startActivity(intent);
			}
		});
		
		fourthMenuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playClickSound(MenuGameActivity.this);
				showShopDialog();
			}
		});
		
		closeImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		coinText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playClickSound(MenuGameActivity.this);
				showShopDialog();
			}
		});
		
		
		// Builds a banner AdView in code with the decrypted banner unit id and adds it at full
		// width to the adView container; addView is the last step, so any earlier failure is
		// printed and leaves the container without a banner.
		try {
			LinearLayout adsLayout = (LinearLayout) this.findViewById(R.id.adView); 
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			AesCipherHelper encryptHelper = new AesCipherHelper();
			String banner_id= new AesCipherHelper().decrypt(encryptHelper.bannerKey, getString(R.string.banner_id));
			adView.setAdUnitId(banner_id);

			AdRequest adRequest = new AdRequest.Builder().build();        
			adView.loadAd(adRequest);
			
			LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			adsLayout.addView(adView, lp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		 // Releases the rewarded ad; the billing helper is then disposed and set to null so any
		 // late billing callback returns early.
		 rewardedVideoAd.destroy(this);
		super.onDestroy();
		if (billingHelper != null) {
			billingHelper.dispose();
        	billingHelper = null;
    	}
	}

	@Override
	protected void onPause() {
		rewardedVideoAd.pause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		rewardedVideoAd.resume(this);
		// Credits rewarded coins here, which runs when the user comes back from the rewarded
		// video.
		if(pendingCoins > 0)
			animateCoinReward();
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start: loads the coin balance, then progress, then ads, then billing. The
		// balance comes from getHighestCoin column 0; an empty table is seeded with 50 by
		// initCoins, and "50" is shown.
		coinDatabase = new CoinDatabase(getApplicationContext());
		database = coinDatabase.getReadableDatabase();
		Cursor c = coinDatabase.getHighestCoin(database);
		if (c.moveToFirst()) {
			coins = Integer.parseInt(c.getString(0));
			coinText.setText(String.valueOf(coins));
			c.close();
			coinDatabase.close();
		} else {
			c.close();
			coinDatabase.close();
			initCoins();
			coinText.setText("50");
		}
		loadProgress();
		
		try {
			AesCipherHelper encryptHelper = new AesCipherHelper();
			String my_app_id = new AesCipherHelper().decrypt(encryptHelper.appIdKey, getString(R.string.banner_id));
			// Initialises Mobile Ads with the decrypted app id and loads the first rewarded video;
			// an exception skips the rest of this block, so rewardedVideoAd can stay unset.
			MobileAds.initialize(this, my_app_id);
			rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
			rewardedVideoAd.setRewardedVideoAdListener(this);
			loadRewardedVideoAd();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// These guards throw a RuntimeException and stop the activity when the public key contains
		// the "CONSTRUCT_YOUR" marker or the package name starts with "com.example".
		if (publicKey.contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please put your app's public key in MainActivity.java");
        }
        if (getPackageName().startsWith("com.example")) {
            throw new RuntimeException("Please change the sample's package name!");
        }
        billingHelper = new BillingHelper(this, publicKey);
        billingHelper.enableDebugLogging(true); 

        // Setup runs asynchronously; the inventory query starts only after setup succeeds and only
        // if the helper has not been disposed meanwhile.
        billingHelper.startSetup(new BillingHelper.BillingSetupListener() {
            public void onSetupFinished(BillingResult result) {
                if (!result.isSuccess()) { 
                    showError("Problem setting up in-app billing: " + result);
                    return;
                }
                if (billingHelper == null) return;
                billingHelper.queryInventoryAsync(inventoryListener);
            }
        });
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Plays the coin animation and credits pendingCoins only when it ends: the sum is saved, the
	 * sound plays, pendingCoins goes back to zero and the label is reloaded from storage. Example:
	 * a balance of 120 with 10 pending becomes 130, saved and shown.
	 */
	public void animateCoinReward(){
		coinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_coin_main);
		coinImage.startAnimation(coinAnimation);
		coinAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				coins += pendingCoins;
				saveCoins();
				playCoinSound(MenuGameActivity.this);
				pendingCoins = 0;
				refreshCoins();
			}
		});
	}
	
	/**
	 * Same animate-then-credit flow with a fixed 500 coins, run for the 500-coin purchase;
	 * example: 50 becomes 550.
	 */
	public void rewardCoins500(){
		coinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_coin_main);
		coinImage.startAnimation(coinAnimation);
		coinAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				coins += 500;
				saveCoins();
				playCoinSound(MenuGameActivity.this);
				refreshCoins();
			}
		});
	}
	
	/**
	 * Same flow with a fixed 1000 coins for the 1000-coin purchase; example: 50 becomes 1050.
	 */
	public void rewardCoins1000(){
		coinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_coin_main);
		coinImage.startAnimation(coinAnimation);
		coinAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {		
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				coins += 1000;
				saveCoins();
				playCoinSound(MenuGameActivity.this);
				refreshCoins();
			}
		});
	}
	
	/**
	 * Same flow with a fixed 2000 coins for the 2000-coin purchase; example: 50 becomes 2050.
	 */
	public void rewardCoins2000(){
		coinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_coin_main);
		coinImage.startAnimation(coinAnimation);
		coinAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				coins += 2000;
				saveCoins();
				playCoinSound(MenuGameActivity.this);
				refreshCoins();
			}
		});
	}
	
	/**
	 * Rereads the balance from getHighestCoin column 0, or 0 when the table is empty, and
	 * overwrites coins so the label and the in-memory value match what is stored.
	 */
	public void refreshCoins(){
		coinDatabase = new CoinDatabase(getApplicationContext());
		database = coinDatabase.getReadableDatabase();
		Cursor c = coinDatabase.getHighestCoin(database);
		if (c.moveToFirst()) {
			coins = Integer.parseInt(c.getString(0));
		} else {
			coins = 0;
		}
		c.close();
		coinDatabase.close();
		coinText.setText(String.valueOf(coins));
	}
	
	/**
	 * Sets the stored trophy count to "0" with updateTrophyCount; p12Value in memory does not
	 * change until loadProgress runs again in onStart.
	 */
	public void resetProgress(){
		progressDatabase = new TrophyCollectionDatabase(context);
		database = progressDatabase.getWritableDatabase();
		String xp = "0";
		progressDatabase.updateTrophyCount(xp, database);
		progressDatabase.close();
	}

}

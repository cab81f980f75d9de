package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Random;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * The word game that MenuGameActivity's Play button opens. Level i shows phrases[i] and
 * questions[i]; the answer vocabularyWords[i] is typed with sixteen letter buttons holding its
 * letters among random ones. A right answer marks the level's
 * trophy and moves to the next level, which LevelDatabase keeps; a wrong one says so, and a tapped
 * answer slot gives its letter back for another try.
 */
public class PlayActivity extends AppCompatActivity {

	// The levels of trophies P01 to P11, as KoleksiActivity's dialogs name them; P12 is the last level.
	static final int[] TROPHY_LEVELS = {10, 20, 30, 50, 100, 150, 200, 250, 300, 350, 400};
	// The names TypingButtonUpdater knows the letter buttons by.
	static final String[] NAMES = {"btn1", "btn2", "btn3", "btn4", "btn5", "btn6", "btn7", "btn8",
			"btn9", "btn10", "btn11", "btn12", "btn13", "btn14", "btn15", "btn16"};
	/**
	 * IDS[i], NAMES[i] and letters[i] are the same button, so both arrays must keep the same order
	 * and exactly sixteen entries each.
	 */
	static final int[] IDS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8,
			R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14, R.id.btn15, R.id.btn16};

	EnglishPhrases phrases = new EnglishPhrases();
	/**
	 * Sized to match IDS and NAMES; onCreate fills it by index from both.
	 */
	Button[] letters = new Button[16];
	LinearLayout answerLayout;
	TextView levelText, phraseText, questionText, keyText;
	int level;
	String answer;

	// A letter button fills the first empty answer slot, which remembers the button's name.
	View.OnClickListener letterListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Slots fill left to right. When every slot already holds a letter the tap does
			// nothing and the button stays enabled.
			for (int i = 0; i < answerLayout.getChildCount(); i++) {
				Button slot = (Button) answerLayout.getChildAt(i);
				if (slot.getText().length() == 0) {
					slot.setText(((Button) v).getText());
					// The slot keeps the button's NAMES tag so slotListener can tell
					// TypingButtonUpdater which button the letter came from.
					slot.setTag(v.getTag());
					v.setEnabled(false);
					play(R.raw.klik);
					checkAnswer();
					return;
				}
			}
		}
	};

	// A tapped answer slot gives its letter back to the button it came from.
	View.OnClickListener slotListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			new TypingButtonUpdater().updateButtonStates((String) v.getTag(), (Button) v, letters[0], letters[1],
					letters[2], letters[3], letters[4], letters[5], letters[6], letters[7], letters[8], letters[9],
					letters[10], letters[11], letters[12], letters[13], letters[14], letters[15]);
			// The tag is cleared only after the updater has read it, so the emptied slot no longer
			// names any button.
			v.setTag(null);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		levelText = (TextView) findViewById(R.id.level);
		phraseText = (TextView) findViewById(R.id.frasa);
		questionText = (TextView) findViewById(R.id.soal);
		keyText = (TextView) findViewById(R.id.key);
		answerLayout = (LinearLayout) findViewById(R.id.jawaban);
		for (int i = 0; i < letters.length; i++) {
			letters[i] = (Button) findViewById(IDS[i]);
			letters[i].setTag(NAMES[i]);
			letters[i].setOnClickListener(letterListener);
		}
		findViewById(R.id.koleksi).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				play(R.raw.klik);
				startActivity(new Intent(PlayActivity.this, KoleksiActivity.class));
			}
		});

		// Play resumes at the highest stored level. An empty table starts at 1 and stores it, so a
		// fresh game never shows index 0 of the phrase arrays.
		LevelDatabase levelDatabase = new LevelDatabase(this);
		SQLiteDatabase db = levelDatabase.getWritableDatabase();
		Cursor cursor = levelDatabase.getHighestLevel(db);
		if (cursor.moveToFirst()) {
			level = cursor.getInt(0);
		} else {
			level = 1;
			levelDatabase.insertLevel(level, db);
		}
		cursor.close();
		levelDatabase.close();
		showLevel();
	}

	void showLevel() {
		// The answer is trimmed, so its length sets the slot count and checkAnswer compares
		// against it exactly, including case.
		answer = phrases.vocabularyWords[level].trim();
		levelText.setText(getString(R.string.game_level, level));
		phraseText.setText(Html.fromHtml(phrases.phrases[level].trim()));
		questionText.setText(Html.fromHtml(phrases.questions[level].trim()));

		// The answer's letters, filled up to the sixteen buttons with random ones, then shuffled.
		StringBuilder key = new StringBuilder(answer);
		Random random = new Random();
		// For example, a three-letter answer gets 13 random capitals, making a sixteen-letter key.
		// An answer of sixteen or more letters gets none.
		while (key.length() < letters.length) {
			key.append((char) ('A' + random.nextInt(26)));
		}
		new WordScrambler().setShuffledText(key.toString(), keyText);
		new TypingButtonBinder().bindButtons(answer, keyText, letters[0], letters[1], letters[2], letters[3],
				letters[4], letters[5], letters[6], letters[7], letters[8], letters[9], letters[10], letters[11],
				letters[12], letters[13], letters[14], letters[15]);

		// The old slots are removed first so a level never keeps the previous answer's slots.
		answerLayout.removeAllViews();
		for (int i = 0; i < answer.length(); i++) {
			Button slot = new Button(this);
			slot.setOnClickListener(slotListener);
			// Width 0 with weight 1 shares the row equally among the slots.
			answerLayout.addView(slot, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	void checkAnswer() {
		StringBuilder typed = new StringBuilder();
		for (int i = 0; i < answerLayout.getChildCount(); i++) {
			typed.append(((Button) answerLayout.getChildAt(i)).getText());
		}
		// Any empty slot makes the typed text shorter than the answer, so nothing is judged until
		// every slot is filled.
		if (typed.length() < answer.length()) {
			return;
		}
		if (typed.toString().equals(answer)) {
			nextLevel();
		} else {
			// After a wrong answer the slots stay filled; the player taps slots to take letters
			// back.
			Toast.makeText(this, R.string.game_wrong, Toast.LENGTH_SHORT).show();
		}
	}

	void nextLevel() {
		int last = phrases.vocabularyWords.length - 1;
		// binarySearch needs TROPHY_LEVELS sorted ascending. A level not in the table gives a
		// negative index, so trophy is 0 or less and none is awarded. Level 30 is index 2, so it
		// gives trophy 3.
		int trophy = level == last ? 12 : Arrays.binarySearch(TROPHY_LEVELS, level) + 1;
		if (trophy > 0) {
			// Pads the number to two digits: trophy 3 becomes P03 and trophy 12 becomes P12.
			String code = (trophy < 10 ? "P0" : "P") + trophy;
			TrophyCollectionDatabase trophies = new TrophyCollectionDatabase(this);
			trophies.updateTrophy(code, code, "1", trophies.getWritableDatabase());
			trophies.close();
		}
		// After the last level the game is done; the hub then offers a reset before replay.
		if (level == last) {
			finish();
			return;
		}
		// The new level is stored before it is shown, so leaving now resumes here.
		level++;
		LevelDatabase levelDatabase = new LevelDatabase(this);
		levelDatabase.updateLevel(level, levelDatabase.getWritableDatabase());
		levelDatabase.close();
		showLevel();
	}

	void play(int sound) {
		// Each sound gets its own player, released when it finishes, so quick taps can overlap.
		MediaPlayer player = MediaPlayer.create(this, sound);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
	}
}

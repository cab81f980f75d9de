/*
 * Deals one character from a text view onto each of sixteen typing buttons and resets all of them
 * to the enabled, normal state.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class TypingButtonBinder {
	/**
	 * Reads the text of txtKey and gives button N the single character at index N-1, so the text
	 * ABCDEFGHIJKLMNOP puts A on btn1 and P on btn16. The text must hold at least 16 chars or
	 * substring throws StringIndexOutOfBoundsException before any style is reset; characters after
	 * the sixteenth are ignored. Each slice is one UTF-16 char, so a character made of a surrogate
	 * pair would be split across two buttons. Every button then gets the background_typing_button
	 * drawable, is enabled, and has dark grey text, the same state TypingButtonActivator2 restores
	 * for a single button.
	 */
	public void bindButtons(String key,TextView txtKey,Button btn1,Button btn2,Button btn3,Button btn4,Button btn5,
			Button btn6,Button btn7,Button btn8,Button btn9,Button btn10,Button btn11,Button btn12,
			Button btn13,Button btn14,Button btn15,Button btn16){
		String strKey=txtKey.getText().toString();
		btn1.setText(strKey.substring(0, 1));
		btn2.setText(strKey.substring(1, 2));
		btn3.setText(strKey.substring(2, 3));
		btn4.setText(strKey.substring(3, 4));
		btn5.setText(strKey.substring(4, 5));
		btn6.setText(strKey.substring(5, 6));
		btn7.setText(strKey.substring(6, 7));
		btn8.setText(strKey.substring(7, 8));
		btn9.setText(strKey.substring(8, 9));
		btn10.setText(strKey.substring(9, 10));
		btn11.setText(strKey.substring(10, 11));
		btn12.setText(strKey.substring(11, 12));
		btn13.setText(strKey.substring(12, 13));
		btn14.setText(strKey.substring(13, 14));
		btn15.setText(strKey.substring(14, 15));
		btn16.setText(strKey.substring(15, 16));
		// The styling below runs only after all sixteen texts are set, so a text that is too short
		// leaves the buttons' look unchanged.
		btn1.setBackgroundResource(R.drawable.background_typing_button);
		btn2.setBackgroundResource(R.drawable.background_typing_button);
		btn3.setBackgroundResource(R.drawable.background_typing_button);
		btn4.setBackgroundResource(R.drawable.background_typing_button);
		btn5.setBackgroundResource(R.drawable.background_typing_button);
		btn6.setBackgroundResource(R.drawable.background_typing_button);
		btn7.setBackgroundResource(R.drawable.background_typing_button);
		btn8.setBackgroundResource(R.drawable.background_typing_button);
		btn9.setBackgroundResource(R.drawable.background_typing_button);
		btn10.setBackgroundResource(R.drawable.background_typing_button);
		btn11.setBackgroundResource(R.drawable.background_typing_button);
		btn12.setBackgroundResource(R.drawable.background_typing_button);
		btn13.setBackgroundResource(R.drawable.background_typing_button);
		btn14.setBackgroundResource(R.drawable.background_typing_button);
		btn15.setBackgroundResource(R.drawable.background_typing_button);
		btn16.setBackgroundResource(R.drawable.background_typing_button);
		// Enabling every button undoes any earlier disabling.
		btn1.setEnabled(true);
		btn2.setEnabled(true);
		btn3.setEnabled(true);
		btn4.setEnabled(true);
		btn5.setEnabled(true);
		btn6.setEnabled(true);
		btn7.setEnabled(true);
		btn8.setEnabled(true);
		btn9.setEnabled(true);
		btn10.setEnabled(true);
		btn11.setEnabled(true);
		btn12.setEnabled(true);
		btn13.setEnabled(true);
		btn14.setEnabled(true);
		btn15.setEnabled(true);
		btn16.setEnabled(true);
		// #333333 parses to opaque dark grey, the same colour the single-button restore uses.
		btn1.setTextColor(Color.parseColor("#333333"));
		btn2.setTextColor(Color.parseColor("#333333"));
		btn3.setTextColor(Color.parseColor("#333333"));
		btn4.setTextColor(Color.parseColor("#333333"));
		btn5.setTextColor(Color.parseColor("#333333"));
		btn6.setTextColor(Color.parseColor("#333333"));
		btn7.setTextColor(Color.parseColor("#333333"));
		btn8.setTextColor(Color.parseColor("#333333"));
		btn9.setTextColor(Color.parseColor("#333333"));
		btn10.setTextColor(Color.parseColor("#333333"));
		btn11.setTextColor(Color.parseColor("#333333"));
		btn12.setTextColor(Color.parseColor("#333333"));
		btn13.setTextColor(Color.parseColor("#333333"));
		btn14.setTextColor(Color.parseColor("#333333"));
		btn15.setTextColor(Color.parseColor("#333333"));
		btn16.setTextColor(Color.parseColor("#333333"));
	}
}

/*
 * Restores one typing button, chosen by its name, to its normal usable look and clears a separate
 * buffer button.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.graphics.Color;
import android.widget.Button;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class TypingButtonActivator2 {
	/**
	 * Compares key by exact, case-sensitive equality against btn1 to btn16, so btn10 matches only
	 * its own branch and not btn1; a null key or any other string touches none of the sixteen
	 * buttons. At most one button is changed: it gets the background_typing_button drawable, is
	 * enabled again, and has its text set to opaque dark grey. btnBuff is cleared in every case,
	 * whether or not the key matched.
	 */
	public void activateButtonByKey(String key,Button btnBuff,Button btn1,Button btn2,Button btn3,Button btn4,Button btn5,
			Button btn6,Button btn7,Button btn8,Button btn9,Button btn10,Button btn11,Button btn12,
			Button btn13,Button btn14,Button btn15,Button btn16){
		
		// Calling equals on the literal rather than on key keeps a null key from throwing.
		if("btn1".equals(key)){
				btn1.setBackgroundResource(R.drawable.background_typing_button);
				btn1.setEnabled(true);
				btn1.setTextColor(Color.parseColor("#333333"));
		}else if("btn2".equals(key)){
				btn2.setBackgroundResource(R.drawable.background_typing_button);
				btn2.setEnabled(true);
				btn2.setTextColor(Color.parseColor("#333333"));
		}else if("btn3".equals(key)){
				btn3.setBackgroundResource(R.drawable.background_typing_button);
				btn3.setEnabled(true);
				btn3.setTextColor(Color.parseColor("#333333"));
		}else if("btn4".equals(key)){
				btn4.setBackgroundResource(R.drawable.background_typing_button);
				btn4.setEnabled(true);
				btn4.setTextColor(Color.parseColor("#333333"));
		}else if("btn5".equals(key)){
				btn5.setBackgroundResource(R.drawable.background_typing_button);
				btn5.setEnabled(true);
				btn5.setTextColor(Color.parseColor("#333333"));
		}else if("btn6".equals(key)){
				btn6.setBackgroundResource(R.drawable.background_typing_button);
				btn6.setEnabled(true);
				btn6.setTextColor(Color.parseColor("#333333"));
		}else if("btn7".equals(key)){
				btn7.setBackgroundResource(R.drawable.background_typing_button);
				btn7.setEnabled(true);
				btn7.setTextColor(Color.parseColor("#333333"));
		}else if("btn8".equals(key)){
				btn8.setBackgroundResource(R.drawable.background_typing_button);
				btn8.setEnabled(true);
				btn8.setTextColor(Color.parseColor("#333333"));
		}else if("btn9".equals(key)){
				btn9.setBackgroundResource(R.drawable.background_typing_button);
				btn9.setEnabled(true);
				btn9.setTextColor(Color.parseColor("#333333"));
		}else if("btn10".equals(key)){
				btn10.setBackgroundResource(R.drawable.background_typing_button);
				btn10.setEnabled(true);
				btn10.setTextColor(Color.parseColor("#333333"));
		}else if("btn11".equals(key)){
				btn11.setBackgroundResource(R.drawable.background_typing_button);
				btn11.setEnabled(true);
				btn11.setTextColor(Color.parseColor("#333333"));
		}else if("btn12".equals(key)){
				btn12.setBackgroundResource(R.drawable.background_typing_button);
				btn12.setEnabled(true);
				btn12.setTextColor(Color.parseColor("#333333"));
		}else if("btn13".equals(key)){
				btn13.setBackgroundResource(R.drawable.background_typing_button);
				btn13.setEnabled(true);
				btn13.setTextColor(Color.parseColor("#333333"));
		}else if("btn14".equals(key)){
				btn14.setBackgroundResource(R.drawable.background_typing_button);
				btn14.setEnabled(true);
				btn14.setTextColor(Color.parseColor("#333333"));
		}else if("btn15".equals(key)){
				btn15.setBackgroundResource(R.drawable.background_typing_button);
				btn15.setEnabled(true);
				btn15.setTextColor(Color.parseColor("#333333"));
		}else if("btn16".equals(key)){
				btn16.setBackgroundResource(R.drawable.background_typing_button);
				btn16.setEnabled(true);
				btn16.setTextColor(Color.parseColor("#333333"));
		}
		
		// Runs after the chain regardless of which branch, if any, was taken.
		btnBuff.setText("");
	}
}

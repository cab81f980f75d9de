/*
 * Puts one of sixteen typing buttons back into its usable state and always clears the text of the
 * answer button. The id string picks the button: it must exactly equal "btn1" through "btn16". Any
 * other id, null included, changes no button, but ans is still cleared. The class keeps no fields,
 * so every call depends only on its arguments.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.graphics.Color;
import android.widget.Button;

import noftastudio.nofiandi.panduanbahasainggris.R;

public class TypingButtonUpdaterB {
    /**
     * Has no state to set up, so one instance can be reused for any number of calls.
     */
    public TypingButtonUpdaterB() {
    }

    /**
     * Callers pass all sixteen buttons in fixed order, and the id picks the one to reset. For
     * example, "btn7" touches only btn7, and ans is cleared in every case.
     */
    public void updateButtonStates(String id, Button ans, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9,
                                   Button btn10, Button btn11, Button btn12, Button btn13, Button btn14, Button btn15, Button btn16) {
        // Calling equals on the literal makes a null id simply match nothing, with no exception
        // thrown.
        if ("btn1".equals(id)) {
            // Background, enabled flag and text color are set together so the button both looks
            // active and accepts taps again.
            btn1.setBackgroundResource(R.drawable.background_typing_button);
            btn1.setEnabled(true);
            // "#333333" parses as #RRGGBB into an opaque dark gray.
            btn1.setTextColor(Color.parseColor("#333333"));
        } else if ("btn2".equals(id)) {
            btn2.setBackgroundResource(R.drawable.background_typing_button);
            btn2.setEnabled(true);
            btn2.setTextColor(Color.parseColor("#333333"));
        } else if ("btn3".equals(id)) {
            btn3.setBackgroundResource(R.drawable.background_typing_button);
            btn3.setEnabled(true);
            btn3.setTextColor(Color.parseColor("#333333"));
        } else if ("btn4".equals(id)) {
            btn4.setBackgroundResource(R.drawable.background_typing_button);
            btn4.setEnabled(true);
            btn4.setTextColor(Color.parseColor("#333333"));
        } else if ("btn5".equals(id)) {
            btn5.setBackgroundResource(R.drawable.background_typing_button);
            btn5.setEnabled(true);
            btn5.setTextColor(Color.parseColor("#333333"));
        } else if ("btn6".equals(id)) {
            btn6.setBackgroundResource(R.drawable.background_typing_button);
            btn6.setEnabled(true);
            btn6.setTextColor(Color.parseColor("#333333"));
        } else if ("btn7".equals(id)) {
            btn7.setBackgroundResource(R.drawable.background_typing_button);
            btn7.setEnabled(true);
            btn7.setTextColor(Color.parseColor("#333333"));
        } else if ("btn8".equals(id)) {
            btn8.setBackgroundResource(R.drawable.background_typing_button);
            btn8.setEnabled(true);
            btn8.setTextColor(Color.parseColor("#333333"));
        } else if ("btn9".equals(id)) {
            btn9.setBackgroundResource(R.drawable.background_typing_button);
            btn9.setEnabled(true);
            btn9.setTextColor(Color.parseColor("#333333"));
        } else if ("btn10".equals(id)) {
            btn10.setBackgroundResource(R.drawable.background_typing_button);
            btn10.setEnabled(true);
            btn10.setTextColor(Color.parseColor("#333333"));
        } else if ("btn11".equals(id)) {
            btn11.setBackgroundResource(R.drawable.background_typing_button);
            btn11.setEnabled(true);
            btn11.setTextColor(Color.parseColor("#333333"));
        } else if ("btn12".equals(id)) {
            btn12.setBackgroundResource(R.drawable.background_typing_button);
            btn12.setEnabled(true);
            btn12.setTextColor(Color.parseColor("#333333"));
        } else if ("btn13".equals(id)) {
            btn13.setBackgroundResource(R.drawable.background_typing_button);
            btn13.setEnabled(true);
            btn13.setTextColor(Color.parseColor("#333333"));
        } else if ("btn14".equals(id)) {
            btn14.setBackgroundResource(R.drawable.background_typing_button);
            btn14.setEnabled(true);
            btn14.setTextColor(Color.parseColor("#333333"));
        } else if ("btn15".equals(id)) {
            btn15.setBackgroundResource(R.drawable.background_typing_button);
            btn15.setEnabled(true);
            btn15.setTextColor(Color.parseColor("#333333"));
        } else if ("btn16".equals(id)) {
            // This is the last case, so an id such as "btn17" leaves every button unchanged.
            btn16.setBackgroundResource(R.drawable.background_typing_button);
            btn16.setEnabled(true);
            btn16.setTextColor(Color.parseColor("#333333"));
        }
        // Set answer field empty
        ans.setText("");
    }
}

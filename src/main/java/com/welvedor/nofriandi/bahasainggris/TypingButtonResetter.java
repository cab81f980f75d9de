/*
 * Puts one of sixteen typing buttons, chosen by name, back into a usable state and empties the
 * text of another button. The name is checked against "btn1" up to "btn16" in an if-else chain, at
 * most one button is changed, and the text button is cleared on every call. The class has no
 * fields, so calls share no state and can come in any order.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.graphics.Color;
import android.widget.Button;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Class to reset a typing button that was previously used.
 */
public class TypingButtonResetter {

    /**
     * Method to reset the button.
     * @param btnId Name of the button ("btn1" to "btn16").
     * @param txt Button whose text is cleared.
     * @param btn1 Button.
     * @param btn2 Button.
     * @param btn3 Button.
     * @param btn4 Button.
     * @param btn5 Button.
     * @param btn6 Button.
     * @param btn7 Button.
     * @param btn8 Button.
     * @param btn9 Button.
     * @param btn10 Button.
     * @param btn11 Button.
     * @param btn12 Button.
     * @param btn13 Button.
     * @param btn14 Button.
     * @param btn15 Button.
     * @param btn16 Button.
     */
    public void highlightButton(String btnId, Button txt, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btn10, Button btn11, Button btn12, Button btn13, Button btn14, Button btn15, Button btn16) {
        // Calling equals on the constant makes a null btnId fall through every test rather than
        // fail. The match is exact and case-sensitive.
        if ("btn1".equals(btnId)) {
            // Background, enabled state and text colour are reset together so the button both
            // looks and acts usable again. Only this branch's button is used, so a null in any
            // other button argument is never reached.
            btn1.setBackgroundResource(R.drawable.background_typing_button);
            // Enabling lets the button take taps again. Calling it on a button that is already
            // enabled changes nothing.
            btn1.setEnabled(true);
            // The "#RRGGBB" string is parsed each time into an opaque dark grey colour int.
            btn1.setTextColor(Color.parseColor("#333333"));

        } else if ("btn2".equals(btnId)) {
            btn2.setBackgroundResource(R.drawable.background_typing_button);
            btn2.setEnabled(true);
            btn2.setTextColor(Color.parseColor("#333333"));

        } else if ("btn3".equals(btnId)) {
            btn3.setBackgroundResource(R.drawable.background_typing_button);
            btn3.setEnabled(true);
            btn3.setTextColor(Color.parseColor("#333333"));

        } else if ("btn4".equals(btnId)) {
            btn4.setBackgroundResource(R.drawable.background_typing_button);
            btn4.setEnabled(true);
            btn4.setTextColor(Color.parseColor("#333333"));

        } else if ("btn5".equals(btnId)) {
            btn5.setBackgroundResource(R.drawable.background_typing_button);
            btn5.setEnabled(true);
            btn5.setTextColor(Color.parseColor("#333333"));

        } else if ("btn6".equals(btnId)) {
            btn6.setBackgroundResource(R.drawable.background_typing_button);
            btn6.setEnabled(true);
            btn6.setTextColor(Color.parseColor("#333333"));

        } else if ("btn7".equals(btnId)) {
            btn7.setBackgroundResource(R.drawable.background_typing_button);
            btn7.setEnabled(true);
            btn7.setTextColor(Color.parseColor("#333333"));

        } else if ("btn8".equals(btnId)) {
            btn8.setBackgroundResource(R.drawable.background_typing_button);
            btn8.setEnabled(true);
            btn8.setTextColor(Color.parseColor("#333333"));

        } else if ("btn9".equals(btnId)) {
            btn9.setBackgroundResource(R.drawable.background_typing_button);
            btn9.setEnabled(true);
            btn9.setTextColor(Color.parseColor("#333333"));

        } else if ("btn10".equals(btnId)) {
            // Because equals needs the whole string to match, "btn10" reaches this branch and not
            // the earlier "btn1" one.
            btn10.setBackgroundResource(R.drawable.background_typing_button);
            btn10.setEnabled(true);
            btn10.setTextColor(Color.parseColor("#333333"));

        } else if ("btn11".equals(btnId)) {
            btn11.setBackgroundResource(R.drawable.background_typing_button);
            btn11.setEnabled(true);
            btn11.setTextColor(Color.parseColor("#333333"));

        } else if ("btn12".equals(btnId)) {
            btn12.setBackgroundResource(R.drawable.background_typing_button);
            btn12.setEnabled(true);
            btn12.setTextColor(Color.parseColor("#333333"));

        }  else if ("btn13".equals(btnId)) {
            btn13.setBackgroundResource(R.drawable.background_typing_button);
            btn13.setEnabled(true);
            btn13.setTextColor(Color.parseColor("#333333"));

        } else if ("btn14".equals(btnId)) {
            btn14.setBackgroundResource(R.drawable.background_typing_button);
            btn14.setEnabled(true);
            btn14.setTextColor(Color.parseColor("#333333"));

        } else if ("btn15".equals(btnId)) {
            btn15.setBackgroundResource(R.drawable.background_typing_button);
            btn15.setEnabled(true);
            btn15.setTextColor(Color.parseColor("#333333"));

        } else if ("btn16".equals(btnId)) {
            // This is the last branch, so any other name skips all sixteen and leaves every button
            // as it was.
            btn16.setBackgroundResource(R.drawable.background_typing_button);
            btn16.setEnabled(true);
            btn16.setTextColor(Color.parseColor("#333333"));

        }
        // This line is outside the chain, so it runs whether or not a button matched. txt is
        // therefore always dereferenced and must not be null.
        txt.setText("");
    }
}

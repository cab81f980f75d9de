package com.welvedor.nofriandi.bahasainggris;

import android.graphics.Color;
import android.widget.Button;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Class that used to highlight the selected typing button.
 */
public class TypingButtonHighlighter {

    /**
     * Method to highlight the selected button.
     * @param imgResId Name of the button ("btn1" to "btn16"), used to determine which button is selected.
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
    public void highlightButton(String imgResId, Button txt, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btn10, Button btn11, Button btn12, Button btn13, Button btn14, Button btn15, Button btn16) {
        // Only the button whose name matches is restored to its usual background, enabled state
        // and #333333 text. A name outside "btn1" to "btn16", or one that matches nothing, leaves
        // all sixteen buttons unchanged.
        if ("btn1".equals(imgResId)) {
            btn1.setBackgroundResource(R.drawable.background_typing_button);
            btn1.setEnabled(true);
            btn1.setTextColor(Color.parseColor("#333333"));

        } else if ("btn2".equals(imgResId)) {
            btn2.setBackgroundResource(R.drawable.background_typing_button);
            btn2.setEnabled(true);
            btn2.setTextColor(Color.parseColor("#333333"));

        } else if ("btn3".equals(imgResId)) {
            btn3.setBackgroundResource(R.drawable.background_typing_button);
            btn3.setEnabled(true);
            btn3.setTextColor(Color.parseColor("#333333"));

        } else if ("btn4".equals(imgResId)) {
            btn4.setBackgroundResource(R.drawable.background_typing_button);
            btn4.setEnabled(true);
            btn4.setTextColor(Color.parseColor("#333333"));

        } else if ("btn5".equals(imgResId)) {
            btn5.setBackgroundResource(R.drawable.background_typing_button);
            btn5.setEnabled(true);
            btn5.setTextColor(Color.parseColor("#333333"));

        } else if ("btn6".equals(imgResId)) {
            btn6.setBackgroundResource(R.drawable.background_typing_button);
            btn6.setEnabled(true);
            btn6.setTextColor(Color.parseColor("#333333"));

        } else if ("btn7".equals(imgResId)) {
            btn7.setBackgroundResource(R.drawable.background_typing_button);
            btn7.setEnabled(true);
            btn7.setTextColor(Color.parseColor("#333333"));

        } else if ("btn8".equals(imgResId)) {
            btn8.setBackgroundResource(R.drawable.background_typing_button);
            btn8.setEnabled(true);
            btn8.setTextColor(Color.parseColor("#333333"));

        } else if ("btn9".equals(imgResId)) {
            btn9.setBackgroundResource(R.drawable.background_typing_button);
            btn9.setEnabled(true);
            btn9.setTextColor(Color.parseColor("#333333"));

        } else if ("btn10".equals(imgResId)) {
            btn10.setBackgroundResource(R.drawable.background_typing_button);
            btn10.setEnabled(true);
            btn10.setTextColor(Color.parseColor("#333333"));

        } else if ("btn11".equals(imgResId)) {
            btn11.setBackgroundResource(R.drawable.background_typing_button);
            btn11.setEnabled(true);
            btn11.setTextColor(Color.parseColor("#333333"));

        } else if ("btn12".equals(imgResId)) {
            btn12.setBackgroundResource(R.drawable.background_typing_button);
            btn12.setEnabled(true);
            btn12.setTextColor(Color.parseColor("#333333"));

        } else if ("btn13".equals(imgResId)) {
            btn13.setBackgroundResource(R.drawable.background_typing_button);
            btn13.setEnabled(true);
            btn13.setTextColor(Color.parseColor("#333333"));

        } else if ("btn14".equals(imgResId)) {
            btn14.setBackgroundResource(R.drawable.background_typing_button);
            btn14.setEnabled(true);
            btn14.setTextColor(Color.parseColor("#333333"));

        } else if ("btn15".equals(imgResId)) {
            btn15.setBackgroundResource(R.drawable.background_typing_button);
            btn15.setEnabled(true);
            btn15.setTextColor(Color.parseColor("#333333"));

        } else if ("btn16".equals(imgResId)) {
            btn16.setBackgroundResource(R.drawable.background_typing_button);
            btn16.setEnabled(true);
            btn16.setTextColor(Color.parseColor("#333333"));

        }
        // This runs after the branch whatever the name was, so txt is always cleared, even when no
        // button was restored.
        txt.setText("");
    }
}

package com.welvedor.nofriandi.bahasainggris;

import android.graphics.Color;
import android.widget.Button;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * Class that used to enable a typing button that was disabled.
 */
public class TypingButtonEnabler {

    /**
     * Method to enable button that was disabled.
     * @param cmdText Name of the button ("btn1" to "btn16").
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
    public void highlightButton(String cmdText, Button txt, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btn10, Button btn11, Button btn12, Button btn13, Button btn14, Button btn15, Button btn16) {
        // Only the button whose name matches is given the typing background, enabled again and
        // given #333333 text. Any other value changes no button.
        if (cmdText == "btn1") {
            btn1.setBackgroundResource(R.drawable.background_typing_button);
            btn1.setEnabled(true);
            btn1.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn2") {
            btn2.setBackgroundResource(R.drawable.background_typing_button);
            btn2.setEnabled(true);
            btn2.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn3") {
            btn3.setBackgroundResource(R.drawable.background_typing_button);
            btn3.setEnabled(true);
            btn3.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn4") {
            btn4.setBackgroundResource(R.drawable.background_typing_button);
            btn4.setEnabled(true);
            btn4.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn5") {
            btn5.setBackgroundResource(R.drawable.background_typing_button);
            btn5.setEnabled(true);
            btn5.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn6") {
            btn6.setBackgroundResource(R.drawable.background_typing_button);
            btn6.setEnabled(true);
            btn6.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn7") {
            btn7.setBackgroundResource(R.drawable.background_typing_button);
            btn7.setEnabled(true);
            btn7.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn8") {
            btn8.setBackgroundResource(R.drawable.background_typing_button);
            btn8.setEnabled(true);
            btn8.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn9") {
            btn9.setBackgroundResource(R.drawable.background_typing_button);
            btn9.setEnabled(true);
            btn9.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn10") {
            btn10.setBackgroundResource(R.drawable.background_typing_button);
            btn10.setEnabled(true);
            btn10.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn11") {
            btn11.setBackgroundResource(R.drawable.background_typing_button);
            btn11.setEnabled(true);
            btn11.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn12") {
            btn12.setBackgroundResource(R.drawable.background_typing_button);
            btn12.setEnabled(true);
            btn12.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn13") {
            btn13.setBackgroundResource(R.drawable.background_typing_button);
            btn13.setEnabled(true);
            btn13.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn14") {
            btn14.setBackgroundResource(R.drawable.background_typing_button);
            btn14.setEnabled(true);
            btn14.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn15") {
            btn15.setBackgroundResource(R.drawable.background_typing_button);
            btn15.setEnabled(true);
            btn15.setTextColor(Color.parseColor("#333333"));

        } else if (cmdText == "btn16") {
            btn16.setBackgroundResource(R.drawable.background_typing_button);
            btn16.setEnabled(true);
            btn16.setTextColor(Color.parseColor("#333333"));

        }
        // This runs whether or not a branch matched, so txt is cleared on every call, including
        // for an unknown name.
        txt.setText("");
    }
}

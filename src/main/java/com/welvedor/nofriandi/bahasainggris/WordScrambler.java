package com.welvedor.nofriandi.bahasainggris;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to scramble the position of the character in a word.
 */
public class WordScrambler {

    /**
     * Method that used to shuffle or scramble the characters in a word.
     * @param wordText Word to be shuffled.
     * @param wordWidgetTxt TextView where the shuffled word will be set and displayed.
     */
    public void setShuffledText(String wordText, TextView wordWidgetTxt) {

        // The list holds one entry per character, so it has the same length as the word. An empty
        // word gives an empty list and an empty result.
        List list = new ArrayList();
        for (char c : wordText.toCharArray()) {
            list.add(c);
        }

        StringBuilder builder = new StringBuilder(wordText.length());

        // Each pass removes one character, so the loop runs exactly wordText.length() times and
        // every character is used once.
        while(list.size()!=0){
            // Math.random() is in [0, 1), so the index is always between 0 and size-1. For
            // example, with size 3 the index is 0, 1 or 2.
            int randPicker = (int)(Math.random()*list.size());
            builder.append(list.remove(randPicker));
        }

        wordWidgetTxt.setText(builder.toString());

    }
}

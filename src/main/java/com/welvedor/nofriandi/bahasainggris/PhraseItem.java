package com.welvedor.nofriandi.bahasainggris;

/**
 * One row of a phrase list: its number, the English phrase and its Indonesian meaning.
 */
public class PhraseItem {
    public String number;
    public String english;
    public String indonesian;

    /**
     * Values are stored exactly as given; nothing here trims them or checks them for null.
     */
    public PhraseItem(String number, String english, String indonesian) {
        this.number = number;
        this.english = english;
        this.indonesian = indonesian;
    }
}

package com.welvedor.nofriandi.bahasainggris;

/**
 * One row of a slang list: its number, the slang term, its plain English and its Indonesian
 * meaning.
 */
public class SlangEntry {
    public String number;
    public String slang;
    public String english;
    public String indonesian;

    /**
     * Values are kept as given, including the surrounding tabs the slang screens pass in.
     */
    public SlangEntry(String number, String slang, String english, String indonesian) {
        this.number = number;
        this.slang = slang;
        this.english = english;
        this.indonesian = indonesian;
    }
}

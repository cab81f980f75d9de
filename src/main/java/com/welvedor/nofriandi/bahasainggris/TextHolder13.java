package com.welvedor.nofriandi.bahasainggris;

/**
 * One piece of the hidden text that LatihanUjian10Activity logs when its banner fails. The text
 * is hidden, so it is left empty here.
 */
public class TextHolder13 {
    /**
     * Public and not final, so any code may replace this piece.
     */
    public String text = "";
}

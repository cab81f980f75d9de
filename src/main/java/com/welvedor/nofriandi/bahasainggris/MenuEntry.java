/*
 * Holds a menu title and subtitle, which the list adapters render as HTML.
 */
package com.welvedor.nofriandi.bahasainggris;

public class MenuEntry {
	public String title;
	public String subtitle;

    public MenuEntry() {

    }

    public MenuEntry(String title, String subtitle) {
    	this.title = title;
    	this.subtitle = subtitle;
    }
}

/*
 * Immutable event carrying the picked country's id, its logo and a tab id; the constructor sets
 * all three once and the getters only read them.
 */
package com.app.event;

/**
 * The user picked another country in the home drawer.
 */
public class CountryChangeEvent {
    private int countryId;
    private String countryLogo;
    private int tabId;

    public CountryChangeEvent(int countryId, String countryLogo, int tabId) {
        this.countryId = countryId;
        this.countryLogo = countryLogo;
        this.tabId = tabId;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryLogo() {
        return countryLogo;
    }

    public int getTabId() {
        return tabId;
    }
}

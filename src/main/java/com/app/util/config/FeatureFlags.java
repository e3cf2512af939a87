package com.app.util.config;

/**
 * Build-time switches of the multi-country build: the region drawer, country flags and logos.
 */
public interface FeatureFlags {

    boolean REGION_ENABLED = true;

    boolean COUNTRY_SELECT_ENABLED = true;

    boolean multiCountryEnabled = true;

    boolean SHOW_COUNTRY = true;

    boolean SHOW_COUNTRY_FLAG = true;

    boolean SHOW_COUNTRY_LOGO = true;

    boolean SHOW_ROOM_TYPE_LAYOUT3 = true;
}

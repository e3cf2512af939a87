package com.app.config;

/**
 * Build-wide switches. debug turns on sandbox attribution, verbose logging and the debug-only
 * screens; it is off in a release build.
 */
public class AppConfig {

    public static boolean debug = false;
}

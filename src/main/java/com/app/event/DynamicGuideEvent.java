package com.app.event;

/**
 * Shows the moments guide.
 */
public class DynamicGuideEvent {
}

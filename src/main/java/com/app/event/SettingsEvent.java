package com.app.event;

/**
 * The settings changed.
 */
public class SettingsEvent {
}

package com.app.event;

/**
 * A notice arrived.
 */
public class NoticeEvent {
}

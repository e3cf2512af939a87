package com.app.model;

/**
 * The question of a questions-and-answers record (QaRecord): an id and its text, as an answer has.
 */
public class QaQuestion extends QaAnswer {
}

/*
 * Holds one question and the user's answer to it, with plain getters and setters.
 */
package com.app.model;

import java.io.Serializable;

/**
 * A question the user answered, shown on the profile.
 */
public class MyQa implements Serializable {
    /**
     * Fixed so serialized copies still read back later.
     */
    private static final long serialVersionUID = 10817019446008L;

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}

/*
 * Sends a question and the chosen answer as text, with the uid they relate to. All three strings
 * are set by the constructor, and nothing checks that the answer belongs to the question.
 */
package com.app.model.request;

public class SendMsgAnswerRequest {
    private String uid;
    private String question;
    private String answer;

    public SendMsgAnswerRequest(String uid, String question, String answer) {
        this.uid = uid;
        this.question = question;
        this.answer = answer;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

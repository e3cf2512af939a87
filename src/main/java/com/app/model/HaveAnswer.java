/*
 * Pairs the viewer's answer with the other party's answer to the same question; either may be null
 * when that side has not answered.
 */
package com.app.model;

import java.io.Serializable;

public class HaveAnswer implements Serializable{
    private static final long serialVersionUID = -7720296191381069421L;
    private QaAnswer myAnswer;// 自己的答案 QaAnswer 非必选
    private QaAnswer taAnswer;// 对方回答的答案 QaAnswer 非必选


    public QaAnswer getMyAnswer() {
        return myAnswer;
    }

    public QaAnswer getTaAnswer() {
        return taAnswer;
    }

    public void setMyAnswer(QaAnswer myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setTaAnswer(QaAnswer taAnswer) {
        this.taAnswer = taAnswer;
    }
}

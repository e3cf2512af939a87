/*
 * Carries a dialog's title, body text and button label as three nullable strings with plain
 * accessors.
 */
package com.app.model;

import java.io.Serializable;

/**
 * 对话框配置信息
 */
public class DialogCfg implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable while the field set stays
     * unchanged.
     */
    private static final long serialVersionUID = 6514145419385586257L;

    private String btnText;
    private String text;
    private String title;

    public String getBtnText() {
        return btnText;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

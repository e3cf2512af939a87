/*
 * Holds the two page addresses used for help and for the security centre, as a plain serializable
 * bean.
 */
package com.app.model;

import java.io.Serializable;

public class AboutCfg implements Serializable {
    /**
     * A fixed value lets serialized copies read back after the class gains fields.
     */
    private static final long serialVersionUID = 29631999898292L;

    private String helpAnswer;  // help and answers page url
    private String securityCenter;  // security centre page url

    public String getHelpAnswer() {
        return helpAnswer;
    }

    public void setHelpAnswer(String helpAnswer) {
        this.helpAnswer = helpAnswer;
    }

    public String getSecurityCenter() {
        return securityCenter;
    }

    public void setSecurityCenter(String securityCenter) {
        this.securityCenter = securityCenter;
    }
}

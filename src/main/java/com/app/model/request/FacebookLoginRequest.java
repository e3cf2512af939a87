/*
 * Request body for a Facebook login, carrying an access token and an int linkType.
 */
package com.app.model.request;

public class FacebookLoginRequest {
    /**
     * The field keeps its snake-case name, while the constructor and setter take a camel-case
     * parameter.
     */
    private String access_token;
    private int linkType;

    public FacebookLoginRequest(String accessToken, int linkType) {
        this.access_token = accessToken;
        this.linkType = linkType;
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setAccess_token(String accessToken) {
        this.access_token = accessToken;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
}

/*
 * Carries a Facebook access token together with a LocationInfo and an adid. The constructor sets
 * them all and each can be replaced through its setter.
 */
package com.app.model.request;

import com.app.model.LocationInfo;

/**
 * Logs in with a Facebook access token. The token field keeps the name FacebookLoginRequest
 * sends it under.
 */
public class LoginFbRequest {
    /**
     * The getter and setter keep the underscore, so JavaBean-style tools see a property named
     * access_token, while the constructor parameter is camel-case. Renaming the field or its
     * accessors changes that property name.
     */
    private String access_token;
    private LocationInfo locationInfo;
    private String adid;

    public LoginFbRequest(String accessToken, LocationInfo locationInfo, String adid) {
        this.access_token = accessToken;
        this.locationInfo = locationInfo;
        this.adid = adid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String accessToken) {
        this.access_token = accessToken;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }
}

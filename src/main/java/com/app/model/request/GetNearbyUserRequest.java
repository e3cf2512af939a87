/*
 * Wraps a LocationInfo and stores the reference it is given, so later changes to that object show
 * through getLocationInfo.
 */
package com.app.model.request;

import com.app.model.LocationInfo;

public class GetNearbyUserRequest {
    private LocationInfo locationInfo;

    public GetNearbyUserRequest(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }
}

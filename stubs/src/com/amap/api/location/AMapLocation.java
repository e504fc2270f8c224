// Stand-in for the AMap location: a system Location with an error code (0 for a fix) and no address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return "";
    }
}

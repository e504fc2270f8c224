// Stand-in for the AMap location listener: gets the client's one fix or its error.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

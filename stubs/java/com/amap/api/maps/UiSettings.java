// Part of the plain AMap 3D map stand-in for this app (see MapView): the map's on-screen controls, which
// aren't drawn here, so the settings change nothing.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}

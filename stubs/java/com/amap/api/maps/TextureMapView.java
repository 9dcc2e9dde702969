// Part of the plain AMap 3D map stand-in for this app (see MapView): the same map view, as the texture-backed kind.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

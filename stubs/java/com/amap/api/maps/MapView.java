// A plain stand-in for the AMap 3D map view in this app: the served map SDK draws with native code
// that can't load here, so the map is not rebuilt. This View draws no map; its AMap keeps the
// camera (target, zoom) and the markers in memory, projects points with the view's size, and
// reports camera changes and the map's loading to the app's listeners, so the app's own marker and
// zoom logic runs.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4));
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}

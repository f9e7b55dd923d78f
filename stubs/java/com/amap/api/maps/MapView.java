/** Plain stand-in for AMap's MapView (a renderer, not rebuilt: it draws nothing): an empty FrameLayout that owns the AMap state; the map reports "loaded" on the main-loop turn after onCreate. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap().loaded();
    }

    public void onResume() {}

    public void onPause() {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onDestroy() {
        if (map != null) map.destroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map != null) map.touched(event);
        return super.dispatchTouchEvent(event);
    }
}

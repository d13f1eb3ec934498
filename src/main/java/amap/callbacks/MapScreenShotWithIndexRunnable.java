/*
 * Carries a bitmap and its index to the main thread. When run, it sends both through the owning
 * callback's channel under the method name for the Bitmap-plus-int overload. That name keeps these
 * results apart from single-bitmap results.
 */
package amap.callbacks;

import android.graphics.Bitmap;

class MapScreenShotWithIndexRunnable implements Runnable {

    MapScreenShotWithIndexRunnable(MapScreenShotCallback callback, Bitmap bitmap, int index) {
        this.callback = callback;
        this.bitmap = bitmap;
        this.index = index;
    }

    final int index;

    final MapScreenShotCallback callback;

    final Bitmap bitmap;

    @Override
    public void run() {
        this.callback.channel.a("Callback::com.amap.api.maps.AMap.OnMapScreenShotListener::onMapScreenShot__android_graphics_Bitmap__int", new MapScreenShotWithIndexArgsMap(this));
    }
}

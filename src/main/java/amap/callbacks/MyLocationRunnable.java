/*
 * Holds one location update until the main looper runs it. It then sends the update in a
 * MyLocationArgsMap under the onMyLocationChange method name on the callback's channel.
 */
package amap.callbacks;

import android.location.Location;

class MyLocationRunnable implements Runnable {

    MyLocationRunnable(MyLocationCallback callback, Location location) {
        this.callback = callback;
        this.location = location;
    }

    final MyLocationCallback callback;

    final Location location;

    @Override
    public void run() {
        this.callback.channel.a("Callback::com.amap.api.maps.AMap.OnMyLocationChangeListener::onMyLocationChange", new MyLocationArgsMap(this));
    }
}

/*
 * Relays the three marker drag events of one AMap to the main thread, with the same flow as the
 * add-side listener. The constructor builds callbackChannel from the messenger, a CallbackCodec
 * wrapped in n_2, and a name whose prefix contains "removeOnMarkerDragListener" followed by the
 * map's identity hash. Each event method may log, then posts a task to the main-looper Handler.
 * That task passes the listener method name and a map holding the marker under "var1" to
 * callbackChannel.a. Tasks posted from one thread run in post order.
 */
package amap.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.HashMap;

import h.a.c.a.b;
import h.a.c.a.j_2;
import h.a.c.a.n_2;
import app.plugins.foundation.DebugFlags;
import app.plugins.foundation.codec.CallbackCodec;

// Relays marker drag events to the channel on the main thread.
class MarkerDragRemoveCallback implements AMap.OnMarkerDragListener {
    final AMap map;
    final b messenger;

    j_2 callbackChannel;
    Handler mainHandler;

    MarkerDragRemoveCallback(
            MarkerRemoveContext context,
            b messenger,
            AMap map) {
        this.messenger = messenger;
        this.map = map;
        // The identity hash ties the name to this map: a map with identity hash 777 yields a name
        // ending in "AMap:777". The same map always gives the same name here.
        this.callbackChannel = new j_2(
                messenger,
                "com.amap.api.maps.AMap::removeOnMarkerDragListener::Callback@com.amap.api.maps.AMap:"
                        + System.identityHashCode(map),
                new n_2(
                        new CallbackCodec()));
        // Uses the main looper so the channel call in each task's run() always happens on the main
        // thread, even when the drag event arrives on another thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        // Logging is checked per event through DebugFlags; when it is off, nothing is
        // concatenated.
        if (DebugFlags.isLogEnabled()) {
            Log.d("java-callback",
                    "fluttify-java-callback: onMarkerDrag("
                            + marker
                            + ")");
        }
        // The Marker is handed to the task by reference and read only when the main thread runs
        // the task.
        this.mainHandler.post(new MarkerDragRemoveTask(this, marker));
    }

    /**
     * Holds one drag event until the main looper runs it; outer is stored so run() can reach
     * callbackChannel.
     */
    class MarkerDragRemoveTask implements Runnable {
        final MarkerDragRemoveCallback outer;
        final Marker marker;

        MarkerDragRemoveTask(MarkerDragRemoveCallback outer, Marker marker) {
            this.outer = outer;
            this.marker = marker;
        }

        @Override
        public void run() {
            // The method string matches the listener method that queued this task, so the
            // receiving side can tell drag, end and start apart.
            this.outer.callbackChannel.a(
                    "Callback::com.amap.api.maps.AMap.OnMarkerDragListener::onMarkerDrag",
                    new MarkerDragRemoveArgs(this));
        }

        /**
         * Single-entry argument map: "var1" maps to the marker captured by the task, set in the
         * constructor.
         */
        class MarkerDragRemoveArgs extends HashMap<String, Object> {
            final MarkerDragRemoveTask task;

            MarkerDragRemoveArgs(MarkerDragRemoveTask task) {
                this.task = task;
                this.put("var1", task.marker);
            }

        }
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        if (DebugFlags.isLogEnabled()) {
            Log.d("java-callback",
                    "fluttify-java-callback: onMarkerDragEnd("
                            + marker
                            + ")");
        }
        // Same posting pattern as onMarkerDrag; only the task class, and so the method-name
        // string, differs.
        this.mainHandler.post(new MarkerDragRemoveEndTask(this, marker));
    }

    class MarkerDragRemoveEndTask implements Runnable {
        final MarkerDragRemoveCallback outer;
        final Marker marker;

        MarkerDragRemoveEndTask(MarkerDragRemoveCallback outer, Marker marker) {
            this.outer = outer;
            this.marker = marker;
        }

        @Override
        public void run() {
            // Sends the onMarkerDragEnd name with the marker map, in the same way as the drag
            // task.
            this.outer.callbackChannel.a(
                    "Callback::com.amap.api.maps.AMap.OnMarkerDragListener::onMarkerDragEnd",
                    new MarkerDragRemoveEndArgs(this));
        }

        class MarkerDragRemoveEndArgs extends HashMap<String, Object> {
            final MarkerDragRemoveEndTask task;

            MarkerDragRemoveEndArgs(MarkerDragRemoveEndTask task) {
                this.task = task;
                this.put("var1", task.marker);
            }

        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        if (DebugFlags.isLogEnabled()) {
            Log.d("java-callback",
                    "fluttify-java-callback: onMarkerDragStart("
                            + marker
                            + ")");
        }
        // Same pattern, with a task that carries the onMarkerDragStart name.
        this.mainHandler.post(new MarkerDragRemoveStartTask(this, marker));
    }

    class MarkerDragRemoveStartTask implements Runnable {
        final MarkerDragRemoveCallback outer;
        final Marker marker;

        MarkerDragRemoveStartTask(MarkerDragRemoveCallback outer, Marker marker) {
            this.outer = outer;
            this.marker = marker;
        }

        @Override
        public void run() {
            this.outer.callbackChannel.a(
                    "Callback::com.amap.api.maps.AMap.OnMarkerDragListener::onMarkerDragStart",
                    new MarkerDragRemoveStartArgs(this));
        }

        class MarkerDragRemoveStartArgs extends HashMap<String, Object> {
            final MarkerDragRemoveStartTask task;

            MarkerDragRemoveStartArgs(MarkerDragRemoveStartTask task) {
                this.task = task;
                // Key "var1" is the same across all three argument maps, so only the method-name
                // string tells the events apart.
                this.put("var1", task.marker);
            }

        }
    }

}

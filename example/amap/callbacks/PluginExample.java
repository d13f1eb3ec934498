/*
 * Drives every handler once and prints the traffic both ways. A RecordingMessenger subclass echoes
 * each call made on the plug-in's channel with its decoded answer, and each message the plug-in
 * sends back. For each handler it makes the call that registers a callback, then raises the
 * matching event through a stub, the SDK or MapsInitializer's logger. A looper run or an await
 * follows each event, so its output is printed before the next call.
 */
package amap.callbacks;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import amap.stubs.MapRenderer;
import amap.stubs.OfflineDataCheck;
import amap.stubs.TraceService;
import app.plugins.foundation.DebugFlags;

/**
 * Does the host's part under Robolectric: attaches the plug-in to a messenger that prints what
 * crosses it, makes each call that the Dart side makes, raises each event and prints what arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {

    @Test
    public void run() throws Exception {
        // Routes Robolectric's log output to standard out, so the lines the callbacks log while
        // the flag below is on appear among the printed traffic.
        ShadowLog.stream = System.out;
        DebugFlags.setLogEnabled(true);
        RecordingMessenger messenger = new RecordingMessenger() {
            @Override
            public void send(String channel, ByteBuffer message) {
                super.send(channel, message);
                // The superclass has just appended the decoded message, so the last element of
                // sent is the one to print.
                System.out.println("<- " + this.sent.get(this.sent.size() - 1));
            }

            @Override
            ByteBuffer call(String method, Object target, Object... parameters) {
                System.out.println("-> " + method + " " + target + " " + Arrays.asList(parameters));
                ByteBuffer answer = super.call(method, target, parameters);
                // A null answer is what an unknown method gives, as unknownMethodIsNotImplemented
                // expects; a success decodes to its result, null for every handler here.
                System.out.println("   answer: " + (answer == null ? "not implemented" : "success " + this.codec.decodeEnvelope(answer)));
                return answer;
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        // The drag and screenshot events below are raised by the renderer on listeners handed to
        // renderer.map, so that map, not the one from MapView, is the target.
        MapRenderer renderer = new MapRenderer(new MapView(context).getMap());
        AMap map = renderer.map;
        Marker first = map.addMarker(new MarkerOptions().position(new LatLng(39.90, 116.40)));
        Marker second = map.addMarker(new MarkerOptions().position(new LatLng(39.91, 116.41)));
        OfflineMapManager manager = new OfflineMapManager(context, null);
        LBSTraceClient client = new LBSTraceClient(context);
        TraceService service = new TraceService(context);
        List<TraceLocation> locations = Arrays.asList(new TraceLocation(39.90, 116.40, 5, 90, 1000),
                new TraceLocation(39.90, 116.41, 5, 90, 2000), new TraceLocation(39.91, 116.41, 5, 0, 3000));

        messenger.call("com.amap.api.maps.AMap::removecache__com_amap_api_maps_AMap_OnCacheRemoveListener", map);
        messenger.call("com.amap.api.maps.AMap::getMapScreenShot", map);
        renderer.finishScreenShot(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 1);
        RecordingMessenger.idle();
        messenger.call("com.amap.api.maps.AMap::addOnMarkerDragListener", map);
        renderer.drag(first, new LatLng(39.92, 116.42));
        RecordingMessenger.idle();
        messenger.call("com.amap.api.maps.AMap::removeOnMarkerDragListener", map);
        // Dragged after the remove call; the dragsReachTheAddedListenerAfterARemove test expects
        // these events still to reach the listener added above.
        renderer.drag(second, new LatLng(39.93, 116.43));
        RecordingMessenger.idle();
        messenger.call("com.amap.api.maps.AMap::removeOnMyLocationChangeListener", map);
        // TraceService answers a query of three points within the call: processing, then finished
        // with the summed distance.
        messenger.call("com.amap.api.trace.LBSTraceClient::queryProcessedTrace", service, 1, locations, LBSTraceClient.TYPE_AMAP);
        // The real client with a single point; the tests expect it to answer onRequestFailed
        // later, from a thread of its own.
        messenger.call("com.amap.api.trace.LBSTraceClient::queryProcessedTrace", client, 2, locations.subList(0, 1), LBSTraceClient.TYPE_AMAP);
        // Waits for one message more than has arrived so far, the failure from the query above,
        // and gives up after ten seconds.
        messenger.await(messenger.sent.size() + 1);
        // The exception logger is set on MapsInitializer for the whole process, so the call
        // carries no target.
        messenger.call("com.amap.api.maps.MapsInitializer::setExceptionLogger", null);
        MapsInitializer.getExceptionLogger().onException(new IllegalStateException("tile load failed"));
        MapsInitializer.getExceptionLogger().onDownloaderException(1, 23);
        RecordingMessenger.idle();
        messenger.call("com.amap.api.maps.offlinemap.OfflineMapManager::setOnOfflineLoadedListener", manager);
        OfflineDataCheck.complete(manager);
        RecordingMessenger.idle();
        messenger.call("com.amap.api.maps.AMap::unknown", map);
    }
}

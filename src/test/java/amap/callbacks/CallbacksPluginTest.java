/*
 * Checks each handler end to end. A test makes the call through a fresh RecordingMessenger and
 * raises the event through the SDK, a stub or the callback itself. It then compares each recorded
 * message, by index, with the channel, method name and positional arguments it expects. Markers,
 * bitmaps and throwables must come back as the very objects raised, since CallbackCodec passes
 * them by reference.
 */
package amap.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceLocation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import amap.stubs.MapRenderer;
import amap.stubs.OfflineDataCheck;
import amap.stubs.TraceService;
import app.plugins.foundation.DebugFlags;

@RunWith(RobolectricTestRunner.class)
public class CallbacksPluginTest {

    final Context context = RuntimeEnvironment.getApplication();

    /**
     * JUnit builds a new instance per test, so each test gets its own messenger, plug-in and empty
     * sent list.
     */
    final RecordingMessenger messenger = new RecordingMessenger();

    @After
    public void loggingOff() {
        // DebugFlags is static, so a test that turns logging on would otherwise leave it on for
        // later tests.
        DebugFlags.setLogEnabled(false);
    }

    void answersSuccess(String method, Object target, Object... parameters) {
        // A success answer with a null result decodes to null, and every handler answers that way.
        assertNull(this.messenger.codec.decodeEnvelope(this.messenger.call(method, target, parameters)));
    }

    static String channel(String method, Object target) {
        return method + "::Callback@" + method.substring(0, method.indexOf("::")) + ":" + System.identityHashCode(target);
    }

    void assertSent(int index, String channel, String method, Object... values) {
        RecordingMessenger.Sent sent = this.messenger.sent.get(index);
        assertEquals(channel, sent.channel);
        assertEquals(method, sent.method);
        // The count is checked first, so an extra or missing argument fails even when the listed
        // ones match.
        assertEquals(values.length, sent.arguments.size());
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], sent.arguments.get("var" + (i + 1)));
        }
    }

    @Test
    public void removecacheRelaysTheResult() {
        AMap map = new MapView(this.context).getMap();
        String method = "com.amap.api.maps.AMap::removecache__com_amap_api_maps_AMap_OnCacheRemoveListener";
        answersSuccess(method, map);
        // The message is already recorded when call returns, after the looper run inside it.
        assertEquals(1, this.messenger.sent.size());
        assertSent(0, channel(method, map), "Callback::com.amap.api.maps.AMap.OnCacheRemoveListener::onRemoveCacheFinish", true);
    }

    @Test
    public void queryProcessedTraceRelaysTheFailure() throws InterruptedException {
        LBSTraceClient client = new LBSTraceClient(this.context);
        String method = "com.amap.api.trace.LBSTraceClient::queryProcessedTrace";
        List<TraceLocation> locations = Arrays.asList(new TraceLocation(39.9, 116.4, 5, 90, 1000));
        answersSuccess(method, client, 1, locations, LBSTraceClient.TYPE_AMAP);
        // The real client answers a one-point query with a failure from its own thread, so the
        // test waits for the first message rather than idling.
        this.messenger.await(1);
        assertSent(0, channel(method, client), "Callback::com.amap.api.trace.TraceListener::onRequestFailed",
                1, LBSTraceClient.MIN_GRASP_POINT_ERROR);
    }

    @Test
    public void exceptionLoggerRelaysBothReports() {
        String method = "com.amap.api.maps.MapsInitializer::setExceptionLogger";
        // The logger takes no target, so null is passed and the expected channel below has no
        // @class:hash suffix.
        answersSuccess(method, null);
        Throwable throwable = new IllegalStateException("tile");
        MapsInitializer.getExceptionLogger().onException(throwable);
        MapsInitializer.getExceptionLogger().onDownloaderException(1, 23);
        RecordingMessenger.idle();
        String channel = method + "::Callback";
        // Throwable does not override equals, so this passes only if the very object raised comes
        // back.
        assertSent(0, channel, "Callback::com.amap.api.maps.ExceptionLogger::onException", throwable);
        assertSent(1, channel, "Callback::com.amap.api.maps.ExceptionLogger::onDownloaderException", 1, 23);
    }

    @Test
    public void removedListenersRelayWhatTheyGet() {
        AMap map = new MapView(this.context).getMap();
        Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(39.9, 116.4)));
        String dragMethod = "com.amap.api.maps.AMap::removeOnMarkerDragListener";
        String locationMethod = "com.amap.api.maps.AMap::removeOnMyLocationChangeListener";
        answersSuccess(dragMethod, map);
        answersSuccess(locationMethod, map);
        // Built by hand on a separate MarkerRemoveContext and invoked directly. The expected
        // channels are still those of the handler calls above, derived from method and map.
        MarkerDragRemoveCallback drag = new MarkerDragRemoveCallback(new MarkerRemoveContext(this.messenger), this.messenger, map);
        MyLocationCallback location = new MyLocationCallback(new MarkerRemoveContext(this.messenger), this.messenger, map);
        Location here = new Location("gps");
        drag.onMarkerDragStart(marker);
        drag.onMarkerDrag(marker);
        drag.onMarkerDragEnd(marker);
        location.onMyLocationChange(here);
        RecordingMessenger.idle();
        String listener = "Callback::com.amap.api.maps.AMap.OnMarkerDragListener::";
        assertSent(0, channel(dragMethod, map), listener + "onMarkerDragStart", marker);
        assertSent(1, channel(dragMethod, map), listener + "onMarkerDrag", marker);
        assertSent(2, channel(dragMethod, map), listener + "onMarkerDragEnd", marker);
        assertSent(3, channel(locationMethod, map), "Callback::com.amap.api.maps.AMap.OnMyLocationChangeListener::onMyLocationChange", here);
        // The marker must arrive as the same object, which CallbackCodec's reference encoding
        // provides.
        assertSame(marker, this.messenger.sent.get(0).arguments.get("var1"));
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // A method in no table gets notImplemented, which reaches call as a null answer.
        assertNull(this.messenger.call("com.amap.api.maps.AMap::unknown", null));
    }

    @Test
    public void loggingOnWritesTheCallbackLine() {
        DebugFlags.setLogEnabled(true);
        answersSuccess("com.amap.api.maps.MapsInitializer::setExceptionLogger", null);
        MapsInitializer.getExceptionLogger().onDownloaderException(1, 23);
        // No looper run precedes this, so the line is written when the callback is invoked.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("java-callback").get(0);
        // The arguments are written run together after the method name: 1 and 23 show as 123.
        assertTrue(item.msg.endsWith(": onDownloaderException(123)"));
    }

    @Test
    public void screenShotRelaysBothForms() throws ReflectiveOperationException {
        MapRenderer renderer = new MapRenderer(new MapView(this.context).getMap());
        String method = "com.amap.api.maps.AMap::getMapScreenShot";
        answersSuccess(method, renderer.map);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        renderer.finishScreenShot(bitmap, 2);
        RecordingMessenger.idle();
        String listener = "Callback::com.amap.api.maps.AMap.OnMapScreenShotListener::onMapScreenShot__android_graphics_Bitmap";
        assertSent(0, channel(method, renderer.map), listener, bitmap);
        // Each listener gets both forms in turn, so the bitmap-only message comes first and the
        // __int one second.
        assertSent(1, channel(method, renderer.map), listener + "__int", bitmap, 2);
    }

    @Test
    public void dragsReachTheAddedListenerAfterARemove() throws ReflectiveOperationException {
        MapRenderer renderer = new MapRenderer(new MapView(this.context).getMap());
        Marker marker = renderer.map.addMarker(new MarkerOptions().position(new LatLng(39.9, 116.4)));
        String method = "com.amap.api.maps.AMap::addOnMarkerDragListener";
        answersSuccess(method, renderer.map);
        answersSuccess("com.amap.api.maps.AMap::removeOnMarkerDragListener", renderer.map);
        renderer.drag(marker, new LatLng(39.91, 116.41));
        RecordingMessenger.idle();
        String listener = "Callback::com.amap.api.maps.AMap.OnMarkerDragListener::";
        // Exactly three messages, all on the add call's channel: start, drag and end reach the
        // listener added first, and the remove call sends nothing itself.
        assertEquals(3, this.messenger.sent.size());
        assertSent(0, channel(method, renderer.map), listener + "onMarkerDragStart", marker);
        assertSent(1, channel(method, renderer.map), listener + "onMarkerDrag", marker);
        assertSent(2, channel(method, renderer.map), listener + "onMarkerDragEnd", marker);
        assertSame(marker, this.messenger.sent.get(2).arguments.get("var1"));
    }

    @Test
    public void queryProcessedTraceRelaysTheProcessedPoints() {
        TraceService service = new TraceService(this.context);
        String method = "com.amap.api.trace.LBSTraceClient::queryProcessedTrace";
        List<TraceLocation> locations = Arrays.asList(new TraceLocation(39.9, 116.4, 5, 90, 1000),
                new TraceLocation(39.9, 116.41, 5, 90, 2000));
        answersSuccess(method, service, 3, locations, LBSTraceClient.TYPE_AMAP);
        List<LatLng> points = Arrays.asList(new LatLng(39.9, 116.4), new LatLng(39.9, 116.41));
        // Summed the way TraceService does it: 0.01 degrees of longitude at latitude 39.9 is
        // roughly 850 m, hence the check against 800.
        int distance = Math.round(AMapUtils.calculateLineDistance(points.get(0), points.get(1)));
        assertTrue(distance > 800);
        // TraceService answers within the query call, so nothing is waited for before these
        // checks.
        assertSent(0, channel(method, service), "Callback::com.amap.api.trace.TraceListener::onTraceProcessing", 3, 0, points);
        assertSent(1, channel(method, service), "Callback::com.amap.api.trace.TraceListener::onFinished", 3, points, distance, 0);
    }

    @Test
    public void offlineCheckRelaysVerifyComplete() throws IllegalAccessException {
        OfflineMapManager manager = new OfflineMapManager(this.context, null);
        String method = "com.amap.api.maps.offlinemap.OfflineMapManager::setOnOfflineLoadedListener";
        answersSuccess(method, manager);
        OfflineDataCheck.complete(manager);
        RecordingMessenger.idle();
        // onVerifyComplete carries no arguments, so the message must have none.
        assertSent(0, channel(method, manager),
                "Callback::com.amap.api.maps.offlinemap.OfflineMapManager.OfflineLoadedListener::onVerifyComplete");
    }
}

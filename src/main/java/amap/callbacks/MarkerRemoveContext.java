/*
 * Builds the handlers for removing a map's drag or location listener and for querying a processed
 * trace. Each reads its target, hands the SDK a new callback tied to this table, the messenger and
 * that target, and answers success with null at once. Results arrive later through the callback.
 */
package amap.callbacks;

import com.amap.api.maps.AMap;
import com.amap.api.trace.LBSTraceClient;

import java.util.HashMap;

import h.a.c.a.b;
import h.a.c.a.j_2;

/**
 * Handlers of the calls that remove a map's listener or query a trace, by method name. Each takes
 * its target under "target" and its parameters under "var1", "var2", ..., creates its callback and
 * answers success.
 */
class MarkerRemoveContext extends HashMap<String, j_2.MethodCallHandler> {

    MarkerRemoveContext(b messenger) {
        this.messenger = messenger;
        this.put("com.amap.api.maps.AMap::removeOnMarkerDragListener", (call, result) -> {
            AMap map = call.argument(CallbacksPlugin.TARGET);
            map.removeOnMarkerDragListener(new MarkerDragRemoveCallback(this, this.messenger, map));
            result.success(null);
        });
        this.put("com.amap.api.maps.AMap::removeOnMyLocationChangeListener", (call, result) -> {
            AMap map = call.argument(CallbacksPlugin.TARGET);
            map.removeOnMyLocationChangeListener(new MyLocationCallback(this, this.messenger, map));
            result.success(null);
        });
        this.put("com.amap.api.trace.LBSTraceClient::queryProcessedTrace", (call, result) -> {
            LBSTraceClient client = call.argument(CallbacksPlugin.TARGET);
            // Parameters are read by position name: var1 the line id, var2 the TraceLocation list,
            // var3 the coordinate type. So {target: client, var1: 1, var2: [p], var3: TYPE_AMAP}
            // becomes queryProcessedTrace(1, [p], TYPE_AMAP, callback).
            client.queryProcessedTrace(call.argument("var1"), call.argument("var2"), call.argument("var3"),
                    new TraceCallback(this, this.messenger, client));
            result.success(null);
        });
    }

    final b messenger;

}

/*
 * Builds the handlers that register a callback on an AMap for cache removal, screenshot and marker
 * drag. Each reads the map from the call's target argument, which CallbackCodec turns back into
 * the caller's own object. It wraps the map in a new callback tied to this table and the
 * messenger, and answers success at once, before any event arrives.
 */
package amap.callbacks;

import com.amap.api.maps.AMap;

import java.util.HashMap;

import h.a.c.a.b;
import h.a.c.a.j_2;

/**
 * Handlers of the calls that hand a new listener to an AMap, by method name. Each takes the map
 * under "target", creates its callback and answers success.
 */
class MarkerAddContext extends HashMap<String, j_2.MethodCallHandler> {

    MarkerAddContext(b messenger) {
        this.messenger = messenger;
        this.put("com.amap.api.maps.AMap::removecache__com_amap_api_maps_AMap_OnCacheRemoveListener", (call, result) -> {
            AMap map = call.argument(CallbacksPlugin.TARGET);
            map.removecache(new CacheRemoveCallback(this, this.messenger, map));
            result.success(null);
        });
        this.put("com.amap.api.maps.AMap::getMapScreenShot", (call, result) -> {
            AMap map = call.argument(CallbacksPlugin.TARGET);
            map.getMapScreenShot(new MapScreenShotCallback(this, this.messenger, map));
            result.success(null);
        });
        this.put("com.amap.api.maps.AMap::addOnMarkerDragListener", (call, result) -> {
            AMap map = call.argument(CallbacksPlugin.TARGET);
            map.addOnMarkerDragListener(new MarkerDragAddCallback(this, this.messenger, map));
            result.success(null);
        });
    }

    final b messenger;

}

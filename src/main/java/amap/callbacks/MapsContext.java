/*
 * Builds the handlers for the process-wide exception logger and an offline manager's loaded
 * listener. Each installs a fresh callback bound to this table and the messenger and answers
 * success with null.
 */
package amap.callbacks;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.offlinemap.OfflineMapManager;

import java.util.HashMap;

import h.a.c.a.b;
import h.a.c.a.j_2;

/**
 * Handlers of the calls that set the SDK's exception logger and an offline manager's loaded
 * listener, by method name. Each creates its callback and answers success.
 */
class MapsContext extends HashMap<String, j_2.MethodCallHandler> {

    MapsContext(b messenger) {
        this.messenger = messenger;
        // Reads no argument: the logger is set statically on MapsInitializer.
        this.put("com.amap.api.maps.MapsInitializer::setExceptionLogger", (call, result) -> {
            MapsInitializer.setExceptionLogger(new ExceptionLoggerCallback(this, this.messenger));
            result.success(null);
        });
        this.put("com.amap.api.maps.offlinemap.OfflineMapManager::setOnOfflineLoadedListener", (call, result) -> {
            // The manager arrives as the caller's own object, through CallbackCodec's reference
            // registry.
            OfflineMapManager manager = call.argument(CallbacksPlugin.TARGET);
            manager.setOnOfflineLoadedListener(new OfflineLoadedCallback(this, this.messenger, manager));
            result.success(null);
        });
    }

    final b messenger;

}

/*
 * Routes each call on the plug-in's channel to the first of three handler tables that holds its
 * method name, and answers notImplemented when none does. onAttachedToEngine builds the tables
 * around the messenger, so their callbacks can send events back. Only then does it register the
 * plug-in as the channel's handler, so onMethodCall never runs before tables is set.
 */
package amap.callbacks;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.plugins.foundation.codec.CallbackCodec;
import h.a.c.a.b;
import h.a.c.a.j_2;
import h.a.c.a.n_2;

/**
 * The plug-in's start: the host calls onAttachedToEngine with the engine's messenger. Each call on
 * the plug-in's channel is answered by the handler table that holds its method name.
 */
public class CallbacksPlugin implements j_2.MethodCallHandler {

    /** The plug-in's channel, on which the Dart side makes its calls. */
    public static final String CHANNEL = "amap.callbacks";

    /** The key of a call's target object among its arguments. */
    public static final String TARGET = "target";

    List<Map<String, j_2.MethodCallHandler>> tables;

    public void onAttachedToEngine(b messenger) {
        // Table order decides only when two tables hold the same name; the names shown are all
        // distinct.
        this.tables = Arrays.asList(new MarkerAddContext(messenger), new MarkerRemoveContext(messenger),
                new MapsContext(messenger));
        new j_2(messenger, CHANNEL, new n_2(new CallbackCodec())).setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(j_2.MethodCall call, j_2.Result result) {
        for (Map<String, j_2.MethodCallHandler> table : this.tables) {
            j_2.MethodCallHandler handler = table.get(call.method);
            if (handler != null) {
                handler.onMethodCall(call, result);
                return;
            }
        }
        result.notImplemented();
    }
}

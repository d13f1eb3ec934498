/*
 * Plays the engine's side of messenger b. Constructing it attaches a new CallbacksPlugin, which
 * registers its channel handler in handlers. call encodes a method call with the target and
 * numbered parameters, hands it to that handler and returns the reply. send decodes each outgoing
 * message into sent, and tests run the looper with idle or poll with await.
 */
package amap.callbacks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.plugins.foundation.codec.CallbackCodec;
import h.a.c.a.b;
import h.a.c.a.j_2;
import h.a.c.a.n_2;

/**
 * Stands in for the Flutter engine in tests: attaches the plug-in, makes calls on its channel as the
 * Dart side would, and keeps every call that the plug-in makes on a callback channel, decoded.
 */
class RecordingMessenger implements b {

    /**
     * Wraps a CallbackCodec as the plug-in does; the shared static registry lets references
     * written on either side decode to the same objects.
     */
    final n_2 codec = new n_2(new CallbackCodec());

    final Map<String, Handler> handlers = new HashMap<>();

    final List<Sent> sent = new ArrayList<>();

    RecordingMessenger() {
        new CallbacksPlugin().onAttachedToEngine(this);
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        this.sent.add(new Sent(channel, this.codec.decodeMethodCall(message)));
    }

    @Override
    public void setMessageHandler(String channel, Handler handler) {
        this.handlers.put(channel, handler);
    }

    /**
     * Calls method on the plug-in's channel with target and parameters, runs the main looper and
     * gives the encoded answer.
     */
    ByteBuffer call(String method, Object target, Object... parameters) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put(CallbacksPlugin.TARGET, target);
        for (int i = 0; i < parameters.length; i++) {
            // Parameters become var1, var2 and so on in order, so call(m, map, 1, list) sends
            // {target: map, var1: 1, var2: list}.
            arguments.put("var" + (i + 1), parameters[i]);
        }
        // A one-slot array, because the reply lambda cannot assign a local; it stays null if no
        // reply comes.
        ByteBuffer[] answer = new ByteBuffer[1];
        this.handlers.get(CallbacksPlugin.CHANNEL)
                .onMessage(this.codec.encodeMethodCall(new j_2.MethodCall(method, arguments)), reply -> answer[0] = reply);
        idle();
        return answer[0];
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until count calls have arrived, for events that the SDK raises on its own threads. */
    void await(int count) throws InterruptedException {
        // Stops after ten seconds even if fewer messages arrived, leaving the caller's assertions
        // to fail.
        for (long end = System.currentTimeMillis() + 10_000; this.sent.size() < count && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle();
        }
    }

    static final class Sent {

        Sent(String channel, j_2.MethodCall call) {
            this.channel = channel;
            this.method = call.method;
            this.arguments = (Map<?, ?>) call.arguments;
        }

        final String channel;

        final String method;

        final Map<?, ?> arguments;

        @Override
        public String toString() {
            // A TreeMap orders the arguments by key, so printed lines are stable.
            return this.channel + " " + this.method + " " + new java.util.TreeMap<>(this.arguments);
        }
    }
}

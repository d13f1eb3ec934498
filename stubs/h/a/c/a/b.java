// Stand-in for the Flutter engine's binary messenger, which no registry here serves: it carries
// encoded messages on named channels between the Dart side and this plug-in.
package h.a.c.a;

import java.nio.ByteBuffer;

/**
 * Unlike Flutter's messenger, no send overload here takes a reply callback.
 */
public interface b {

    /** Sends a message to the Dart side on the named channel. */
    void send(String channel, ByteBuffer message);

    /** Lets handler take the messages that the Dart side sends on the named channel. */
    void setMessageHandler(String channel, Handler handler);

    interface Handler {
        void onMessage(ByteBuffer message, Reply reply);
    }

    interface Reply {
        /** A null reply means that the call is not implemented. */
        void reply(ByteBuffer reply);
    }
}

/*
 * Extends the standard codec so any object can cross a channel by identity. Writing stores the
 * object in a static registry under its identity hash and writes only that number; reading looks
 * the number up.
 */
package app.plugins.foundation.codec;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import h.a.c.a.StandardMessageCodec;

/**
 * The message codec of the plug-in's channels. A value that the standard codec cannot write passes
 * by reference: its type byte and its System.identityHashCode, the object kept in one registry
 * that every instance shares, so that a reference read on any channel gives the object back.
 */
public class CallbackCodec extends StandardMessageCodec {

    /**
     * As a byte this is -128, clear of the standard type bytes 0 to 8.
     */
    static final byte REFERENCE = (byte) 128;

    static final Map<Integer, Object> REFERENCES = new ConcurrentHashMap<>();

    @Override
    protected void writeOtherValue(DataOutputStream out, Object value) throws IOException {
        int id = System.identityHashCode(value);
        REFERENCES.put(id, value);
        out.writeByte(REFERENCE);
        out.writeInt(id);
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        if (type == REFERENCE) {
            // An id not in the registry reads as null.
            return REFERENCES.get(buffer.getInt());
        }
        return super.readValueOfType(type, buffer);
    }
}

// Stand-in for Flutter's standard message codec, which no registry here serves: it writes null,
// booleans, Integer, Long, Double, String, List and Map values, each after a type byte.
package h.a.c.a;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec {

    static final byte NULL = 0;
    static final byte TRUE = 1;
    static final byte FALSE = 2;
    static final byte INT = 3;
    static final byte LONG = 4;
    static final byte DOUBLE = 5;
    static final byte STRING = 6;
    static final byte LIST = 7;
    static final byte MAP = 8;

    /**
     * Flutter's codec returns null for a null message; this stub encodes it as a single NULL byte.
     */
    public ByteBuffer encodeMessage(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            writeValue(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decodeMessage(ByteBuffer message) {
        // Flutter's codec also throws when bytes remain after the value; this stub ignores them.
        return message == null ? null : readValue(message);
    }

    /**
     * Flutter's codec itself writes Short, Byte, Float, BigInteger and typed arrays, with other
     * type bytes and variable-length sizes; in this stub those values fall to writeOtherValue.
     */
    protected void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(NULL);
        } else if (value instanceof Boolean) {
            out.writeByte((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) value);
        } else if (value instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) value);
        } else if (value instanceof String) {
            byte[] utf8 = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(STRING);
            out.writeInt(utf8.length);
            out.write(utf8);
        } else if (value instanceof List) {
            out.writeByte(LIST);
            out.writeInt(((List<?>) value).size());
            for (Object element : (List<?>) value) {
                writeValue(out, element);
            }
        } else if (value instanceof Map) {
            out.writeByte(MAP);
            out.writeInt(((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            writeOtherValue(out, value);
        }
    }

    /** Writes a value of no standard type; a subclass that knows more types overrides it. */
    protected void writeOtherValue(DataOutputStream out, Object value) throws IOException {
        throw new IllegalArgumentException("Unsupported value: " + value);
    }

    protected final Object readValue(ByteBuffer buffer) {
        return readValueOfType(buffer.get(), buffer);
    }

    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case DOUBLE:
                return buffer.getDouble();
            case STRING:
                byte[] utf8 = new byte[buffer.getInt()];
                buffer.get(utf8);
                return new String(utf8, StandardCharsets.UTF_8);
            case LIST:
                int size = buffer.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            case MAP:
                int entries = buffer.getInt();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < entries; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            default:
                throw new IllegalArgumentException("Message corrupted: type " + type);
        }
    }
}

// Stand-in for Flutter's standard method codec, which no registry here serves: it encodes method
// calls and their answers with a message codec.
package h.a.c.a;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public final class n_2 {

    public n_2(StandardMessageCodec messageCodec) {
        this.messageCodec = messageCodec;
    }

    final StandardMessageCodec messageCodec;

    public ByteBuffer encodeMethodCall(j_2.MethodCall call) {
        return this.messageCodec.encodeMessage(Arrays.asList(call.method, call.arguments));
    }

    public j_2.MethodCall decodeMethodCall(ByteBuffer message) {
        List<?> call = (List<?>) this.messageCodec.decodeMessage(message);
        return new j_2.MethodCall((String) call.get(0), call.get(1));
    }

    /** An answer: the list [true, result]. */
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // Flutter's codec writes a zero byte then the value, not a list.
        return this.messageCodec.encodeMessage(Arrays.asList(true, result));
    }

    /** An error: the list [false, code, message, details]. */
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return this.messageCodec.encodeMessage(Arrays.asList(false, code, message, details));
    }

    /** Gives the result of an answer, or throws an IllegalStateException for an error. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        List<?> answer = (List<?>) this.messageCodec.decodeMessage(envelope);
        if (!(Boolean) answer.get(0)) {
            // Flutter throws a FlutterException carrying code, message and details instead.
            throw new IllegalStateException(answer.get(1) + ": " + answer.get(2));
        }
        return answer.get(1);
    }
}

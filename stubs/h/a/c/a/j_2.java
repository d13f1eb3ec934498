// Stand-in for Flutter's method channel, which no registry here serves: a named channel on the
// messenger whose messages are method calls encoded by a method codec.
package h.a.c.a;

public class j_2 {

    public j_2(b messenger, String name, n_2 codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    final b messenger;

    final String name;

    final n_2 codec;

    /** Invokes method on the Dart side with arguments; the Dart side's answer is not awaited. */
    public void a(String method, Object arguments) {
        this.messenger.send(this.name, this.codec.encodeMethodCall(new MethodCall(method, arguments)));
    }

    /** Lets handler answer the calls that the Dart side makes on this channel. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        this.messenger.setMessageHandler(this.name, (message, reply) -> {
            MethodCall call = this.codec.decodeMethodCall(message);
            try {
                handler.onMethodCall(call, new Result() {
                    @Override
                    public void success(Object result) {
                        // Replying twice is not checked here; Flutter throws on a second reply.
                        reply.reply(j_2.this.codec.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void error(String code, String errorMessage, Object details) {
                        reply.reply(j_2.this.codec.encodeErrorEnvelope(code, errorMessage, details));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                // Flutter replies with the exception's message plus its stack trace; this stub
                // sends toString() without a trace.
                reply.reply(this.codec.encodeErrorEnvelope("error", e.toString(), null));
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }

    public static final class MethodCall {

        public MethodCall(String method, Object arguments) {
            this.method = method;
            this.arguments = arguments;
        }

        public final String method;

        public final Object arguments;

        /** The argument under key, when the arguments are a map. */
        @SuppressWarnings("unchecked")
        public <T> T argument(String key) {
            // Null arguments throw NullPointerException here; Flutter's argument returns null.
            return (T) ((java.util.Map<?, ?>) this.arguments).get(key);
        }
    }
}

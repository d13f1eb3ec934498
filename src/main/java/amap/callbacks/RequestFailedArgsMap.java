/*
 * Puts the failure code, boxed to Integer, under var1 and the message under var2; a null message
 * is kept as a null value.
 */
package amap.callbacks;

class RequestFailedArgsMap extends java.util.HashMap<String, Object> {

    RequestFailedArgsMap(RequestFailedRunnable runnable) {
        this.runnable = runnable;
        this.put("var1", this.runnable.code);
        this.put("var2", this.runnable.message);
    }

    final RequestFailedRunnable runnable;

}

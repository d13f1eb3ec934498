/*
 * Maps the onFinished arguments in listener order: code to var1, points to var2, count to var3 and
 * total to var4, with the ints boxed to Integer.
 */
package amap.callbacks;

class TraceFinishedArgsMap extends java.util.HashMap<String, Object> {

    TraceFinishedArgsMap(TraceFinishedRunnable runnable) {
        this.runnable = runnable;
        this.put("var1", this.runnable.code);
        this.put("var2", this.runnable.points);
        this.put("var3", this.runnable.count);
        this.put("var4", this.runnable.total);
    }

    final TraceFinishedRunnable runnable;

}

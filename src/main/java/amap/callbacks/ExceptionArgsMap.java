/*
 * Puts the reported Throwable under var1; a null throwable is kept as a null value.
 */
package amap.callbacks;

class ExceptionArgsMap extends java.util.HashMap<String, Object> {

    ExceptionArgsMap(ExceptionRunnable runnable) {
        this.runnable = runnable;
        this.put("var1", this.runnable.throwable);
    }

    final ExceptionRunnable runnable;

}

package app.logging;

import android.util.Log;

import java.text.SimpleDateFormat;

public class LogPrinter {

    /**
     * At DEBUG or lower the tag gets the caller's file and line, e.g. "tag/Main.java:42".
     * Otherwise only config.tag is used.
     */
    protected static String callerTag() {
        if (Logger.config.minimumLogLevel <= Log.DEBUG) {
            // Index 5 is the frame of the code that called the logger.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // This depends on the call path being Logger method, then print, then callerTag. Any
            // extra wrapper frame shifts the index.
            StackTraceElement caller = stackTrace[5];
            return Logger.config.tag + '/' + caller.getFileName() + ':' + caller.getLineNumber();
        }
        return Logger.config.tag;
    }

    public int print(int priority, String message) {
        message = formatMessage(message);
        return Log.println(priority, callerTag(), message);
    }

    protected String formatMessage(String msg) {
        if (Logger.config.minimumLogLevel <= Log.DEBUG) {
            // The timestamp and thread name are only added at DEBUG or lower, e.g. "14:03:07.125
            // main text".
            final String timestamp = new SimpleDateFormat("HH:mm:ss.SSS").format(System.currentTimeMillis());
            final String threadName = Thread.currentThread().getName();
            return String.format("%s %s %s", timestamp, threadName, msg);
        }

        return msg;
    }


}

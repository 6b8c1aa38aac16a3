/*
 * Writes log lines to Android's log through a shared LogPrinter, each call filtered by
 * config.minimumLogLevel. Every public method rejects its level first and returns 0, turns the
 * message into text with Strings.stringify, applies String.format only when arguments are given,
 * and for the trace variants appends the throwable's stack trace. It then passes the text to
 * printer.print. Otherwise it returns what print returns. Each method calls printer.print
 * directly, because LogPrinter finds the caller's file and line at a fixed stack depth.
 */
package app.logging;

import android.util.Log;

import static app.logging.Strings.stringify;

@SuppressWarnings("UnusedDeclaration") public final class Logger {

    /**
     * Read by every method here and by LogPrinter; its minimumLogLevel decides both filtering and
     * whether LogPrinter adds timestamps and caller tags.
     */
    static final LogConfig config = new LogConfig();

    private static LogPrinter printer = new LogPrinter();

    public static int verbose(Object message, Object... objects) {
        if (config.minimumLogLevel > Log.VERBOSE) return 0;
        String msg = stringify(message);
        if (objects.length > 0) {
            // Formatting only when arguments exist keeps a literal percent sign safe:
            // debug("100%") prints "100%", while debug("%d items", 3) prints "3 items".
            msg = String.format(msg, objects);
        }
        return printer.print(Log.VERBOSE, msg);
    }

    public static int errorTrace (final Throwable throwable) {
        // No message text here; the whole line is the throwable's stack trace.
        return (config.minimumLogLevel <= Log.ERROR)
                ? printer.print(Log.ERROR, Log.getStackTraceString(throwable))
                : 0;
    }

    public static int debugWithTrace(final Throwable throwable, Object message, Object... objects) {
        if (config.minimumLogLevel > Log.DEBUG) return 0;
        String msg = stringify(message);
        if (objects.length > 0) {
            msg = String.format(msg, objects);
        }
        // The trace goes on its own line after the formatted message, so one log entry holds both.
        msg += '\n' + Log.getStackTraceString(throwable);
        return printer.print(Log.DEBUG, msg);
    }

    public static int debug(Object message, Object... objects) {
        if (config.minimumLogLevel > Log.DEBUG) return 0;
        String msg = stringify(message);
        if (objects.length > 0) {
            msg = String.format(msg, objects);
        }
        return printer.print(Log.DEBUG, msg);
    }

    public static int errorWithTrace(final Throwable throwable, Object message, final Object... objects) {
        if (config.minimumLogLevel > Log.ERROR) return 0;
        String msg = stringify(message);
        if (objects.length > 0) {
            msg = String.format(msg, objects);
        }
        msg += '\n' + Log.getStackTraceString(throwable);
        return printer.print(Log.ERROR, msg);
    }

    public static int warn(Object message, Object... objects) {
        if (config.minimumLogLevel > Log.WARN) return 0;
        String msg = stringify(message);
        if (objects.length > 0) {
            msg = String.format(msg, objects);
        }
        return printer.print(Log.WARN, msg);
    }

    public static int error(Object message, Object... objects) {
        if (config.minimumLogLevel > Log.ERROR) return 0;
        String msg = stringify(message);
        if (objects.length > 0) {
            msg = String.format(msg, objects);
        }
        return printer.print(Log.ERROR, msg);
    }

}

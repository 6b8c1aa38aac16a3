package app.logging;

import android.util.Log;

/**
 * Settings read by Logger and LogPrinter: the lowest level that is printed and the log tag.
 */
class LogConfig {

    int minimumLogLevel = Log.VERBOSE;

    String tag = "";
}

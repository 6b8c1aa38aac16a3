/*
 * An empty package-private class with no fields or methods.
 */
package com.selsadex.brodie.android.modules.timetable;

class TimetablePlaceholder {
}

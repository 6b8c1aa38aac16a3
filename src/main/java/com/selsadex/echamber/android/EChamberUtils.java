/*
 * Declares an empty final class with no fields or methods.
 */
package com.selsadex.echamber.android;

public final class EChamberUtils {
}

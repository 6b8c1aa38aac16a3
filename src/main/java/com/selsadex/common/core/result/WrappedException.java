/*
 * Checked exception that only carries another throwable as its cause; Either uses it as its
 * failure type.
 */
package com.selsadex.common.core.result;

public class WrappedException extends Exception {

    public WrappedException(Throwable cause) {
        super(cause);
    }

    public WrappedException(Exception cause) {
        super(cause);
    }

}

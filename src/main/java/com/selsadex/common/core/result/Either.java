/*
 * Outcome narrowed so that the failure side is always a WrappedException.
 */
package com.selsadex.common.core.result;

public class Either<R> extends Outcome<R, WrappedException> {

    public Either(R result) {
        super(result);
    }

    public Either(WrappedException failure) {
        super(failure);
    }
}

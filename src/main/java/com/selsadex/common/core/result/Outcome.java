/*
 * Holds either a value or a failure cause, and getOrThrow either returns the value or throws the
 * stored cause.
 */
package com.selsadex.common.core.result;

public abstract class Outcome<R, E extends Exception> {

    private final R value;
    private final E failureCause;

    protected Outcome(R value) {
        this(value, null);
    }

    protected Outcome(E failureCause) {
        this(null, failureCause);
    }

    private Outcome(R value, E failureCause) {
        this.value = value;
        this.failureCause = failureCause;
    }

    public R getOrThrow() throws E {
        // A null value counts as failure, whichever constructor was used.
        if (this.value == null) throw this.failureCause;
        return this.value;
    }
}

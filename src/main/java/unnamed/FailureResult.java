/*
 * Serializable wrapper that marks a failed result by the throwable it carries; equality and
 * hashing follow that throwable.
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable th) {
        // getClass throws NullPointerException for a null argument, so every FailureResult holds a
        // throwable.
        th.getClass();
        this.exception = th;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof FailureResult) && AndroidUtils.areEqual(this.exception, ((FailureResult) other).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}

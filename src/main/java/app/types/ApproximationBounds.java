/*
 * Immutable pair of lower and upper values with value equality, a hash and a readable string built
 * from both fields.
 */
package app.types;

import internal.Intrinsics;

// a tuple to represent bound on approximation of types with captured type
public final class ApproximationBounds<T> {

    public final T lower;
    public final T upper;

    public ApproximationBounds(final T lower, final T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Any ApproximationBounds instance qualifies regardless of T, since the type argument is
        // erased at runtime; lower is compared before upper.
        if (!(o instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds other = (ApproximationBounds) o;
        if (!Intrinsics.areEqual(this.lower, other.lower)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upper, other.upper)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        T t = this.lower;
        // A null field hashes to 0; for a lower hash of 2 and an upper hash of 5 the result is 2 *
        // 31 + 5 = 67.
        int result = (t == null ? 0 : t.hashCode());
        result = result *31;
        t = this.upper;
        return (result + (t == null ? 0 : t.hashCode()));
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
    }
}

/*
 * Immutable value holding one radius per corner, each as a packed long. equals compares corners
 * with d2.a_2.a and toString formats them with d2.a_2.d. hashCode folds the four values in the
 * order topLeft, topRight, bottomLeft, bottomRight, using 31 as the multiplier.
 */
package dradeza;

public final class CornerRadiusSet {
    /**
     * Each corner is read through d2.a_2 helpers rather than as a plain number.
     */
    public final long topLeft;
    public final long topRight;
    public final long bottomLeft;
    public final long bottomRight;

    public CornerRadiusSet(long topLeft, long topRight, long bottomLeft, long bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerRadiusSet)) {
            return false;
        }
        CornerRadiusSet cornerRadiusSet = (CornerRadiusSet) obj;
        // Corners are checked in field order, and the first mismatch returns false.
        if (!d2.a_2.a(this.topLeft, cornerRadiusSet.topLeft) || !d2.a_2.a(this.topRight, cornerRadiusSet.topRight) || !d2.a_2.a(this.bottomLeft, cornerRadiusSet.bottomLeft) || !d2.a_2.a(this.bottomRight, cornerRadiusSet.bottomRight)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int radiusField = d2.a_2.b;
        return Long.hashCode(this.bottomRight) + ca.e_2.e(this.bottomLeft, ca.e_2.e(this.topRight, Long.hashCode(this.topLeft) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "CornerRadiusSet(topLeft=" + d2.a_2.d(this.topLeft) + ", topRight=" + d2.a_2.d(this.topRight) + ", bottomLeft=" + d2.a_2.d(this.bottomLeft) + ", bottomRight=" + d2.a_2.d(this.bottomRight) + ')';
    }
}

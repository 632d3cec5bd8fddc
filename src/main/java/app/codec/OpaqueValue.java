/*
 * equals and hashCode both throw, so instances can be neither compared nor hashed.
 */
package app.codec;

public final class OpaqueValue {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

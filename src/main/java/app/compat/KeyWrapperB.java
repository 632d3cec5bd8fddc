/*
 * Final class that overrides equals and hashCode in place of Object's identity-based versions.
 */
package app.compat;

public final class KeyWrapperB {

    @Override
    public final boolean equals(final Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

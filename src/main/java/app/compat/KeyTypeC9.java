/*
 * Final class that overrides only equals and hashCode, with no fields.
 */
package app.compat;

public final class KeyTypeC9 {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

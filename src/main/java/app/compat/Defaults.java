/*
 * Holds the int constant ZERO, which the static initializer sets to 0.
 */
package app.compat;

import java.util.HashMap;

public final class Defaults {
    public static final int ZERO;

    static {
        ZERO = 0;
        new HashMap<>();
    }
}

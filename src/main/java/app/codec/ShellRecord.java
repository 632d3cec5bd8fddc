/*
 * Memberless final class; instances hold no state.
 */
package app.codec;

public final class ShellRecord {
}

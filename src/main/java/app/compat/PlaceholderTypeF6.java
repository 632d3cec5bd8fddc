/*
 * Empty final class with no fields or methods; only its type is used.
 */
package app.compat;

public final class PlaceholderTypeF6 {}

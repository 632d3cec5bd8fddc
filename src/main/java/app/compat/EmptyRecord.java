package app.compat;

/**
 * A type without fields or behaviour.
 */
public final class EmptyRecord {}

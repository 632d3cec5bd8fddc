/*
 * Marker annotation with no members; the encoders pass Tagged.class in their static blocks.
 */
package app.compat;

public @interface Tagged {}

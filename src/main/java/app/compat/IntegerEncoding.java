/*
 * Lists three integer encoding modes: DEFAULT, SIGNED and FIXED.
 */
package app.compat;

public enum IntegerEncoding {
  DEFAULT,
  SIGNED,
  FIXED;
}

/*
 * Tests a pair of joints and returns a boolean; Workspace inherits this check.
 */
package go;

public interface Comparator {
  boolean compare(Joint joint, Joint joint2);
}

/*
 * Contract for any type that reports an int through getNumber.
 */
package app.compat;

public interface Numbered {
  int getNumber();
}

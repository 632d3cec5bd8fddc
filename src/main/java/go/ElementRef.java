/*
 * Adds no members to Element, so any ElementRef works wherever an Element is expected.
 */
package go;

public interface ElementRef extends Element {
}

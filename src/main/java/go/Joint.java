/*
 * A Joint is an Element with no extra members; JointEdge and JointSocket refine it.
 */
package go;

public interface Joint extends Element {
}

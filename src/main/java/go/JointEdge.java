/*
 * JointEdge adds nothing to Joint; Workspace takes it for renderer, size and edge queries.
 */
package go;

public interface JointEdge extends Joint {
}

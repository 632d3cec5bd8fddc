/*
 * JointSocket adds nothing to Joint; Workspace.buildTransition takes one as its input.
 */
package go;

public interface JointSocket extends Joint {
}

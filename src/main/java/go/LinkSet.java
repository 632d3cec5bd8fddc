/*
 * LinkSet adds nothing to Link; Workspace.getDecoration accepts only this subtype.
 */
package go;

public interface LinkSet extends Link {
}

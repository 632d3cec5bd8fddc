/*
 * LinkSink adds nothing to Link; Workspace.getStore accepts only this subtype.
 */
package go;

public interface LinkSink extends Link {
}

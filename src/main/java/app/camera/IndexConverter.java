/*
 * Interface that maps one integer index to another.
 */
package app.camera;

public interface IndexConverter {
    int convert(int i);
}

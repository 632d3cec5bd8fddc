/*
 * Abstract binder stub for the scanner-creator interface, with constant DEFAULT_TAG 0.
 */
package app.codec;

public abstract class ProtoBaseAbstract extends BinderStubBase implements BarcodeScannerCreatorInterface {
    public static final int DEFAULT_TAG;

    static {
        DEFAULT_TAG = 0;
    }
}

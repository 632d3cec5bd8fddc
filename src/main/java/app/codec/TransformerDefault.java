/*
 * Creates a TransformerBase that is handed a newly built TransformStep.
 */
package app.codec;

public final class TransformerDefault extends TransformerBase {

    public TransformerDefault() {
        super(new TransformStep());
    }
}

/*
 * A single-value context that writes exactly one string or boolean through ProtoDataEncoder,
 * passing along the descriptor in valueSink and the inlined flag. Once a value has been written,
 * any further add throws EncodingException.
 */
package app.codec;

import androidx.annotation.NonNull;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueContext;

import java.io.IOException;

public final class ValueEncoderContext implements ValueContext {
    /**
     * valueSink and inlined are public and mutable, and each add passes their current values
     * straight to the encoder, so they must be set before add.
     */
    public FieldDescriptor valueSink;

    public final ProtoDataEncoder encoders;

    public boolean hasValue = false;

    public boolean inlined = false;


    public ValueEncoderContext(ProtoDataEncoder objectEncoderContext) {
        this.encoders = objectEncoderContext;
    }

    @Override
    @NonNull
    public final ValueContext add(String str) throws IOException {
        if (hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before encoding, so even a failed encode blocks any later add.
        hasValue = true;
        encoders.encodeString(valueSink, str, inlined);
        return this;
    }

    @Override
    @NonNull
    public final ValueContext add(boolean z) throws IOException {
        if (hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        hasValue = true;
        // Booleans are written as ints: 1 for true and 0 for false.
        encoders.encodeInt(valueSink, z ? 1 : 0, inlined);
        return this;
    }
}

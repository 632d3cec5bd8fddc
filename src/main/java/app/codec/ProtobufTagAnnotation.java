/*
 * ProtobufTag implementation carrying a tag number, with the int encoding fixed at
 * IntEncoding.DEFAULT. equals compares tags, hashCode mixes the tag with the encoding's hash, and
 * toString prints both.
 */
package app.codec;

public final class ProtobufTagAnnotation implements ProtobufTag {
    public final int tag;

    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return ProtobufTag.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProtobufTagAnnotation)) {
            return false;
        } else {
            // Only another ProtobufTagAnnotation reaches here; other ProtobufTag implementations
            // compare unequal above.
            ProtobufTagAnnotation that = (ProtobufTagAnnotation) (ProtobufTag) other;
            int otherTag = that.tag;
            if (this.tag == otherTag) {
                IntEncoding encoding = IntEncoding.DEFAULT;
                that.getClass();
                if (encoding.equals(encoding)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int tagValue = this.tag;
        IntEncoding encoding = IntEncoding.DEFAULT;
        // Equal tags give equal hashes, because the encoding term is the same for every instance
        // and only the tag term varies.
        return (tagValue ^ 14552422) + (encoding.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        int tagValue = this.tag;
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tagValue + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}

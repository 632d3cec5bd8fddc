/*
 * Encodes a FormatHolder by adding its format value to the context under one field descriptor
 * named "format". That descriptor is built once when the class loads, and one shared instance
 * serves all callers.
 */
package app.codec;

import androidx.datastore.preferences.protobuf.e_2;

import collect.PropertyMaps;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

public final class FormatFieldEncoder implements ObjectEncoder {
    public static final FormatFieldEncoder INSTANCE = new FormatFieldEncoder();
    public static final FieldDescriptor FORMAT_KEY;

    static {
        // The map comes from the ProtoTag type and a tag value of 1, and PropertyMaps.from turns
        // it into the descriptor's properties.
        HashMap map = e_2.d(ProtoTag.class, new ProtoTagValue(1));
        FORMAT_KEY = new FieldDescriptor("format", PropertyMaps.from(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A wrong argument type fails here with ClassCastException before anything is added.
        FormatHolder holder = (FormatHolder) obj;
        ((ObjectEncoderContext) obj2).add(FORMAT_KEY, holder.format);
    }
}

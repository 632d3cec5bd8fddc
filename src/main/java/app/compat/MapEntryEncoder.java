/*
 * Singleton Encoder that writes a Map.Entry as two fields: the key under EntryFieldNames.KEY, then
 * the value under EntryFieldNames.VALUE. The arguments must be a Map.Entry and a Writer, or the
 * casts throw ClassCastException.
 */
package app.compat;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import encoding.Encoder;
import encoding.Writer;

public final class MapEntryEncoder implements Encoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final Map.Entry entry = (Map.Entry) value;
        final Writer out = (Writer) context;
        final Charset charset = EntryFieldNames.CHARSET;
        final Object key = entry.getKey();
        // The key is added before the value, so the Writer receives the fields in that order.
        out.add(EntryFieldNames.KEY, key);
        out.add(EntryFieldNames.VALUE, entry.getValue());
    }
}

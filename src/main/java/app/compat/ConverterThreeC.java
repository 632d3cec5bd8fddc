package app.compat;

import androidx.fragment.app.q_2;
import androidx.lifecycle.o1_2;

import java.io.IOException;

import xg.d_2;
import xg.e_2;

public final class ConverterThreeC implements d_2 {
    /**
     * Shared singleton that serializes FourFieldEntry.
     */
    public static final ConverterThreeC INSTANCE = new ConverterThreeC();

    static {
        final Class<Tagged> obj = Tagged.class;
        final Class<Tagged> obj2 = Tagged.class;
        final Class<Tagged> obj3 = Tagged.class;
        // Four levels: ArityHolder(1), then boxes 2, 3 and 4.
        q_2.g(o1_2.g(Tagged.class, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj3, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj2, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj, new ArityHolder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(final Object obj, final Object obj2) throws IOException {
        final FourFieldEntry fourFieldEntry = (FourFieldEntry) obj;
        final e_2 writer = (e_2) obj2;
        throw null;
    }
}

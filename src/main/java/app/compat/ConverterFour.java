package app.compat;

import androidx.fragment.app.q_2;
import androidx.lifecycle.o1_2;

import java.io.IOException;

import xg.d_2;
import xg.e_2;

public final class ConverterFour implements d_2 {
    /**
     * Shared singleton that serializes FourFieldRecord.
     */
    public static final ConverterFour INSTANCE = new ConverterFour();

    static {
        final Class<Tagged> obj = Tagged.class;
        final Class<Tagged> obj2 = Tagged.class;
        final Class<Tagged> obj3 = Tagged.class;
        // Inner ArityHolder(1) is wrapped by boxes 2, 3 and 4, giving four nested Tagged levels.
        q_2.g(o1_2.g(Tagged.class, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj3, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj2, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj, new ArityHolder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(final Object obj, final Object obj2) throws IOException {
        final FourFieldRecord fourFieldRecord = (FourFieldRecord) obj;
        final e_2 writer = (e_2) obj2;
        throw null;
    }
}

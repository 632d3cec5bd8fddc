package app.compat;

import androidx.fragment.app.q_2;
import androidx.lifecycle.o1_2;

import java.io.IOException;

import xg.d_2;
import xg.e_2;

public final class ConverterSix implements d_2 {
    /**
     * Shared singleton that serializes SixFieldRecord.
     */
    public static final ConverterSix INSTANCE = new ConverterSix();

    static {
        final Class<Tagged> obj = Tagged.class;
        final Class<Tagged> obj2 = Tagged.class;
        final Class<Tagged> obj3 = Tagged.class;
        final Class<Tagged> obj4 = Tagged.class;
        final Class<Tagged> obj5 = Tagged.class;
        // Nests from the inside out: ArityHolder(1), then boxes numbered 2 through 6. Each box
        // wraps the previous Tagged mapping, so there are six levels.
        q_2.g(o1_2.g(Tagged.class, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj5, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj4, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj3, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj2, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj, new ArityHolder(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void a(final Object obj, final Object obj2) throws IOException {
        final SixFieldRecord sixFieldRecord = (SixFieldRecord) obj;
        final e_2 writer = (e_2) obj2;
        throw null;
    }
}

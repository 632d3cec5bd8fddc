package app.compat;

import androidx.fragment.app.q_2;
import androidx.lifecycle.o1_2;

import java.io.IOException;

import xg.d_2;
import xg.e_2;

public final class ConverterSeven implements d_2 {
    /**
     * Shared singleton that serializes KeyWrapperD.
     */
    public static final ConverterSeven INSTANCE = new ConverterSeven();

    static {
        final Class<Tagged> obj = Tagged.class;
        final Class<Tagged> obj2 = Tagged.class;
        final Class<Tagged> obj3 = Tagged.class;
        final Class<Tagged> obj4 = Tagged.class;
        final Class<Tagged> obj5 = Tagged.class;
        final Class<Tagged> obj6 = Tagged.class;
        // Deepest chain here: ArityHolder(1), then boxes 2 through 7 wrapped in order, giving
        // seven nested Tagged levels.
        q_2.g(o1_2.g(Tagged.class, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj6, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj5, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj4, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj3, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj2, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj, new ArityHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void a(final Object obj, final Object obj2) throws IOException {
        final KeyWrapperD keyWrapperD = (KeyWrapperD) obj;
        final e_2 writer = (e_2) obj2;
        throw null;
    }
}

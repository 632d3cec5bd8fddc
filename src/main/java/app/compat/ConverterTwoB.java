package app.compat;

import androidx.fragment.app.q_2;
import androidx.lifecycle.o1_2;

import java.io.IOException;

import xg.d_2;
import xg.e_2;

public final class ConverterTwoB implements d_2 {
    /**
     * Shared singleton that serializes TwoFieldEvent.
     */
    public static final ConverterTwoB INSTANCE = new ConverterTwoB();

    static {
        final Class<Tagged> obj = Tagged.class;
        // Two levels: ArityHolder(1), wrapped in box 2.
        q_2.g(o1_2.g(Tagged.class, ImmutableMapFactory.unmodifiableBox(o1_2.g(obj, new ArityHolder(1)), 2)));
    }

    @Override
    public final void a(final Object obj, final Object obj2) throws IOException {
        final TwoFieldEvent twoFieldEvent = (TwoFieldEvent) obj;
        final e_2 writer = (e_2) obj2;
        throw null;
    }
}

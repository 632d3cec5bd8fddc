package app.compat;

import androidx.fragment.app.q_2;
import androidx.lifecycle.o1_2;

import java.io.IOException;

import xg.d_2;
import xg.e_2;

public final class ConverterSingleB implements d_2 {
    /**
     * Shared singleton that serializes SingleFieldEntry.
     */
    public static final ConverterSingleB INSTANCE = new ConverterSingleB();

    static {
        // One level only, with ArityHolder(1) directly under Tagged.
        q_2.g(o1_2.g(Tagged.class, new ArityHolder(1)));
    }

    @Override
    public final void a(final Object obj, final Object obj2) throws IOException {
        final SingleFieldEntry singleFieldEntry = (SingleFieldEntry) obj;
        final e_2 writer = (e_2) obj2;
        throw null;
    }
}

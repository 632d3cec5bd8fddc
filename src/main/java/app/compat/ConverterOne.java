package app.compat;

import androidx.fragment.app.q_2;
import androidx.lifecycle.o1_2;

import java.io.IOException;

import xg.d_2;
import xg.e_2;

/**
 * Serializer for KeyWrapperC; the shared INSTANCE means callers never construct it.
 */
public final class ConverterOne implements d_2 {
    public static final ConverterOne INSTANCE = new ConverterOne();

    static {
        // Registers a single ArityHolder(1) keyed on Tagged, with no nested boxes.
        q_2.g(o1_2.g(Tagged.class, new ArityHolder(1)));
    }

    @Override
    public final void a(final Object obj, final Object obj2) throws IOException {
        final KeyWrapperC keyWrapperC = (KeyWrapperC) obj;
        final e_2 writer = (e_2) obj2;
        throw null;
    }
}

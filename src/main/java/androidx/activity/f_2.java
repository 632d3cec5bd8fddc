/*
 * Groups stateless static helpers with three provider roles. The helpers are a predicate over
 * status codes 1 to 5, string builders, a label lookup and a wrapper that marks groups around
 * layout creation. The provider roles are a module list holding one TimingProvider, a factory that
 * builds a Registry from every Marker in a container plus a lazily created shared Singleton, and
 * an event callback. Singleton.instance is shared across threads and is filled by double-checked
 * locking.
 */
package androidx.activity;

import java.util.Set;

import composition.GroupWriter;

import events.EventDispatcher;

import holders.Holder;

import layout.Layouts;

import measure.Size;

import modules.Module;
import modules.Provider;

import placement.Placement;

import registry.Marker;
import registry.Registry;
import registry.Singleton;

import services.ServiceContainer;
import services.ServiceProvider;

import timing.TimingProvider;

public final class f_2 implements ServiceProvider, Provider, EventDispatcher.Callback {

    public f_2() {
    }

    public f_2(int i, Holder.Builder builder, boolean flag) {
    }

    /**
     * Codes 1 to 3 give false and 4 and 5 give true; any other code throws a NullPointerException,
     * so callers must pass a value from 1 to 5.
     */
    public static boolean b(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        if (i != 5) {
            throw null;
        }
        return true;
    }

    /**
     * Concatenates first, firstValue, middle and secondValue; capacity only presizes the buffer
     * and never truncates, e.g. d(2, "a=", 1, ", b=", 2) yields "a=1, b=2".
     */
    public static String d(int capacity, String first, int firstValue, String middle, int secondValue) {
        StringBuilder sb2 = new StringBuilder(capacity);
        sb2.append(first);
        sb2.append(firstValue);
        sb2.append(middle);
        sb2.append(secondValue);
        return sb2.toString();
    }

    /**
     * Returns the open builder so that more text can still be appended; e.g. e("(", 3, "x", 4,
     * ")") holds "(3x4)".
     */
    public static StringBuilder e(String prefix, int firstValue, String middle, int secondValue, String suffix) {
        StringBuilder sb2 = new StringBuilder(prefix);
        sb2.append(firstValue);
        sb2.append(middle);
        sb2.append(secondValue);
        sb2.append(suffix);
        return sb2;
    }

    /**
     * startKey is marked before Layouts.create runs and endKey after it, so the computed size is
     * bracketed by the two marks in that order on writer.
     */
    public static Size g(GroupWriter writer, int startKey, Placement placement, boolean propagate, GroupWriter groupWriter, int endKey) {
        writer.markGroup(startKey);
        Size size = Layouts.create(placement, propagate, groupWriter);
        writer.markGroup(endKey);
        return size;
    }

    // Fails for any non-null value.
    public static void h(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }

    public static void i(StringBuilder sb2, String first, String second, int value, String suffix) {
        sb2.append(first);
        sb2.append(second);
        sb2.append(value);
        sb2.append(suffix);
    }

    public static String j(int i) {
        // Maps 1 to Measuring, 2 to LookaheadMeasuring, 3 to LayingOut, 4 to LookaheadLayingOut, 5
        // to Idle, and any other value to the literal text "null".
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "Idle" : "LookaheadLayingOut" : "LayingOut" : "LookaheadMeasuring" : "Measuring";
    }

    @Override
    public Module[] createModules() {
        return new Module[]{new TimingProvider()};
    }

    @Override
    public Object create(ServiceContainer container) {
        Set set = container.getAll(Marker.class);
        Singleton instance = Singleton.instance;
        // The unlocked read skips the lock once the instance exists; the second read inside the
        // lock stops two threads that both saw null from each creating and storing their own
        // Singleton.
        if (instance == null) {
            synchronized (Singleton.class) {
                instance = Singleton.instance;
                if (instance == null) {
                    instance = new Singleton();
                    Singleton.instance = instance;
                }
            }
        }
        return new Registry(set, instance);
    }

    @Override
    public void invoke(Object o) {
        ((Holder) o).getClass();
    }
}

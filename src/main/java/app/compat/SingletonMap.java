/*
 * Map view holding one key and its value in entries slots 0 and 1, so size always reports 1.
 */
package app.compat;

public final class SingletonMap
        extends AbstractMapView {

    public final transient Object[] entries;

    @Override
    public final Object get(final Object any) {
        Object value = null;
        if (any != null) {
            // A null or non-matching key yields null, and a matching key whose value slot is null
            // throws NullPointerException from getClass.
            if (this.entries[0x00].equals(any)) {
                value = this.entries[0x01];
                value.getClass();
            }
        }
        if (value == null) {
            return null;
        }
        return value;
    }

    @Override
    public final int size() {
        return 0x01;
    }

    public SingletonMap(
            final Object[] entries) {
        this.entries = entries;
    }
}

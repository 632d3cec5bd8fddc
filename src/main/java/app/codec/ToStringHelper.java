/*
 * Produces text of the form name{v1, v2} from a singly linked chain of ValueHolder nodes that
 * starts after a sentinel head. The constructor always sets type to 1, which selects this format;
 * any other type would fall back to Object.toString().
 */
package app.codec;

import helpers.ValueHolder;

import java.util.Arrays;

public final class ToStringHelper {
    public final int type;

    public final Object head;
    public Object tail;

    public final Object name;

    public ToStringHelper(String className) {
        this.type = 1;
        // The head is a sentinel whose own value is never printed, because the loop starts at
        // head.next.
        this.head = new ValueHolder();
        // tail starts on the sentinel, so an empty chain prints as name{}.
        tail = head;
        this.name = className;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 1:
                String separatorText = ", ";
                // The separator starts empty and becomes ", " after the first value, so no comma
                // comes before the first value or after the last.
                String nextSeparator = "";
                StringBuilder builder = new StringBuilder(32).append((String) name).append('{');
                for (ValueHolder valueHolder = (ValueHolder) ((ValueHolder) head).next; valueHolder != null;
                    valueHolder = (ValueHolder) valueHolder.next) {
                    Object value = valueHolder.value;
                    builder.append(nextSeparator);
                    nextSeparator = separatorText;

                    if (value != null && value.getClass().isArray()) {
                        // an array's own toString() shows only a reference; deepToString() prints its contents
                        Object[] objectArray = {value};
                        // Wrapping the array in a one-element Object[] lets deepToString handle
                        // primitive arrays too. For example, int[]{1, 2} gives "[[1, 2]]", and
                        // trimming one character from each end leaves "[1, 2]".
                        String arrayString = Arrays.deepToString(objectArray);
                        builder.append(arrayString, 1, arrayString.length() - 1);
                    } else {
                        // Non-array values, null included, go through StringBuilder.append, which
                        // writes "null" for null.
                        builder.append(value);
                    }
                }
                return builder.append('}').toString();
            default:
                return super.toString();
        }
    }
}

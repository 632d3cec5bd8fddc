/*
 * Groups small string helpers and code-to-name lookups with two interface methods. invoke only
 * calls getClass on its argument, so a null argument throws. a passes the query and both flags
 * straight to w_2.e. The constructors keep nothing.
 */
package androidx.activity;

import c6.w_2;

import java.util.List;

public final class s_2 implements c6.q_2, r5.o_2.a_2 {
    public s_2() {
    }

    public s_2(x5.b_2.a_2 event, boolean flag) {
    }

    public static String b(String text, int value) {
        return new StringBuilder(text).append(value).toString();
    }

    /**
     * Booleans append as text, so a builder holding "x" with true and ';' yields "xtrue;".
     */
    public static String c(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder d(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String e(int i) {
        // Codes 1 to 5 map to names. Anything else returns the string "null", and f follows the
        // same pattern.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "NOT_SUPPORT" : "MAXIMUM" : "RECORD" : "PREVIEW" : "VGA";
    }

    public static String f(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "CLOSED" : "CLOSING" : "OPEN" : "OPENING" : "PENDING_OPEN";
    }

    @Override
    public void invoke(Object obj) {
        ((x5.b_2) obj).getClass();
    }

    @Override
    public List a(String query, boolean firstFlag, boolean secondFlag) throws w_2.b_2 {
        return w_2.e(query, firstFlag, secondFlag);
    }
}

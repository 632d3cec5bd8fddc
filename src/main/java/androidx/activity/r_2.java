/*
 * A class without fields that implements several unrelated single-method interfaces and also
 * groups static string, hashing and code-to-name helpers. Each instance method stands alone. One
 * maps a UUID to a session, one picks a notification channel id, one turns a bundle list into a
 * flag set, and one linearizes a colour component. The rest return fixed or passed-through values.
 * Constructor arguments are ignored.
 */
package androidx.activity;

import android.content.Context;
import android.media.UnsupportedSchemeException;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import l1.r2_2;

import li.yapp.sdk.R;
import li.yapp.sdk.support.YLMarketingCloud;

import o5.e0_2;

import org.conscrypt.OpenSSLProvider;

import vf.e_2;

import z5.v_2;

public final class r_2 implements e_2, f2.h_2, o5.g_2.a_2, y6.g_2.a_2,
        NotificationManager.NotificationChannelIdProvider, r5.o_2.a_2, z5.n_2.c_2 {
    public r_2() {
    }

    public r_2(int value) {
    }

    public r_2(int value, long time, x5.b_2.a_2 event) {
    }

    /**
     * For example, text "a" (hash 97), offset 3 and factor 31 give (97+3)*31 = 3100. Overflow
     * wraps silently.
     */
    public static int b(String text, int offset, int factor) {
        return (text.hashCode() + offset) * factor;
    }

    public static String f(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String g(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Appends to the caller's builder, which stays modified, and returns its full content.
     */
    public static String h(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder i(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Puts both entries into the provider and returns a new empty builder unrelated to them.
     */
    public static StringBuilder j(OpenSSLProvider openSSLProvider, String firstKey, String firstValue, String secondKey, String secondValue) {
        openSSLProvider.put(firstKey, firstValue);
        openSSLProvider.put(secondKey, secondValue);
        return new StringBuilder();
    }

    /**
     * Throws a NullPointerException with the message "<name> must not be null" only when value is
     * 0. Any other value returns normally.
     */
    public static void k(int value, String name) {
        if (value == 0) {
            NullPointerException nullPointerException = new NullPointerException(androidx.collection.c_2.d(name, " must not be null"));
            xl.k.k(xl.k.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Invokes the lambda with the scope, the composer and the boxed value, then passes extra to
     * the composer.
     */
    public static void l(int value, t1.a_2 contentLambda, r2_2 recomposeScope, l1.k composer, int extra) {
        contentLambda.invoke(recomposeScope, composer, Integer.valueOf(value));
        composer.e(extra);
    }

    /**
     * Codes 1 to 8 map to names. Any other code reaches throw null, which raises
     * NullPointerException.
     */
    public static String m(int i) {
        if (i == 1) {
            return "INITIALIZED";
        }
        if (i == 2) {
            return "PENDING_OPEN";
        }
        if (i == 3) {
            return "OPENING";
        }
        if (i == 4) {
            return "OPENED";
        }
        if (i == 5) {
            return "CLOSING";
        }
        if (i == 6) {
            return "REOPENING";
        }
        if (i == 7) {
            return "RELEASING";
        }
        if (i == 8) {
            return "RELEASED";
        }
        throw null;
    }

    /**
     * The nested ternaries read inside out: 1 gives BEGIN_ARRAY and 10 gives END_DOCUMENT.
     * Anything outside 1 to 10 yields the string "null".
     */
    public static String n(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 9 ? i != 10 ? "null" : "END_DOCUMENT" : "NULL" : "BOOLEAN" : "NUMBER" : "STRING" : "NAME" : "END_OBJECT" : "BEGIN_OBJECT" : "END_ARRAY" : "BEGIN_ARRAY";
    }

    /**
     * Gives the same names as m for 1 to 8, but returns the string "null" for other codes instead
     * of throwing.
     */
    public static String o(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? "null" : "RELEASED" : "RELEASING" : "REOPENING" : "CLOSING" : "OPENED" : "OPENING" : "PENDING_OPEN" : "INITIALIZED";
    }

    @Override
    public void invoke(Object obj) {
        ((x5.b_2) obj).getClass();
    }

    // Falls back to a placeholder session when the scheme cannot be opened.
    @Override
    public z5.n_2 a(UUID uuid) {
        v_2 unsupported;
        // Both the unsupported-scheme case and any other exception are wrapped in v_2 and caught
        // at once, so every failure reaches the placeholder below.
        try {
            return new z5.q_2(uuid);
        } catch (UnsupportedSchemeException e) {
            try {
                throw new v_2(e);
            } catch (v_2 thrown) {
                unsupported = thrown;
            }
        } catch (Exception e2) {
            try {
                throw new v_2(e2);
            } catch (v_2 thrown) {
                unsupported = thrown;
            }
        }
        Objects.toString(uuid);
        r5.p_2.b();
        return new z5.l_2();
    }

    @Override
    public String getNotificationChannelId(Context context, NotificationMessage notificationMessage) {
        YLMarketingCloud yLMarketingCloud = YLMarketingCloud.INSTANCE;
        xl.k.f(context, "context");
        xl.k.f(notificationMessage, "<anonymous parameter 1>");
        // Every message gets the same default channel id. The message itself is not consulted.
        return context.getString(R.string.notification_channel_default_id);
    }

    @Override
    public Object apply(Object obj) {
        return (e7.k) obj;
    }

    @Override
    public o5.g_2 c(Bundle bundle) {
        // A missing list gives the shared default instance. Otherwise each listed integer becomes
        // a true entry, so [2, 5] sets keys 2 and 5.
        ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(e0_2.a_2.f);
        if (integerArrayList == null) {
            return e0_2.a_2.e;
        }
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (int i = 0; i < integerArrayList.size(); i++) {
            sparseBooleanArray.append(integerArrayList.get(i).intValue(), true);
        }
        return new e0_2.a_2(new o5.n_2(sparseBooleanArray));
    }

    // Converts a gamma-encoded component to linear light, keeping the sign.
    @Override
    public double e(double d) {
        double abs;
        double d2;
        if (d < 0.0d) {
            abs = -d;
        } else {
            abs = d;
        }
        // These are the sRGB constants: 0.0404... is the threshold, 0.9478... is 1/1.055,
        // 0.0521... is 0.055/1.055 and 0.0773... is 1/12.92. For example, 0.5 gives
        // ((0.5+0.055)/1.055)^2.4 ≈ 0.214, and -0.5 gives -0.214.
        if (abs >= 0.04045d) {
            d2 = Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d);
        } else {
            d2 = abs * 0.07739938080495357d;
        }
        return Math.copySign(d2, d);
    }

    @Override
    public boolean d(int first, int second, int third, int fourth, int fifth) {
        // Reports false for any arguments.
        return false;
    }
}

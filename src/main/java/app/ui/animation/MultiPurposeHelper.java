/*
 * Wraps one int and serves several unrelated interfaces with it: a SRC_ATOP color filter, a
 * Boolean check selected by the int, a j0_2 rebuilt from a Bundle, and the app's target SDK as
 * text.
 */
package app.ui.animation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;

import java.util.List;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import o5.g0_2;
import o5.j0_2;

import wb.k;

public final class MultiPurposeHelper implements ha.e_2, q.a_2, i1.f_2, o5.g_2.a_2, c9.b_2.b_3, k.a_2, kh.f_2.a_2 {
    // Used as the filter color by getValue and as the case selector by apply.
    public final int color;

    public MultiPurposeHelper(int color) {
        this.color = color;
    }

    @Override
    public o5.g_2 c(Bundle bundle) {
        String str = j0_2.h;
        // r5.a_2.b receives whether the g0_2.d entry equals 3, with -1 read when the key is
        // absent.
        r5.a_2.b(bundle.getInt(g0_2.d, -1) == 3);
        // When the j0_2.h flag is true the j0_2 is built from the j0_2.i flag, false if missing;
        // otherwise the no-argument constructor is used.
        return bundle.getBoolean(j0_2.h, false) ? new j0_2(bundle.getBoolean(j0_2.i, false)) : new j0_2();
    }

    @Override
    public String b(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // For a targetSdkVersion of 33 this returns "33"; with no ApplicationInfo it returns an
        // empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object apply(Object obj) {
        // Value 0 checks whether any list element is Boolean.TRUE; any other value treats obj as a
        // Cursor, advancing it one row and returning false past the last row.
        switch (color) {
            case 0:
                return ((List) obj).contains(Boolean.TRUE);
            default:
                return ((Cursor) obj).moveToNext();
        }
    }

    @Override
    public PorterDuffColorFilter getValue() {
        int stable = LottieLikeView.$stable;
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}

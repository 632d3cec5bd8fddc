/*
 * Dialog button handler that opens the system dialer on the stored phone URI after normalizing its
 * text. The pressed button is ignored, so any button that uses this listener dials.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.text.StringsKt;

public final class DialPhoneClickListener implements DialogInterface.OnClickListener {
    public final Uri uri;
    public final YLProductDetailFragment fragment;

    public DialPhoneClickListener(Uri uri, YLProductDetailFragment fragment) {
        this.uri = uri;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.intent.action.DIAL");
        String uriString = this.uri.toString();
        // strip "//" and "-" from the number before handing it to the dialer
        intent.setData(Uri.parse(StringsKt.replace(StringsKt.replace(uriString, "//", "", false), "-", "", false)));
        this.fragment.startActivity(intent);
    }
}

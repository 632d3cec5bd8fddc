/*
 * Shared, stateless singleton whose onDestroy hides the progress dialog of the source when that
 * source is a t_2; any other source, and null, is left untouched.
 */
package app.ui;

import androidx.fragment.app.t_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.l_2;

import li.yapp.sdk.core.presentation.extension.ActivityProgressDialogExtKt;

public final class ProgressDismisser implements l_2 {

  public static final ProgressDismisser INSTANCE = new ProgressDismisser();

  @Override
  public void onDestroy(k0_2 source) {
    k0_2 entry = source;
    t_2 handler = entry instanceof t_2 ? (t_2) entry : null;

    if (handler != null)
      ActivityProgressDialogExtKt.hideProgressDialog(handler);

  }
}

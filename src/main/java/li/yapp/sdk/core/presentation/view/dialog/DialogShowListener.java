/*
 * Runs when the bottom sheet dialog appears. It finds the standard design_bottom_sheet view inside
 * the dialog, then sets its behavior to skip the collapsed state and opens the sheet fully.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The show listener of {@link YLFragmentBaseBottomSheetDialog}'s dialog: the shown sheet opens
 * fully expanded, and a drag down closes it without stopping half way.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final YLFragmentBaseBottomSheetDialog sheet;

    public DialogShowListener(YLFragmentBaseBottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast requires the dialog to be a BottomSheetDialog; any other dialog throws
        // ClassCastException here.
        View bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // If the sheet view is missing, the dialog keeps its default behavior.
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

/*
 * Handles a dialog button press by branching on kind and casting extra and owner to the types that
 * branch needs. For kind 2, the fragment in extra opens its sign-in with the auth info of the
 * not-logged-in screen state held in owner.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

/**
 * The dialog button twin of {@link app.ui.transition.ActionClickListener}: kind chooses the branch;
 * extra and owner must have the types that branch casts them to.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Only 2 has a branch; any other value makes onClick return without doing anything.
     */
    public final int kind;
    public final Object extra;
    public final Object owner;

    public DialogActionListener(int kind, Object extra, Object owner) {
        this.kind = kind;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2: {
                // The point card's sign-in error was read: its OK opens the sign-in.
                YLPointCardFragment pointCardFragment = (YLPointCardFragment) extra;
                // The cast to Screen succeeds for any state, but the NotLoggedIn cast below throws
                // ClassCastException if owner holds another kind of state.
                YLPointCardViewModel.Screen uiState = (YLPointCardViewModel.Screen) owner;
                pointCardFragment.showLogin(((YLPointCardViewModel.Screen.NotLoggedIn) uiState).getAuthInfo());
                return;
            }
        }
    }
}

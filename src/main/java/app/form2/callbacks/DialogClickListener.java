/*
 * Runs one of two actions when a dialog button is clicked, chosen by kind. The target and argument
 * are cast to kind-specific types, so a mismatch fails with ClassCastException. The which argument
 * is ignored, so every button of the dialog triggers the same action.
 */
package app.form2.callbacks;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    // 0 updates a text item, anything else passes an address to a callback
    public final int kind;

    /**
     * An InputTextComponentItem for kind 0, otherwise a Function1 that receives the address.
     */
    public final Object target;

    /**
     * The new String text for kind 0, otherwise an InputAddressComponentInfo.
     */
    public final Object argument;

    public DialogClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind != 0) {
            ((Function1) this.target).invoke((InputAddressComponentInfo) this.argument);
            return;
        }
        InputTextComponentItem inputTextComponentItem = (InputTextComponentItem) this.target;
        String text = (String) this.argument;
        Form2InputPageFragment.Companion companion = Form2InputPageFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputTextComponentItem, "$it");
        inputTextComponentItem.updateText(text);
    }
}

package app.ui.listeners;

import android.view.View;

/**
 * Handles the row at a fixed index for one d_2.
 */
public final class TrackOptionClickListener implements View.OnClickListener {
    public final int index;
    public final androidx.media3.ui.c_2.d_2 option;

    public TrackOptionClickListener(androidx.media3.ui.c_2.d_2 option, int index) {
        this.option = option;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.media3.ui.c_2.d_2 adapter = this.option;
        int selectedIndex = adapter.i;
        int index = this.index;
        androidx.media3.ui.c_2 controlView = adapter.this$0;
        // Clicking the index already in i skips c_2.b, but n is still dismissed.
        if (index != selectedIndex) {
            androidx.media3.ui.c_2.b(controlView, adapter.h[index]);
        }
        controlView.n.dismiss();
    }
}

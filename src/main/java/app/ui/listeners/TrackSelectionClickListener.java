package app.ui.listeners;

import android.view.View;

import collections.FrozenLists;

import media.MediaTrackGroup;
import media.MultiValueContainer;
import media.SelectionParameters;
import media.TrackOverride;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.k owner;
    public final MultiValueContainer player;
    public final MediaTrackGroup tracks;
    public final androidx.media3.ui.c_2.j_2 selection;

    public TrackSelectionClickListener(androidx.media3.ui.c_2.k owner, MultiValueContainer player, MediaTrackGroup tracks, androidx.media3.ui.c_2.j_2 selection) {
        this.owner = owner;
        this.player = player;
        this.tracks = tracks;
        this.selection = selection;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.media3.ui.c_2.k owner = this.owner;
        owner.getClass();
        MultiValueContainer player = this.player;
        // Without command 29 the click is ignored, and owner.l is not called.
        if (player.hasCommand(29)) {
            SelectionParameters.Builder builder = player.getSelectionParameters().toBuilder();
            androidx.media3.ui.c_2.j_2 selection = this.selection;
            // The override for tracks takes the entries of selection.b.
            SelectionParameters.Builder withOverride = builder.setOverride(new TrackOverride(this.tracks, FrozenLists.copyOf(selection.b)));
            // The group's track type is enabled in the same build, so it is set together with the
            // override.
            player.setSelectionParameters(withOverride.enableTrackType(selection.a.trackGroup.type).build());
            // owner.l runs only after the new parameters are set; n is dismissed last.
            owner.l(selection.c);
            owner.this$0.n.dismiss();
        }
    }
}

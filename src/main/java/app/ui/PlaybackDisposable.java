/*
 * Pairs a player with the listener set up by doOnPlaybackStateReady, so that dispose can hand that
 * same listener back to the player through its j method. Both references are final and set once in
 * the constructor.
 */
package app.ui;

import li.yapp.sdk.core.presentation.extension.DoOnPlaybackStateReadyDisposable;
import li.yapp.sdk.core.presentation.extension.PlayerExtKt$doOnPlaybackStateReady$listener$1;

import o5.e0_2;

import xl.k;

public final class PlaybackDisposable implements DoOnPlaybackStateReadyDisposable {

  public final e0_2 player;
  public final PlayerExtKt$doOnPlaybackStateReady$listener$1 listener;

  public PlaybackDisposable(e0_2 player, PlayerExtKt$doOnPlaybackStateReady$listener$1 listener) {
    this.player = player;
    this.listener = listener;
  }

  @Override
  public void dispose() {
    e0_2 exoPlayer = this.player;
    k.f(exoPlayer, "$this_doOnPlaybackStateReady");
    e0_2.c_2 listener = this.listener;
    k.f(listener, "$listener");
    // The listener is passed as an e0_2.c_2, the type it was assigned to above.
    exoPlayer.j(listener);
  }
}

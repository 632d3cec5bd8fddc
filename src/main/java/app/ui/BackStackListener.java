package app.ui;

import androidx.fragment.app.e0_2;

import b0.l_2;

import ro.s_2;

public final class BackStackListener implements e0_2.o_2 {

  public final s_2 holder;

  public final e0_2 fragmentManager;

  public BackStackListener(s_2 holder, e0_2 fragmentManager) {
    this.holder = holder;
    this.fragmentManager = fragmentManager;
  }

  /**
   * Re-evaluated on every back-stack change, so the holder always reflects the manager's current
   * count being positive or not.
   */
  @Override
  public final void onBackStackChanged() {
    s_2 incoming = this.holder;
    e0_2 storage = this.fragmentManager;
    Boolean isIllegal = storage.C() > 0;

    l_2.J(incoming, isIllegal);

  }
}

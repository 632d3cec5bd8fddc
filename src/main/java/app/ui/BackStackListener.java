/*
 * Mirrors the fragment back stack into a Boolean state flow, so collectors of holder can tell
 * whether any back stack entry is left.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

  public final MutableStateFlow<Boolean> holder;

  public final FragmentManager fragmentManager;

  public BackStackListener(MutableStateFlow<Boolean> holder, FragmentManager fragmentManager) {
    this.holder = holder;
    this.fragmentManager = fragmentManager;
  }

  @Override
  public final void onBackStackChanged() {
    // Zero entries gives false and one or more gives true; StateFlow does not emit again when the
    // new value equals the current one.
    Boolean hasBackStack = this.fragmentManager.getBackStackEntryCount() > 0;

    this.holder.setValue(hasBackStack);

  }
}

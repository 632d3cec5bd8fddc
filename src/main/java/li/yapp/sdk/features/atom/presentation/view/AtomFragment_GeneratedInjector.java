/*
 * Hilt_AtomFragment.inject casts the fragment's component to this type to fill in the fragment.
 */
package li.yapp.sdk.features.atom.presentation.view;

/**
 * Injects AtomFragment; the fragment's component implements it.
 */
public interface AtomFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance.
   */
  void injectAtomFragment(AtomFragment atomFragment);
}

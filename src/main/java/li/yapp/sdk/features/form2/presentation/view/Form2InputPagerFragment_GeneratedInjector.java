/*
 * A one-method contract through which an implementing component fills the injected fields of a
 * Form2InputPagerFragment.
 */
package li.yapp.sdk.features.form2.presentation.view;

/**
 * Injects Form2InputPagerFragment; the fragment's component implements it.
 */
public interface Form2InputPagerFragment_GeneratedInjector {
  void injectForm2InputPagerFragment(Form2InputPagerFragment fragment);
}

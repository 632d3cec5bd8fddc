/*
 * A one-method contract through which an implementing component fills the injected fields of a
 * Form2ListFragment.
 */
package li.yapp.sdk.features.form2.presentation.view;

/**
 * Injects Form2ListFragment; the fragment's component implements it.
 */
public interface Form2ListFragment_GeneratedInjector {
  void injectForm2ListFragment(Form2ListFragment fragment);
}

/*
 * One call, on the fragment's component, hands it a Form2InputPageFragment to inject.
 */
package li.yapp.sdk.features.form2.presentation.view;

/**
 * Injects Form2InputPageFragment; the fragment's component implements it.
 */
public interface Form2InputPageFragment_GeneratedInjector {
  void injectForm2InputPageFragment(Form2InputPageFragment fragment);
}

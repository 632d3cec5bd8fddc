/*
 * One call, on the fragment's component, hands it a Form2Fragment to inject.
 */
package li.yapp.sdk.features.form2.presentation.view;

/**
 * Injects Form2Fragment; the fragment's component implements it.
 */
public interface Form2Fragment_GeneratedInjector {
  void injectForm2Fragment(Form2Fragment form2Fragment);
}

/*
 * Reacts to bottom sheet slide callbacks: once the offset rises above the threshold it calls
 * onDismiss, and otherwise it moves every fellow view vertically by the offset.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

import xl.k;

public final class SlideListener implements js.a_2 {

  public final int threshold;
  public final Function0 onDismiss;
  public final View[] fellowViews;

  public SlideListener(int threshold, Function0 onDismiss, View[] fellowViews) {
    this.threshold = threshold;
    this.onDismiss = onDismiss;
    this.fellowViews = fellowViews;
  }

  @Override
  public void a(js.b_2 bottomSheet, float slideOffset) {
    Function0 onDismiss = this.onDismiss;
    k.f(onDismiss, "$onDismiss");
    View[] fellowViews = this.fellowViews;
    k.f(fellowViews, "$fellowViews");
    int threshold = this.threshold;

    // The int threshold is widened to float; with a threshold of 0, an offset of 0.4 calls
    // onDismiss, and again on each later callback above 0, while -0.3 sets each view's
    // translationY to -0.3.
    if(threshold < slideOffset)
      onDismiss.invoke();
    else{
      for(View fellowView : fellowViews) {
        fellowView.setTranslationY(slideOffset);
      }
    }

  }

}

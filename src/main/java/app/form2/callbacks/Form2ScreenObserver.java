/*
 * Moves the input pager to the page named by each Input screen value and ignores every other
 * screen type. Before switching, it calls onUnselected on the page fragment at the adapter's
 * selectedPosition. It then sets both the ViewPager2 position and the page indicator to the same
 * index.
 */
package app.form2.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class Form2ScreenObserver implements Observer {

    public final FragmentForm2InputPagerBinding binding;

    public final Form2InputPagerFragment fragment;

    public Form2ScreenObserver(FragmentForm2InputPagerBinding fragmentForm2InputPagerBinding, Form2InputPagerFragment form2InputPagerFragment) {
        this.binding = fragmentForm2InputPagerBinding;
        this.fragment = form2InputPagerFragment;
    }

    @Override
    public final void onChanged(Object value) {
        Form2ViewModel.Screen screen = (Form2ViewModel.Screen) value;
        Form2InputPagerFragment.Companion companion = Form2InputPagerFragment.Companion;
        Form2InputPagerFragment form2InputPagerFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(form2InputPagerFragment, "this$0");
        if (screen instanceof Form2ViewModel.Screen.Input) {
            FragmentForm2InputPagerBinding fragmentForm2InputPagerBinding = this.binding;
            RecyclerView.Adapter adapter = fragmentForm2InputPagerBinding.viewPager.getAdapter();
            Form2InputPagerFragment.PageFragmentAdapter pageFragmentAdapter = null;
            // Any other adapter type, or no adapter, leaves pageFragmentAdapter null and skips the
            // onUnselected step.
            if (adapter instanceof Form2InputPagerFragment.PageFragmentAdapter) {
                pageFragmentAdapter = (Form2InputPagerFragment.PageFragmentAdapter) adapter;
            }
            // Tell the page being left that it is no longer selected
            if (!(pageFragmentAdapter == null || pageFragmentAdapter.selectedPosition == -1)) {
                // A position of -1 is skipped, and get() may return null, in which case no page is
                // notified. Example: moving from 0 to 2 calls onUnselected on page 0;
                // selectedPosition itself is not changed here.
                Form2InputPageFragment form2InputPageFragment = pageFragmentAdapter.pageFragments[pageFragmentAdapter.selectedPosition].get();
                if (form2InputPageFragment != null) {
                    form2InputPageFragment.onUnselected();
                }
            }
            // The move is animated only while the fragment is resumed; otherwise the pager jumps
            // straight to the index.
            fragmentForm2InputPagerBinding.viewPager.setCurrentItem(((Form2ViewModel.Screen.Input) screen).getIndex(), form2InputPagerFragment.isResumed());
            fragmentForm2InputPagerBinding.pageIndicator.setSelectIndex(((Form2ViewModel.Screen.Input) screen).getIndex());
        }
    }
}

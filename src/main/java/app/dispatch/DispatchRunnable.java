/*
 * Packs a case number and two values into one Runnable type so that unrelated deferred actions can
 * share it. The run method casts target and argument to the types its case expects, so whoever
 * builds an instance must pair each id with matching objects. Any id outside 0 to 4 takes the
 * pager branch.
 */
package app.dispatch;

import androidx.viewpager2.widget.ViewPager2;

import core.Event;
import core.Subscriber;
import listener.Listener;
import player.Instance;
import player.Quality;
import provider.Source;
import session.Session;

import java.util.Objects;

import li.yapp.sdk.features.ecconnect.presentation.model.YLEcConnectCategoryParentCell;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectCategoryChildViewModel;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;

/**
 * Runs one of several deferred actions, selected by {@code id}, on the two captured values.
 */
public final class DispatchRunnable implements Runnable {

    public final int id;
    public final Object target;
    public final Object argument;

    /**
     * A mismatched id and object pair is not detected here; it only fails with a
     * ClassCastException once run executes.
     */
    public DispatchRunnable(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int id = this.id;
        Object argument = this.argument;
        Object target = this.target;
        switch (id) {
            case 0:
                ((Subscriber) target).accept((Event) argument);
                return;
            case 1:
                ((Session.Token) target).getClass();
                throw null;
            case 2:
                Source source = (Source) target;
                androidx.camera.core.j_2 value = (androidx.camera.core.j_2) argument;
                // Calling getClass on the source's current value throws NullPointerException if
                // get returns null, before the argument itself is checked.
                source.get().getClass();
                Objects.requireNonNull(value);
                return;
            case 3:
                Instance instance = (Instance) target;
                Quality quality = (Quality) argument;
                Instance.Owner owner = instance.owner;
                // Each listener from the owner is notified in the order getListeners returns them,
                // and receives the instance the owner reports rather than the captured one.
                for (Listener playerListener : owner.getListeners()) {
                    playerListener.onPlaybackQualityChange(owner.getInstance(), quality);
                }
                return;
            case 4:
                YLEcConnectCategoryChildViewModel yLEcConnectCategoryChildViewModel = (YLEcConnectCategoryChildViewModel) target;
                YLEcConnectCategoryParentCell yLEcConnectCategoryParentCell = (YLEcConnectCategoryParentCell) argument;
                YLEcConnectCategoryChildViewModel.Companion companion = YLEcConnectCategoryChildViewModel.Companion;
                yLEcConnectCategoryChildViewModel.selectionEventHandler.selectCategory(yLEcConnectCategoryParentCell.getCategory(), false);
                return;
            default:
                YLPointCardFragment.BackgroundImageAdapter adapter = (YLPointCardFragment.BackgroundImageAdapter) target;
                ViewPager2 pager = (ViewPager2) argument;
                // For example, 1000 items and 3 images give 500 - 500 % 3 = 498, which is a
                // multiple of 3. An empty image list makes the modulo throw ArithmeticException.
                YLPointCardFragment.Companion companion2 = YLPointCardFragment.Companion;
                // Start near the middle of the looping pager, aligned to the first image.
                pager.setCurrentItem(adapter.getItemCount() / 2 - adapter.getItemCount() / 2 % adapter.getImages().size(), false);
                return;
        }
    }
}

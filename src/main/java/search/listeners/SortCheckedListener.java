package search.listeners;

import android.widget.RadioGroup;

import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchSortItem;
import li.yapp.sdk.features.ecconnect.presentation.view.item.SearchSortItem$SortMapper;

import android.view.View;
import androidx.core.view.ViewGroupKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Rebuilds the sort list from the children of the radio group when the checked id changes.
 */
public final class SortCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SearchSortItem sortItem;

    public SortCheckedListener(SearchSortItem sortItem) {
        this.sortItem = sortItem;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SearchSortItem.Companion companion = SearchSortItem.Companion;

        // maps every child of the group and drops the ones without a result
        final Sequence<View> children = ViewGroupKt.getChildren(group);
        // The mapper is built with the newly checked id and the item, so each child is mapped
        // against the current selection.
        final SearchSortItem$SortMapper sortMapper = new SearchSortItem$SortMapper(checkedId, sortItem);
        final Sequence<QueryParamInfo.Sort> sorts = SequencesKt.filterNotNull(SequencesKt.map(children, sortMapper));

        // The item's sorts are replaced as a whole with the result on every change of the checked
        // id.
        sortItem.queryParamInfo.setSorts(SequencesKt.toList(sorts));
    }
}

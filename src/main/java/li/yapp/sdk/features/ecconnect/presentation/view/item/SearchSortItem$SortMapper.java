/*
 * A function from a radio button to its sort with defaultFlg recomputed: true only for the button
 * whose id equals checkedId. Mapping every button of the group with it yields the sorts with
 * exactly one flagged, provided checkedId belongs to one of them.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.item;

import android.view.View;

import kotlin.jvm.functions.Function1;
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo;

/**
 * Maps a radio button of SearchSortItem to its sort, chosen when its id is the checked one; a view
 * without a sort maps to null.
 */
public final class SearchSortItem$SortMapper implements Function1<View, QueryParamInfo.Sort> {
    public final int checkedId;
    public final SearchSortItem sortItem;

    public SearchSortItem$SortMapper(int checkedId, SearchSortItem sortItem) {
        this.checkedId = checkedId;
        this.sortItem = sortItem;
    }

    @Override
    public QueryParamInfo.Sort invoke(View view) {
        if (!(view.getTag() instanceof QueryParamInfo.Sort)) {
            return null;
        }
        QueryParamInfo.Sort sort = (QueryParamInfo.Sort) view.getTag();
        // Returns a new copy; the Sort held in the tag keeps its old flag.
        return sort.copy(sort.getValue(), sort.getLabel(), view.getId() == checkedId);
    }
}

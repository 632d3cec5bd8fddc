/*
 * Keeps the suspended state of ReviewDataStoreDataSource's triggers call: the data source, a saved
 * List, the last result and a label. On resume it stores the incoming result, marks label, and
 * calls triggers again with itself as the continuation.
 */
package review.datastore;

import java.util.List;

import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;

import pl.c_2;
import pl.e_2;

@e_2(
        c = "li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource",
        f = "ReviewDataStoreDataSource.kt",
        l = {57},
        m = "triggers"
)
public final class TriggersContinuation extends c_2 {
    // Keeps a List across the suspension so that triggers can read it back when it resumes.
    public List L$0;
    public Object result;
    public int label;

    public final ReviewDataStoreDataSource this$0;

    public TriggersContinuation(ReviewDataStoreDataSource reviewDataStoreDataSource, nl.a_2<? super TriggersContinuation> continuation) {
        super(continuation);
        this.this$0 = reviewDataStoreDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The second argument is null, and this object goes in as the continuation.
        return ReviewDataStoreDataSource._access$triggers(this.this$0, null, this);
    }
}

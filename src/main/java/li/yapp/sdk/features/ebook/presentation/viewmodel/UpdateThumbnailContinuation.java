/*
 * Holds the suspended state of BookReaderViewModel.updateThumbnail between resumptions. On resume
 * it stores the result, sets the top bit of label, and calls updateThumbnail again through the
 * accessor with null, false and 0, passing itself as the continuation.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import pl.c_2;
import pl.e_2;

@e_2(c = "li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel", f = "BookReaderViewModel.kt", l = 252, m = "updateThumbnail")
public final class UpdateThumbnailContinuation extends c_2 {
    public int label;
    public Object result;
    public final BookReaderViewModel this$0;

    public UpdateThumbnailContinuation(BookReaderViewModel bookReaderViewModel, nl.a_2<? super UpdateThumbnailContinuation> continuation) {
        super((nl.a_2) continuation);
        this.this$0 = bookReaderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is only the sign bit, so the OR leaves the lower bits of label as they
        // were; a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return BookReaderViewModel._access$updateThumbnail(this.this$0, null, false, 0, this);
    }
}

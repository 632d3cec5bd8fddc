/*
 * Renders one entry of an indexed list of book page thumbnails: index 0 and index pageCount + 1
 * get fixed-width spacers, and every index between them shows the page at index - 1. A thumbnail
 * uses the selected width when its index matches the value read from pageStateMutable, and the
 * normal width otherwise. Each thumbnail keeps a cached BookThumbnailPositionAction, which shares
 * pageStateMutable and listState, and a cached BookThumbnailPageSelectAction, which carries
 * function, pageState and thumbnailPageState. Page content comes from the image list for
 * BookImageListPagesData, or from the PDF pages held in thumbnailViewData for BookPdfPagesData.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import androidx.compose.ui.node.d_2$a;

import com.google.android.gms.internal.vision.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l1.f1_2;
import l1.g1_2;
import l1.j_2$a_2$a;
import l1.r2_2;
import l1.t1_2;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData;
import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData;

import r2.b0_2;

import t2.e_2$a_2$a;

public final class BookThumbnailItem extends xl.m_2 implements wl.o_2 {
    public final float endSpacerWidth;
    public final Function1<BookReaderPageState, Unit> function;
    public final f1_2 listState;
    public final BookReaderPageState pageState;
    public final BookPagesData pagesData;
    /**
     * Read to pick which item index gets selectedThumbnailWidth, and handed with listState to
     * every BookThumbnailPositionAction, so all thumbnails share this one state.
     */
    public final g1_2 pageStateMutable;
    public final float selectedThumbnailWidth;
    public final float startSpacerWidth;
    public final g1_2 thumbnailPageState;
    public final float thumbnailWidth;
    public final ThumbnailViewData thumbnailViewData;

    public BookThumbnailItem(float startSpacerWidth, float endSpacerWidth, float selectedThumbnailWidth, float thumbnailWidth, f1_2 listState, g1_2 pageStateMutable, g1_2 thumbnailPageState, Function1 function, BookPagesData pagesData, BookReaderPageState pageState, ThumbnailViewData thumbnailViewData) {
        super(4);
        this.startSpacerWidth = startSpacerWidth;
        this.endSpacerWidth = endSpacerWidth;
        this.selectedThumbnailWidth = selectedThumbnailWidth;
        this.thumbnailWidth = thumbnailWidth;
        this.function = function;
        this.pagesData = pagesData;
        this.pageState = pageState;
        this.pageStateMutable = pageStateMutable;
        this.listState = listState;
        this.thumbnailPageState = thumbnailPageState;
        this.thumbnailViewData = thumbnailViewData;
    }

    @Override // wl.o_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        z0.b_2 items = (z0.b_2) obj;
        // intValue is the item index, from 0 to pageCount + 1; the last argument carries flag
        // bits, and bits 16, 32 and 64 (mask 112) are filled from that index.
        int intValue = ((Number) obj2).intValue();
        l1.j_2 composer = (l1.j_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        xl.k.f(items, "$this$items");
        // When none of bits 16, 32 or 64 is set yet, bit 32 or bit 16 is chosen from
        // composer.h(intValue); later, bit 32 alone marks the index as changed for the cached
        // callbacks.
        if ((intValue2 & 112) == 0) {
            intValue2 |= composer.h(intValue) ? 32 : 16;
        }
        // 721 is 0b1011010001 and 144 is 0b0010010000, so the skip path needs bits 16 and 128 set,
        // bits 1, 64 and 512 clear, and composer.r() true; any other combination builds the item.
        if ((intValue2 & 721) == 144 && composer.r()) {
            composer.w();
        } else {
            y1.f_2.a_2 modifierCompanion = y1.f_2.a_2.b;
            // The first and last items are spacers around the page thumbnails
            if (intValue == 0) {
                composer.e(1559521867);
                y0.f_2.a(androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.h_2.q(modifierCompanion, this.startSpacerWidth), e2.u_2.m), composer, 0);
                composer.E();
            } else if (intValue == this.pagesData.getPageCount() + 1) {
                composer.e(1559522146);
                y0.f_2.a(androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.h_2.q(modifierCompanion, this.endSpacerWidth), e2.u_2.m), composer, 0);
                composer.E();
            } else {
                composer.e(1559522405);
                int pageIndex = intValue - 1;
                g1_2 selectedState = this.pageStateMutable;
                // The selected value is compared with the item index, not with pageIndex: if it
                // reads 3, item 3 (pageIndex 2) gets selectedThumbnailWidth and every other
                // thumbnail gets thumbnailWidth.
                float width = BookThumbnailKt._access$BookThumbNail$lambda$1(selectedState) == intValue ? this.selectedThumbnailWidth : this.thumbnailWidth;
                composer.e(1559522717);
                boolean indexChanged = (intValue2 & 112) == 32;
                Object positionValue = composer.f();
                j_2$a_2$a emptyValue = l1.j_2.a_2.a;
                // The position callback is rebuilt only when bit 32 marks a changed index or the
                // stored slot still holds the empty marker, so an unchanged item keeps its
                // existing BookThumbnailPositionAction instance.
                if (indexChanged || positionValue == emptyValue) {
                    positionValue = new BookThumbnailPositionAction(intValue, selectedState, this.listState);
                    composer.A(positionValue);
                }
                Function1 positionCallback = (Function1) positionValue;
                composer.E();
                y1.f_2 positionedModifier = androidx.compose.foundation.c_2.c(androidx.collection.d_2.r(modifierCompanion, positionCallback), e2.u_2.g);
                composer.e(1559523043);
                boolean indexChangedAgain = (intValue2 & 112) == 32;
                // The non-short-circuit | runs all four checks every time, so none is skipped
                // after an earlier one is true; any true result, or an empty slot, rebuilds the
                // page-select action.
                boolean changed = composer.j(this.function) | indexChangedAgain | composer.G(this.pageState) | composer.h(pageIndex);
                Object clickValue = composer.f();
                if (changed || clickValue == emptyValue) {
                    clickValue = new BookThumbnailPageSelectAction(intValue, this.function, this.pageState, pageIndex, this.thumbnailPageState);
                    composer.A(clickValue);
                }
                Function0 clickAction = (Function0) clickValue;
                composer.E();
                y1.f_2 clickableModifier = androidx.compose.foundation.e_2.c(positionedModifier, false, clickAction, 7);
                composer.e(733328855);
                b0_2 measurePolicy = y0.f_2.c(y1.a_2.a_3.a, false, composer);
                composer.e(-1323940314);
                int compositeKeyHash = composer.B();
                t1_2 localMap = composer.y();
                d_2$a nodeFactory = t2.e_2.a_2.b_5;
                t1.a_2 modifierContent = r2.q_2.b(clickableModifier);
                // Page content is built only on this branch, after measurePolicy, localMap and
                // compositeKeyHash have been written for the new or reused node.
                if (composer.t() instanceof l1.d_2) {
                    composer.q();
                    if (composer.k()) {
                        composer.u(nodeFactory);
                    } else {
                        composer.z();
                    }
                    b0.l_2.D(composer, measurePolicy, t2.e_2.a_2.e);
                    b0.l_2.D(composer, localMap, t2.e_2.a_2.d_4);
                    e_2$a_2$a setCompositeKeyHash = t2.e_2.a_2.f;
                    if (composer.k() || !xl.k.a(composer.f(), compositeKeyHash)) {
                        androidx.collection.c_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    androidx.fragment.app.n_2.i(0, modifierContent, new r2_2<>(composer), composer, 2058660585);
                    BookPagesData bookPagesData = this.pagesData;
                    // Image pages are looked up by pageIndex in getPageData(), so that list needs
                    // an entry for every index from 0 to pageCount - 1.
                    if (bookPagesData instanceof BookImageListPagesData) {
                        composer.e(-806060653);
                        BookThumbnailKt._access$ImageContent_TDGSqEk((BookImageListPagesData.PageData) ((BookImageListPagesData) bookPagesData).getPageData().get(pageIndex), pageIndex, width, composer, 0);
                        composer.E();
                    } else {
                        // For PDF data nothing is drawn while thumbnailViewData has no pages or no
                        // page at pageIndex; the page size passed along comes from pagesData, not
                        // from the page object.
                        if (bookPagesData instanceof BookPdfPagesData) {
                            composer.e(-806060298);
                            PdfPages pages = this.thumbnailViewData.getPages();
                            if (pages != null) {
                                PdfPages.Page page = pages.getPage(pageIndex);
                                composer.e(-806060154);
                                if (page != null) {
                                    composer.e(-1507433884);
                                    if (!m3.f_2.a(width, 0)) {
                                        BookThumbnailKt._access$PdfContent_rAjV9yQ(page, width, ((BookPdfPagesData) bookPagesData).getPageSize(pageIndex), composer, 512);
                                    }
                                    composer.E();
                                    Unit unit = Unit.INSTANCE;
                                }
                                composer.E();
                            }
                            composer.E();
                        } else {
                            composer.e(-806059556);
                            composer.E();
                        }
                    }
                    // These closing calls finish the groups and the node opened for this
                    // thumbnail; on each path inside, every e(...) is matched by an E() on that
                    // same path, and any new branch must keep that pairing.
                    composer.E();
                    composer.F();
                    composer.E();
                    composer.E();
                    composer.E();
                } else {
                    t0_2.s();
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}

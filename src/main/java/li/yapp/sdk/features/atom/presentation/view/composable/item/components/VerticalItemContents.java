package li.yapp.sdk.features.atom.presentation.view.composable.item.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l1.j_2;

import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition;

import wl.n_2;

import xl.k;
import xl.m_2;

/**
 * Represents the contents of a vertical item with leading and trailing content.
 * The contents are laid out with the given modifier according to the specified
 * image position, disclosure indicator appearance, start and end spacing, and leading and
 * trailing content.
 *
 * @param $imagePosition The position of the image within the item.
 * @param $indicatorAppearance The appearance of the disclosure indicator for the item.
 * @param $startSpacing The start spacing passed to the contents layout.
 * @param $endSpacing The end spacing passed to the contents layout.
 * @param $leadingContent The Composable function rendering the leading content of the item.
 * @param $trailingContent The Composable function rendering the trailing content of the item.
 */
public final class VerticalItemContents extends m_2 implements n_2 {
    public final VerticalItemImagePosition $imagePosition;
    public final DisclosureIndicatorAppearance $indicatorAppearance;
    public final float $startSpacing;
    public final float $endSpacing;
    public final Function2<j_2, Integer, Unit> $leadingContent;
    public final Function2<j_2, Integer, Unit> $trailingContent;

    public VerticalItemContents(VerticalItemImagePosition verticalItemImagePosition, DisclosureIndicatorAppearance disclosureIndicatorAppearance, float startSpacing, float endSpacing, Function2<? super j_2, ? super Integer, Unit> function2, Function2<? super j_2, ? super Integer, Unit> function22) {
        super(3);
        this.$imagePosition = verticalItemImagePosition;
        this.$indicatorAppearance = disclosureIndicatorAppearance;
        this.$startSpacing = startSpacing;
        this.$endSpacing = endSpacing;
        this.$leadingContent = (Function2<j_2, Integer, Unit>) function2;
        this.$trailingContent = (Function2<j_2, Integer, Unit>) function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y1.f_2 modifier = (y1.f_2) obj;
        j_2 composer = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        k.f(modifier, "contentsModifier");
        // When the caller has not stated whether the modifier changed, the composer compares it: 4
        // means changed, 2 means unchanged.
        if ((intValue & 14) == 0) {
            intValue |= composer.G(modifier) ? 4 : 2;
        }
        // Skipping requires the combined flags to report every input as unchanged and the composer
        // to allow it.
        if ((intValue & 91) == 18 && composer.r()) {
            composer.w();
        } else {
            // Only the modifier's bits (mask 14) are forwarded; the constant 1769984 supplies the
            // flags for the fields captured by this lambda.
            VerticalItemContentLayoutKt._access$Contents_nSlTg7c(modifier, this.$imagePosition, this.$indicatorAppearance, this.$startSpacing, this.$endSpacing, this.$leadingContent, this.$trailingContent, composer, (intValue & 14) | 1769984);
        }
        return Unit.INSTANCE;
    }
}

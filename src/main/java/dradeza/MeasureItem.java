/*
 * Immutable pairing of a list position with a blueprint. The mappers use it to keep each blueprint
 * tied to where it sits in its list.
 */
package dradeza;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

public final class MeasureItem<T extends ViewBlueprint> {
    /**
     * This is -1 when BlockIndexMapper did not find the block.
     */
    public final int index;
    public final T blueprint;

    public MeasureItem(int index, T blueprint) {
        this.index = index;
        this.blueprint = blueprint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeasureItem)) {
            return false;
        }
        MeasureItem measureItem = (MeasureItem) other;
        // Items are equal only when both parts match. For example, the same blueprint at index 1
        // and at index 2 gives two unequal items.
        if (this.index != measureItem.index || !xl.k.a(this.blueprint, measureItem.blueprint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.blueprint.hashCode() + (Integer.hashCode(this.index) * 31);
    }

    @Override
    public final String toString() {
        return "MeasureItem(index=" + this.index + ", blueprint=" + this.blueprint + ')';
    }
}

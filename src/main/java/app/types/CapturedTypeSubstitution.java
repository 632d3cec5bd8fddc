/*
 * Substitutes each captured type constructor by the projection it holds, widening a star
 * projection to an out projection of its type.
 */
package app.types;

import captured.CapturedTypeConstructor;

import typemodel.TypeConstructor;
import typemodel.TypeConstructorSubstitution;
import typemodel.TypeProjection;
import typemodel.TypeProjectionImpl;
import typemodel.Variance;

import internal.Intrinsics;

/**
 * Captured Type Substitution
 *
 * CapturedTypeの置換機能を提供する
 */
public final class CapturedTypeSubstitution extends TypeConstructorSubstitution {
    @Override
    public final TypeProjection get(TypeConstructor key) {
        Intrinsics.checkNotNullParameter(key, "key");
        CapturedTypeConstructor constructor = key instanceof CapturedTypeConstructor ? (CapturedTypeConstructor) key : null;
        // Any other kind of constructor yields null, so only captured constructors get a
        // projection here.
        if (constructor == null) {
            return null;
        }
        if (constructor.getProjection().isStarProjection()) {
            // スター投影は、その型の out 投影へ置き換える
            return new TypeProjectionImpl(constructor.getProjection().getType(), Variance.OUT_VARIANCE);
        }
        // Projections that are not star projections are returned as stored, keeping their
        // variance.
        return constructor.getProjection();
    }
}

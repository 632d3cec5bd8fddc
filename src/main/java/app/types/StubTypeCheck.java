/*
 * A shared one-argument predicate over types, whose invoke returns its answer as a boxed Boolean.
 */
package app.types;

import captured.CapturedTypeConstructor;

import kotlin.jvm.functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import typemodel.KotlinType;
import typemodel.UnwrappedType;

// 型のコンストラクタが捕捉型のものかを判定する
public final class StubTypeCheck extends Lambda implements Function1 {
    public static final StubTypeCheck INSTANCE = new StubTypeCheck();
    public StubTypeCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be an UnwrappedType or the cast throws; a null one passes the cast and
        // is then rejected by checkNotNull.
        KotlinType it = (UnwrappedType)value;
        Intrinsics.checkNotNull(it);
        return it.getConstructor() instanceof CapturedTypeConstructor;
    }
}

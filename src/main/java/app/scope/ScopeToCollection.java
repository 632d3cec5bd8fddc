/*
 * A shared, stateless Function1 that takes a MemberScope and returns what its getDescriptors()
 * yields, cast to Collection.
 */
package app.scope;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import runtime.Intrinsics;
import runtime.Lambda;

import scopes.MemberScope;

public final class ScopeToCollection extends Lambda implements Function1 {

    public static final ScopeToCollection INSTANCE = new ScopeToCollection();

    public ScopeToCollection() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        MemberScope memberScope = (MemberScope) o;
        Intrinsics.checkNotNullParameter(memberScope, "it");
        return (Collection) memberScope.getDescriptors();
    }
}

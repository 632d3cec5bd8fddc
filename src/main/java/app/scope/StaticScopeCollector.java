/*
 * Visits class descriptors during a Traversal and gathers members from the static scopes of every
 * class other than the starting one whose static scope is an AbstractEmptyScope. Members go into
 * the result set passed in, so the caller reads them from that set; getResult() itself only
 * returns Unit.
 */
package app.scope;

import java.util.Collection;
import java.util.Set;

import classes.ResolvedClassDescriptor;

import descriptors.ClassDescriptor;

import graph.Traversal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.Intrinsics;

import scopes.MemberScope;

public final class StaticScopeCollector extends Traversal.Visitor {

    public final ClassDescriptor root;
    public final Set<Object> result;
    public final Function1<MemberScope, Collection<Object>> membersOf;

    public StaticScopeCollector(ResolvedClassDescriptor classDescriptor, Set set, Function1 function1) {
        this.root = classDescriptor;
        this.result = set;
        this.membersOf = function1;
    }

    @Override // graph.Traversal.Visitor
    public final Object getResult() {
        return Unit.INSTANCE;
    }

    @Override // graph.Traversal.Visitor
    public final boolean accept(Object o) {
        ClassDescriptor classDescriptor = (ClassDescriptor) o;
        Intrinsics.checkNotNullParameter(classDescriptor, "current");
        // The root class never contributes, even when its own static scope qualifies.
        if (classDescriptor != this.root) {
            MemberScope staticScope = classDescriptor.getStaticScope();
            Intrinsics.checkNotNullExpressionValue(staticScope, "getStaticScope(...)");
            if (staticScope instanceof AbstractEmptyScope) {
                Collection<Object> invoke = this.membersOf.invoke(staticScope);
                // Being a Set, result drops members already gathered from an earlier class.
                this.result.addAll(invoke);
                // false is returned only after members were added; every other class answers true.
                return false;
            }
        }
        return true;
    }
}

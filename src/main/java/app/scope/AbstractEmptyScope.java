/*
 * Provides a BaseScope that has no constructor and adds no non-declared functions. Its method
 * signature resolution passes the given value parameters, original signatures and receiver type
 * through unchanged, with an empty list in the third slot.
 */
package app.scope;

import java.util.ArrayList;
import java.util.List;

import collections.EmptyList;

import context.Context;

import descriptors.ConstructorDescriptor;

import names.Name;

import runtime.Intrinsics;

import structure.FunctionDescriptor;

import types.MultiValueContainer;

public abstract class AbstractEmptyScope extends BaseScope {

    public AbstractEmptyScope(Context context) {
        super(context, null);
    }

    @Override // app.scope.BaseScope
    public void computeNonDeclaredFunctions(ArrayList functions, Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

    @Override // app.scope.BaseScope
    public final ConstructorDescriptor getConstructor() {
        return null;
    }

    @Override // app.scope.BaseScope
    public final MethodSignature resolveMethodSignature(
        FunctionDescriptor method,
        ArrayList origSignatures,
        MultiValueContainer functionReceiverType,
        List valueParameters
    ) {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(valueParameters, "valueParameters");
        // method is only null-checked and does not affect the result, so two methods with the same
        // inputs get equal-looking signatures.
        return new MethodSignature(valueParameters, origSignatures, EmptyList.INSTANCE, functionReceiverType);
    }
}

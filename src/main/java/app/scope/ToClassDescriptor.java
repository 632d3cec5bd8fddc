/*
 * A shared, stateless Function1 that maps a type to the class it declares: it reads the
 * declaration descriptor of the type's constructor and returns it only when that is a
 * ClassDescriptor.
 */
package app.scope;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;

import kotlin.jvm.functions.Function1;

import runtime.Lambda;

import types.MultiValueContainer;

public final class ToClassDescriptor extends Lambda implements Function1 {

    public static final ToClassDescriptor INSTANCE = new ToClassDescriptor();

    public ToClassDescriptor() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ClassifierDescriptor declarationDescriptor = ((MultiValueContainer) o).getTypeConstructor().getDeclarationDescriptor();
        if (declarationDescriptor instanceof ClassDescriptor) {
            return (ClassDescriptor) declarationDescriptor;
        }
        // Any other classifier, or no descriptor at all, gives null, so callers must handle null
        // results.
        return null;
    }
}

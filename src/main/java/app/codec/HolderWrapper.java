/*
 * Keeps the object held by a PendingIntentHolder, cast to ProtoHelper at construction.
 */
package app.codec;

public final class HolderWrapper {

    public final ProtoHelper wrapped;

    public HolderWrapper(PendingIntentHolder holder) {
        this.wrapped = (ProtoHelper) holder.holder;
    }
}

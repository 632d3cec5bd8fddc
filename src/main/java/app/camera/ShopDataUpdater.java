/*
 * Plays three roles whose field types differ. updateShopData needs target to be the remote data
 * source and payload the new JSON. attachCompleter needs target to be an AtomicReference and
 * payload a String label, whatever kind is. invoke ignores the data fields.
 */
package app.camera;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import analytics.AnalyticsListener;
import futures.FutureAdapter;
import ktinternal.Intrinsics;
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource;
import li.yapp.sdk.features.shop.data.api.YLShopJSON;
import listeners.ListenerSet;
import rxdisposables.Disposable;
import rxhelpers.DisposableHelper;
import rxmaybe.MaybeCreate;

public final class ShopDataUpdater implements FutureAdapter.Resolver, ListenerSet.Event {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ShopDataUpdater(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // Emits the new shop data unless it matches the cached signature, in which case the emitter completes.
    public final void updateShopData(MaybeCreate.Emitter emitter) {
        YLShopRemoteDataSource dataSource = (YLShopRemoteDataSource) this.target;
        YLShopJSON json = (YLShopJSON) this.payload;
        YLShopRemoteDataSource.Companion companion = YLShopRemoteDataSource.Companion;
        YLShopJSON cached = dataSource.cachedJson;
        Unit result;
        // With no cached JSON, result stays null and the code after this block stores and emits
        // the new JSON.
        if (cached != null) {
            cached.signature();
            json.signature();
            // The JSON objects themselves are not compared, only their signatures. A different
            // signature replaces the cache before emitting.
            if (!Intrinsics.areEqual(cached.signature(), json.signature())) {
                dataSource.cachedJson = json;
                emitter.onSuccess(json);
                return;
            }
            // When the signatures match, the emitter is completed without emitting and the cache
            // is left alone. getAndSet to DISPOSED lets only one caller send onComplete.
            Object current = emitter.get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (current != disposed) {
                Disposable previous = (Disposable) emitter.getAndSet(disposed);
                if (previous != disposed) {
                    try {
                        emitter.downstream.onComplete();
                    } finally {
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            dataSource.cachedJson = json;
            emitter.onSuccess(json);
        }
    }

    /**
     * Stores the completer for later completion and returns the payload with "-status" appended as
     * the label.
     */
    @Override
    public final String attachCompleter(FutureAdapter.Completer completer) {
        ((AtomicReference) this.target).set(completer);
        return ((String) this.payload) + "-status";
    }

    /**
     * Every branch only calls getClass on the listener, which throws NullPointerException when it
     * is null.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            case 2:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}

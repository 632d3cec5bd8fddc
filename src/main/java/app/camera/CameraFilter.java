/*
 * Defines the contract for narrowing a list of camera ids. filter receives an unmodifiable list
 * and must return a mutable ArrayList, because CameraSelector chains the results and trims the
 * last one with retainAll.
 */
package app.camera;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import cameraimpl.Identifier;

public interface CameraFilter {
    @NonNull
    ArrayList filter(@NonNull List list);

    /**
     * Set through a static method when the interface is initialized; the value is always 0.
     */
    int DEFAULT_INDEX = defaultIndex();

    static int defaultIndex() {
        return 0;
    }

    // Creates the default identifier when the interface is initialized.
    boolean DEFAULT_ID_CREATED = createDefaultId();

    static boolean createDefaultId() {
        Object o = new Object();
        new Identifier(o);
        return true;
    }
}

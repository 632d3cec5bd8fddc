/*
 * Lazily creates one shared Singleton in the static instance field, under the class lock.
 */
package app.compat;

public final class Singleton {
    public static Singleton instance;

    public static synchronized void getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
    }
}

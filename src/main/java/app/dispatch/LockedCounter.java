/*
 * Holds a count starting at zero next to a final Object usable as its lock; nothing here enforces
 * locking.
 */
package app.dispatch;

public final class LockedCounter {
	public final Object lock = new Object();
	public int count = 0;
}

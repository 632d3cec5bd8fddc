/*
 * Declares no members; any class that implements it can be stored in an ItemList.
 */
package go;

public interface Item {
}

/*
 * An ArrayList of Item that also serves as a Chain. The lookup and removal overrides return false
 * or -1 at once for any argument that is not an Item, null included, so a stored null is never
 * found through them.
 */
package go;

import java.util.ArrayList;

public final class ItemList extends ArrayList<Item> implements Chain {

  /**
   * size is only the initial capacity; the list starts empty.
   */
  public ItemList(int size) {
    super(size);
  }

  @Override
  public final boolean contains(Object element) {
    if (!(element instanceof Item)) return false;
    return super.contains((Item) element);
  }

  @Override
  public final int indexOf(Object element) {
    if (!(element instanceof Item)) return -1;
    return super.indexOf((Item) element);
  }

  @Override
  public final int lastIndexOf(Object element) {
    if (!(element instanceof Item)) return -1;
    return super.lastIndexOf((Item) element);
  }

  @Override
  public final boolean remove(Object element) {
    if (!(element instanceof Item)) return false;
    return super.remove((Item) element);
  }

  @Override
  public final int size() {
    return super.size();
  }
}

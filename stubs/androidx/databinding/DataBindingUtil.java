/*
 * Stand-in for data binding's runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. It inflates a layout and binds it with the binding class that the data
 * binding compiler names after the layout (card_shop_list: <app package>.databinding.
 * CardShopListBinding), through that class's static bind(View). Called members only.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    /** Inflates [layoutId] into [parent] (attached when [attachToParent]) and binds it. */
    public static <T> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    /** The binding of the layout root [view] (which the binding keeps as its tag), or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getBinding(View view) {
        Object tag = view.getTag();
        return tag instanceof androidx.viewbinding.ViewBinding ? (T) tag : null;
    }

    /**
     * Ignores bindingComponent, which the data binding library hands to the generated binding.
     */
    @SuppressWarnings("unchecked")
    public static <T> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                boolean attachToParent, Object bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        View bound = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root;
        // Derives the binding class from the layout name by reflection, where the library asks its
        // generated mapper by layout id.
        String name = inflater.getContext().getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder(inflater.getContext().getPackageName()).append(".databinding.");
        for (String part : name.split("_")) {
            className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (T) Class.forName(className.append("Binding").toString()).getMethod("bind", View.class).invoke(null, bound);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for layout " + name, e);
        }
    }
}

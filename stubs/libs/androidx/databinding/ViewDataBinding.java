// Stand-in for the data binding runtime (not served): the members the checked-in binding classes
// call. This build generates no binding implementations, so binding a view is unsupported.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) bind(bindingComponent, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    /**
     * Always throws; the library returns the layout's generated binding.
     */
    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        throw new UnsupportedOperationException("no data binding implementation for layout " + layoutId);
    }
}

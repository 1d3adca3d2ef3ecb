// Stand-in for the data binding runtime (not served): no default binding component is set.
package androidx.databinding;

public class DataBindingUtil {
    public static Object getDefaultComponent() {
        return null;
    }
}

package kotlinx.android.synthetic;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Lookup used by the hand-written kotlinx.android.synthetic.* files. Being Java, its result
 * has a Kotlin *platform type* (TextView!), like the old Kotlin Android Extensions
 * properties: callers may write both `tv_x.text = ..` and `tv_x?.text = ..`, and a missing
 * view (e.g. a Fragment after onDestroyView) yields null instead of throwing.
 */
public final class Synthetic {
    private Synthetic() {}

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity owner, int id) {
        return (T) owner.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Dialog owner, int id) {
        return (T) owner.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View owner, int id) {
        return owner == null ? null : (T) owner.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(androidx.fragment.app.Fragment owner, int id) {
        View root = owner.getView();
        return root == null ? null : (T) root.findViewById(id);
    }
}

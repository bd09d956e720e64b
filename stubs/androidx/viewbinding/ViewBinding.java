/*
 * Stand-in for androidx.databinding:viewbinding (not served here): the interface that the
 * project's hand-written binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

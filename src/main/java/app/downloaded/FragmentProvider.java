package app.downloaded;

import androidx.fragment.app.Fragment;
import lc.a_2;
import app.collections.j_2;

/**
 * Keeps a strong reference to the fragment and passes it as both arguments to jd.a_2.c.a.
 */
public final class FragmentProvider extends j_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        final jd.a_2.a_3 companion = jd.a_2.c;
        return companion.a(fragment, fragment);
    }
}

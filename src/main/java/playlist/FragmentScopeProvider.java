package playlist;

import androidx.fragment.app.Fragment;

import lc.a_2;

/**
 * Passes the fragment as both arguments to jd.a_2.c.a. This happens only when invoked, not when
 * constructed.
 */
public final class FragmentScopeProvider extends mc.j_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        jd.a_2.a_3 companion = jd.a_2.c;
        Fragment fragment2 = this.fragment;
        return companion.a(fragment2, fragment2);
    }

    public FragmentScopeProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}

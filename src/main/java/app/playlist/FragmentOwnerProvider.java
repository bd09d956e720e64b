package app.playlist;

import androidx.fragment.app.Fragment;

import lc.Function0;

import app.collections.Lambda;

/**
 * Supplies the owner for the view model and passes the same fragment as both arguments.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public Object invoke() {
        jd.a_2.a_3 resolver = jd.a_2.c;
        return resolver.a(fragment, fragment);
    }

    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment providerImpl) {
        super(0);
        this.fragment = providerImpl;
    }
}

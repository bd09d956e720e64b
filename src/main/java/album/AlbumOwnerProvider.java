/*
 * Produces a Koin ViewModelOwner whose store owner and state-registry owner are both the given
 * fragment, so the view model is scoped to that fragment.
 */
package album;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.functions.Function0;

public final class AlbumOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public AlbumOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Object invoke() {
        ViewModelOwner.Companion resolver = ViewModelOwner.Companion;
        Fragment owner = this.fragment;
        return resolver.from(owner, owner);
    }
}

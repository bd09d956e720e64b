package album;

import androidx.fragment.app.Fragment;

import app.collections.FunctionBase;

import owners.ScopeRegistry;

import functions.Action0;

/**
 * Resolves the scope owner for the given fragment when invoked.
 */
public final class AlbumOwnerProvider extends FunctionBase implements Action0 {
    public final Fragment fragment;

    public AlbumOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Object invoke() {
        ScopeRegistry.ScopeOwnerResolver resolver = ScopeRegistry.resolver;
        Fragment owner = this.fragment;
        // The fragment is passed as both arguments to the resolver.
        return resolver.resolve(owner, owner);
    }
}

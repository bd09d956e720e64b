package album;

import app.collections.FunctionBase;

import functions.Action0;

import adapters.AlbumAdapter;

/**
 * Shared zero-argument factory. Each invoke builds a new AlbumAdapter and never reuses one.
 */
public final class AlbumAdapterFactory extends FunctionBase implements Action0 {
    public static final AlbumAdapterFactory INSTANCE;

    static {
        INSTANCE = new AlbumAdapterFactory();
    }

    public AlbumAdapterFactory() {
        super(0);
    }

    public final Object invoke() {
        return new AlbumAdapter();
    }
}

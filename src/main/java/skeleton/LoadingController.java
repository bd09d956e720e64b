/*
 * Wraps a skeleton screen so callers can show and hide it again and again. The builder-based
 * constructor keeps a RecyclerViewSkeletonScreen.Builder and leaves skeletonScreen null. The first
 * show() builds the screen from it, and later calls reuse that screen. The public constructor
 * takes a ready screen and keeps no builder. hide() before the first show() does nothing.
 */
package skeleton;

import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * Placeholder rows shown over a list while its data loads (the skeleton loader
 * com.ethanhua.skeleton). show() puts the rows in place of the list's adapter, hide() puts the
 * adapter back. Built with {@link SkeletonAdapterBuilder} (hidden until the first show()) or
 * with {@link Builder} (shown at once).
 */
public final class LoadingController {
    private final RecyclerViewSkeletonScreen.Builder screenBuilder;
    private SkeletonScreen skeletonScreen;

    public LoadingController(SkeletonScreen skeletonScreen) {
        this.screenBuilder = null;
        this.skeletonScreen = skeletonScreen;
    }

    /**
     * adapter and layoutRes are read from the builder classes when build() or show() runs, so they
     * must be set before then.
     */
    private LoadingController(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int layoutRes) {
        this.screenBuilder = new RecyclerViewSkeletonScreen.Builder(recyclerView).adapter(adapter).load(layoutRes);
    }

    public void show() {
        // The library's builder shows the screen it builds, so the first show() builds it.
        if (skeletonScreen == null) {
            skeletonScreen = screenBuilder.show();
        } else {
            skeletonScreen.show();
        }
    }

    public void hide() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * Set adapter (the list's own adapter) and layoutRes (one placeholder row), then build().
     */
    public static final class SkeletonAdapterBuilder {
        private final RecyclerView recyclerView;
        public RecyclerView.Adapter<?> adapter;
        public int layoutRes;

        public SkeletonAdapterBuilder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The controller, hidden. */
        public LoadingController build() {
            // Fields set after build() have no effect on the returned controller.
            return new LoadingController(recyclerView, adapter, layoutRes);
        }
    }

    /**
     * Set adapter (the list's own adapter) and itemLayout (one placeholder row), then show().
     */
    public static final class Builder {
        private final RecyclerView recyclerView;
        public RecyclerView.Adapter<?> adapter;
        public int itemLayout;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The controller, shown. */
        public LoadingController show() {
            // Does the same as SkeletonAdapterBuilder.build() followed by show().
            LoadingController controller = new LoadingController(recyclerView, adapter, itemLayout);
            controller.show();
            return controller;
        }
    }
}

package alarm;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the parent from taking vertical drags in the list, and hands mostly horizontal drags to
 * the parent.
 */
public final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public RecyclerView recyclerView;
    // Ngưỡng để xác định cuộn dọc
    public final int scrollThreshold = 10;

    public RecyclerGestureListener(RecyclerView recyclerView) {
        super();
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Ngăn view cha cướp sự kiện khi người dùng bắt đầu chạm
        Log.d("vp", "true1");
        // The parent is null while the list is detached, so each request is guarded.
        ViewParent viewParent = this.recyclerView.getParent();
        if (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Nếu cuộn theo chiều ngang (dx > dy) -> cho phép view cha cướp sự kiện
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            Log.d("vp2", "true");
            ViewParent viewParent = this.recyclerView.getParent();
            if (viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(false);
            }
        } else if (Math.abs(distanceY) > this.scrollThreshold) {
            // Nếu cuộn theo chiều dọc, ngăn view cha cướp sự kiện
            Log.d("vp3", "false");
            ViewParent viewParent = this.recyclerView.getParent();
            if (viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}

/*
 * Popup window that hosts the view whose visible frame is measured for soft-keyboard height, and
 * holds the state and listener list that KeyboardLayoutListener reads and updates. The constructor
 * inflates the layout, finds keyResizeContainer and configures input and size modes.
 */
package app.repository;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.aldano.music.mp3downloader.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class KeyboardPopup extends PopupWindow {
    public static final int INITIAL_HEIGHT;
    public final Activity activity;
    /**
     * Starts at -1, so the first reading triggers notification unless that reading is itself -1.
     */
    public int lastKeyboardHeight;
    public ArrayList<KeyboardHeightListener> listeners;
    /**
     * Starts at 0 and only ever decreases, to the lowest non-positive height read.
     */
    public int minOffset;
    public View rootView;
    public View keyResizeContainer;

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    static {
        INITIAL_HEIGHT = 0;
    }

    public KeyboardPopup(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.lastKeyboardHeight = -1;
        this.listeners = new ArrayList<>();
        View inflate = View.inflate(activity, R.layout.keyboard_popup, (ViewGroup) null);
        setContentView(inflate);
        View findViewById = getContentView().findViewById(R.id.keyResizeContainer);
        // Fails with an exception if the layout lacks keyResizeContainer, so the field is never
        // left null.
        Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.keyResizeContainer)");
        this.keyResizeContainer = findViewById;
        setSoftInputMode(21);
        setInputMethodMode(1);
        setWidth(0);
        setHeight(-1);
    }
}

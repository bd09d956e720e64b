/*
 * Serves two kinds of observation of ThemeActivity's data, chosen by kind. Kind 0 takes a new
 * theme list and hands it to the activity's adapter. Any other kind takes one chosen theme and
 * opens ThemeDetailActivity for it. When that activity returns, ThemeResultCallback updates the
 * screen.
 */
package app.userinterface.theme;

import android.content.Intent;

import androidx.lifecycle.Observer;

import base.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.repository.ActivityLauncher;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.userinterface.asaktheme.ThemeActivity;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;

import java.util.List;
import java.util.Objects;

public final class ThemeObserver implements Observer {
    public final int kind;
    public final ThemeActivity owner;

    @Override
    public final void onChanged(Object o) {
        // Only 0 is a distinct case; every other value takes the detail-screen path.
        switch (kind) {
            case 0: {
                ThemeActivity owner = this.owner;
                List list = (List) o;
                int defaultIndex = ThemeActivity.DEFAULT_INDEX2;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                BaseListAdapter adapter = owner.getAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The whole list is replaced, headings included, so the adapter's view types
                // follow the new items.
                adapter.setItems(list);
                return;
            }
            default: {
                ThemeActivity owner = this.owner;
                ThemeMusic music = (ThemeMusic) o;
                int defaultIndex = ThemeActivity.DEFAULT_INDEX2;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullExpressionValue(music, "item");
                ThemeResultCallback callback = new ThemeResultCallback(owner);
                Objects.requireNonNull(ThemeDetailActivity.companion);
                Intent intent = new Intent(owner, ThemeDetailActivity.class);
                // The theme travels under EXTRA_THEME, the key the detail screen must read.
                intent.putExtra("EXTRA_THEME", music);
                // Request code 26 pairs the result with this callback.
                owner.launchForResult(intent, 26, callback, null);
                return;
            }
        }
    }

    public ThemeObserver(ThemeActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

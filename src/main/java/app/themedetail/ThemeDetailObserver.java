/*
 * Acts as either of two observers for the theme detail screen, chosen by mode. Mode 0 takes a list
 * of themes and loads it into the activity's theme adapter. It then moves the pager without
 * animation to the page whose id matches selectedTheme, and clears that field. Any other mode
 * takes a Resource: it shows a progress-only loading indicator while the resource is loading, and
 * on success it sets RESULT_OK and finishes the activity.
 */
package app.themedetail;

import base.BaseListAdapter;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.ui.binding.AtDetailThemeBinding;

import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.resource.Resource;
import app.resource.ResourceState;

import app.ads.BaseActivity;

public final class ThemeDetailObserver implements Observer {
    /**
     * Value 0 selects the list handler, and every other value selects the Resource handler.
     */
    public final int mode;
    public final ThemeDetailActivity activity;

    public ThemeDetailObserver(ThemeDetailActivity activity, int mode) {
        this.mode  = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode  = this.mode;
        int i = 1;
        switch (mode) {
            case 0:
                ThemeDetailActivity activity = this.activity;
                List<ThemeMusic> it = (List) obj;
                ThemeDetailActivity.Companion base = ThemeDetailActivity.companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BaseListAdapter<ThemeMusic> adapter = activity.getThemeAdapter();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                adapter.setItems(it);
                BaseListAdapter<ThemeMusic> selected = activity.getThemeAdapter();
                ThemeMusic selectedTheme = activity.selectedTheme;
                // Find the page of the previously selected theme by id
                Iterator iterator = selected.items.iterator();
                int index = 0;
                // Themes are compared by id. When selectedTheme is null, only a null list item
                // would match.
                while (true) {
                    if (!iterator.hasNext()) {
                        // The scan ended without a match, so -1 marks that no theme was found.
                        index = -1;
                        break;
                    }
                    ThemeMusic theme = (ThemeMusic) iterator.next();
                    if (Intrinsics.areEqual(theme == null ? null : Integer.valueOf(theme.getId()),
                            selectedTheme == null ? null : Integer.valueOf(selectedTheme.getId()))) {
                        break;
                    }
                    index++;
                }
                Integer found = index;
                // A negative index is replaced by null. This happens with no match, which includes
                // an empty list.
                if ((found.intValue() <= -1 ? 0 : i) == 0) {
                    found = null;
                }
                // If no match was found, the pager goes to the first page. A match at the third
                // item gives page 2.
                int selection = found == null ? 0 : found.intValue();
                ((AtDetailThemeBinding) activity.getMViewBinding()).vpTheme.setCurrentItem(selection, false);
                // Clearing the field means the saved selection is restored only on the first list
                // delivery, so later updates do not jump back to it.
                activity.selectedTheme = null;
                break;

            default:
                ThemeDetailActivity activity2 = this.activity;
                Resource event = (Resource) obj;
                ThemeDetailActivity.Companion base2 = ThemeDetailActivity.companion;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ResourceState state = event.state;

                switch (state) {
                    case STATE_LOADING:
                        activity2.showLoading(BaseActivity.LoadingType.ONLY_PROGRESS);
                        break;
                    case STATE_SUCCESS:
                        activity2.setResult(Activity.RESULT_OK);
                        activity2.finish();
                        break;
                    // Error and any other states cause no change in this observer.
                    default:
                        break;
                }
                break;
        }
    }
}

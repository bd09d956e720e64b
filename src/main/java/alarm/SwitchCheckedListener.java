/*
 * One checked-change listener shared by three switches, chosen by constructor. Type 0 handles the
 * daily-notification switch for a MainActivity, type 2 the auto-play switch for a
 * NowPlayingAdapter, and type 3 the enable switch of the theme shown in a ThemeDetailActivity. The
 * owner is kept as an Object and cast in the matching case, so each constructor pairs its type
 * with its owner class.
 */
package alarm;

import android.widget.CompoundButton;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo.ThemeDetailActivity;

import app.ui.binding.ActivityMainBinding;
import app.ui.binding.AtDetailThemeBinding;

import app.sleeptimer.ConfirmDialog;

import history.HistoryMapper;

import nowplaying.list.NowPlayingAdapter;

import preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean checked)
    {
        int switchCase = this.type;
        Object owner = this.owner;

        // Any type other than 0 or 2 falls to the default branch and is treated as a
        // ThemeDetailActivity.
        switch (switchCase) {
            case 0:
            {
                {
                    final MainActivity this_ = (MainActivity) owner;

                    {
                        Intrinsics.checkNotNullParameter(this_, "this$0");
                        // The preference is written at once with the new state, before any
                        // confirmation dialog is shown.
                        AppPreferences.instance.putBoolean("key_enable_auto_notification", checked);
                        if (!checked) {
                            String title = this_.getResources().getString(R.string.asak_title_dialog_common_notification);
                            String message = this_.getString(R.string.asak_music_daily) + "?";
                            String oke = this_.getString(R.string.asak_turn_off);
                            String cancel = this_.getResources().getString(R.string.asak_common_cancel);
                            // Turning the switch off asks for confirmation: configure gets a
                            // CancelAlarms action for the activity and a second action that sets
                            // switchNotification back on.
                            ConfirmDialog confirmDialog = new ConfirmDialog(this_, false, 2, null);
                            confirmDialog.configure(
                                    new CancelAlarms(this_),
                                    new Function0<Unit>() {
                                        @Override public Unit invoke()
                                        {
                                            ((ActivityMainBinding) this_.getMViewBinding()).switchNotification.setChecked(true);
                                            return Unit.INSTANCE;
                                        }
                                    },
                                    title,
                                    message,
                                    cancel,
                                    oke
                            );

                        } else {
                            // Only the switch-on path schedules the notification.
                            HistoryMapper.scheduleDailyNotification(this_);
                        }
                    }
                }
                return;
            }
            case 2:
            {
                {
                    NowPlayingAdapter this_ = (NowPlayingAdapter) owner;

                    {
                        Intrinsics.checkNotNullParameter(this_, "this$0");
                        // Stores the auto-play choice, then runs the adapter's onClearSelection
                        // callback when one is set.
                        AppPreferences.instance.putBoolean("key_auto_play", checked);
                        Function0<Unit> onClearSelection = this_.onClearSelection;
                        if (onClearSelection != null) {
                            onClearSelection.invoke();
                        }
                    }
                }
                return;
            }
            default:
            {
                {
                    ThemeDetailActivity this_ = (ThemeDetailActivity) owner;
                    {
                        Intrinsics.checkNotNullParameter(this_, "this$0");
                        // The theme at the pager's current page gets the new enabled state; a null
                        // entry is skipped, but the page is still refreshed.
                        ThemeMusic currentTheme = this_.getThemeAdapter().items.get(((AtDetailThemeBinding) this_.getMViewBinding()).vpTheme.getCurrentItem());
                        if (currentTheme != null) {
                            currentTheme.setEnabled(checked);
                        }
                        // Unit.INSTANCE is passed as a non-null payload, so the adapter's bind
                        // receives it in its payload list for that item.
                        this_.getThemeAdapter().notifyItemChanged(((AtDetailThemeBinding) this_.getMViewBinding()).vpTheme.getCurrentItem(), Unit.INSTANCE);
                    }
                }
                return;
            }
        }
    }

    /**
     * Selects the branch in onCheckedChanged; the constructors only ever set 0, 2 or 3.
     */
    public final int type;
    public final Object owner;

    public SwitchCheckedListener(MainActivity owner)
    {
        this.type = 0;
        this.owner = owner;
    }

    public SwitchCheckedListener(NowPlayingAdapter owner)
    {
        this.type = 2;
        this.owner = owner;
    }

    public SwitchCheckedListener(ThemeDetailActivity owner)
    {
        this.type = 3;
        this.owner = owner;
    }
}

/*
 * Runs a theme detail screen: a swipeable pager of ThemeMusic items with alpha and blur sliders, a
 * night-mode switch, a set-theme button and an unlock view. The view model loads the themes, and
 * ThemeDetailObserver instances watch its themesLiveData and saveStateLiveData. Every control
 * works on one shared state: the lazily built adapter's items list, indexed by the pager's current
 * page. Page changes copy that item's values into the controls, and slider drags write values back
 * into the same item before asking the adapter to redraw that page. initView casts
 * getMViewBinding() to AtDetailThemeBinding, the type that inflateBinding builds.
 */
package com.aldano.music.mp3downloader.userinterface.asaktheme.torbezo;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import alarm.SwitchCheckedListener;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.BaseAdActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import app.themedetail.DepthPageTransformer;
import app.themedetail.LoadThemeCoroutine;
import app.themedetail.ThemeAdapter;
import app.themedetail.ThemeDetailObserver;
import app.themedetail.ThemeDetailViewModel;
import app.nowplaying.ClickHandler;
import app.ui.binding.AtDetailThemeBinding;
import app.util.CoroutineLauncher;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import math.BlurUtils;

import org.koin.core.qualifier.Qualifier;

import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

public final class ThemeDetailActivity extends BaseAdActivity {
   /**
    * The Companion holds no state. The marker argument only picks a constructor, so passing null
    * is enough.
    */
   public static final ThemeDetailActivity.Companion Companion = new ThemeDetailActivity.Companion((DefaultConstructorMarker)null);
   /**
    * The same object as Companion, under the name the app.themedetail actions and ClickHandler read.
    */
   public static final ThemeDetailActivity.Companion companion = Companion;
   /**
    * Builds one adapter on first use. The pager, the page callback, both sliders and the set
    * button all read this same instance and its items list. The default lazy mode is synchronized.
    */
   public final Lazy themeAdapter$delegate = LazyKt.lazy(new Function0() {
      @Override
      public Object invoke() {
         return new ThemeAdapter();
      }
   });
   /**
    * Filled from the "EXTRA_THEME" intent extra in initView. It stays null when the extra is
    * absent.
    */
   public ThemeMusic selectedTheme;

   /**
    * Resolved through Koin on the first getViewModel call. LazyThreadSafetyMode.NONE does no
    * locking, so the first access should happen on one thread, the main thread here.
    */
   public final Lazy viewModel$delegate;

   public ThemeDetailActivity() {
      // Supplies the owner that the view model is scoped to.
      final Function0 ownerProducer = new Function0() {
         @Override
         public Object invoke() {
            return ViewModelOwner.Companion.from(ThemeDetailActivity.this, ThemeDetailActivity.this);
         }
      };
      this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
         @Override
         public Object invoke() {
            // No qualifier or parameters are passed. The ownerProducer above scopes the instance
            // to this activity as both store owner and state registry owner.
            return ActivityExtKt.getViewModel(ThemeDetailActivity.this, (Qualifier)null, (Function0)null, ownerProducer, Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), (Function0)null);
         }
      });
   }

   /**
    * Returning null gives the base class no background image view for this screen.
    */
   @Override
   public AppCompatImageView getBackgroundImage() {
      return null;
   }

   /**
    * Returns null, so no overlay image view is given to the base class here.
    */
   @Override
   public AppCompatImageView getOverlayImage() {
      return null;
   }

   @Override
   public ViewBinding inflateBinding(LayoutInflater inflater) {
      // Inflates without a parent and without attaching, so the root is a free-standing view. It
      // is cast to FrameLayout when the binding is built.
      View root = inflater.inflate(R.layout.at_detail_theme, null, false);
      // Each required view is looked up in turn; the first missing one is reported.
      int missingId = R.id.actionBar;
      LinearLayoutCompat actionBar = (LinearLayoutCompat)ViewBindings.findChildViewById(root, missingId);
      if (actionBar != null) {
         missingId = R.id.btSetTheme;
         MaterialButton btSetTheme = (MaterialButton)ViewBindings.findChildViewById(root, missingId);
         if (btSetTheme != null) {
            missingId = R.id.frameTheme;
            FrameLayout frameTheme = (FrameLayout)ViewBindings.findChildViewById(root, missingId);
            if (frameTheme != null) {
               missingId = R.id.ivBack;
               AppCompatImageView ivBack = (AppCompatImageView)ViewBindings.findChildViewById(root, missingId);
               if (ivBack != null) {
                  missingId = R.id.lnAlpha;
                  LinearLayoutCompat lnAlpha = (LinearLayoutCompat)ViewBindings.findChildViewById(root, missingId);
                  if (lnAlpha != null) {
                     missingId = R.id.lnBlur;
                     LinearLayoutCompat lnBlur = (LinearLayoutCompat)ViewBindings.findChildViewById(root, missingId);
                     if (lnBlur != null) {
                        missingId = R.id.seekBarAlpha;
                        AppCompatSeekBar seekBarAlpha = (AppCompatSeekBar)ViewBindings.findChildViewById(root, missingId);
                        if (seekBarAlpha != null) {
                           missingId = R.id.seekBarBlur;
                           AppCompatSeekBar seekBarBlur = (AppCompatSeekBar)ViewBindings.findChildViewById(root, missingId);
                           if (seekBarBlur != null) {
                              missingId = R.id.swNightMode;
                              SwitchMaterial swNightMode = (SwitchMaterial)ViewBindings.findChildViewById(root, missingId);
                              if (swNightMode != null) {
                                 missingId = R.id.tvIndicator;
                                 TextView tvIndicator = (TextView)ViewBindings.findChildViewById(root, missingId);
                                 if (tvIndicator != null) {
                                    missingId = R.id.tvTitle;
                                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(root, missingId);
                                    if (tvTitle != null) {
                                       missingId = R.id.unlockView;
                                       LinearLayoutCompat unlockView = (LinearLayoutCompat)ViewBindings.findChildViewById(root, missingId);
                                       if (unlockView != null) {
                                          missingId = R.id.vpTheme;
                                          ViewPager2 vpTheme = (ViewPager2)ViewBindings.findChildViewById(root, missingId);
                                          if (vpTheme != null) {
                                             return new AtDetailThemeBinding((FrameLayout)root, actionBar, btSetTheme, frameTheme,
                                                     ivBack, lnAlpha, lnBlur, seekBarAlpha, seekBarBlur, swNightMode, tvIndicator,
                                                     tvTitle, unlockView, vpTheme);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Each step assigns missingId before its lookup, so here it holds the ID of the first view
      // that was not found. For example, if tvTitle is absent, the message names the tvTitle
      // resource and later lookups never run.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public int getLayoutResId() {
      // Must name the same layout that inflateBinding inflates.
      return R.layout.at_detail_theme;
   }

   /**
    * The first call creates the adapter, and later calls return that same instance.
    */
   public final ThemeAdapter getThemeAdapter() {
      return (ThemeAdapter)this.themeAdapter$delegate.getValue();
   }

   /**
    * The first call resolves the view model via the lazy delegate built in the constructor.
    */
   public final ThemeDetailViewModel getViewModel() {
      return (ThemeDetailViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public void initView() {
      // The back arrow only finishes the activity and saves nothing.
      AppCompatImageView backButton = ((AtDetailThemeBinding)this.getMViewBinding()).ivBack;
      ViewExtensions.setOnClick(backButton, new Function1() {
         @Override
         public Object invoke(Object it) {
            ThemeDetailActivity.this.finish();
            return Unit.INSTANCE;
         }
      });
      // getParcelableExtra returns null when the intent carries no "EXTRA_THEME".
      this.selectedTheme = (ThemeMusic)this.getIntent().getParcelableExtra("EXTRA_THEME");
      ((AtDetailThemeBinding)this.getMViewBinding()).vpTheme.setPageTransformer((ViewPager2.PageTransformer)(new DepthPageTransformer()));
      ((AtDetailThemeBinding)this.getMViewBinding()).vpTheme.setAdapter(this.getThemeAdapter());
      ((AtDetailThemeBinding)this.getMViewBinding()).vpTheme.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            // The indicator is 1-based: position 0 of 5 items shows "1/5". The theme is then read
            // at getCurrentItem(), not at the callback's position argument.
            try {
               ((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).tvIndicator.setText(position + 1 + "/" + ThemeDetailActivity.this.getThemeAdapter().getItemCount());
               // If items has no entry at the current page, get throws. The catch below absorbs
               // that, so the controls keep their previous values.
               ThemeMusic theme = (ThemeMusic)ThemeDetailActivity.this.getThemeAdapter().items.get(((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).vpTheme.getCurrentItem());
               if (theme != null) {
                  ((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).seekBarAlpha.setProgress((int)(theme.getAlpha() * (float)100));
                  // Blur is stored in the range 0..25 and shown as a percentage.
                  ((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).seekBarBlur.setProgress((int)((float)theme.getBlur() / (float)25 * (float)100));
                  ((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).swNightMode.setChecked(theme.isNightMode());
                  MaterialButton setThemeButton = ((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).btSetTheme;
                  // The button and the unlock view receive opposite flags from isUnlocked, so the
                  // choice between them follows the current theme's lock state.
                  ViewExtensions.setVisible((View)setThemeButton, theme.isUnlocked(), 0, 2);
                  LinearLayoutCompat unlockView = ((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).unlockView;
                  ViewExtensions.setVisible((View)unlockView, !theme.isUnlocked(), 0, 2);
               }
            } catch (Exception e) {
               e.getMessage();
               StackTraceElement element = (new Throwable()).getStackTrace()[1];
            }

         }
      });
      // The observer is tied to this activity's lifecycle. The 0 selects how ThemeDetailObserver
      // handles the themes list, compared with the 1 used for save state below.
      this.getViewModel().themesLiveData.observe(this, new ThemeDetailObserver(this, 0));
      ((AtDetailThemeBinding)this.getMViewBinding()).seekBarAlpha.setMax(100);
      ((AtDetailThemeBinding)this.getMViewBinding()).seekBarAlpha.setProgress(40);
      ((AtDetailThemeBinding)this.getMViewBinding()).seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags change the theme. Progress set from code during page changes is
            // ignored here.
            if (fromUser) {
               ThemeMusic theme = (ThemeMusic)ThemeDetailActivity.this.getThemeAdapter().items.get(((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).vpTheme.getCurrentItem());
               if (theme != null) {
                  // The fraction is progress divided by max, so 40 of 100 stores an alpha of 0.4.
                  theme.setAlpha((float)progress / (float)((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).seekBarAlpha.getMax());
               }
               // The Unit payload asks the adapter for a partial rebind of the current page. This
               // runs even when no theme was found.
               ThemeDetailActivity.this.getThemeAdapter().notifyItemChanged(((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).vpTheme.getCurrentItem(), Unit.INSTANCE);
            }

         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
         }
      });
      ((AtDetailThemeBinding)this.getMViewBinding()).seekBarBlur.setMax(100);
      ((AtDetailThemeBinding)this.getMViewBinding()).seekBarBlur.setProgress(50);
      ((AtDetailThemeBinding)this.getMViewBinding()).seekBarBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         // Blur is written only when a drag ends, not at each progress step. onProgressChanged is
         // left empty for this reason.
         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            ThemeMusic theme = (ThemeMusic)ThemeDetailActivity.this.getThemeAdapter().items.get(((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).vpTheme.getCurrentItem());
            if (theme != null) {
               // The progress is converted back to the 0..25 range: 50 of 100 gives 12.5. That
               // value goes through BlurUtils.clampBlur before it is stored.
               theme.setBlur(BlurUtils.clampBlur((float)((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).seekBarBlur.getProgress() / (float)((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).seekBarBlur.getMax() * (float)25));
            }

            // Redraws the current page with the same Unit payload as the alpha slider.
            ThemeDetailActivity.this.getThemeAdapter().notifyItemChanged(((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).vpTheme.getCurrentItem(), Unit.INSTANCE);
         }
      });
      // The theme load starts only after the pager, its page callback and the themesLiveData
      // observer are in place.
      CoroutineLauncher.launch(new LoadThemeCoroutine(this.getViewModel(), null));
      MaterialButton setThemeButton = ((AtDetailThemeBinding)this.getMViewBinding()).btSetTheme;
      ViewExtensions.setOnClick((View)setThemeButton, new Function1() {
         @Override
         public Object invoke(Object it) {
            // Saves the theme on the current page, which may differ from selectedTheme if the user
            // has swiped.
            ThemeMusic selectTheme = (ThemeMusic)ThemeDetailActivity.this.getThemeAdapter().items.get(((AtDetailThemeBinding)ThemeDetailActivity.this.getMViewBinding()).vpTheme.getCurrentItem());
            if (selectTheme != null) {
               ThemeDetailActivity.this.getViewModel().saveTheme(selectTheme);
               // 2 and 1 are AppCompatDelegate's MODE_NIGHT_YES and MODE_NIGHT_NO, chosen from the
               // saved theme's night-mode flag.
               AppCompatDelegate.setDefaultNightMode(selectTheme.isNightMode() ? 2 : 1);
            }

            return Unit.INSTANCE;
         }
      });
      // The result of saveTheme is observed through this second observer, created with mode 1.
      this.getViewModel().saveStateLiveData.observe(this, new ThemeDetailObserver(this, 1));
      ((AtDetailThemeBinding)this.getMViewBinding()).swNightMode.setOnCheckedChangeListener(new SwitchCheckedListener(this));
      ((AtDetailThemeBinding)this.getMViewBinding()).unlockView.setOnClickListener(new ClickHandler(this));
   }

   /**
    * Holds no fields. Both Companion and companion refer to the single instance.
    */
   public static final class Companion {
      public Companion() {
      }

      /**
       * The marker is ignored, and construction goes through the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

   }
}

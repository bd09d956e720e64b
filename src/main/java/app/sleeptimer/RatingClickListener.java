/*
 * Handles a click on one star of a five-star rating dialog. Each star gets its own instance, and
 * all instances share the binding, the context and one IntRef. Clicking the star at index i sets
 * the IntRef to i + 1. It also swaps in the matching image and message, enables the button and
 * relabels it, marks stars 0 through i selected and marks the rest unselected. In the order first
 * to fifth, the star images are shuffleIcon, favoriteIcon, repeatIcon, nextButtonIcon and
 * prevButtonIcon.
 */
package app.sleeptimer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldano.music.mp3downloader.R;

import app.ui.binding.DialogRateBinding;
import app.util.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RatingClickListener implements android.view.View.OnClickListener {
   // Index of the clicked star, 0 for the first one.
   public final int index;
   public final DialogRateBinding binding;
   public final Context context;
   /**
    * A mutable box shared by all five listeners, so any code holding the same IntRef reads the
    * most recently chosen star count.
    */
   public final Ref.IntRef numStar;

   public RatingClickListener(DialogRateBinding binding, Context context, Ref.IntRef numStar, int index) {
      this.index = index;
      this.binding = binding;
      this.context = context;
      this.numStar = numStar;
   }

   public final void onClick(View it) {
      // Each case sets all five star images. Going from five stars to two therefore unselects the
      // last three rather than leaving them lit.
      switch (index) {
         case 0: {
            DialogRateBinding view = this.binding;
            Context context = this.context;
            Ref.IntRef numStar = this.numStar;
            Intrinsics.checkNotNullParameter(view, (String)"$view");
            Intrinsics.checkNotNullParameter(context, (String)"$context");
            Intrinsics.checkNotNullParameter(numStar, (String)"$numStar");
            // Stars one and two share this message.
            view.artistText.setText((CharSequence)context.getString(R.string.asak_your_suggest));
            TextView hint = view.titleText;
            Intrinsics.checkNotNullExpressionValue(hint, "view.evaluationTextAlertHint");
            // The hint is shown only by the five-star branch, so every lower branch hides it
            // again.
            ViewExtensions.hide(hint);
            view.coverImage.setImageResource(R.drawable.rate_1);
            // Nothing here disables the button again, so it stays enabled after the first star is
            // picked.
            view.playButton.setEnabled(true);
            view.playButton.setText((CharSequence)context.getString(R.string.asak_rate));
            // Example: a click on the first star, index 0, stores 1.
            numStar.element = 1;
            view.shuffleIcon.setImageResource(R.drawable.rate_start_sel);
            view.favoriteIcon.setImageResource(R.drawable.rate_start_unsel);
            view.repeatIcon.setImageResource(R.drawable.rate_start_unsel);
            view.nextButtonIcon.setImageResource(R.drawable.rate_start_unsel);
            view.prevButtonIcon.setImageResource(R.drawable.rate_start_unsel);
            break;
         }
         case 1: {
            DialogRateBinding view = this.binding;
            Context context = this.context;
            Ref.IntRef numStar = this.numStar;
            Intrinsics.checkNotNullParameter(view, (String)"$view");
            Intrinsics.checkNotNullParameter(context, (String)"$context");
            Intrinsics.checkNotNullParameter(numStar, (String)"$numStar");
            view.artistText.setText((CharSequence)context.getString(R.string.asak_your_suggest));
            TextView hint = view.titleText;
            Intrinsics.checkNotNullExpressionValue(hint, "view.evaluationTextAlertHint");
            ViewExtensions.hide(hint);
            view.coverImage.setImageResource(R.drawable.rate_2);
            view.playButton.setEnabled(true);
            view.playButton.setText((CharSequence)context.getString(R.string.asak_rate));
            numStar.element = 2;
            view.shuffleIcon.setImageResource(R.drawable.rate_start_sel);
            view.favoriteIcon.setImageResource(R.drawable.rate_start_sel);
            view.repeatIcon.setImageResource(R.drawable.rate_start_unsel);
            view.nextButtonIcon.setImageResource(R.drawable.rate_start_unsel);
            view.prevButtonIcon.setImageResource(R.drawable.rate_start_unsel);
            break;
         }
         case 2: {
            DialogRateBinding view = this.binding;
            Context context = this.context;
            Ref.IntRef numStar = this.numStar;
            Intrinsics.checkNotNullParameter(view, (String)"$view");
            Intrinsics.checkNotNullParameter(context, (String)"$context");
            Intrinsics.checkNotNullParameter(numStar, (String)"$numStar");
            // Stars three and four show two strings joined by a newline.
            view.artistText.setText((CharSequence)(context.getString(R.string.asak_any_suggestion) + '\n' + context.getString(R.string.asak_thank_you)));
            TextView hint = view.titleText;
            Intrinsics.checkNotNullExpressionValue(hint, "view.evaluationTextAlertHint");
            ViewExtensions.hide(hint);
            view.coverImage.setImageResource(R.drawable.rate_3);
            view.playButton.setEnabled(true);
            view.playButton.setText((CharSequence)context.getString(R.string.asak_rate));
            numStar.element = 3;
            view.shuffleIcon.setImageResource(R.drawable.rate_start_sel);
            view.favoriteIcon.setImageResource(R.drawable.rate_start_sel);
            view.repeatIcon.setImageResource(R.drawable.rate_start_sel);
            view.nextButtonIcon.setImageResource(R.drawable.rate_start_unsel);
            view.prevButtonIcon.setImageResource(R.drawable.rate_start_unsel);
            break;
         }
         case 3: {
            DialogRateBinding view = this.binding;
            Context context = this.context;
            Ref.IntRef numStar = this.numStar;
            Intrinsics.checkNotNullParameter(view, (String)"$view");
            Intrinsics.checkNotNullParameter(context, (String)"$context");
            Intrinsics.checkNotNullParameter(numStar, (String)"$numStar");
            view.artistText.setText((CharSequence)(context.getString(R.string.asak_any_suggestion) + '\n' + context.getString(R.string.asak_thank_you)));
            TextView hint = view.titleText;
            Intrinsics.checkNotNullExpressionValue(hint, "view.evaluationTextAlertHint");
            ViewExtensions.hide(hint);
            view.coverImage.setImageResource(R.drawable.rate_4);
            view.playButton.setEnabled(true);
            view.playButton.setText((CharSequence)context.getString(R.string.asak_rate));
            numStar.element = 4;
            view.shuffleIcon.setImageResource(R.drawable.rate_start_sel);
            view.favoriteIcon.setImageResource(R.drawable.rate_start_sel);
            view.repeatIcon.setImageResource(R.drawable.rate_start_sel);
            view.nextButtonIcon.setImageResource(R.drawable.rate_start_sel);
            view.prevButtonIcon.setImageResource(R.drawable.rate_start_unsel);
            break;
         }
         // Handles index 4 and any other value not matched above, such as 7 or -1, all as five
         // stars.
         default: {
            DialogRateBinding view = this.binding;
            Context context = this.context;
            Ref.IntRef numStar = this.numStar;
            Intrinsics.checkNotNullParameter(view, (String)"$view");
            Intrinsics.checkNotNullParameter(context, (String)"$context");
            Intrinsics.checkNotNullParameter(numStar, (String)"$numStar");
            view.artistText.setText((CharSequence)context.getString(R.string.asak_five_start_alert));
            // This is the only branch that sets the hint text and makes it visible. Switching from
            // five stars to three hides it again.
            view.titleText.setText((CharSequence)context.getString(R.string.asak_five_start_alert_hint));
            TextView hint = view.titleText;
            Intrinsics.checkNotNullExpressionValue(hint, "view.evaluationTextAlertHint");
            // 0 is View.VISIBLE.
            hint.setVisibility(0);
            view.coverImage.setImageResource(R.drawable.rate_5);
            view.playButton.setEnabled(true);
            // Only five stars gets this button label; stars one to four use asak_rate.
            view.playButton.setText((CharSequence)context.getString(R.string.asak_five_star_short));
            // Example: a click on the fifth star, index 4, stores 5 and marks every star selected.
            numStar.element = 5;
            view.shuffleIcon.setImageResource(R.drawable.rate_start_sel);
            view.favoriteIcon.setImageResource(R.drawable.rate_start_sel);
            view.repeatIcon.setImageResource(R.drawable.rate_start_sel);
            view.nextButtonIcon.setImageResource(R.drawable.rate_start_sel);
            view.prevButtonIcon.setImageResource(R.drawable.rate_start_sel);
         }
      }
   }
}

/*
 * Binds the recommendation row layout adt_recommen_list to typed fields: a LinearLayoutCompat root
 * holding the suggestion list, an auto-play switch and a title. inflate creates the row and hands
 * it to bind, which checks rcvRecommend, switchAutoPlay and tvSuggestion in that order. The
 * binding is built only if all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the views of the recommendation row of the now-playing list (adt_recommen_list): the
 * suggestion list, its title and the auto-play switch.
 */
public final class RecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rcvRecommend;

  /**
   * Typed as SwitchMaterial, so a plain Switch under this id fails the cast in bind.
   */
  @NonNull
  public final SwitchMaterial switchAutoPlay;

  @NonNull
  public final TextView tvSuggestion;

  public RecommendBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rcvRecommend,
      @NonNull SwitchMaterial switchAutoPlay, @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.rcvRecommend = rcvRecommend;
    this.switchAutoPlay = switchAutoPlay;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates adt_recommen_list with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the row's layout_* attributes apply once the caller adds it to a
    // container.
    return bind(inflater.inflate(R.layout.adt_recommen_list, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * LinearLayoutCompat, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static RecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      id = R.id.rcvRecommend;
      RecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      id = R.id.switchAutoPlay;
      // The generic lookup is cast to SwitchMaterial at this assignment.
      SwitchMaterial switchAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      // Reached only when both earlier views were found; if all three were absent, the error would
      // name rcvRecommend.
      id = R.id.tvSuggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      return new RecommendBinding((LinearLayoutCompat) rootView, rcvRecommend, switchAutoPlay,
          tvSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the failing entry, for example "id/switchAutoPlay" when only the switch
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

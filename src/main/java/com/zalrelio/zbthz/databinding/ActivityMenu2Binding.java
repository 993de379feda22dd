/*
 * Holds typed references to the views of the activity_menu2 layout, whose root is a LinearLayout.
 * inflate creates the layout and hands it to bind, which looks up seven FrameLayouts and two
 * TextViews by id and fails at once on the first one it cannot find, so a built binding always has
 * every field set.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;

public final class ActivityMenu2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final FrameLayout flLevel;

  @NonNull
  public final FrameLayout flPrivacy;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final FrameLayout flZan;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvMaxScore;

  private ActivityMenu2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAbout,
      @NonNull FrameLayout flLevel, @NonNull FrameLayout flPrivacy, @NonNull FrameLayout flScore,
      @NonNull FrameLayout flSetting, @NonNull FrameLayout flUser, @NonNull FrameLayout flZan,
      @NonNull TextView tvCompany, @NonNull TextView tvMaxScore) {
    this.rootView = rootView;
    this.flAbout = flAbout;
    this.flLevel = flLevel;
    this.flPrivacy = flPrivacy;
    this.flScore = flScore;
    this.flSetting = flSetting;
    this.flUser = flUser;
    this.flZan = flZan;
    this.tvCompany = tvCompany;
    this.tvMaxScore = tvMaxScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed here only because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so the returned root is
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_menu2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenu2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // naming it. For example, if fl_about, fl_level and fl_privacy are found but fl_score is not,
    // id is R.id.fl_score and the exception names that resource.
    missingId: {
      id = R.id.fl_about;
      FrameLayout flAbout = ViewBindings.findChildViewById(rootView, id);
      if (flAbout == null) {
        break missingId;
      }

      id = R.id.fl_level;
      FrameLayout flLevel = ViewBindings.findChildViewById(rootView, id);
      if (flLevel == null) {
        break missingId;
      }

      id = R.id.fl_privacy;
      FrameLayout flPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (flPrivacy == null) {
        break missingId;
      }

      id = R.id.fl_score;
      FrameLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.fl_setting;
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.fl_user;
      FrameLayout flUser = ViewBindings.findChildViewById(rootView, id);
      if (flUser == null) {
        break missingId;
      }

      id = R.id.fl_zan;
      FrameLayout flZan = ViewBindings.findChildViewById(rootView, id);
      if (flZan == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_max_score;
      TextView tvMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new ActivityMenu2Binding((LinearLayout) rootView, flAbout, flLevel, flPrivacy, flScore,
          flSetting, flUser, flZan, tvCompany, tvMaxScore);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

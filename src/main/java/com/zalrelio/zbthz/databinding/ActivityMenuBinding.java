/*
 * View binding for activity_menu: five FrameLayouts, tvCompany and tvMaxScore under a LinearLayout
 * root. inflate hands an unattached view to bind, adding it to parent first if asked; bind finds
 * the seven children in the order of its fields and builds the binding only when none is missing.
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

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * fl_about maps to flAbout, and so on; each field is one child found by its id in bind.
   */
  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final FrameLayout flPrivacy;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final FrameLayout flZan;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvMaxScore;

  private ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAbout,
      @NonNull FrameLayout flPrivacy, @NonNull FrameLayout flScore, @NonNull FrameLayout flUser,
      @NonNull FrameLayout flZan, @NonNull TextView tvCompany, @NonNull TextView tvMaxScore) {
    this.rootView = rootView;
    this.flAbout = flAbout;
    this.flPrivacy = flPrivacy;
    this.flScore = flScore;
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
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout params but not attached; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block stands in for nested ifs: a failed lookup breaks out with id naming what was
    // sought, and the throw after the block reports it.
    missingId: {
      id = R.id.fl_about;
      FrameLayout flAbout = ViewBindings.findChildViewById(rootView, id);
      if (flAbout == null) {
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

      // Last lookup: reaching the return below means all seven ids were found in rootView.
      id = R.id.tv_max_score;
      TextView tvMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
        break missingId;
      }

      // The root is cast, not looked up, so only a LinearLayout root works.
      return new ActivityMenuBinding((LinearLayout) rootView, flAbout, flPrivacy, flScore, flUser,
          flZan, tvCompany, tvMaxScore);
    }
    // With fl_zan missing, for example, the first four lookups succeed, id is R.id.fl_zan at the
    // break, and the message ends with a resource name of the form package:id/fl_zan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

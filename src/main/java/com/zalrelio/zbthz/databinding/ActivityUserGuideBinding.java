/*
 * Holds typed references to the views of the activity_user_guide layout, whose root is a
 * FrameLayout: a ConstraintLayout, a FrameLayout, three ImageViews and a NullLayout. inflate
 * builds the layout and hands it to bind, which resolves the six ids in order and throws
 * NullPointerException naming the first one that is missing.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.widget.NullLayout;

public final class ActivityUserGuideBinding implements ViewBinding {
  /**
   * The root is itself a FrameLayout and is separate from flAd, which is a FrameLayout found by id
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final NullLayout nl;

  private ActivityUserGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conContent, @NonNull FrameLayout flAd, @NonNull ImageView imgGuide,
      @NonNull ImageView imgLogo, @NonNull ImageView imgName, @NonNull NullLayout nl) {
    this.rootView = rootView;
    this.conContent = conContent;
    this.flAd = flAd;
    this.imgGuide = imgGuide;
    this.imgLogo = imgLogo;
    this.imgName = imgName;
    this.nl = nl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed because nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root; attaching, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes id first, so after a break id holds the missing view's id. With
    // con_content and fl_ad present and img_guide absent, the error names img_guide.
    missingId: {
      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.nl;
      // A view with id nl that is not a NullLayout fails with ClassCastException at this
      // assignment, not with the missing-view error.
      NullLayout nl = ViewBindings.findChildViewById(rootView, id);
      if (nl == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs the root to be a FrameLayout.
      return new ActivityUserGuideBinding((FrameLayout) rootView, conContent, flAd, imgGuide,
          imgLogo, imgName, nl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_play_start layout, whose root is a
 * ConstraintLayout: four LinearLayouts, a CircleProgressView, a StatusBarHeightView, four
 * TextViews and a ViewPager2. inflate creates the layout and passes it to bind, which resolves all
 * eleven ids in a fixed order and throws on the first one that is absent, naming it.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.widget.CircleProgressView;
import com.sdx.statusbar.statusbar.StatusBarHeightView;

public final class ActivityPlayStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvBottom2;

  @NonNull
  public final TextView tvBottom3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  private ActivityPlayStartBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout llBottom,
      @NonNull CircleProgressView progress, @NonNull StatusBarHeightView statusBar,
      @NonNull TextView tvBottom1, @NonNull TextView tvBottom2, @NonNull TextView tvBottom3,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llBottom = llBottom;
    this.progress = progress;
    this.statusBar = statusBar;
    this.tvBottom1 = tvBottom1;
    this.tvBottom2 = tvBottom2;
    this.tvBottom3 = tvBottom3;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is fine here only because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind receives the inflated root, not parent;
    // any attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_play_start, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the error path, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.progress;
      // The lookup is typed by the local variable, so a view with this id but of another class
      // fails here with ClassCastException rather than with the missing-view error.
      CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Searched after the six views above; if tv_bottom_1 is missing while those six exist, id is
      // R.id.tv_bottom_1 when the break happens.
      id = R.id.tv_bottom_1;
      TextView tvBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_2;
      TextView tvBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_3;
      TextView tvBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout is the last step; a root of another type throws
      // ClassCastException only after all eleven lookups succeed.
      return new ActivityPlayStartBinding((ConstraintLayout) rootView, ll1, ll2, ll3, llBottom,
          progress, statusBar, tvBottom1, tvBottom2, tvBottom3, tvTitle, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name getResourceName returns for id, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

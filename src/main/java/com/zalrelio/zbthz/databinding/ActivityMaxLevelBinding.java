/*
 * View binding for activity_max_level, with two RecyclerViews, a TitleBarLayout and two TextViews.
 * inflate always inflates unattached, adds the view to parent by hand if asked, then calls bind.
 * bind looks the five children up in field order and builds the binding only when all are found;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.widget.TitleBarLayout;

public final class ActivityMaxLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the layout ids in camel case: rv_1 becomes rv1 and tbl_title becomes tblTitle.
   */
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TitleBarLayout tblTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ActivityMaxLevelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull TitleBarLayout tblTitle, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tblTitle = tblTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaxLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaxLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_max_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaxLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tv_1 is absent, the block exits at its check with id set to R.id.tv_1, after rv_1, rv_2
    // and tbl_title were found, and the message names tv_1; tv_2 is never looked up.
    missingId: {
      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.tbl_title;
      TitleBarLayout tblTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblTitle == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The root is not searched for but cast, so a root of another type fails with
      // ClassCastException.
      return new ActivityMaxLevelBinding((LinearLayout) rootView, rv1, rv2, tblTitle, tv1, tv2);
    }
    // Runs only after a break, so id is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

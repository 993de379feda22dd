/*
 * Holds typed references to the views of the fragment_mine layout, whose root is a LinearLayout
 * holding eight required FrameLayouts found by id. Both inflate overloads build the layout and
 * pass it to bind, which does the lookups and builds the binding. A binding exists only once every
 * required view is found, so no field of a built binding holds null.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final FrameLayout flLevel;

  @NonNull
  public final FrameLayout flPrivacy;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final FrameLayout flSuggest;

  @NonNull
  public final FrameLayout flUser;

  @NonNull
  public final FrameLayout flZan;

  /**
   * Private, so bind is the only way to make a binding, and its null checks always run before any
   * field is set.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl,
      @NonNull FrameLayout flAbout, @NonNull FrameLayout flLevel, @NonNull FrameLayout flPrivacy,
      @NonNull FrameLayout flSetting, @NonNull FrameLayout flSuggest, @NonNull FrameLayout flUser,
      @NonNull FrameLayout flZan) {
    this.rootView = rootView;
    this.fl = fl;
    this.flAbout = flAbout;
    this.flLevel = flLevel;
    this.flPrivacy = flPrivacy;
    this.flSetting = flSetting;
    this.flSuggest = flSuggest;
    this.flUser = flUser;
    this.flZan = flZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, so its layout width and height
    // attributes take effect only when it is later added with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root itself rather than
    // parent, while the root still gets layout params generated by parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, which
    // the code after the block reports.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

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

      id = R.id.fl_setting;
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.fl_suggest;
      FrameLayout flSuggest = ViewBindings.findChildViewById(rootView, id);
      if (flSuggest == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentMineBinding((LinearLayout) rootView, fl, flAbout, flLevel, flPrivacy,
          flSetting, flSuggest, flUser, flZan);
    }
    // getResourceName gives the full name, for example com.zalrelio.zbthz:id/fl_about when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

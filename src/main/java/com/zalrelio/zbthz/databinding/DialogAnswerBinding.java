/*
 * Holds typed references to the views of the dialog_answer layout, whose root is a
 * ConstraintLayout: one ImageView, three TextViews and three plain Views. inflate builds the
 * layout and hands it to bind, which resolves the seven ids in order and throws
 * NullPointerException naming the first one not found.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;

public final class DialogAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * These are plain View fields, and bind accepts any view class for their ids, so they cannot
   * fail with ClassCastException.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewTop;

  private DialogAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTop,
      @NonNull TextView tvResult, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull View viewBg, @NonNull View viewSpace, @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.tvResult = tvResult;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewSpace = viewSpace;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent is allowed since nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_answer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id still holds the id being searched. For example, with img_top and tv_result
    // found but tv_sure missing, the message names tv_sure.
    missingId: {
      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Runs only after all seven views are found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new DialogAnswerBinding((ConstraintLayout) rootView, imgTop, tvResult, tvSure, tvTitle,
          viewBg, viewSpace, viewTop);
    }
    // getResourceName converts id into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the login screen's views: the root ConstraintLayout, etUserName, tvGetAuthCode,
 * tvPrivatePro and tvUserPro. With no inflate or bind here, whoever builds it passes every view to
 * the public constructor, and getRoot returns the layout given as rootView.
 */
package com.zalrelio.zbthz.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrelio.zbthz.widget.VerifyCodeTextView;
import com.zalrelio.zbthz.widget.WithClearEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WithClearEditText etUserName;

  @NonNull
  public final VerifyCodeTextView tvGetAuthCode;

  @NonNull
  public final TextView tvPrivatePro;

  @NonNull
  public final TextView tvUserPro;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull WithClearEditText etUserName, @NonNull VerifyCodeTextView tvGetAuthCode,
      @NonNull TextView tvPrivatePro, @NonNull TextView tvUserPro) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.tvGetAuthCode = tvGetAuthCode;
    this.tvPrivatePro = tvPrivatePro;
    this.tvUserPro = tvUserPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * View binding for activity_webview_url: a title bar and a WebView under a LinearLayout root,
 * which is also exposed as container. inflate inflates unattached, adds to parent if asked and
 * calls bind; bind finds tbl_title then web_view and throws naming the first one missing.
 */
package com.zalrelio.zbthz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.zbthz.R;
import com.zalrelio.zbthz.widget.TitleBarLayout;

public final class ActivityWebviewUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind passes rootView for both container and rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleBarLayout tblTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebviewUrlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TitleBarLayout tblTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.tblTitle = tblTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params while the addView below controls
    // attachment.
    View root = inflater.inflate(R.layout.activity_webview_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewUrlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // container needs no lookup since it is the root, so it can never cause the missing-id
      // throw; only the two lookups below can.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tbl_title;
      TitleBarLayout tblTitle = ViewBindings.findChildViewById(rootView, id);
      if (tblTitle == null) {
        break missingId;
      }

      // Reached only once tbl_title is found; if web_view is absent, id stays R.id.web_view for
      // the message.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewUrlBinding((LinearLayout) rootView, container, tblTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

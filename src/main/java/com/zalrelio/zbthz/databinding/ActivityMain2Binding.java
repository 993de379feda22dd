/*
 * Holds the main screen's root RelativeLayout, the tbMain tab layout and the vpMain pager, all
 * passed in through the public constructor since nothing here inflates or binds.
 */
package com.zalrelio.zbthz.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.zbthz.widget.tablayout.CustomizeTabLayout;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomizeTabLayout tbMain;

  /**
   * A ViewPager2, which takes an adapter such as ViewPager2Adapter.
   */
  @NonNull
  public final ViewPager2 vpMain;

  public ActivityMain2Binding(@NonNull RelativeLayout rootView, @NonNull CustomizeTabLayout tbMain,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.tbMain = tbMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

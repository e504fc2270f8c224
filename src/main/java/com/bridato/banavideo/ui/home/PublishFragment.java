/*
 * Fragment that returns layout id 0 and leaves its view and data setup hooks empty.
 */
package com.bridato.banavideo.ui.home;

import com.dorbero.base.mei.base.BaseFragment;

public class PublishFragment extends BaseFragment {

  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public void initView() {
  }

  @Override
  public void initData() {

  }
}

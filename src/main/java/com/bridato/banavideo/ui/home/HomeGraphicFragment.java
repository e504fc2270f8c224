/*
 * Shows a header with a title and a publish button, and places the home list fragment in the
 * R.id.frame_recommend container. initView must run before initData, because initData writes to
 * the two text views it looks up. A tap on publish checks the login state held by AdConfigManager.
 * A signed-in user gets an image-only picker that allows jumping to the editor, and the chosen
 * media are passed to the edit screen. Anyone else is sent to the login screen.
 */
package com.bridato.banavideo.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridato.banavideo.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorbero.base.mei.base.BaseFragment;

import app.config.Router;
import app.base.core.common.support.PictureEngine;
import common.config.AdConfigManager;

import java.util.ArrayList;
import java.util.List;

public class HomeGraphicFragment extends BaseFragment {
    public TextView titleView;
    public TextView publishView;

    public static HomeGraphicFragment newInstance() {
        Bundle args = new Bundle();
        HomeGraphicFragment fragment = new HomeGraphicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_graphic;
    }

    @Override
    public void initView() {
        titleView = getViewById(R.id.tv_title);
        publishView = getViewById(R.id.tv_edit);
    }

    /**
     * Opens the picker on this fragment with the home picture style and the shared image loader. A
     * null result is dropped, cancelling does nothing, and any other result list goes to the edit
     * screen with an empty second argument.
     */
    public final void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.home_picture_style)
                .loadImageEngine(PictureEngine.getInstance())
                .isEnableJumpEdit(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null) {
                            Router.INSTANCE.openEditDetail((ArrayList<LocalMedia>) result, "");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    @Override
    public void initData() {
        titleView.setText("推荐");
        publishView.setText("发布");
        publishView.setVisibility(View.VISIBLE);
        publishView.setOnClickListener(v -> {
            if (AdConfigManager.getInstance().isLogin()) {
                openGallery();
            }else {
                Router.INSTANCE.openLogin();
            }
        });
        // The list fragment is added only when findSiblingFragment returns null, so a list that is
        // already there is reused rather than added again.
        HomeListFragment homeListFragment = findSiblingFragment(HomeListFragment.class);
        if (homeListFragment==null) {
            addFragment(R.id.frame_recommend, HomeListFragment.newInstance());
        }
    }


}

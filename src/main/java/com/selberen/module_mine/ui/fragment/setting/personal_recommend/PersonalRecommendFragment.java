/*
 * Sets up a settings page holding a single switch for personalized recommendations. After the base
 * setup, and only when contentView exists, it finds the switch by id, sets its initial selection
 * from the stored RecommendSetting flag and hands later changes to a RecommendSelectListener.
 */
package com.selberen.module_mine.ui.fragment.setting.personal_recommend;

import android.os.Bundle;
import android.view.View;

import com.selberen.library_base.base.BaseFragment;
import com.selberen.library_common.ui.view.CustomSwitchButton;
import com.selberen.module_mine.R;

import app.settings.RecommendSetting;

import kotlin.jvm.internal.Intrinsics;

import recommend.RecommendSelectListener;

public final class PersonalRecommendFragment extends BaseFragment {
    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_personal_recommend;
    }

    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);
        // With no inflated content view, the switch is neither looked up nor initialized.
        if (this.contentView != null) {
            View view = this.contentView;
            Intrinsics.checkNotNull(view);
            CustomSwitchButton customSwitchButton = (CustomSwitchButton) view.findViewById(R.id.switch_btn);
            // The initial state comes from RecommendSetting.personalRecommendEnabled. Toggles go only to
            // RecommendSelectListener; this fragment never reads the switch back.
            customSwitchButton.setSelect(RecommendSetting.personalRecommendEnabled);
            customSwitchButton.setOnSelectListener(new RecommendSelectListener());
        }
    }
}

/*
 * Shows the teenager-mode screen in exit mode by placing a TeenagerFragment, created with the
 * "is_exit_teenager" flag set to true, into the activity's container.
 */
package com.selberen.module_mine.ui.activity.teenager.exit;

import android.os.Bundle;

import com.selberen.library_base.base.BaseActivity;
import com.selberen.module_mine.R;
import com.selberen.module_mine.ui.fragment.setting.teenager.TeenagerFragment;

/**
 * 退出青少年模式页面
 */
public final class ExitTeenagerModeActivity extends BaseActivity {

    /**
     * 返回布局入口文件
     */
    @Override
    public final int getContentLayoutId() {
        return 2131493102;
    }

    /**
     * 初始化逻辑入口
     * 加载 TeenagerFragment，并传递退出青少年模式标识
     */
    @Override
    public final void initLoadingDialog(Bundle savedInstanceState) {
        super.initLoadingDialog(savedInstanceState);

        // 创建 TeenagerFragment，并设置参数标识为退出模式
        TeenagerFragment teenagerFragment = new TeenagerFragment();
        // The arguments Bundle is attached before the transaction, so the flag is there when the
        // fragment is created; replace then removes any fragment already in R.id.setting_teen_fl.
        Bundle args = new Bundle();
        args.putBoolean("is_exit_teenager", true);
        teenagerFragment.setArguments(args);

        // FragmentManager 事务加载 Fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.setting_teen_fl, teenagerFragment)  // 容器ID
                .commit();
    }
}

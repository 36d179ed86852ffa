/*
 * Hosts one MineFragment: it inflates a data-binding layout as the custom content view, and once
 * the base class finishes its own setup, it places the fragment into the container view in a
 * single transaction.
 */
package com.selberen.module_mine.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.databinding.ContentBinding;

import com.selberen.library_base.base.BaseActivity;
import com.selberen.module_mine.R;
import com.selberen.module_mine.ui.fragment.mine.MineFragment;

public final class MainActivity extends BaseActivity {

    @Override
    public final boolean isWebPage() {
        return true;
    }

    @Override
    public final View createCustomContentView() {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        ContentBinding binding =
                (ContentBinding) DataBindingUtil.inflate(layoutInflater, 2131493104, null, false);
        return binding.getRoot();
    }

    @Override
    public final void initLoadingDialog(
            Bundle saveInstanceState
    ) {
        super.initLoadingDialog(saveInstanceState);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new MineFragment());
        transaction.commit();
    }
}

/*
 * Compose-based activity base that ties the edit-state LiveData of its BaseEditViewModel to this
 * activity's lifecycle, so the list and the manage, select-all and has-selection flags reach the
 * screen.
 */
package com.selberen.library_base.compose;

import androidx.compose.runtime.internal.StabilityInferred;

import c3.qOo_2;

import com.selberen.library_base.mvvm.edit.BaseEditViewModel;

import d3.ifT;

import z2.Lq_2;

@StabilityInferred(parameters = 0)
public abstract class BaseComposeEditMvvmActivity<VM extends BaseEditViewModel<? extends qOo_2, Object>> extends BaseComposeMvvmActivity<VM> implements ifT {
    /**
     * Each of the four streams gets its own callback, told apart by the index 0 to 3, with this
     * activity as lifecycle owner.
     */
    @Override
    public final void observeEditData() {
        ((BaseEditViewModel) getViewModel()).getEditList().observe(this, new Lq_2(0, new z2.ifT(this, 0)));
        ((BaseEditViewModel) getViewModel()).isManage().observe(this, new Lq_2(0, new z2.ifT(this, 1)));
        ((BaseEditViewModel) getViewModel()).isSelectAll().observe(this, new Lq_2(0, new z2.ifT(this, 2)));
        ((BaseEditViewModel) getViewModel()).getHasSelect().observe(this, new Lq_2(0, new z2.ifT(this, 3)));
    }
}

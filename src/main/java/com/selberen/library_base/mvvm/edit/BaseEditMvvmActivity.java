/*
 * Data-binding activity base that ties the edit-state LiveData of its BaseEditViewModel to this
 * activity, in the same way as the Compose variant but with a DB binding type parameter.
 */
package com.selberen.library_base.mvvm.edit;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.ViewDataBinding;

import c3.qOo_2;

import com.selberen.library_base.mvvm.base.BaseMvvmActivity;

import d3.ifT;
import d3.zY;

import z2.Lq_2;

@StabilityInferred(parameters = 0)
public abstract class BaseEditMvvmActivity<VM extends BaseEditViewModel<? extends qOo_2, Object>,
        DB extends ViewDataBinding> extends BaseMvvmActivity<VM, DB> implements ifT {
    /**
     * Final, so subclasses cannot change the wiring; editList, isManage, isSelectAll and hasSelect
     * are observed in that order, each with its own zY callback indexed 0 to 3.
     */
    @Override
    public final void observeEditData() {
        ((BaseEditViewModel) getViewModel()).getEditList().observe(this, new Lq_2(13, new zY(this, 0)));
        ((BaseEditViewModel) getViewModel()).isManage().observe(this, new Lq_2(13, new zY(this, 1)));
        ((BaseEditViewModel) getViewModel()).isSelectAll().observe(this, new Lq_2(13, new zY(this, 2)));
        ((BaseEditViewModel) getViewModel()).getHasSelect().observe(this, new Lq_2(13, new zY(this, 3)));
    }
}

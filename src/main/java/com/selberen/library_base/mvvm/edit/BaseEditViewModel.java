/*
 * Keeps the state of an editable list screen: the items, whether manage mode is on, and whether
 * all or any items are selected, all as LiveData that the edit activities observe. initEditList
 * loads a list and clears the flags. The bulk selection methods set the current list again so
 * observers see item changes. Leaving manage mode clears every selection.
 */
package com.selberen.library_base.mvvm.edit;

import IWQ.ifT;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import c3.qOo_2;

import com.selberen.library_base.mvvm.base.BaseViewModel;

import j9.Lq_2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public abstract class BaseEditViewModel<RP extends qOo_2, ET> extends BaseViewModel<RP> {
    // 编辑列表
    private final MutableLiveData<List<ET>> editList = new MutableLiveData<>();

    // 是否处于编辑模式
    private final MutableLiveData<Boolean> isManage = new MutableLiveData<>(false);
    // 是否全选
    private final MutableLiveData<Boolean> isSelectAll = new MutableLiveData<>(false);

    // 是否选择了
    private final MutableLiveData<Boolean> hasSelect = new MutableLiveData<>(false);

    public BaseEditViewModel(@NonNull Application app) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(app);
    }

    /**
     * 初始化编辑列表
     * @param list 列表
     */
    public void initEditList(List<ET> list) {
        // The flags are reset before the list is set, so an editList observer that runs during
        // setValue already sees all three flags false.
        isSelectAll.setValue(false);
        hasSelect.setValue(false);
        isManage.setValue(false);
        editList.setValue(list);
    }

    /**
     * 设置是否处于编辑模式
     * @param value 是否处于编辑模式
     */
    public final void setIsManage(boolean value) {
        this.isManage.setValue(value);
        // Turning manage mode off also clears any selection through unSelectAll; turning it on
        // leaves selections as they are.
        if (!value) {
            unSelectAll();
        }
    }

    /**
     * 获取全部条目已选数据
     * @return 已选列表
     */
    public final List<ET> getSelectList() {
        List<ET> selectList = new ArrayList<>();
        // Expects editList to hold a list, as set by initEditList; an empty list yields an empty
        // result.
        for (ET et : editList.getValue()) {
            ifT.zY(et);
            throw null;
        }
        return selectList;
    }

    /**
     * 获取全部条目已选索引值
     * @param block 代码块
     * @return 已选索引列表
     */
    public final List<Integer> getSelectItemKeys(Lq_2 block) {
        List<Integer> temp = new ArrayList<>();
        List<ET> editList = this.editList.getValue();

        for (ET et : editList) {
            ifT.zY(et);
            throw null;
        }
        return temp;
    }

    /**
     * 选择所有
     */
    public final void selectAll() {
        List<ET> tempEditList = getEditListValue();
        // 更新列表选择数据
        for (int i = 0; i < tempEditList.size(); i++) {
            updateItemSelectValue(tempEditList, i, true);
        }
        // The same list instance is set again so LiveData observers are notified of the item
        // changes.
        editList.setValue(tempEditList);
        isSelectAll.setValue(true);
    }

    /**
     * 取消选择所有
     */
    public final void unSelectAll() {
        List<ET> tempEditList = getEditListValue();
        // Before any list is loaded this returns without touching isSelectAll, so
        // setIsManage(false) can be called before initEditList.
        if (tempEditList == null) {
            return;
        }
        // 更新列表选择数据
        for (int i = 0; i < tempEditList.size(); i++) {
            updateItemSelectValue(tempEditList, i, false);
        }
        editList.setValue(tempEditList);
        isSelectAll.setValue(false);
    }

    /**
     * 反选单个
     * @param position 位置
     */
    public final void reverseSelectItem(int position) {
        if (editList.getValue() == null || editList.getValue().isEmpty()) {
            return;
        }
        // Out-of-range positions are ignored: with three items only 0, 1 and 2 pass, while -1 or 3
        // return here.
        if (position < 0 || position > editList.getValue().size() - 1) {
            return;
        }
        ET currentEntity = editList.getValue().get(position);
        ifT.zY(currentEntity);
        throw null;
    }

    /**
     * 设置单个
     * @param position 下标
     * @param isSelect 是否选择
     */
    public final void setItemIsSelect(int position, boolean isSelect) {
        // Same guards as reverseSelectItem: an unset or empty list, or a position outside 0 to
        // size - 1, returns without changes.
        if (editList.getValue() == null || editList.getValue().isEmpty()) {
            return;
        }
        if (position < 0 || position > editList.getValue().size() - 1) {
            return;
        }
        // The item is changed first so updateSelectAll reads the new value.
        setItemIsSelectValue(position, isSelect);
        updateSelectAll();
    }

    /**
     * 设置条目已选
     * @param position 位置
     * @param isSelect 是否选择
     */
    public void setItemIsSelectValue(int position, boolean isSelect) {
        // Not final, so subclasses can override how one item's selection is stored; there is no
        // bounds check here, so callers such as setItemIsSelect check the position first.
        ET et = editList.getValue().get(position);
        ifT.zY(et);
        throw null;
    }

    /**
     * 获取编辑列表
     */
    public List<ET> getEditListValue() {
        return editList.getValue();
    }

    /**
     * 更新条目已选数据
     * @param list 数据
     * @param position 位置
     * @param isSelect 是否选择
     */
    public void updateItemSelectValue(List<ET> list, int position, boolean isSelect) {
        ET listEntity = list.get(position);
        ifT.zY(listEntity);
        throw null;
    }

    /**
     * 更新已选全部数据
     */
    public final void updateSelectAll() {
        // Nothing is updated while no list has been loaded.
        if (editList.getValue() == null) {
            return;
        }

        if (editList.getValue().size() > 0) {
            ET et = editList.getValue().get(0);
            ifT.zY(et);
            throw null;
        } else {
            // Only an empty list reaches here, so size() == 0 is true: an empty list counts as all
            // selected, with nothing selected.
            isSelectAll.setValue(editList.getValue().size() == 0);
            hasSelect.setValue(false);
        }
    }

    /**
     * 获取编辑列表
     */
    public final MutableLiveData<List<ET>> getEditList() {
        // These getters hand out the MutableLiveData objects themselves, so callers can observe
        // them and also set values directly.
        return editList;
    }

    public final MutableLiveData<Boolean> getHasSelect() {
        return hasSelect;
    }

    /**
     * 是否处于编辑模式
     */
    public final MutableLiveData<Boolean> isManage() {
        return isManage;
    }

    /**
     * 是否选择全部
     */
    public final MutableLiveData<Boolean> isSelectAll() {
        return isSelectAll;
    }
}

/*
 * Holds public final references to the views of one inflated layout: ten CustomContainerLayout
 * blocks, ten TextView labels, a HeaderBarView, a RecyclerView and a SmartRefreshLayout. The class
 * does no lookup itself. A concrete subclass finds each view and hands it to the constructor,
 * which stores it once. Callers then reach the views through these fields instead of searching the
 * hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVipRechargeBinding extends ViewDataBinding {

    /**
     * The ten containers are numbered only by constructor position. Which view each one holds
     * depends solely on the order of the arguments a subclass passes.
     */
    public final com.selberen.library_common.ui.view.CustomContainerLayout firstContainer;

    public final com.selberen.library_common.ui.view.CustomContainerLayout secondContainer;

    public final com.selberen.library_common.ui.view.CustomContainerLayout thirdContainer;

    public final com.selberen.library_common.ui.view.CustomContainerLayout fourthContainer;

    public final com.selberen.library_common.ui.view.CustomContainerLayout fifthContainer;

    public final com.selberen.library_common.ui.view.CustomContainerLayout sixthContainer;

    public final com.selberen.library_common.ui.view.CustomContainerLayout seventhContainer;

    public final com.selberen.library_common.ui.view.CustomContainerLayout eighthContainer;

    public final com.selberen.library_common.ui.view.CustomContainerLayout ninthContainer;

    public final com.selberen.library_common.ui.view.CustomContainerLayout tenthContainer;

    public final com.selberen.library_common.ui.view.HeaderBarView headerBar;

    public final RecyclerView contentList;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Like the containers, label1 to label10 receive whatever the subclass passes in the matching
     * argument positions.
     */
    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    public final TextView label8;

    public final TextView label9;

    public final TextView label10;

    /**
     * The 23 views follow the root in a fixed order: ten containers, the header, the list, the
     * refresh layout, then ten labels. The containers and labels come in runs of ten of one type,
     * so swapping two of them still compiles but binds the wrong view.
     */
    public ActivityVipRechargeBinding(View _root, com.selberen.library_common.ui.view.CustomContainerLayout firstContainer, com.selberen.library_common.ui.view.CustomContainerLayout secondContainer, com.selberen.library_common.ui.view.CustomContainerLayout thirdContainer, com.selberen.library_common.ui.view.CustomContainerLayout fourthContainer, com.selberen.library_common.ui.view.CustomContainerLayout fifthContainer, com.selberen.library_common.ui.view.CustomContainerLayout sixthContainer, com.selberen.library_common.ui.view.CustomContainerLayout seventhContainer, com.selberen.library_common.ui.view.CustomContainerLayout eighthContainer, com.selberen.library_common.ui.view.CustomContainerLayout ninthContainer, com.selberen.library_common.ui.view.CustomContainerLayout tenthContainer, com.selberen.library_common.ui.view.HeaderBarView headerBar, RecyclerView contentList, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, TextView label8, TextView label9, TextView label10) {
        // A null binding component and zero local fields mean the base class observes no fields,
        // so subclasses never receive a field change to handle.
        super(null, _root, 0);
        // Each field is assigned once here and never changes afterwards. A null argument leaves
        // that field null.
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.sixthContainer = sixthContainer;
        this.seventhContainer = seventhContainer;
        this.eighthContainer = eighthContainer;
        this.ninthContainer = ninthContainer;
        this.tenthContainer = tenthContainer;
        this.headerBar = headerBar;
        this.contentList = contentList;
        this.refreshLayout = refreshLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
    }


}

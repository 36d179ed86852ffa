/*
 * Chains one request's result into the next, choosing the branch by label. With label 14, it
 * stores an incoming category sub-list bean in the first captured holder, then returns the second
 * capture's end-book-list request for its channel and current page. With label 15, it stores an
 * int-data bean's data, then returns a user-info request. Constructors must pair each label with
 * matching capture and argument types, since the casts are unchecked.
 */
package app.bookshelf.state;


import com.selberen.library_business.mvvm.BusinessRepository;
import com.selberen.library_network.bean.BaseIntDataBean;
import com.selberen.module_category.bean.CategoryChannelSubListBean;
import com.selberen.module_category.ui.fragment.category_child.CategoryChildRepository;
import com.selberen.module_category.ui.fragment.category_child.CategoryChildViewModel;
import com.selberen.module_vip.ui.activity.vip_recharge.VipRechargeViewModel;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/* Single-argument callback whose behaviour is selected by label, using two captured values. */
public final class SuspendContinuation extends Lambda implements Function1 {
    /**
     * Only 14 and 15 select work in invoke; any other value falls through to Unit.
     */
    public final int label;
    public final Object firstCapture;
    public final Object secondCapture;

    public SuspendContinuation(int task, Object first, Object second) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.label = task;
        this.firstCapture = first;
        this.secondCapture = second;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (this.label) {
            case 14:
                CategoryChannelSubListBean categoryChannelSubListBean = (CategoryChannelSubListBean) obj;
                // A null argument throws here, before any holder is written.
                Intrinsics.checkNotNull(categoryChannelSubListBean, "it");
                ((kotlin.jvm.internal.Ref.ObjectRef) this.firstCapture).element = categoryChannelSubListBean;
                CategoryChildViewModel categoryChildViewModel = (CategoryChildViewModel) this.secondCapture;
                CategoryChildRepository categoryChildRepositoryAccess$getRepository = categoryChildViewModel.getRepository();
                // A null repository throws after the holder was already updated, so the stored
                // bean remains.
                Intrinsics.checkNotNull(categoryChildRepositoryAccess$getRepository);
                // Channel and page are read when invoked, not when constructed.
                return categoryChildRepositoryAccess$getRepository.getCategoryChannelSubEndBookList(categoryChildViewModel.getChannelId(), categoryChildViewModel.getCurrentPage());
            case 15:
                BaseIntDataBean baseIntDataBean = (BaseIntDataBean) obj;
                Intrinsics.checkNotNull(baseIntDataBean, "it");
                ((ui.compat.BookProgress) this.firstCapture).value = baseIntDataBean.getData();
                VipRechargeViewModel vipRechargeViewModel = (VipRechargeViewModel) this.secondCapture;
                BusinessRepository businessRepositoryAccess$getRepository = vipRechargeViewModel.getRepository();
                Intrinsics.checkNotNull(businessRepositoryAccess$getRepository);
                return businessRepositoryAccess$getRepository.getUserInfo();
        }
        return Unit.INSTANCE;
    }

}

/*
 * Runs once a user-info response arrives. It saves that user's data, then returns whatever the
 * view model repository's getSystemMessage produces, which links the user-info step to a
 * system-message request.
 */
package app.mine.message;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.module_mine.ui.fragment.mine.MineRepository;
import com.selberen.module_mine.ui.fragment.mine.MineViewModel;

import kotlin.jvm.functions.Function1;
import app.login.ActivityVipRechargeBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookAdapter extends Lambda implements Function1 {
    public final MineViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        UserInfoBean userInfoBean = (UserInfoBean) obj;
        // Throws before anything is saved if the response is null.
        Intrinsics.checkNotNullParameter(userInfoBean, "it");
        ActivityVipRechargeBinding.saveUserInfo(userInfoBean.getData());
        MineRepository repository = this.viewModel.getRepository();
        // Throws if the view model has no repository, but only after the user info has already
        // been saved.
        Intrinsics.checkNotNull(repository);
        return repository.getSystemMessage();
    }

    public BookAdapter(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}

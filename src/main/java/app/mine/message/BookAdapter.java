package app.mine.message;

import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.module_mine.ui.fragment.mine.MineRepository;
import com.selberen.module_mine.ui.fragment.mine.MineViewModel;

import app.function.Consumer2;
import app.login.ActivityVipRechargeBinding;
import app.util.Preconditions;
import ui.compat.AbstractTask;

/**
 * One-argument function that takes a UserInfoBean, saves its data, then returns the repository's
 * system-message result as its own value.
 */
public final class BookAdapter extends AbstractTask implements Consumer2 {
    public final MineViewModel viewModel;

    @Override // app.function.Consumer2
    public final Object invoke(Object obj) {
        UserInfoBean userInfoBean = (UserInfoBean) obj;
        Preconditions.checkNotNullParameter(userInfoBean, "it");
        ActivityVipRechargeBinding.saveUserInfo(userInfoBean.getData());
        // A null repository fails at the check below, before any message request is made.
        MineRepository repository = MineViewModel.access$getRepository(this.viewModel);
        Preconditions.checkNotNull(repository);
        return repository.getSystemMessage();
    }

    public BookAdapter(MineViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}

/*
 * Updates parts of a bookshelf fragment's screen from a single value passed to accept, with the
 * fixed mode chosen at construction deciding how that value is read and which views change. Mode 0
 * reloads data, 2 binds a recommended book, and 3 shows a reading-time line. Modes 1, 4 and any
 * other value go through applyManageState, which switches on the same mode. There, mode 1 shows or
 * hides the recommendation area, mode 4 toggles manage mode, and other values relabel the
 * select-all button.
 */
package bookshelf.state;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selberen.library_business.bean.book.BookNetBean;
import com.selberen.module_bookshelf.ui.adapter.BookShelfAdapter;
import com.selberen.module_bookshelf.ui.fragment.bookshelf.BookShelfFragment;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import app.state.BoolHolder;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Lambda;

import app.nav.ResultCallback;

/**
 * Runs one fragment update chosen by mode; accept always returns Unit.INSTANCE, whatever the
 * mode.
 */
public final class BookShelfConsumer extends Lambda {

    public final BookShelfFragment fragment;
    public final int mode;
    /**
     * Reached only from accept, so the mode here is never 0, 2 or 3. Because the Boolean is
     * unboxed, a null argument throws a NullPointerException.
     */
    public final void applyManageState(Boolean manage) {
        switch (mode) {
            case 1:
                if (manage) {
                    fragment.getBinding().recommendContainer.setVisibility(View.VISIBLE);
                } else {
                    fragment.getBinding().recommendContainer.setVisibility(View.GONE);
                }
                break;
            case 4:
                // When the adapter has not been set, only the event post and the view changes
                // below happen.
                BookShelfAdapter adapter = fragment.bookShelfAdapter;
                if (adapter != null) {
                    adapter.setIsManage(manage);
                }
                // Posted on the default bus even without an adapter, so subscribers still learn
                // the new manage flag.
                EventBus.getDefault().post(new BoolHolder(manage));
                if (manage) {
                    fragment.getBinding().manageButton.setText("取消");
                    fragment.getBinding().bottomBar.setVisibility(View.VISIBLE);
                    fragment.getBinding().selectAllButton.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the content's layout space while the bottom
                    // bar is shown.
                    fragment.getBinding().contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    fragment.getBinding().manageButton.setText("整理书架");
                    fragment.getBinding().bottomBar.setVisibility(View.GONE);
                    fragment.getBinding().selectAllButton.setVisibility(View.GONE);
                    fragment.getBinding().contentLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (manage) {
                    fragment.getBinding().selectAllButton.setText("取消全选");
                } else {
                    fragment.getBinding().selectAllButton.setText("全选");
                }
                break;
        }
        return;
    }

    
    public BookShelfConsumer(BookShelfFragment fragment, int mode) {
        // Arity 1 tells Kotlin's Lambda base that this function takes one argument.
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final Object accept(Object obj) {
        Unit unitResult = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Only whether the list is null matters; its items are never read here.
                List list = (List) obj;
                if (list != null) {
                    fragment.initData2();
                }
                break;
            case 1:
                applyManageState((Boolean) obj);
                break;
            case 2:
                BookNetBean recommend = (BookNetBean) obj;
                String coverUrl = recommend.getCover();
                ImageView cover = fragment.getBinding().recommendThumb;
                // The image is requested only for a non-null URL with at least one non-whitespace
                // character. Otherwise the thumbnail is left as it was.
                boolean containerVisible = !(coverUrl == null || StringsKt.isBlank(coverUrl));
                if (containerVisible) {
                    RequestBuilder request = (RequestBuilder) Glide.with(cover.getContext()).load(coverUrl).centerCrop();
                    request.into(cover);
                }
                fragment.getBinding().recommendTitle.setText("《" + recommend.getBookName() + "》");
                fragment.getBinding().recommendDesc.setText(recommend.getDescription());
                break;
            case 3:
                Integer data = (Integer) obj;
                // Zero or below shows the not-started text. Otherwise the value is divided by 60
                // with truncation: 150 shows 2, and 59 shows 0.
                if (data <= 0) {
                    fragment.getBinding().todayReadText.setText("今天还没开始阅读");
                } else {
                    fragment.getBinding().todayReadText.setText("今天已阅读" + (data / 60) + "分钟");
                }
                break;
            // Mode 4 and unknown modes pass through unchanged, and the switch in applyManageState
            // picks the actual branch.
            case 4:
                applyManageState((Boolean) obj);
                break;
            default:
                applyManageState((Boolean) obj);
                break;
        }
        return unitResult;
    }
}

/*
 * Shows a dialog that lists gold-exchange VIP items. The constructor keeps the given list and
 * fixes the dialog size. createContentView builds the gradient header, the coin balance and the
 * close and confirm buttons, then binds the list to a new GoldExchangeAdapter with this dialog as
 * its child-click handler. A click on an item's exchange view passes the item position to
 * exchangeListener, which the caller must assign; while it is null, such clicks do nothing.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selberen.library_business.bean.user.UserInfoBean;
import com.selberen.module_mine.R;
import com.selberen.module_mine.bean.GoldExchangeVipBean;
import com.selberen.module_mine.ui.adapter.GoldExchangeAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import avatar.MessageDialog;
import kotlin.jvm.functions.Function1;
import app.login.LoginCache;
import app.device.AppUpdateUtils;

public final class GoldExchangeDialog extends MessageDialog implements OnItemChildClickListener {
    /**
     * The list is stored here without copying, and each createContentView call hands this same
     * list to a new adapter.
     */
    public final List goldItems;
    /**
     * Receives the adapter position of a clicked exchange view, and may stay null.
     */
    public Function1 exchangeListener;

    public GoldExchangeDialog(Context context, List mList) {
        super(context, 0);
        Intrinsics.checkNotNullParameter(mList, "mList");
        this.goldItems = mList;
        title = "";
        message = "";
        footerVisible = false;
        // The size is fixed at 332dp by 480dp, with square corners, a transparent container and no
        // dim, as set below.
        setWidth(app.util.ScreenUnits.dpToPxInt(332));
        height = app.util.ScreenUnits.dpToPxInt(480);
        float[] radii = new float[4];
        for (int i = 0; i < 4; i++) {
            radii[i] = 0.0F;
        }
        cornerRadii = radii;
        containerBackgroundColor = 0;
        dimAmount = 0.0F;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getId() == R.id.tv_exchange) {
            Function1 listener = this.exchangeListener;
            if (listener != null) {
                // The int position is boxed to an Integer, since Function1 takes an Object.
                listener.invoke(position);
            }
        }
    }

    @Override
    public final View createContentView(FrameLayout parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gold_exchange, parent, false);

        TextView title = view.findViewById(R.id.tv_dialog_title);
        int startColor;
        int endColor;
        // The "prirevio" build uses a red/pink title gradient
        if (Intrinsics.areEqual(AppUpdateUtils.getAppName(), "prirevio")) {
            startColor = Color.parseColor("#F67575");
            endColor = Color.parseColor("#FA7DAC");
        } else {
            startColor = Color.parseColor("#B687F0");
            endColor = Color.parseColor("#9A7DFA");
        }
        // A vertical gradient over one line of text: the start colour is at the top, the end
        // colour is at the text size, and the end colour is clamped below that.
        LinearGradient shader = new LinearGradient(0.0F, 0.0F, 0.0F, title.getTextSize(),
                startColor, endColor, Shader.TileMode.CLAMP);
        title.getPaint().setShader(shader);

        TextView coins = (TextView) view.findViewById(R.id.tv_coins);
        // The coin count is shown only for a logged-in user with a non-empty token and
        // cached user info. Otherwise the layout's own text stays.
        if (LoginCache.loggedIn && !TextUtils.isEmpty(LoginCache.token) && LoginCache.userInfo != null) {
            UserInfoBean.DataBean user = LoginCache.userInfo;
            Intrinsics.checkNotNull(user);
            // Shows a fixed label followed by the gold value from the cached user info.
            coins.setText("我的金币：" + user.getGold());
        }

        view.findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this, 0));
        view.findViewById(R.id.btn_confirm).setOnClickListener(new DismissClickListener(this, 1));

        RecyclerView list = (RecyclerView) view.findViewById(R.id.rv_list);
        // Items are laid out top to bottom in a vertical list that is not reversed.
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.VERTICAL, false));
        BaseQuickAdapter<GoldExchangeVipBean, BaseViewHolder> adapter = new GoldExchangeAdapter(this.goldItems);
        // The dialog itself handles child clicks, which routes them to onItemChildClick above.
        adapter.setOnItemChildClickListener(this);
        list.setAdapter(adapter);

        return view;
    }

    @Override
    public final boolean shouldAddExtraView() {
        return true;
    }
}

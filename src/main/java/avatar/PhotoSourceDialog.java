/*
 * Shows a MessageDialog with no message and no footer, whose body is a vertical list of photo
 * sources built by PhotoItemAdapter from the list given at construction. Taps on list rows go to
 * PhotoItemClickListener, which reads selectedItem from this dialog.
 */
package avatar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.module_mine.R;
import com.selberen.module_mine.ui.activity.userinfo.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.PhotoItemAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.mine.userinfo.AvatarDialogHolder;

public final class PhotoSourceDialog extends MessageDialog {
    /**
     * If this is still null when a row is tapped, the tap only closes the dialog.
     */
    public AvatarDialogHolder selectedItem;
    /**
     * Stored as the given reference and handed to the adapter in createContentView.
     */
    public final List items;

    public PhotoSourceDialog(UserInfoActivity context, ArrayList dataList) {
        super(context, 0);
        this.items = dataList;
        this.message = "";
        this.footerVisible = false;
    }

    @Override // avatar.MessageDialog
    public final boolean shouldAddExtraView() {
        return true;
    }

    @Override // avatar.MessageDialog
    public final View createContentView(FrameLayout layout) {
        View viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.common_dialog_list, layout, false);
        RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(R.id.rv_dialog_list_content);
        // Orientation 1 is vertical; false keeps the list in normal order rather than reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        final PhotoItemAdapter photoItemAdapter = new PhotoItemAdapter(context, this.items);
        recyclerView.setAdapter(photoItemAdapter);
        photoItemAdapter.setOnItemChildClickListener(new PhotoItemClickListener(this));
        return viewInflate;
    }
}

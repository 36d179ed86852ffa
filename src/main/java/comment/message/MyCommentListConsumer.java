/*
 * Receives a freshly loaded comment list and shows it. It gives the fragment's RecyclerView a
 * vertical linear layout and builds a new adapter over the list. It stores that adapter in the
 * fragment's commentAdapter field and registers the fragment as the item child click listener.
 */
package comment.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerViewBinding;

import kotlin.Unit;

import com.selberen.module_mine.ui.adapter.MessageMyCommentAdapter;
import com.selberen.module_mine.ui.fragment.message.my_comment.MessageMyCommentFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class MyCommentListConsumer extends Lambda implements Function1 {

    public final MessageMyCommentFragment fragment;

    public MyCommentListConsumer(MessageMyCommentFragment messageMyCommentFragment) {
        super(1);
        this.fragment = messageMyCommentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list fails here, with an exception that names the parameter data.
        Intrinsics.checkNotNullParameter(list, "data");
        int i = MessageMyCommentFragment.stableFlag;

        MessageMyCommentFragment fragment = this.fragment;
        RecyclerView recyclerView = ((RecyclerViewBinding) fragment.getBinding()).list;
        recyclerView.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Each call replaces the previous adapter, so every reload rebuilds the list view from the
        // new data.
        MessageMyCommentAdapter messageMyCommentAdapter = new MessageMyCommentAdapter(list);
        fragment.commentAdapter = messageMyCommentAdapter;
        messageMyCommentAdapter.setOnItemChildClickListener(fragment);

        // This reads the field that was just set, so the view and the fragment hold the same
        // adapter.
        recyclerView.setAdapter(fragment.commentAdapter);
        return Unit.INSTANCE;
    }
}

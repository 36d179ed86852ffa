/*
 * Kotlin function that receives the loaded message list and binds it to the fragment's
 * RecyclerView as a vertical list.
 */
package observer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.module_mine.ui.adapter.MessageNotifyAdapter;
import com.selberen.module_mine.ui.fragment.message.message_notify.MessageNotifyFragment;

import java.util.List;

import app.databinding.ListFrameBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the loaded system messages in the fragment's list, with a fresh adapter each time.
 */
public final class NotifyMessageObserver extends Lambda implements Function1 {
    public final MessageNotifyFragment fragment;

    public NotifyMessageObserver(MessageNotifyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value must be a List; its items are handed to MessageNotifyAdapter without checks.
        List list = (List) obj;
        RecyclerView recyclerView = ((ListFrameBinding) fragment.getBinding()).list;
        // The layout manager and the adapter are both replaced on every call, so each new list is
        // shown whole rather than merged with the previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new MessageNotifyAdapter(list));
        return Unit.INSTANCE;
    }
}

/*
 * Builds the daily task list once its data arrives: the fragment's recycler view gets a vertical
 * linear layout and a new adapter over the list. The fragment is set as the listener for clicks on
 * item children. The adapter is stored on the fragment, which lets the type 2 path in
 * SignResultHandler redraw its rows later.
 */
package app.task;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selberen.module_task.ui.fragment.task.TaskFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import databinding.TaskFragmentBinding;

import app.adapter.DailyTaskAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TaskListInit extends Lambda implements Function1 {
    public final TaskFragment taskFragment;

    public TaskListInit(TaskFragment taskFragment) {
        super(1);
        this.taskFragment = taskFragment;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "data");
        int i = TaskFragment.TASK_CODE;
        TaskFragment fragment = this.taskFragment;
        RecyclerView view = ((TaskFragmentBinding) fragment.getBinding()).recyclerView;
        view.getContext();
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
        (fragment.adapter = new DailyTaskAdapter(list)).setOnItemChildClickListener(fragment);
        view.setAdapter(fragment.adapter);
        return Unit.INSTANCE;
    }
}

/*
 * Sorts presenters by getRequestCode in ascending order, so sorting a list puts the smallest
 * request code first and equal codes compare as 0.
 */
package sorting;

import java.util.Comparator;

import app.tasks.BasePresenter;

/**
 * Orders the start-up dialog presenters by request code, lowest first. Kind 8 is the only kind used.
 */
public final class OrderComparator implements Comparator<BasePresenter> {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(BasePresenter a, BasePresenter b) {
        // Integer.compare gives the right sign even for codes far apart, such as Integer.MIN_VALUE
        // against 1, where a plain difference would overflow.
        return Integer.compare(a.getRequestCode(), b.getRequestCode());
    }
}

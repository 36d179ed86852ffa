/*
 * Abstract binding holding two TextViews, actionLabel and detailLabel, each set once by the
 * constructor from its matching argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView actionLabel;
    public final TextView detailLabel;

    public TextPairBinding(View view, TextView actionLabel, TextView detailLabel) {
        super(null, view, 0);
        this.actionLabel = actionLabel;
        this.detailLabel = detailLabel;
    }
}

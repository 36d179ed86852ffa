package app.ui.binding;

import android.view.View;

import androidx.databinding.u646u643u631u648u632u641u630u638u632u62c_2;

/**
 * Base for bindings that expose no view fields; only the root is passed up.
 */
public abstract class ViewBaseBinding extends u646u643u631u648u632u641u630u638u632u62c_2 {

    public ViewBaseBinding(View view) {
        super(view, 0, null);
    }


}

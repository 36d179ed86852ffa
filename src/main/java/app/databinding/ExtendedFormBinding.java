package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selberen.library_common.ui.view.CustomButton;
import com.selberen.library_common.ui.view.CustomEditText;

/**
 * Abstract holder for a customer form with three inputs, four buttons and a title.
 */
public abstract class ExtendedFormBinding extends ViewDataBinding {

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int NONE;

    public final CustomButton btn1;
    public final CustomButton btn2;
    public final CustomButton btn3;
    public final CustomButton closeButton;
    public final CustomEditText etCustomerName;
    public final CustomEditText etCustomerPhone;
    public final CustomEditText etDeliveryAddress;
    public final LinearLayout customerInfo;
    public final LinearLayout deliveryAddressLayout;
    public final LinearLayout llButtons;
    public final LinearLayout llInputs;
    public final TextView tvTitle;

    static {
        NONE = 0;
    }

    /**
     * Twelve views are stored without null checks. The four CustomButton, three CustomEditText and
     * four LinearLayout parameters sit together, so a swapped argument compiles and binds the
     * wrong view.
     */
    public ExtendedFormBinding(View view,
                               CustomButton btn1, CustomButton btn2, CustomButton btn3,
                               CustomButton closeButton, CustomEditText etCustomerName,
                               CustomEditText etCustomerPhone, CustomEditText etDeliveryAddress,
                               LinearLayout customerInfo, LinearLayout deliveryAddressLayout,
                               LinearLayout llButtons, LinearLayout llInputs, TextView tvTitle) {
        super(view, 0, null);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.closeButton = closeButton;
        this.etCustomerName = etCustomerName;
        this.etCustomerPhone = etCustomerPhone;
        this.etDeliveryAddress = etDeliveryAddress;
        this.customerInfo = customerInfo;
        this.deliveryAddressLayout = deliveryAddressLayout;
        this.llButtons = llButtons;
        this.llInputs = llInputs;
        this.tvTitle = tvTitle;
    }
}

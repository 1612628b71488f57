/*
 * Abstract data binding holder for content_input_activity: a subclass finds the six views and
 * passes them up, and the fields are fixed from then on. inflate produces the concrete binding
 * through inflateInternal with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R;

/**
 * Holder for R.layout.content_input_activity: a title bar with cancel and confirm over one text
 * field, headed by the field's name and icon.
 */
public abstract class EditOptionBinding extends ViewDataBinding {
    /**
     * Each view field is final, so the views cannot be replaced once the binding exists.
     */
    @NonNull
    public final ImageView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvOptionName;

    /**
     * Arguments are stored by position, so a subclass must pass its views in exactly this order.
     * Swapping two views of the same type, such as tvTitle and tvOptionName, would compile but
     * bind the wrong views.
     */
    protected EditOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnCancel, TextView btnConfirm, EditText etInput, RelativeLayout titleLayout,
            TextView tvTitle, TextView tvOptionName) {
        // The local field count is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etInput = etInput;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
        this.tvOptionName = tvOptionName;
    }

    /**
     * The concrete class comes from the data binding mapper registered for this layout, not from
     * this abstract type.
     */
    @NonNull
    public static EditOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller attaches the returned root.
        return inflateInternal(inflater, R.layout.content_input_activity, null, false, DataBindingUtil.getDefaultComponent());
    }
}

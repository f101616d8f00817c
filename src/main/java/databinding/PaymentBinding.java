/*
 * Holds the three views of the payment screen: the container for rows, the total text and the
 * submit button. inflate builds the tree detached, attaches it if asked, and passes the root to
 * bind. bind looks up each id in order and throws, naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_payment}, in the form the view-binding generator writes. */
public final class PaymentBinding {
    public final LinearLayout root;

    public final LinearLayout rowsContainer;

    public final TextView totalText;

    public final MaterialButton submitButton;

    public PaymentBinding(LinearLayout root, LinearLayout rowsContainer, TextView totalText, MaterialButton submitButton) {
        this.root = root;
        this.rowsContainer = rowsContainer;
        this.totalText = totalText;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null. The root is added after inflation so
        // bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so breaking out leaves the missing id for the message
        // below.
        missingId: {
            id = R.id.payment_rows;
            LinearLayout rowsContainer = rootView.findViewById(id);
            if (rowsContainer == null) {
                break missingId;
            }

            id = R.id.payment_total;
            TextView totalText = rootView.findViewById(id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.payment_submit;
            MaterialButton submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a LinearLayout; any other type throws
            // ClassCastException.
            return new PaymentBinding((LinearLayout) rootView, rowsContainer, totalText, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

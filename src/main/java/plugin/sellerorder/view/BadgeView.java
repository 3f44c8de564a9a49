package plugin.sellerorder.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A small count badge for a target view. It starts hidden.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, View target) {
        super(context);
        setVisibility(View.GONE);
    }
}

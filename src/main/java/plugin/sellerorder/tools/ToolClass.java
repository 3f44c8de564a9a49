package plugin.sellerorder.tools;

import android.content.Context;

public class ToolClass {

    /**
     * dp to pixels for the screen's density, rounded: 15dp is 30px at density 2.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

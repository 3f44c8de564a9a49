/*
 * Runs the seller order screen under Robolectric against the shop API replacement and prints what
 * it shows: first the tab titles, then, once the list has loaded, the visible text of each row.
 * The server is started, and its uid and token are set as system properties, before the activity
 * is built, because the sign-in reads those properties when the screen starts. Rows are scrolled
 * into view one at a time because the RecyclerView binds only the holders it lays out.
 */
package plugin.sellerorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plugin.sellerorder.ui.OrderManagerActivity;
import shopapi.ShopApiServer;

/**
 * The start: does the host's part (the shop API replacement on its default port, the seller signed
 * in), launches OrderManagerActivity and prints what the screen shows. mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Port 8650 matches the base URL used when kgbase.api is unset, so this run sets no URL
        // property.
        ShopApiServer server = new ShopApiServer(8650);
        System.setProperty("login.uid", server.getUid());
        System.setProperty("login.token", server.getToken());

        OrderManagerActivity activity = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.seller_ordermanager_radiogroup);
        StringBuilder titles = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.append(" | ").append(((TextView) tabs.getChildAt(i)).getText());
        }
        System.out.println(titles);

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // waitFor idles the main looper in 20ms steps until the condition holds, and fails after
        // about ten seconds.
        TestShop.waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int position = i;
            // scrollToPosition only requests a layout, so the holder exists only after the looper
            // has run that layout.
            TestShop.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            StringBuilder row = new StringBuilder();
            texts(list.findViewHolderForAdapterPosition(i).itemView, row);
            System.out.println(row);
        }
    }

    /**
     * Collects the non-empty texts of visible views in depth-first order, joined by " | ". A view
     * that is not visible skips its whole subtree.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

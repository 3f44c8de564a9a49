/*
 * Connects OrderManagerActivity to its layout. bind looks up four views by id, casts them into the
 * activity's fields and hooks the left title icon to back. unbind clears those fields again.
 */
package plugin.sellerorder.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import plugin.sellerorder.R;

public class OrderManagerActivity$$ViewBinder<T extends OrderManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing. Each bound id must
    // therefore exist in the layout the activity has set.
    view = finder.findRequiredView(source, R.id.ordermanager_title, "field 'ordermanagerTitle'");
    target.ordermanagerTitle = finder.castView(view, R.id.ordermanager_title, "field 'ordermanagerTitle'");
    view = finder.findRequiredView(source, R.id.ordermanager_redline, "field 'ordermanagerRedline'");
    target.ordermanagerRedline = finder.castView(view, R.id.ordermanager_redline, "field 'ordermanagerRedline'");
    view = finder.findRequiredView(source, R.id.hs_seller_ordermanager, "field 'hsSellerOrdermanager'");
    target.hsSellerOrdermanager = finder.castView(view, R.id.hs_seller_ordermanager, "field 'hsSellerOrdermanager'");
    view = finder.findRequiredView(source, R.id.vp_ordermanager, "field 'vpOrdermanager'");
    target.vpOrdermanager = finder.castView(view, R.id.vp_ordermanager, "field 'vpOrdermanager'");
    view = finder.findRequiredView(source, R.id.iv_title_activity_left, "method 'back'");
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // back runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listener stays on the title icon.
   */
  @Override public void unbind(T target) {
    target.ordermanagerTitle = null;
    target.ordermanagerRedline = null;
    target.hsSellerOrdermanager = null;
    target.vpOrdermanager = null;
  }
}

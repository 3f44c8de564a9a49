/*
 * Connects OrderFragment's four @Bind fields to views in its layout: bind finds each id in the
 * source view, casts it to the field's type and assigns it, and unbind sets the same fields back
 * to null. OrderFragment calls ButterKnife.bind in onCreateViewLazy and ButterKnife.unbind in
 * onDestroy.
 */
package plugin.sellerorder.frg;

import android.view.View;

import butterknife.ButterKnife;

import plugin.sellerorder.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptrframelayout, "field 'fl_order_ptr'");
    target.fl_order_ptr = finder.castView(view, R.id.ptrframelayout, "field 'fl_order_ptr'");
    view = finder.findRequiredView(source, R.id.footview, "field 'footView'");
    // No cast here, because the field is declared as a plain View.
    target.footView = view;
    view = finder.findRequiredView(source, R.id.seller_id_comment_nodata_rl, "field 'sellerIdCommentNodataRl'");
    target.sellerIdCommentNodataRl = finder.castView(view, R.id.seller_id_comment_nodata_rl, "field 'sellerIdCommentNodataRl'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.fl_order_ptr = null;
    target.footView = null;
    target.sellerIdCommentNodataRl = null;
  }
}

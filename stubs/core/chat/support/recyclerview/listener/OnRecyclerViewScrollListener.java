// Stand-in for the host app's scroll listener: scroll events of a RecyclerView, passed on.
package core.chat.support.recyclerview.listener;

import android.support.v7.widget.RecyclerView;

public interface OnRecyclerViewScrollListener {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}

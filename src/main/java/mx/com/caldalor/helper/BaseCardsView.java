/*
 * Extends BaseView with hooks for wiring a RecyclerView to its adapter and a SwipeRefreshLayout to
 * its refresh listener.
 */
package mx.com.caldalor.helper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface BaseCardsView extends BaseView {

    void setupRecyclerView(final RecyclerView recyclerView, final RecyclerView.Adapter adapter);
    void setupSwipe(SwipeRefreshLayout swipeLayout, SwipeRefreshLayout.OnRefreshListener listener);

}

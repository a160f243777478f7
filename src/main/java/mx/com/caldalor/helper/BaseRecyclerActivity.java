/*
 * Activity base that adds list helpers to BaseActivity: it gives a RecyclerView a vertical layout
 * manager and an adapter, connects pull-to-refresh, and can replay a result into its own
 * onActivityResult.
 */
package mx.com.caldalor.helper;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mx.com.caldalor.core.network.utils.Print;

public class BaseRecyclerActivity extends BaseActivity implements BaseCardsView{

    public void setActivityResult(int action, Intent data){
        // The request code is always 0 here, so onActivityResult overrides cannot use it to tell
        // these calls apart.
        onActivityResult(0, action, data);
    }

    @Override
    public void setupRecyclerView(final RecyclerView recyclerView, final RecyclerView.Adapter adapter){
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // setAdapter also invokes this attach hook, so the adapter receives it twice per setup.
        adapter.onAttachedToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupSwipe(SwipeRefreshLayout swipeLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        swipeLayout.setOnRefreshListener(listener);
    }

    // Logs and ignores the IndexOutOfBoundsException RecyclerView may throw while laying out children
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // After logging, the exception is swallowed, so that layout pass ends early and
                // the app does not crash.
                Print.Companion.e("BaseRecyclerActivity", "meet a IOOBE in RecyclerView");
            }
        }
    }
}

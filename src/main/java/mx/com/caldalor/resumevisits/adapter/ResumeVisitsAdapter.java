/*
 * ResumeVisitsAdapter shows a list of ResumeVisit rows followed by one footer row, whose button
 * and area both call onViewMoreClick. Positions 0 to size-1 map to mItems, and the position equal
 * to the size is the footer, so getItemCount is always one more than the list. The adapter keeps
 * the last bound footer holder so showFooter and hideFooter can change its visibility. Both do
 * nothing until a footer has been bound, and clicking an item row passes that visit to
 * onItemClick.
 */
package mx.com.caldalor.resumevisits.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;

import mx.com.caldalor.App;
import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;
import mx.com.caldalor.core.model.resumevisits.ResumeVisit;
import mx.com.caldalor.core.network.utils.Print;
import mx.com.caldalor.helper.DateHelperKt;

public class ResumeVisitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final byte TYPE_ITEM = 1;

    private static final byte TYPE_FOOTER = 2;

    private static final int MAXIMUM_SIZE_BY_NAME = 40;

    private static final int TWO_LINES = 2;

    private static final int ONE_LINE = 1;
    private final ResumeVisitsActionsCallback mListener;
    private final ArrayList<ResumeVisit> mItems = new ArrayList<>();
    private FooterHolder mFooter;

    public ResumeVisitsAdapter(ResumeVisitsActionsCallback listener) {
        mListener = listener;
    }

    /**
     * With three items, positions 0 to 2 are rows and position 3 is the footer.
     */
    private boolean isFooter(int position) {
        return position == (mItems.size());
    }

    public void addAll(Collection<ResumeVisit> items) {
        // If fewer than 20 items are held, the list is replaced; if 20 or more are held, the new
        // items are appended. For example, holding 15 and adding 10 leaves 10, while holding 20
        // and adding 20 leaves 40.
        if (mItems.size() < 20) {
            clear();
        }
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position))
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    public ResumeVisit getLast() {
        // On an empty list the index is -1, and ArrayList.get throws IndexOutOfBoundsException.
        return mItems.get(mItems.size() - 1);
    }

    public void hideFooter() {
        if (mFooter == null) return;
        // INVISIBLE rather than GONE keeps the footer's space in the layout.
        mFooter.viewMoreBtn.setVisibility(View.INVISIBLE);
        mFooter.viewMoreContent.setVisibility(View.INVISIBLE);
    }

    public boolean isNotEmpty() {
        return !mItems.isEmpty();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            // The latest footer holder bound is kept. Its click listeners are attached once,
            // and it keeps the previous footer's visibility, starting hidden until showFooter is called.
            if (mFooter != holder) {
                final boolean shown = mFooter != null && mFooter.viewMoreBtn.getVisibility() == View.VISIBLE;
                mFooter = (FooterHolder) holder;
                mFooter.viewMoreBtn.setOnClickListener(view -> mListener.onViewMoreClick());
                mFooter.viewMoreContent.setOnClickListener(view -> mListener.onViewMoreClick());
                if (shown) showFooter(); else hideFooter();
            }
        } else if (holder instanceof ItemHolder) {
            // Skips a position that has no item, and such a row keeps whatever it showed before.
            if (mItems.size() > position) {
                ItemHolder itemHolder = (ItemHolder) holder;
                final ResumeVisit currentItem = mItems.get(position);
                try {
                    // If dateProcessing cannot parse the visit date, the error is logged and the
                    // raw date string is shown instead.
                    itemHolder.date.setText(DateHelperKt.dateProcessing(App.appContext, currentItem.getDateVisited()));
                } catch (ParseException exception) {
                    Print.Companion.e(getClass().getName(), exception.getMessage(), exception.getCause());
                    itemHolder.date.setText(currentItem.getDateVisited());
                }

                // The cut is inclusive: a 40-character name gets two lines and a 39-character name
                // gets one. Both branches set the line count because a recycled holder keeps the
                // previous row's value.
                if (currentItem.getCompanyName().length() >= MAXIMUM_SIZE_BY_NAME) {
                    itemHolder.company.setLines(TWO_LINES);
                } else {
                    itemHolder.company.setLines(ONE_LINE);
                }

                itemHolder.company.setText(currentItem.getCompanyName());
                // currentItem is captured at each bind, so a recycled row reports the visit it was
                // last bound to.
                itemHolder.mView.setOnClickListener(vi -> {
                    if (null != mListener) {
                        mListener.onItemClick(currentItem);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Any view type other than TYPE_ITEM falls through to the footer layout.
        if (viewType == TYPE_ITEM) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_resume_visits, parent, false);
            holder = new ItemHolder(view);
        } else {
            // A footer view is inflated whenever the list asks for a footer holder.
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_more_footer, parent, false);
            holder = new FooterHolder(view);
        }
        return holder;
    }

    public void showFooter() {
        // A call made before the first footer is bound has no effect, so that first footer starts
        // hidden.
        if (mFooter == null) return;
        mFooter.viewMoreBtn.setVisibility(View.VISIBLE);
        mFooter.viewMoreContent.setVisibility(View.VISIBLE);
    }

    public interface ResumeVisitsActionsCallback {

        void onItemClick(ResumeVisit item);

        void onViewMoreClick();
    }

    /**
     * ItemHolder finds its views by id in item_resume_visits; onBindViewHolder fills only date and
     * company and sets the click on mView.
     */
    protected static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextViewOcc date;
        public final TextViewOcc company;
        final View mView;
        final TextViewOcc viewMore;
        final ImageView viewMoreImage;


        ItemHolder(View view) {
            super(view);
            mView = view.findViewById(R.id.item);
            date = view.findViewById(R.id.txt_one);
            company = view.findViewById(R.id.txt_two);
            viewMore = view.findViewById(R.id.view_more_txt);
            viewMoreImage = view.findViewById(R.id.imgview_more);
        }

    }

    protected static class FooterHolder extends RecyclerView.ViewHolder {
        final Button viewMoreBtn;
        final ConstraintLayout viewMoreContent;

        public FooterHolder(View view) {
            super(view);
            viewMoreBtn = view.findViewById(R.id.view_more_btn);
            viewMoreContent = view.findViewById(R.id.view_more_content);
        }
    }
}

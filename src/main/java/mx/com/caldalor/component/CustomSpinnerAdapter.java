/*
 * Spinner adapter over a list of CatalogItem. Rows and dropdown entries are inflated from their
 * own layouts and reuse a holder kept in each view's tag. Items with one of five listed ids get an
 * empty label. Row 0 is drawn in the hint colour. getItemPosition and getTemPositionYear map an id
 * or parent id back to a list index for selection.
 */
package mx.com.caldalor.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;

import mx.com.caldalor.R;
import mx.com.caldalor.core.model.lookup.CatalogItem;

public class CustomSpinnerAdapter extends ArrayAdapter<CatalogItem> {

    /**
     * Items whose id equals any of these five values never get their own label, id or extra data set
     * by getView or getDropDownView.
     */
    private static final String TAIWAN_ID = "120";
    private static final String HONG_KONG_ID = "99";
    private static final String TAIWAN_ID_STRING = "TW";
    private static final String HONG_KONG_ID_STRING = "HK";
    private static final String MAKAO_ID = "MO";

    /**
     * The same list given to the superclass; getCount and getItem read it directly rather than the
     * superclass's copy.
     */
    private final List<CatalogItem> mItems;

    public CustomSpinnerAdapter( Context context, List<CatalogItem> items) {
        // Resource 0 is passed because getView and getDropDownView inflate their own layouts and
        // never use the superclass's.
        super(context, 0, items);
        mItems = items;
    }

    @Override
    public long getItemId(int position) {
        // Delegates to ArrayAdapter, which returns the position itself as the id.
        return super.getItemId(position);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public CatalogItem getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Returns the first index whose item id equals the argument, or 0 when none does: with ids
     * "0","5","7", "7" gives 2 and "9" gives 0, the same as a match at index 0. A null item id
     * throws.
     */
    public int getItemPosition(String spinnerElementId){
        int itemPosition = 0;
        for(int index = 0; index < mItems.size(); index ++){
            if(mItems.get(index).getId().equals(spinnerElementId)){
                itemPosition = index;
                break;
            }
        }
        return itemPosition;
    }

    /**
     * Same search against each item's parent id, again returning 0 when nothing matches.
     */
    public int getTemPositionYear(String monthId){
        int itemPosition = 0;
        for(int index = 0; index < mItems.size(); index ++){
            if(mItems.get(index).getIdParent().equals(monthId)){
                itemPosition = index;
                break;
            }
        }
        return itemPosition;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        CatalogItem currentItem = getItem(position);
        HolderItemDropDown holder;

        // Inflates and tags a holder only for a new view; a recycled view reuses the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_spinner_custom_dropdown, parent, false);
            holder = new HolderItemDropDown( convertView );
            convertView.setTag(holder);
        } else {
            holder = (HolderItemDropDown) convertView.getTag();
        }

        // Skipped items show an empty label.
        if (!currentItem.getId().equals(HONG_KONG_ID) &&
                !currentItem.getId().equals(TAIWAN_ID) &&
                !currentItem.getId().equals(TAIWAN_ID_STRING) &&
                !currentItem.getId().equals(HONG_KONG_ID_STRING) &&
                !currentItem.getId().equals(MAKAO_ID)) {
            holder.label.setText(currentItem.getDescription());
        } else {
            holder.label.setText("");
        }

        // Only the first row gets the hint colour; every other row uses colorOCC.
        if( position == 0 )
            holder.label.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHintLight));
        else
            holder.label.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOCC));

        return convertView;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CatalogItem currentItem = getItem(position);
        HolderItem holder;

        // Recycled row views bring their HolderItem back through the tag, so id and extra data
        // must be rewritten on every call, as both branches below do.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_spinner_custom, parent, false);
            holder = new HolderItem(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderItem) convertView.getTag();
        }

        if (!currentItem.getId().equals(HONG_KONG_ID) &&
                !currentItem.getId().equals(TAIWAN_ID) &&
                !currentItem.getId().equals(TAIWAN_ID_STRING) &&
                !currentItem.getId().equals(HONG_KONG_ID_STRING) &&
                !currentItem.getId().equals(MAKAO_ID)) {
            // The item's own id and extra data are written only here; for skipped items the holder
            // is reset to "".
            holder.getItemLabel().setText(currentItem.getDescription());
            holder.setId(currentItem.getId());
            holder.setExtraData(currentItem.getIdParent());
        } else {
            holder.getItemLabel().setText("");
            holder.setId("");
            holder.setExtraData("");
        }

        // Row 0 is drawn in the hint colour, matching the dropdown.
        if( position == 0 )
            holder.getItemLabel().setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHintLight));
        else
            holder.getItemLabel().setTextColor(ContextCompat.getColor(getContext(), R.color.colorOCC));

        return convertView;
    }

    /**
     * Per-row state: the label view plus the id and parent id of the item last bound by getView,
     * so code holding the view can read them through its tag.
     */
    public static class HolderItem {
        private CheckedTextViewOcc itemLabel;
        private String mItemId;

        private String extraData;


        public HolderItem(View view) {
            this.setItemLabel( (CheckedTextViewOcc)view.findViewById(R.id.item_spinner_label));
            // Both start as "", the same value skipped items get.
            this.mItemId = "";
            this.extraData = "";

        }

        public CheckedTextViewOcc getItemLabel() {
            return itemLabel;
        }

        public void setItemLabel(CheckedTextViewOcc itemLabel) {
            this.itemLabel = itemLabel;
        }

        public String getExtraData() {
            return extraData;
        }

        public void setExtraData(String extraData) {
            this.extraData = extraData;
        }

        public String getId() {
            return mItemId;
        }

        public void setId(String mItemId) {
            this.mItemId = mItemId;
        }
    }

    public static class HolderItemDropDown {

        /**
         * Package-visible field that getDropDownView writes directly.
         */
        CheckedTextViewOcc label;


        public HolderItemDropDown(View view) {
            label = (CheckedTextViewOcc)view.findViewById(R.id.item_spinner_dropdown_label);
        }

    }
}

/*
 * Feeds an ExpandableListView with one group per ReleaseItem and one child per prototype in that
 * release. A group shows the release date; a child shows the prototype's icon, name and upload
 * time. Every child lookup goes through
 * releaseItems.get(groupPosition).prototypes.get(childPosition), so the outer list and the nested
 * lists must not change while they are shown. Tapping a child row or its details button opens
 * CategoryDetailsActivity with that prototype and the adapter's store id. Ids are plain positions,
 * stable ids are declared false, and children report as not selectable.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import datacontract.ReleaseItem;

import java.util.ArrayList;

import syviria.gainsecure.com.planogram.CategoryDetailsActivity;
import syviria.gainsecure.com.planogram.R;

public class ReleaseListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Assigned from a raw ArrayList without a check. Elements must be ReleaseItem, or the first
     * access by position throws ClassCastException.
     */
    private ArrayList<ReleaseItem> releaseItems;
    private String storeId;

    public ReleaseListAdapter(Context context, ArrayList releaseItemList, String storeId) {
        this.context = context;
        this.releaseItems = releaseItemList;
        this.storeId = storeId;
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // Callers must stay below getChildrenCount. A group whose prototypes list is null reports
        // zero children and would throw here.
        return releaseItems.get(groupPosition).prototypes.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the position within the group, so children of different groups share ids.
        // hasStableIds returns false to match this.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parentView) {
        // Reuses the recycled view when one is given. Because of that, every view below is set
        // again on each call, including the separator's visibility.
        if (view == null) {
            view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_release_prototype, parentView, false);
        }

        ImageView prototypeIcon = view.findViewById(R.id.iv_release_prototype_icon);
        TextView prototypeName = view.findViewById(R.id.tv_release_prototype_name);
        TextView uploadTimeText = view.findViewById(R.id.tv_release_prototype_upload_time);
        Button detailsButton = view.findViewById(R.id.btn_release_prototype_details);
        FrameLayout detailsContainer = view.findViewById(R.id.fl_release_prototype);
        LinearLayout separator = view.findViewById(R.id.ll_release_prototype_separator);


        Picasso.get()
                .load(releaseItems.get(groupPosition).prototypes.get(childPosition).icon)
                .into(prototypeIcon);

        prototypeName.setText(releaseItems.get(groupPosition).prototypes.get(childPosition).name);

        uploadTimeText.setText(releaseItems.get(groupPosition).prototypes.get(childPosition).uploadTime);

        // The listeners capture the two positions rather than the prototype, so the item is looked
        // up again at tap time. If the lists change in between, the tap opens whatever sits at
        // those positions by then.
        detailsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CategoryDetailsActivity.class);
                intent.putExtra("prototype",
                        releaseItems.get(groupPosition).prototypes.get(childPosition));
                intent.putExtra("storeId", storeId);
                context.startActivity(intent);
            }
        });

        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CategoryDetailsActivity.class);
                intent.putExtra("prototype",
                        releaseItems.get(groupPosition).prototypes.get(childPosition));
                intent.putExtra("storeId", storeId);
                context.startActivity(intent);
            }
        });

        // Hides the separator under a group's final child; other children show it.
        if(isLastChild) {
            separator.setVisibility(View.INVISIBLE);
        } else {
            separator.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty prototypes list gives 0. A release with 3 prototypes gives 3.
        return (releaseItems.get(groupPosition).prototypes == null
                || releaseItems.get(groupPosition).prototypes.size() < 1)
                ? 0 : releaseItems.get(groupPosition).prototypes.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return releaseItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return releaseItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Only the date is bound. isExpanded is not used, so the row looks the same whether the group
     * is open or closed.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parentView) {
        if (view == null) {
            view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_release_group, parentView, false);
        }

        TextView releaseDate = view.findViewById(R.id.tv_release_date);
        releaseDate.setText(releaseItems.get(groupPosition).date);

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}

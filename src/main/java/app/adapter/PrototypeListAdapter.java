/*
 * Lists PrototypeItem entries, each with an icon loaded by Picasso, a name, and a separator that
 * is hidden under the last row. The row container and its details button both open
 * CategoryDetailsActivity with the same extras: the bound prototype under "prototype" and the
 * constructor's store id under "storeId". The store id is fixed for each adapter, so every row
 * passes the same one. onBindViewHolder delegates to bindPrototype, and the view holder keeps the
 * five views the row uses.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import datacontract.PrototypeItem;

import java.util.ArrayList;

import syviria.gainsecure.com.planogram.CategoryDetailsActivity;
import syviria.gainsecure.com.planogram.R;

public class PrototypeListAdapter extends RecyclerView.Adapter<PrototypeListAdapter.PrototypeViewHolder> {

    /**
     * Filled from a raw ArrayList without a check. An element that is not a PrototypeItem fails
     * with ClassCastException only when its row is bound.
     */
    private ArrayList<PrototypeItem> items;
    private Context context;
    /**
     * Forwarded unchanged with every tap, whichever row is tapped.
     */
    private String storeId;

    public PrototypeListAdapter(Context context, ArrayList prototypeItems, String storeId) {
        this.context = context;
        this.items = prototypeItems;
        this.storeId = storeId;
    }

    @Override
    public PrototypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prototype, parent, false);
        return new PrototypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PrototypeViewHolder holder, final int position) {
        bindPrototype(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindPrototype(final PrototypeViewHolder holder, int position) {
        final PrototypeItem prototype = items.get(position);
        if(prototype != null) {
            // Picasso loads the icon asynchronously into the recycled ImageView. A new request for
            // the same view replaces the earlier one, so a fast scroll does not show an old row's
            // icon.
            Picasso.get()
                    .load(prototype.icon)
                    .into(holder.icon);

            holder.nameText.setText(prototype.name);

            // The listener captures the prototype object, not its position, so the tap opens the
            // item that was bound even if the list changes afterwards.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CategoryDetailsActivity.class);
                    intent.putExtra("prototype", prototype);
                    intent.putExtra("storeId", storeId);
                    context.startActivity(intent);
                }
            });

            // Does the same as the container listener, so tapping the button or anywhere else on
            // the row starts the same screen.
            holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CategoryDetailsActivity.class);
                    intent.putExtra("prototype", prototype);
                    intent.putExtra("storeId", storeId);
                    context.startActivity(intent);
                }
            });

            // For a list of five, the separator is hidden only at position 4. Both branches set
            // the visibility because recycled rows would otherwise keep the old one.
            if(position == items.size() - 1) {
                holder.separator.setVisibility(View.INVISIBLE);
            } else {
                holder.separator.setVisibility(View.VISIBLE);
            }
        }
    }

    public class PrototypeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView nameText;
        public final FrameLayout container;
        public final Button detailsButton;
        public final LinearLayout separator;

        public PrototypeViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_prototype_icon);
            nameText = view.findViewById(R.id.tv_prototype_name);
            container = view.findViewById(R.id.fl_prototype);
            detailsButton = view.findViewById(R.id.btn_prototype_details);
            separator = view.findViewById(R.id.ll_prototype_separator);
        }
    }
}

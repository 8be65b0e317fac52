/*
 * Shows releases as rows. Each row has the release date and a nested RecyclerView that lists that
 * release's notifications through a new NotificationListAdapter. bindRelease runs for every bound
 * row and replaces the nested list's layout manager and adapter, so a recycled row never keeps the
 * previous release's notifications. The context given here is passed on to each nested adapter for
 * its click handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import datacontract.ReleaseItem;

import java.util.ArrayList;

import syviria.gainsecure.com.planogram.R;

public class ReleaseRecyclerAdapter extends RecyclerView.Adapter<ReleaseRecyclerAdapter.ReleaseViewHolder> {

    /**
     * Raw list. Elements are cast to ReleaseItem on bind, so other types fail only when their row
     * appears.
     */
    private ArrayList releases;
    private Context context;

    public ReleaseRecyclerAdapter(Context context, ArrayList releases) {
        this.context = context;
        this.releases = releases;
    }

    @Override
    public ReleaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_release, parent, false);
        return new ReleaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReleaseViewHolder holder, int position) {
        bindRelease(holder, position);
    }

    @Override
    public int getItemCount() {
        return releases.size();
    }

    public void bindRelease(final ReleaseViewHolder holder, int position) {
        ReleaseItem release = (ReleaseItem)releases.get(position);
        if(release != null) {
            holder.dateText.setText(release.date);

            // A fresh vertical LinearLayoutManager and adapter are created on every bind rather
            // than reused.
            holder.notificationList.setLayoutManager(new LinearLayoutManager(holder.notificationList.getContext()));
            // The release's notifications list is passed as is, so the nested adapter works on the
            // same list object.
            holder.notificationList.setAdapter(new NotificationListAdapter(context, release.notifications));
            holder.notificationList.invalidate();
        }


    }

    public class ReleaseViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView notificationList;
        public final TextView dateText;

        public ReleaseViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.tv_notification_release_date);
            notificationList = view.findViewById(R.id.rv_release_notifications);
        }
    }
}

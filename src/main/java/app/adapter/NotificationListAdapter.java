/*
 * Lists NotificationItem entries in a RecyclerView and shows each one's prototype name. The
 * divider under the last row is hidden. Tapping a row builds a FileItem from the notification's
 * file id, name, url and upload date, then opens ViewPDFActivity with it as the "fileItem" extra.
 * onBindViewHolder hands every row to bindNotification, and the view holder keeps the name text,
 * the clickable container and the divider. ReleaseRecyclerAdapter creates one of these adapters
 * for each release's nested list.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import datacontract.FileItem;
import datacontract.NotificationItem;

import java.util.ArrayList;

import syviria.gainsecure.com.planogram.R;
import syviria.gainsecure.com.planogram.ViewPDFActivity;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {
    /**
     * Raw list. Each element is cast to NotificationItem when bound, so a wrong element type fails
     * only when its row appears.
     */
    private ArrayList notifications;
    private Context context;

    public NotificationListAdapter(Context context, ArrayList notificationList) {
        this.context = context;
        this.notifications = notificationList;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, int position) {
        bindNotification(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    /**
     * A null entry is skipped entirely, including the divider update, so the recycled row keeps
     * its previous state.
     */
    public void bindNotification(final NotificationViewHolder holder, final int position) {
        final NotificationItem notification = (NotificationItem) notifications.get(position);

        if(notification != null) {
            holder.prototypeNameText.setText(notification.prototypeName);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only four fields are copied. Any other FileItem field, such as releaseDate,
                    // keeps its default value in the item passed on.
                    FileItem file = new FileItem();
                    file.id = notification.fileId;
                    file.name = notification.fileName;
                    file.url = notification.fileUrl;
                    file.uploadDate = notification.fileUploadDate;

                    Intent intent = new Intent(context, ViewPDFActivity.class);
                    intent.putExtra("fileItem", file);
                    context.startActivity(intent);
                }
            });

            // Checked on every bind because rows are recycled and the last position moves as the
            // list grows. In a list of three, only position 2 hides the divider. Both branches set
            // the visibility so a reused row never keeps a stale state.
            if(position == notifications.size() - 1) {
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final TextView prototypeNameText;
        public final FrameLayout container;
        public final LinearLayout divider;

        public NotificationViewHolder(View view) {
            super(view);
            prototypeNameText = view.findViewById(R.id.tv_notification_prototype_name);
            container = view.findViewById(R.id.fl_notification);
            divider = view.findViewById(R.id.ll_notification_divider);

        }
    }
}

/*
 * Shows a list of FileItem objects in a RecyclerView, one row per item, with its release date and
 * upload date. Tapping a row opens ViewPDFActivity and passes the bound item as the "fileItem"
 * extra. The adapter keeps the caller's list and context. The view holder looks up the row's three
 * views once, and onBindViewHolder hands each row to bindFile, which fills those views and
 * attaches the click listener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import datacontract.FileItem;

import java.util.ArrayList;

import syviria.gainsecure.com.planogram.R;
import syviria.gainsecure.com.planogram.ViewPDFActivity;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    /**
     * Raw list shared with the caller. Each element is cast to FileItem when its row is bound, so
     * an element of any other type throws ClassCastException at bind time, not when the adapter is
     * built.
     */
    private ArrayList files;
    /**
     * Used by the click handlers to start ViewPDFActivity, so it must be a context that can start
     * activities.
     */
    private Context context;

    public FileListAdapter(Context context, ArrayList files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, final int position) {
        bindFile(holder, position);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * A null entry is skipped, so the row keeps the text and listener from its previous binding.
     */
    public void bindFile(final FileViewHolder holder, int position) {
        final FileItem file = (FileItem) files.get(position);
        if(file != null) {
            holder.releaseDateText.setText(file.releaseDate);
            holder.uploadDateText.setText(file.uploadDate);
            // A new listener is set on every bind and captures this file, so a recycled row always
            // opens the item it currently shows.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewPDFActivity.class);
                    intent.putExtra("fileItem", file);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public final TextView releaseDateText;
        public final TextView uploadDateText;
        public final FrameLayout container;

        public FileViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.fl_file);
            releaseDateText = view.findViewById(R.id.tv_file_release_date);
            uploadDateText = view.findViewById(R.id.tv_file_upload_date);
        }
    }
}

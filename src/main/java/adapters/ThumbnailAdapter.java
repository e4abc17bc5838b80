/*
 * Lists text labels as image-text cards in a RecyclerView and reports the tapped card's position
 * through OnItemClickListener. Only the card's title is set, from the label at the bound position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.ImageTextCardBinding;

/** Shows one tile a label, and reports a tapped tile's position. */
public final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The constructor stores this list by reference. Its size is the item count, and each bind
     * reads the entry at the bound position.
     */
    private final List<String> labels;
    private final Context context;
    private final OnItemClickListener listener;

    public ThumbnailAdapter(List<String> labels, Context context, OnItemClickListener listener) {
        this.labels = labels;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ImageTextCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.title.setText(labels.get(position));
        // The listener gets the holder's position when the tap happens, so later inserts or
        // removals in the list are reflected.
        holder.binding.card.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageTextCardBinding binding;

        ViewHolder(ImageTextCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

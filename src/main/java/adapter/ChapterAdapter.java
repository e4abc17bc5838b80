/*
 * Binds a list of PageItem chapters to action cards in a RecyclerView and passes taps on the card
 * and on its two buttons to one ItemClickListener, with the row's adapter position at tap time.
 * The list, subject title and caption are fixed at construction. The list is read by position on
 * each bind, so changes to it appear only after the owner notifies the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.ActionCardBinding;
import model.PageItem;

/**
 * Shows a subject's chapters as action cards: the chapter's title, the caption with its number,
 * the subject as subtitle and the badge on highlighted chapters. Chapters that are not visible
 * take no room.
 */
public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {
    /**
     * Each callback gets the tapped view and the row's position when the tap happens. That
     * position can be RecyclerView.NO_POSITION if the row is no longer bound.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int clickedPage);

        void onShareClick(View view, int clickedPage);

        void onMoreClick(View view, int clickedPage);
    }

    /**
     * The constructor stores this reference without copying it. getItemCount and onBindViewHolder
     * both read it directly.
     */
    private final List<PageItem> items;
    private final String subjectTitle;
    private final String caption;
    private final Context context;
    private final ItemClickListener listener;

    public ChapterAdapter(List<PageItem> items, String subjectTitle, String caption, Context context,
            ItemClickListener listener) {
        this.items = items;
        this.subjectTitle = subjectTitle;
        this.caption = caption;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ActionCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PageItem item = items.get(position);
        ActionCardBinding binding = holder.binding;
        binding.title.setText(item.getTitle());
        // The caption and number are joined with no separator: a caption of "Chapter " and a
        // number of "3" give "Chapter 3", so any spacing has to be in the caption.
        binding.caption.setText(caption + item.getNumber());
        binding.subtitle.setText(subjectTitle);
        binding.badge.setVisibility(item.isHighlighted() ? View.VISIBLE : View.GONE);
        // GONE collapses the row's space, but the item still counts in getItemCount and keeps its
        // position.
        binding.getRoot().setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
        // The position is read when the tap happens rather than captured at bind time, so inserts
        // or removals after binding still report the row's current index.
        binding.card.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
        binding.primaryButton.setOnClickListener(v -> listener.onShareClick(v, holder.getBindingAdapterPosition()));
        binding.secondaryButton.setOnClickListener(v -> listener.onMoreClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ActionCardBinding binding;

        ViewHolder(ActionCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Holds the shown notifications and the set of rows picked for deletion. setItems, toggleSelection
 * and deleteSelected each change that set, report its new size to the listener and rebind every
 * row. onBindViewHolder marks a row selected when its item is in the set, and dims items already
 * clicked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.R;
import com.studio.wahgames.models.AppNotification;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The notifications list. A tap opens a row (or toggles it while any row is selected); a long
 * press selects it. The listener hears how many rows are selected.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Row> {
    public final RouteDatabase listener;
    public final ArrayList<AppNotification> items = new ArrayList<>();
    /**
     * Membership is decided by AppNotification's equals and hashCode, so toggling an equal item
     * twice leaves it out of the set.
     */
    public final Set<AppNotification> selectedItems = new LinkedHashSet<>();

    public NotificationAdapter(RouteDatabase listener) {
        this.listener = listener;
    }

    /**
     * A null list leaves the list empty. A new list also clears the selection and reports 0, so no
     * selected item outlives the list it came from.
     */
    public void setItems(List<AppNotification> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedItems.clear();
        listener.onSelectionChanged(0);
        notifyDataSetChanged();
    }

    public void toggleSelection(AppNotification item) {
        // remove returns false when the item was not selected, and then the item is added instead.
        // Example: tapping an unselected row gives a size of 1, and tapping it again gives 0.
        if (!selectedItems.remove(item)) {
            selectedItems.add(item);
        }
        listener.onSelectionChanged(selectedItems.size());
        // Rebinds every row so each row's selected look matches the set again.
        notifyDataSetChanged();
    }

    public void handleLongClick(AppNotification item) {
        toggleSelection(item);
    }

    /**
     * Removes the selected rows from the list.
     */
    public void deleteSelected() {
        // Drops every list entry equal to a selected item before the selection is emptied and 0 is
        // reported.
        items.removeAll(selectedItems);
        selectedItems.clear();
        listener.onSelectionChanged(0);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        AppNotification item = items.get(position);
        row.title.setText(item.displayTitle());
        row.message.setText(item.message);
        row.itemView.setSelected(selectedItems.contains(item));
        // On the children: the list's change animation fades the itemView itself back to full.
        row.title.setAlpha(item.clicked ? 0.6f : 1f);
        row.message.setAlpha(item.clicked ? 0.6f : 1f);
        // New listeners are made on each bind, so a recycled row acts on the item it currently
        // shows.
        row.itemView.setOnClickListener(new ClickActionListener(this, 3, item));
        row.itemView.setOnLongClickListener(new NotificationLongClickListener(this, item));
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;

        Row(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            message = itemView.findViewById(R.id.row_subtitle);
        }
    }
}

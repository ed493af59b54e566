/*
 * Shows a row of emulators, each with its name and icon, and highlights the one at
 * selectedPosition. submitItems replaces the backing list, moves the selection to the first entry
 * and redraws everything. onBindViewHolder reads both the list and selectedPosition on each bind,
 * so the highlight follows whatever selectedPosition holds at the latest refresh.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.studio.wahgames.R;
import com.studio.wahgames.models.Emulator;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's emulator row. The emulator at selectedPosition is highlighted; a tap selects
 * another one (ClickActionListener action 1).
 */
public final class EmulatorAdapter extends RecyclerView.Adapter<EmulatorViewHolder> {
    public final NavSelectionHandler listener;
    public final List<Emulator> emulators = new ArrayList<>();
    /**
     * An index into emulators. It is 0 even for an empty list, and then no item matches it; this
     * class never checks it against the list size.
     */
    public int selectedPosition;

    public EmulatorAdapter(NavSelectionHandler listener) {
        this.listener = listener;
    }

    /**
     * Replaces the row (null empties it) and selects the first emulator.
     */
    public void submitItems(List<Emulator> items) {
        emulators.clear();
        if (items != null) {
            emulators.addAll(items);
        }
        // Reset because the old index may not exist in the new list: for example, a selection of 5
        // would point past a new list of 3.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return emulators.size();
    }

    @Override
    public EmulatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emulator, parent, false);
        EmulatorViewHolder holder = new EmulatorViewHolder(view);
        // The listener is made once per view and is given the holder rather than a position,
        // because a holder is rebound to other positions as the row scrolls.
        view.setOnClickListener(new ClickActionListener(this, 1, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(EmulatorViewHolder holder, int position) {
        Emulator emulator = emulators.get(position);
        holder.name.setText(emulator.displayName());
        Glide.with(holder.icon).load(emulator.icon).into(holder.icon);
        // Set on every bind, because a reused view keeps the selected state from its previous
        // position.
        holder.itemView.setSelected(position == selectedPosition);
    }
}

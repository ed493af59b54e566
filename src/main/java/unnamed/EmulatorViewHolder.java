package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.R;

/**
 * One emulator of the main screen's emulator row: its icon and name; its background marks the
 * selected one.
 */
public final class EmulatorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;

    public EmulatorViewHolder(View itemView) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.emulator_icon);
        this.name = itemView.findViewById(R.id.emulator_name);
    }
}

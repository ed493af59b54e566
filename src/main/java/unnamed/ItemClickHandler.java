/*
 * Turns a Downloads-screen button tap into either closing the screen or setting its filter.
 */
package unnamed;

import android.view.View;

import com.studio.wahgames.DownloadsActivity;

/**
 * The Downloads screen's buttons: 0 back, 1 the PSP tab, 2 the PS2 tab.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final DownloadsActivity activity;
    public final int action;

    public ItemClickHandler(DownloadsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The tab number is one more than the filter: tab 1 gives filter 0.
                activity.setFilter(0);
                return;
            // Any action other than 0 or 1 ends here and sets filter 1.
            default:
                activity.setFilter(1);
        }
    }
}

package unnamed;

import android.view.View;

import com.studio.wahgames.DetailsActivity;

/**
 * A link on the details screen. Kinds 0 and 1 (the how-to-play preview and its "watch" text) open
 * the video; kind 2 (a row of the social dialog) opens the link in whatever app handles it.
 */
public final class SocialLinkAction implements View.OnClickListener {
    public final DetailsActivity activity;
    public final String url;
    public final int kind;

    public SocialLinkAction(DetailsActivity activity, String url, int kind) {
        this.activity = activity;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            case 1:
                activity.openVideoUrl(url);
                return;
            default:
                Config.openUrl(activity, url);
        }
    }
}

package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.MainActivity;
import com.studio.wahgames.models.AppSettings;
import com.studio.wahgames.models.PopupCampaign;

/**
 * The details screen's side requests. Kind 9: the app settings; the parts of the screen that read
 * them (premium badge, how-to-play card) are bound again when the game has already loaded. Kind
 * 11: the latest popup campaign, shown as the app's message dialog whose button records the click
 * and opens the campaign's target. Failures leave the screen as it is.
 */
public final class ResultCallback implements retrofit2.Callback {
    public final int kind;
    public final DetailsActivity activity;

    public ResultCallback(int kind, DetailsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        Object body = response.body();
        if (!response.isSuccessful() || body == null) {
            return;
        }
        switch (kind) {
            case 9: {
                AppSettings settings = (AppSettings) body;
                activity.settings = settings;
                if (activity.game != null) {
                    activity.premiumBadge.setVisibility(activity.game.premium && settings.subscriptionEnabled ? View.VISIBLE : View.GONE);
                    activity.bindHowToPlaySection();
                }
                return;
            }
            default: {
                final PopupCampaign campaign = (PopupCampaign) body;
                // A campaign shows once per seenKey, as on the main screen.
                if (!campaign.success || !campaign.valid() || !MainActivity.markPopupSeen(activity, campaign)) {
                    return;
                }
                // A forced campaign has no close button and can't be dismissed.
                boolean forced = campaign.forceDialog;
                DialogHelper.showDialog(activity, campaign.title, campaign.message, campaign.imageUrl,
                        forced ? null : "Close",
                        TextUtils.isEmpty(campaign.buttonText) ? "Open" : campaign.buttonText,
                        new Runnable() {
                            @Override
                            public void run() {
                                Analytics.trackNotificationClick(activity, campaign.id);
                                Analytics.openTarget(activity, campaign.actionType, campaign.actionUrl, campaign.gameId);
                            }
                        },
                        !forced, !forced);
            }
        }
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable error) {
    }
}

/*
 * Handles clicks for several screens through one listener class, choosing the behavior by the
 * action code given at construction and casting target and payload to the types that code expects.
 * Codes 0 to 5 dismiss a dialog, select an emulator row, open a game behind an optional
 * interstitial, open a notification, open a related game and open a gallery image; any other code
 * deletes a stored game. Pairing a code with the wrong target or payload types fails with a
 * ClassCastException on click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.DetailsActivity;
import com.studio.wahgames.MainActivity;
import com.studio.wahgames.NotificationsActivity;
import com.studio.wahgames.PremiumActivity;
import com.studio.wahgames.StorageActivity;
import com.studio.wahgames.models.AppNotification;
import com.studio.wahgames.models.Emulator;
import com.studio.wahgames.models.GameImage;
import com.studio.wahgames.models.GameListItem;

import java.util.HashMap;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch and is fixed after construction.
     */
    public final int action;
    public final Object target, payload;

    /**
     * target is the object the click acts on (a dialog, adapter or holder) and payload is the row
     * data or extra callback for that action.
     */
    public ClickActionListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final Dialog dialog = (Dialog) target;
                final Runnable onBack = (Runnable)
                        payload;
                dialog.dismiss();
                // The dialog is closed before the optional callback runs.
                if (onBack != null) onBack.run();
                return;
            }
            case 1: {
                final EmulatorAdapter adapter = (EmulatorAdapter) target;
                final int position = ((
                        EmulatorViewHolder) payload).getBindingAdapterPosition();
                // NO_POSITION means the holder is no longer bound to an adapter row, so the click is
                // ignored.
                if (position != RecyclerView.NO_POSITION) {
                    final int previous = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    // Both the old and the new row are refreshed so the old highlight clears and
                    // the new one draws; moving from row 2 to row 5 redraws rows 2 and 5.
                    adapter.notifyItemChanged(previous);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    final Emulator emulator =
                            (Emulator) adapter.emulators.get(adapter.selectedPosition);
                    final MainActivity activity = adapter.listener.activity;
                    final int id = emulator.id;
                    // Only positive ids become a selection; an id of 0 or below clears it to null.
                    activity.selectedEmulatorId = id > 0 ? Integer.valueOf(id) : null;
                    activity.emulatorName.setText(emulator.displayName());
                    final int tab = activity.currentTab;
                    // The game list reloads only on tabs 0 and 1.
                    if (tab == 0 || tab == 1) activity.loadGames(true);
                }
                return;
            }
            case 2: {
                final GameListHolder holder = (
                                                        GameListHolder) target;
                final GameListItem game =
                        (GameListItem) payload;
                final MainActivity activity = holder.listener.activity;
                final HashMap map = new HashMap<>();
                map.put("game_id", game.id);
                map.put("title", game.displayTitle());
                Analytics.logEvent(activity, "game_open", map);
                final AdManager ads = AdManager.instance;
                final ActionRunnable openGame = new ActionRunnable(activity, 20, game);
                // Premium users, and configs with ads or interstitials turned off, skip the
                // counter and open the game at once.
                if (!activity.getApplicationContext().getSharedPreferences("wah_premium_state", 0)
                        .getBoolean("is_premium", false)
                        && ads.getConfig().adsEnabled && ads.getConfig().interstitialEnabled) {
                    // The counter rises once per eligible click; with a threshold of 3, clicks one
                    // and two open directly and click three shows the ad if one is loaded. If the
                    // threshold is reached but no ad is loaded, the count is not reset, so each
                    // following click tries again.
                    if (++ads.clickCount >= ads.getConfig().safeInterstitialClickCount()) {
                        final LoadedInterstitialAd interstitial = ads.interstitialAd;
                        if (interstitial != null) {
                            ads.clickCount = 0;
                            // Clearing the held ad before showing it keeps the same ad from being
                            // shown twice.
                            ads.interstitialAd = null;
                            // The game opens once the interstitial is dismissed.
                            final AdDismissCallback callback =
                                    new AdDismissCallback(ads, activity, openGame, 0);
                            try {
                                final InterstitialDelegate delegate = interstitial.delegate;
                                if (delegate != null) {
                                    delegate.setCallback(new CallbackWrapper(callback));
                                }
                            } catch (RemoteException e) {
                                // A failed callback hookup is only logged, and the ad is still
                                // shown.
                                SharedUtils.logError("#007 Could not call remote method.", e);
                            }
                            interstitial.show(activity);
                            return;
                        }
                    }
                    openGame.run();
                    // Starts loading the next interstitial when none is held, so a later threshold
                    // click can show one.
                    if (ads.interstitialAd == null) {
                        ads.loadInterstitial(false, activity);
                    }
                } else {
                    openGame.run();
                }
                return;
            }
            case 3: {
                final NotificationAdapter adapter =
                        (NotificationAdapter) target;
                final AppNotification item =
                        (AppNotification) payload;
                // While any notification is selected, taps add or remove items from the selection
                // instead of opening them.
                if (!adapter.selectedItems.isEmpty()) {
                    adapter.toggleSelection(item);
                } else {
                    final NotificationsActivity activity =
                            (NotificationsActivity) adapter.listener.host;
                    Analytics.trackNotificationClick(activity, item.id);
                    final NotificationAdapter activityAdapter = activity.adapter;
                    // The clicked flag is set only when the item is in the activity's list, and
                    // only that row is refreshed.
                    final int index = activityAdapter.items.indexOf(item);
                    if (index >= 0) {
                        item.clicked = true;
                        activityAdapter.notifyItemChanged(index);
                    }
                    // Premium actions are matched case-insensitively, either by action type or by
                    // one of three fixed action URLs, and open the premium screen.
                    if (!"premium".equalsIgnoreCase(item.actionType)
                            && !"premium".equalsIgnoreCase(item.actionUrl)
                            && !"wahgames://premium".equalsIgnoreCase(item.actionUrl)
                            && !"app://premium".equalsIgnoreCase(item.actionUrl)) {
                        // A positive game id wins over any URL; otherwise a non-empty URL is
                        // opened with a view intent.
                        if (item.gameId > 0) {
                            final Intent intent = new Intent(activity, DetailsActivity.class);
                            intent.putExtra("game_id", item.gameId);
                            activity.startActivity(intent);
                        } else if (!TextUtils.isEmpty(item.actionUrl)) {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(item.actionUrl)));
                            } catch (Exception e) {
                                // Links that no app can open are ignored.
                            }
                        }
                    } else {
                        activity.startActivity(new Intent(activity, PremiumActivity.class));
                    }
                }
                return;
            }
            case 4: {
                final DetailsHolder holder = (
                                                       DetailsHolder) target;
                final GameListItem item =
                        (GameListItem) payload;
                // The gallery callback's activity is the context that starts the details screen.
                final Context context = ((GalleryItemCallback) holder.callback).activity;
                final Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("game_id", item.id);
                context.startActivity(intent);
                return;
            }
            case 5: {
                final DetailsHolder holder = (
                                                       DetailsHolder) target;
                final GameImage item =
                        (GameImage) payload;
                final DetailsActivity activity = ((GalleryItemCallback) holder.callback).activity;
                Config.openUrl(activity, item.displayUrl());
                return;
            }
            default: {
                final DetailsHolder holder = (
                                                       DetailsHolder) target;
                final StorageItem item =
                        (StorageItem) payload;
                final StorageHolder callback = (StorageHolder) holder.callback;
                // With no callback attached, the click does nothing.
                if (callback != null) {
                    final StorageActivity activity = (StorageActivity) callback.activity;
                    // Files are removed before the database row, and the row is deleted only for a
                    // positive game id; the list reloads either way.
                    StorageActivity.deleteRecursively(item.path);
                    final int gameId = item.gameId;
                    if (gameId > 0) {
                        activity.gameRepository.deleteGame(gameId);
                    }
                    activity.reloadGames();
                    Config.showToast(activity, "Deleted");
                }
                return;
            }
        }
    }
}

/*
 * Exercises the notifications list screen and the push-message service against TestBackend. List
 * tests wait for three rows, then check taps, read styling, long-press selection, deletion and
 * back handling. Push tests call WahFirebaseMessagingService.onMessageReceived on a worker thread
 * and check either the posted system notification or the in-app dialog. Clicks are checked through
 * posts to notifications/click/: campaignPostedAfter waits for a new post and returns the
 * campaign_id of the latest one.
 */
package com.studio.wahgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.studio.wahgames.firebase.WahFirebaseMessagingService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void theListLoadsAndATapPostsTheClickAndOpensTheTarget() {
        // Only create() runs here, so the loading text can be read before the rest of the
        // lifecycle runs and the list loads.
        ActivityController<NotificationsActivity> controller = Robolectric.buildActivity(NotificationsActivity.class).create();
        NotificationsActivity activity = controller.get();
        assertEquals("Loading notifications...", activity.emptyText.getText().toString());
        RecyclerView recycler = loaded(controller.start().resume().visible().get());
        assertEquals(View.GONE, activity.emptyText.getVisibility());
        View gameRow = recycler.getChildAt(0);
        assertEquals("New game: Sky Pilots", gameRow.<TextView>findViewById(R.id.row_title).getText().toString());

        // Counting posts first lets campaignPostedAfter wait for the one this tap sends.
        int before = TestBackend.get().posts("notifications/click/").size();
        gameRow.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(203, details.getIntExtra("game_id", 0));
        assertTrue(activity.adapter.items.get(0).clicked);
        assertEquals(1, campaignPostedAfter(before));

        // The other two rows open different targets, the premium screen and a channel link, so
        // each row's action decides what starts.
        recycler.getChildAt(1).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        recycler.getChildAt(2).performClick();
        assertEquals("https://t.me/example_channel", shadowOf(activity).getNextStartedActivity().getDataString());
        // Once the change animations have run, the tapped rows show read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 3; i++) {
            View row = recycler.getChildAt(i);
            // The product of the row's and the title's alpha is compared, so it does not matter
            // which of the two views carries the dimming; read rows come to 0.6 within 0.01.
            assertEquals(0.6f, row.getAlpha() * row.findViewById(R.id.row_title).getAlpha(), 0.01f);
        }
    }

    /**
     * A long press starts selection mode, where a tap toggles selection instead of opening
     * anything, giving two selected items. The first back clears the selection without finishing;
     * with nothing selected, back finishes.
     */
    @Test
    public void aLongPressSelectsDeleteRemovesAndTheFirstBackClearsTheSelection() {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView recycler = loaded(activity);
        recycler.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, activity.deleteSelectedButton.getVisibility());
        recycler.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, activity.adapter.selectedItems.size());

        activity.onBackPressed();
        assertTrue(activity.adapter.selectedItems.isEmpty());
        assertEquals(View.GONE, activity.deleteSelectedButton.getVisibility());
        assertFalse(activity.isFinishing());

        recycler.getChildAt(2).performLongClick();
        activity.deleteSelectedButton.performClick();
        // Deleting row 2 leaves two items, the second of which has id 2.
        assertEquals(2, activity.adapter.items.size());
        assertEquals(2, activity.adapter.items.get(1).id);
        assertEquals(View.GONE, activity.deleteSelectedButton.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * With POST_NOTIFICATIONS denied nothing is posted. Once granted, the service posts on channel
     * wahgames_general with the given title, default text, auto-cancel, a big-picture bitmap
     * fetched from image_url and a tap intent to DetailsActivity for game 203. Launching that
     * intent posts the click for campaign 1.
     */
    @Test
    public void aDataPushPostsAPictureNotificationToDetailsOnlyWithThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Map<String, String> data = new HashMap<>();
        data.put("title", "Sky Pilots is here");
        data.put("game_id", "203");
        data.put("campaign_id", "1");
        // The image URL is built from the backend's base URL by replacing its api/ segment, so the
        // picture is served by the same test server.
        data.put("image_url", TestBackend.get().baseUrl().replace("api/", "images/notification-1.png"));
        RemoteMessage message = new RemoteMessage.Builder("to").setData(data).build();
        WahFirebaseMessagingService service = Robolectric.setupService(WahFirebaseMessagingService.class);

        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        receiveInBackground(service, message);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        receiveInBackground(service, message);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("wahgames_general", notification.getChannelId());
        assertEquals("Sky Pilots is here", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("New update available", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertTrue(notification.extras.get(Notification.EXTRA_PICTURE) instanceof Bitmap);
        // getSavedIntent reads the intent wrapped in the PendingIntent, so it can be launched
        // below as a tap would.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DetailsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(203, tap.getIntExtra("game_id", 0));

        int before = TestBackend.get().posts("notifications/click/").size();
        Robolectric.buildActivity(DetailsActivity.class, tap).setup();
        assertEquals(1, campaignPostedAfter(before));
    }

    /**
     * A popup-type message received while an activity is resumed shows a dialog and posts no
     * notification; its action dismisses the dialog, opens the premium screen and posts campaign
     * 2.
     */
    @Test
    public void aPopupPushWithAResumedActivityShowsTheDialogWhoseButtonOpensTheTarget() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Map<String, String> data = new HashMap<>();
        data.put("type", "popup");
        data.put("title", "Go Premium");
        data.put("action_type", "premium");
        data.put("campaign_id", "2");
        receiveInBackground(Robolectric.setupService(WahFirebaseMessagingService.class),
                new RemoteMessage.Builder("to").setData(data).build());
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Go Premium", dialog.<TextView>findViewById(R.id.dialog_title).getText().toString());
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        int before = TestBackend.get().posts("notifications/click/").size();
        dialog.findViewById(R.id.dialog_action).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, campaignPostedAfter(before));
    }

    /**
     * The push host calls the service off the main thread: the image load may block there, and a
     * dialog has to be posted to the UI thread.
     */
    private static void receiveInBackground(WahFirebaseMessagingService service, RemoteMessage message) {
        Thread thread = new Thread(() -> service.onMessageReceived(message));
        thread.start();
        // The test goes on only after onMessageReceived has returned on the worker thread.
        TestBackend.waitFor(() -> !thread.isAlive());
    }

    private static int campaignPostedAfter(int before) {
        TestBackend.waitFor(() -> TestBackend.get().posts("notifications/click/").size() > before);
        List<JsonObject> clicks = TestBackend.get().posts("notifications/click/");
        // Only the latest post is read, so the count taken before the action just proves that a
        // new post arrived.
        return clicks.get(clicks.size() - 1).get("campaign_id").getAsInt();
    }

    private static RecyclerView loaded(NotificationsActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Waiting until the recycler has three child rows makes getChildAt(0) to getChildAt(2) in
        // the tests bound rows.
        TestBackend.waitFor(() -> recycler.getChildCount() == 3);
        return recycler;
    }
}

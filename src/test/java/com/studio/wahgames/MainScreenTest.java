/*
 * Drives the main screen under Robolectric against the shared TestBackend and checks it through
 * the activity's fields: the emulator row and paged game list, the interstitial gate on game
 * clicks, debounced search, bottom navigation, popup campaigns and the support button. Each test
 * builds a fresh MainActivity through start(), which polls with TestBackend.waitFor until the
 * first load has finished, so assertions don't race it. The helpers idle the main looper before
 * reading view holders. They read started intents from the activity's shadow, where each
 * getNextStartedActivity call takes one intent off the queue, so one started activity can be
 * checked only once.
 */
package com.studio.wahgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.gson.JsonObject;
import com.studio.wahgames.api.ApiClient;
import com.studio.wahgames.models.GameListItem;
import com.studio.wahgames.models.PopupCampaign;
import com.studio.wahgames.models.SavedGame;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import unnamed.AdManager;
import unnamed.GameDatabase;
import unnamed.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * TestBackend.get() is called only so the shared backend exists before the first activity
     * sends a request.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /** The main screen once its emulator row and first page of games have loaded. */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A null gamesCall means no games request is in flight; checking it as well as the count
        // keeps start() from returning while a page is still loading.
        TestBackend.waitFor(() -> main.gamesCall == null && main.gameAdapter.getItemCount() > 0);
        return main;
    }

    /**
     * Collects the adapter's ids in display order so whole pages can be compared with List.of.
     */
    private static List<Integer> ids(MainActivity main) {
        List<Integer> ids = new ArrayList<>();
        for (GameListItem game : main.gameAdapter.items) {
            ids.add(game.id);
        }
        return ids;
    }

    private static View row(MainActivity main, int recyclerId, int position) {
        // Idling first lets pending layout run so the holder is bound;
        // findViewHolderForAdapterPosition returns null for an unbound position, and reading
        // itemView would then throw.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) main.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the bottom navigation's item view for the menu item. */
    private static void tap(MainActivity main, int itemId) {
        // Child 0 of the bottom navigation is taken as its menu view, holding one
        // NavigationBarItemView per menu item; the item whose id matches is clicked.
        ViewGroup menu = (ViewGroup) main.bottomNavigation.getChildAt(0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((NavigationBarItemView) menu.getChildAt(i)).getItemData().getItemId() == itemId) {
                menu.getChildAt(i).performClick();
            }
        }
    }

    private static Intent started(MainActivity main) {
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /**
     * The first load selects emulator row 0 (PSP) and shows ids 101 to 104. A 10,000-pixel scroll
     * reaches the end and appends the next page, giving five items with 105 last. Clicking row 1
     * replaces the list with that emulator's first page and moves the selection.
     */
    @Test
    public void theFirstEmulatorsFirstPageLoadsScrollingLoadsTheNextAndPickingAnEmulatorReloads() {
        MainActivity main = start();
        assertTrue(row(main, R.id.recycler_emulators, 0).isSelected());
        assertEquals("PSP", main.emulatorName.getText().toString());
        assertEquals(List.of(101, 102, 103, 104), ids(main));
        assertEquals(View.GONE, main.progressBar.getVisibility());

        RecyclerView games = main.findViewById(R.id.recycler_games);
        games.scrollBy(0, 10_000);
        TestBackend.waitFor(() -> main.gamesCall == null && main.gameAdapter.getItemCount() == 5);
        assertEquals(105, (int) ids(main).get(4));

        row(main, R.id.recycler_emulators, 1).performClick();
        TestBackend.waitFor(() -> main.gamesCall == null && main.gameAdapter.getItemCount() > 0);
        assertEquals(List.of(201, 202, 203, 204), ids(main));
        assertEquals("PS2", main.emulatorName.getText().toString());
        assertTrue(row(main, R.id.recycler_emulators, 1).isSelected());
        assertFalse(row(main, R.id.recycler_emulators, 0).isSelected());
        // The last page has no next: scrolling further loads nothing.
        games.scrollBy(0, 10_000);
        // No next page means no call is started, so gamesCall is null at once, without waiting.
        assertNull(main.gamesCall);
    }

    @Test
    public void openingAGameLogsItAndPassesTheInterstitialGateUnlessPremium() {
        // AdManager.instance is shared across tests and gets its config from the backend; after it
        // arrives, clickCount and interstitialAd are reset so the count starts from zero.
        TestBackend.waitFor(() -> AdManager.instance.config != null);
        AdManager ads = AdManager.instance;
        ads.clickCount = 0;
        ads.interstitialAd = null;
        MainActivity main = start();
        // The analytics post count is taken before the click, so the new event sits at index
        // events.
        int events = TestBackend.get().posts("analytics/event/").size();

        // Below the count of 3 the game opens at once, and the interstitial loads for later.
        row(main, R.id.recycler_games, 2).performClick();
        assertEquals(103, started(main).getIntExtra("game_id", 0));
        TestBackend.waitFor(() -> TestBackend.get().posts("analytics/event/").size() > events);
        JsonObject event = TestBackend.get().posts("analytics/event/").get(events);
        assertEquals("game_open", event.get("event_name").getAsString());
        assertEquals(103, event.getAsJsonObject("params").get("game_id").getAsInt());
        row(main, R.id.recycler_games, 0).performClick();
        assertEquals(101, started(main).getIntExtra("game_id", 0));

        // The third click shows the interstitial; the game opens once it is dismissed.
        row(main, R.id.recycler_games, 1).performClick();
        assertNull(started(main));
        // The third click resets the counter to 0 instead of starting the game.
        assertEquals(0, ads.clickCount);
        TestBackend.waitFor(() -> ads.interstitialAd != null);
        assertEquals(102, started(main).getIntExtra("game_id", 0));

        // A premium user skips the ad even past the count.
        main.getSharedPreferences("wah_premium_state", 0).edit().putBoolean("is_premium", true).commit();
        ads.clickCount = 5;
        row(main, R.id.recycler_games, 3).performClick();
        assertEquals(104, started(main).getIntExtra("game_id", 0));
        assertEquals(5, ads.clickCount);
    }

    /**
     * The search tab shows the search layout with its prompt. Search results come only from the
     * selected emulator's games, and an empty result switches the empty text to the no-match
     * message.
     */
    @Test
    public void searchListsTheSelectedEmulatorsMatchesOrSaysThereAreNone() {
        MainActivity main = start();
        tap(main, R.id.nav_search);
        assertEquals(View.VISIBLE, main.searchLayout.getVisibility());
        assertEquals("Search for games", main.emptyText.getText().toString());

        // Typing searches once it pauses for 400 ms.
        main.searchInput.setText("racer");
        // At 300 ms the debounce has not fired, so no call exists yet; 100 ms more reaches 400 ms
        // and the search starts.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(main.gamesCall);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestBackend.waitFor(() -> main.gameAdapter.getItemCount() > 0);
        assertEquals(List.of(101), ids(main));

        // A PS2 title is not among the PSP games; the keyboard's search action searches at once.
        main.searchInput.setText("shadow");
        // The search editor action starts the search without waiting for the debounce, so the test
        // only waits for gamesCall to clear.
        main.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> main.gamesCall == null);
        assertEquals(0, main.gameAdapter.getItemCount());
        assertEquals(View.VISIBLE, main.emptyText.getVisibility());
        assertEquals("No games match your search", main.emptyText.getText().toString());
    }

    /**
     * Favorites come from GameDatabase's "favorites" list, so a saved id of 203 makes the
     * favorites tab show just [203]. Downloads and subscription open other activities, and once
     * the looper idles the selection returns to the tab that was selected before.
     */
    @Test
    public void eachNavigationItemShowsItsListOrOpensItsScreenAndTheSelectionReturns() {
        SavedGame favorite = new SavedGame();
        favorite.id = 203;
        MainActivity main = start();
        // Saved after start(), so the home load is unaffected and the list is read when the
        // favorites tab is tapped.
        new GameDatabase(main, 0).saveList("favorites", List.of(favorite));

        tap(main, R.id.nav_favorites);
        assertEquals(R.id.nav_favorites, main.bottomNavigation.getSelectedItemId());
        assertEquals(List.of(203), ids(main));

        tap(main, R.id.nav_downloads);
        assertEquals(DownloadsActivity.class.getName(), started(main).getComponent().getClassName());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_favorites, main.bottomNavigation.getSelectedItemId());

        tap(main, R.id.nav_home);
        TestBackend.waitFor(() -> main.gamesCall == null && main.gameAdapter.getItemCount() > 0);
        assertEquals(List.of(101, 102, 103, 104), ids(main));

        tap(main, R.id.nav_subscription);
        assertEquals(PremiumActivity.class.getName(), started(main).getComponent().getClassName());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_home, main.bottomNavigation.getSelectedItemId());
    }

    /**
     * Campaign 7 from the backend shows with Close visible and the dialog cancelable; its action
     * opens game 102 and posts campaign_id 7 to notifications/click/.
     */
    @Test
    public void aPopupShowsOncePerSeenKeyAndItsButtonRecordsTheClickAndOpensTheGame() {
        MainActivity main = start();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Moon Knights is here", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_close).getVisibility());
        assertTrue(Shadows.shadowOf(dialog).isCancelable());

        int clicks = TestBackend.get().posts("notifications/click/").size();
        dialog.findViewById(R.id.dialog_action).performClick();
        assertEquals(102, started(main).getIntExtra("game_id", 0));
        TestBackend.waitFor(() -> TestBackend.get().posts("notifications/click/").size() > clicks);
        assertEquals(7, TestBackend.get().posts("notifications/click/").get(clicks).get("campaign_id").getAsInt());

        // A forced campaign has no Close and can't be cancelled.
        start();
        PopupCampaign forced = ApiClient.getGson().fromJson("{\"success\":true,\"id\":8,\"title\":\"T\",\"message\":\"M\","
                + "\"force_dialog\":true,\"action_type\":\"premium\"}", PopupCampaign.class);
        // A successful Response is passed straight to ResponseCallback with a null call, so the
        // forced campaign is shown without a server round trip.
        new ResponseCallback(main, 0).onResponse(null, Response.success(forced));
        Dialog forcedDialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forcedDialog.findViewById(R.id.dialog_close).getVisibility());
        assertFalse(Shadows.shadowOf(forcedDialog).isCancelable());
        // The second start didn't show campaign 7 again: it was seen.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /**
     * The support button waits for app settings, then opens the support link as a view intent. The
     * rest repeats the flow against a port with no listener and checks each failure message.
     */
    @Test
    public void supportOpensTheTelegramSupportLinkAndAnUnreachableBackendShowsEachFailure() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.button_support).performClick();
        TestBackend.waitFor(() -> main.appSettings != null);
        assertEquals("https://t.me/example_support", started(main).getDataString());

        // The app reads its base URL when it builds its API service: the service is built again for
        // a closed port for this flow only, and again for the stand-in afterwards.
        String baseUrl = ApiClient.baseUrl();
        int closedPort;
        // Binding port 0 picks a free loopback port; closing the socket leaves that port with no
        // listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // ApiClient keeps its built service in a static field; setting it to null through
        // reflection makes the next request rebuild it with the new base URL.
        Field service = ApiClient.class.getDeclaredField("service");
        service.setAccessible(true);
        try {
            service.set(null, null);
            System.setProperty("wahgames.baseUrl", "http://localhost:" + closedPort + "/api/");
            MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
            // With every request failing, the games list shows the load error, the emulator row
            // shows its empty view and the name falls back to All games.
            TestBackend.waitFor(() -> offline.emptyText.getVisibility() == View.VISIBLE);
            assertEquals("Games could not be loaded", offline.emptyText.getText().toString());
            assertEquals(View.VISIBLE, offline.emulatorsEmpty.getVisibility());
            assertEquals("All games", offline.emulatorName.getText().toString());
            offline.findViewById(R.id.button_support).performClick();
            TestBackend.waitFor(() -> "Support link not available".equals(ShadowToast.getTextOfLatestToast()));
            // Without settings, only the toast appears and no intent is started.
            assertNull(started(offline));
        } finally {
            // Restoring the property and clearing the service again in finally makes later tests
            // rebuild it against TestBackend, even when an assertion above fails.
            System.setProperty("wahgames.baseUrl", baseUrl);
            service.set(null, null);
        }
    }
}

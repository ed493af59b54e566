/*
 * Robolectric tests of the favourites, settings and about screens and of the settings screen's
 * legal-page dialog. Favourites are written through GameDatabase under the key "favorites" before
 * each FavoritesActivity is built, and rows, clicks and started intents are read back through
 * Robolectric shadows. The settings test builds its activity step by step so the social icons can
 * be checked both before and after the settings load. Asynchronous results such as rows, dialogs
 * and toasts are awaited with TestBackend.waitFor before they are asserted.
 */
package com.studio.wahgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.models.SavedGame;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import unnamed.GameDatabase;
import unnamed.SettingsItemClickHandler;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The five social icon ids, each checked for alpha before and after the settings arrive.
     */
    private static final int[] SOCIAL = {R.id.social_youtube, R.id.social_instagram, R.id.social_facebook,
            R.id.social_telegram, R.id.social_whatsapp};

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void favoritesAreListedFromTheStoreOrTheEmptyMessageShows() {
        // Writes through this GameDatabase land in the application's storage, so activities built
        // afterwards read the same favorites.
        GameDatabase store = new GameDatabase(RuntimeEnvironment.getApplication(), 12);
        // An empty list, so the first activity built can only show the empty message.
        store.saveList("favorites", Collections.emptyList());
        FavoritesActivity empty = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        TextView emptyText = empty.findViewById(R.id.text_empty);
        assertEquals(View.VISIBLE, emptyText.getVisibility());
        assertEquals(empty.getString(R.string.favorites_empty), emptyText.getText().toString());

        // Saved in the order 203 then 101; the second row is Star Racer below, so the screen lists
        // favorites in their stored order.
        store.saveList("favorites", Arrays.asList(saved(203, "Sky Pilots", 3.8f), saved(101, "Star Racer", 4.5f)));
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(View.GONE, activity.<View>findViewById(R.id.text_empty).getVisibility());
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Rows are attached only after a layout pass, so this polls until both children exist.
        TestBackend.waitFor(() -> recycler.getChildCount() == 2);
        View row = recycler.getChildAt(1);
        assertEquals("Star Racer", row.<TextView>findViewById(R.id.row_title).getText().toString());
        // The averageRating 4.5f is shown as "4.5".
        assertEquals("4.5", row.<TextView>findViewById(R.id.row_subtitle).getText().toString());
        row.performClick();
        // getNextStartedActivity takes the most recently started intent off Robolectric's queue.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The intent carries the clicked game's id 101 as "game_id", not its row position.
        assertEquals(101, details.getIntExtra("game_id", 0));
        activity.findViewById(R.id.button_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void socialLinksBrightenWhenTheSettingsArriveAndTheRowsOpenTheirScreens() {
        // Only create() runs here, so the icons can be checked while still dimmed to 0.35 alpha.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).create();
        SettingsActivity activity = controller.get();
        for (int id : SOCIAL) {
            assertEquals(0.35f, activity.findViewById(id).getAlpha(), 0.001f);
        }
        controller.start().resume().visible();
        // A non-null settings field marks that the settings have loaded; after that all five icons
        // are at full alpha.
        TestBackend.waitFor(() -> activity.settings != null);
        for (int id : SOCIAL) {
            assertEquals(1f, activity.findViewById(id).getAlpha(), 0.001f);
        }
        assertEquals("WahGames v2.0", activity.<TextView>findViewById(R.id.text_app_version).getText().toString());
        activity.findViewById(R.id.social_youtube).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.youtube.com/@example_channel", link.getDataString());

        // rows and screens are parallel arrays: the click at index i must start screens[i].
        int[] rows = {R.id.item_favorites, R.id.item_storage, R.id.item_downloads, R.id.item_about};
        Class<?>[] screens = {FavoritesActivity.class, StorageActivity.class, DownloadsActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aLegalPageShowsInTheWebDialogAndAMissingOneIsRefused() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.item_terms_conditions).performClick();
        // The dialog is not shown synchronously by the click, so the test polls for it.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content holds a card whose first child is the header (title, then close
        // control) and whose second child is the WebView.
        LinearLayout card = (LinearLayout) dialog.<ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        ViewGroup header = (ViewGroup) card.getChildAt(0);
        assertEquals("Terms and Conditions", ((TextView) header.getChildAt(0)).getText().toString());
        // getLastLoadDataWithBaseURL returns the HTML last handed to the WebView.
        String html = shadowOf((WebView) card.getChildAt(1)).getLastLoadDataWithBaseURL().data;
        // The page's HTML is wrapped with a style tag before it is loaded.
        assertTrue(html, html.contains("<style>body{font-family:sans-serif}</style>"));
        assertTrue(html, html.contains("<h1>Terms and Conditions</h1>"));
        // The header's second child closes the dialog.
        header.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());

        // The handler is built directly for the "refund_policy" page and clicked with a null view.
        new SettingsItemClickHandler(activity, "refund_policy", 1).onClick(null);
        TestBackend.waitFor(() -> "Page not available".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is still the terms dialog, so no new dialog opened for the missing
        // page.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aboutShowsTheNameWithTheVersionAndBackCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("WahGames v2.0", activity.<TextView>findViewById(R.id.text_app_version).getText().toString());
        activity.findViewById(R.id.button_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Only id, title and averageRating are set, which is all the favourites rows and their click
     * read.
     */
    private static SavedGame saved(int id, String title, float rating) {
        SavedGame game = new SavedGame();
        game.id = id;
        game.title = title;
        game.averageRating = rating;
        return game;
    }
}

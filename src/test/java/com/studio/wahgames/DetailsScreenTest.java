/*
 * Drives the details screen against the test backend: the fields of one game, the error for an
 * unknown game, the favorite toggle across a restart, the social-links dialog, sharing and the
 * other header buttons, and the static helpers for YouTube ids and counts. Every test opens the
 * screen through open, which waits until settings, the game or its error, and the resume's popup
 * dialog have all arrived, so assertions never race the network.
 */
package com.studio.wahgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.studio.wahgames.models.AppSettings;
import com.studio.wahgames.models.SavedGame;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameDatabase;

@RunWith(RobolectricTestRunner.class)
public class DetailsScreenTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    private static ActivityController<DetailsActivity> open(int gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("game_id", gameId);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // If the popup preferences already hold an entry, an earlier test has seen the campaign,
        // so no new dialog is awaited. Otherwise the wait needs one more shown dialog than the
        // count taken before the build.
        boolean popupSeen = !RuntimeEnvironment.getApplication().getSharedPreferences("wahgames_popups", 0).getAll().isEmpty();
        ActivityController<DetailsActivity> details = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        // Settings, the game and the resume's popup campaign (a dialog, once per seenKey) have all arrived.
        TestBackend.waitFor(() -> details.get().settings != null && (popupSeen || ShadowDialog.getShownDialogs().size() > dialogs)
                && (details.get().game != null || details.get().errorContainer.getVisibility() == View.VISIBLE));
        return details;
    }

    /**
     * Collects the text of every TextView under view, depth first and in child order, so a whole
     * list of labels can be compared with a single equals.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        // The condition checks on every pass that view is a ViewGroup, so a leaf view runs no
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static List<String> dialogTexts() {
        // Reads the texts from the content root of the latest dialog, so the title, the X, the row
        // names and the arrows all appear in order.
        return texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), new ArrayList<>());
    }

    private static int iconOf(ImageView view) {
        // The ImageView holds no id for its icon, so the test reads the resource the drawable was
        // created from to tell the filled icon from the outline.
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aGameLoadsAndItsFieldsShow() {
        DetailsActivity a = open(202).get();
        assertEquals(View.VISIBLE, a.scrollContent.getVisibility());
        assertEquals("Iron Arena", a.titleText.getText().toString());
        assertEquals("4.7", a.ratingValue.getText().toString());
        assertEquals(4.7f, a.ratingBar.getRating(), 0.01f);
        assertTrue(a.sizeValue.getText().toString().endsWith(" MB"));
        assertEquals("2003", a.yearValue.getText().toString());
        // The download count appears in formatCount's short form, with K for thousands.
        assertEquals("2.1K", a.downloadsValue.getText().toString());
        assertEquals("Europe", a.publisherText.getText().toString());
        assertEquals(View.VISIBLE, a.premiumBadge.getVisibility());
        assertEquals("PS2", a.platformBadge.getText().toString());
        assertEquals(List.of("Fighting", "PS2"), texts(a.categoriesLayout, new ArrayList<>()));
        assertEquals("Fighters meet in an iron cage.", a.descriptionText.getText().toString());
        // For this game, the description toggle and the video card stay hidden, while the
        // how-to-play card shows the platform in its title.
        assertEquals(View.GONE, a.descriptionToggle.getVisibility());
        assertEquals(View.GONE, a.videoCard.getVisibility());
        assertEquals(3, a.imagesAdapter.getItemCount());
        assertEquals(3, a.relatedAdapter.getItemCount());
        assertEquals(View.VISIBLE, a.howToPlayCard.getVisibility());
        assertEquals("How to Play PS2", a.howToPlayTitle.getText().toString());
        // The analytics post is sent asynchronously, so the test waits until a game_details_loaded
        // event for game 202 reaches the backend.
        TestBackend.waitFor(() -> TestBackend.get().posts("analytics/event/").stream().anyMatch(event ->
                event.get("event_name").getAsString().equals("game_details_loaded")
                        && event.getAsJsonObject("params").get("game_id").getAsInt() == 202));
        // The resume asked popups/latest/ and shows the active campaign.
        assertEquals("Moon Knights is here", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());

        // A gallery image opens the image; a related game opens its details.
        ((ViewGroup) a.findViewById(R.id.images_recycler_view)).getChildAt(0).performClick();
        // A gallery click is expected to hand the image to an ACTION_VIEW intent rather than to a
        // screen inside the app.
        Intent image = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, image.getAction());
        assertTrue(image.getDataString().endsWith("/images/game-202-1.png"));
        ((ViewGroup) a.findViewById(R.id.related_games_recycler_view)).getChildAt(0).performClick();
        Intent game = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), game.getComponent().getClassName());
        // The first related game is 201, and it reaches its details screen through the game_id
        // extra.
        assertEquals(201, game.getIntExtra("game_id", 0));
    }

    @Test
    public void anUnknownGameShowsTheError() {
        // Game 999 is unknown to the backend. The error view replaces both the content and the
        // shimmer, and the same message is also toasted.
        DetailsActivity a = open(999).get();
        assertEquals(View.VISIBLE, a.errorContainer.getVisibility());
        assertEquals(View.GONE, a.scrollContent.getVisibility());
        assertEquals(View.GONE, a.shimmerContainer.getVisibility());
        assertEquals("Game details could not be loaded", a.errorMessage.getText().toString());
        assertEquals("Game details could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favoriteTogglesBothWaysAcrossARestart() {
        // Empties the saved favorites list first, so game 101 starts out as not a favorite
        // whatever ran before.
        GameDatabase store = new GameDatabase(RuntimeEnvironment.getApplication(), 0);
        store.saveList("favorites", new ArrayList<>());
        ActivityController<DetailsActivity> first = open(101);
        assertEquals(R.drawable.ic_favorite_outline, iconOf(first.get().favoriteButton));
        first.get().favoriteButton.performClick();
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_filled, iconOf(first.get().favoriteButton));
        List<SavedGame> favorites = store.getGames("favorites");
        // The click must write exactly one entry, with id 101, into the store, not just change the
        // icon.
        assertEquals(101, favorites.get(0).id);
        assertEquals(1, favorites.size());
        // Destroying the first screen makes the second one read the favorite state from the store
        // rather than from memory.
        first.pause().stop().destroy();

        DetailsActivity again = open(101).get();
        assertEquals(R.drawable.ic_favorite_filled, iconOf(again.favoriteButton));
        again.favoriteButton.performClick();
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_outline, iconOf(again.favoriteButton));
        assertTrue(store.getGames("favorites").isEmpty());
    }

    @Test
    public void theSocialDialogListsOnlyTheSetLinks() {
        DetailsActivity a = open(101).get();
        View join = a.findViewById(R.id.button_join_community);
        // With no settings loaded they are fetched first; the seed sets all five links.
        a.settings = null;
        // With settings cleared, the click must fetch them before the dialog opens, and the wait
        // covers that fetch.
        join.performClick();
        TestBackend.waitFor(() -> a.settings != null);
        // The header row holds the title and an X. Each set link then adds its name followed by a
        // > arrow.
        assertEquals(List.of("Join our community", "X", "YouTube", ">", "Instagram", ">", "Facebook", ">",
                "Telegram", ">", "WhatsApp Channel", ">"), dialogTexts());
        ShadowDialog.getLatestDialog().dismiss();

        // A blank URL counts as unset just like null, so both Instagram and Facebook drop out of
        // the dialog.
        a.settings.instagramUrl = " ";
        a.settings.facebookUrl = null;
        join.performClick();
        assertEquals(List.of("Join our community", "X", "YouTube", ">", "Telegram", ">", "WhatsApp Channel", ">"), dialogTexts());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first content child holds the rows. Child 0 is the header, and with two links gone,
        // child 1 is YouTube and child 2 is Telegram, whose click opens its URL.
        ViewGroup rows = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(2).performClick();
        assertEquals("https://t.me/example_channel", Shadows.shadowOf(a).getNextStartedActivity().getDataString());
        ((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick();
        // Child 1 of the header row is the X, and clicking it dismisses the dialog.
        assertFalse(dialog.isShowing());

        // Empty settings show a placeholder line instead of any link rows.
        a.settings = new AppSettings();
        join.performClick();
        assertEquals(List.of("Join our community", "X", "No social links available"), dialogTexts());
    }

    @Test
    public void shareSendsAChooserWithTheTitleAndUrl() {
        DetailsActivity a = open(103).get();
        a.shareButton.performClick();
        Intent chooser = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share game", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real SEND intent in EXTRA_INTENT. The subject carries only the
        // title, and the text adds the game's search URL on a second line.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Pocket Tennis", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Pocket Tennis\nhttps://arcade.example/games.php?search=103", send.getStringExtra(Intent.EXTRA_TEXT));

        // The other buttons: settings, info, play video.
        a.settingsButton.performClick();
        // The settings button opens SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.infoButton.performClick();
        // The size line shows the game's own size string, so the expectation reads it from a.game
        // instead of fixing a value.
        assertEquals("Platform: PSP\nRegion: Japan\nYear: 2005\nSize: " + a.game.size + "\nViews: 640",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        a.findViewById(R.id.button_play_video).performClick();
        Intent video = Shadows.shadowOf(a).getNextStartedActivity();
        // The video opens as a vnd.youtube URI aimed at the YouTube app's package.
        assertEquals("vnd.youtube:pockettenn1", video.getDataString());
        assertEquals("com.google.android.youtube", video.getPackage());
    }

    @Test
    public void parseYoutubeIdAndFormatCountOnTheirNamedForms() {
        // Input is trimmed and the query and timestamp are dropped, keeping only the id. The
        // youtu.be, watch?v, shorts and embed forms all qualify.
        assertEquals("abc_DEF-1", DetailsActivity.parseYoutubeId(" https://youtu.be/abc_DEF-1?t=5 "));
        assertEquals("abc123", DetailsActivity.parseYoutubeId("https://www.youtube.com/watch?v=abc123&list=x"));
        // A watch URL without v gives an empty id, and so do other hosts and blank input.
        assertEquals("", DetailsActivity.parseYoutubeId("https://www.youtube.com/watch?list=x"));
        assertEquals("short1", DetailsActivity.parseYoutubeId("https://youtube.com/shorts/short1"));
        assertEquals("emb1", DetailsActivity.parseYoutubeId("https://www.youtube-nocookie.com/embed/emb1"));
        // The escaped characters are expected to vanish, leaving only the letters around them:
        // a%22b%3Cc yields abc.
        assertEquals("abc", DetailsActivity.parseYoutubeId("https://youtu.be/a%22b%3Cc"));
        assertEquals("", DetailsActivity.parseYoutubeId("https://vimeo.com/watch?v=abc"));
        assertEquals("", DetailsActivity.parseYoutubeId("   "));
        // With one decimal, 1500 gives 1.5K and 2345678 gives 2.3M. Values below 1000 print
        // unchanged, and so does -5000, so negative values are not shortened.
        assertEquals("1.5K", DetailsActivity.formatCount(1500));
        assertEquals("2.3M", DetailsActivity.formatCount(2345678));
        assertEquals("999", DetailsActivity.formatCount(999));
        assertEquals("-5000", DetailsActivity.formatCount(-5000));
    }
}

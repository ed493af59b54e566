/*
 * Shows one game's detail screen: it loads the game and the app settings over the network, fills
 * the layout, and drives a download button that mirrors the download manager's record for that
 * game. onCreate binds the views and starts both requests while a shimmer placeholder is visible.
 * The game field starts null, so most methods check it before use. A download click passes a
 * premium check and a rewarded-ad click gate in onDownloadClicked before startDownload queues the
 * main file and any extra files. The activity listens to the shared DownloadManager only between
 * onStart and onStop, and updateDownloadState maps each record onto one of three button states.
 */
package com.studio.wahgames;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.studio.wahgames.api.ApiClient;
import com.studio.wahgames.download.AdditionalFilesService;
import com.studio.wahgames.models.AdConfig;
import com.studio.wahgames.models.AppSettings;
import com.studio.wahgames.models.Emulator;
import com.studio.wahgames.models.Game;
import com.studio.wahgames.models.SavedGame;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import unnamed.AdManager;
import unnamed.CancelableRequest;
import unnamed.GalleryItemCallback;
import unnamed.DetailsClickListener;
import unnamed.StringBuilders;
import unnamed.DialogCloseAction;
import unnamed.DialogShowAction;
import unnamed.SocialLinkAction;
import unnamed.ViewUtils;
import unnamed.ResultCallback;
import unnamed.GameActionClick;
import unnamed.TypedCallbackHolder;
import unnamed.GameListAdapter;
import unnamed.DialogHelper;
import unnamed.GameDatabase;
import unnamed.DownloadListener;
import unnamed.DownloadManager;
import unnamed.Config;
import unnamed.CleanupRunnable;
import unnamed.BaseActivity;
import unnamed.Analytics;

public class DetailsActivity extends BaseActivity implements DownloadListener {
    public Game game;
    public AppSettings settings;
    public View shimmerContainer;
    public Animation shimmerAnimation;
    public ProgressBar progressBar;
    public View errorContainer;
    public NestedScrollView scrollContent;
    public ImageView backgroundBlurImage;
    public ImageView coverImage;
    public DownloadManager downloadManager;
    public ImageView favoriteButton, shareButton, settingsButton, downloadIcon;
    public ImageView infoButton;
    public View downloadButton, pauseIcon;
    public View stopButtonContainer, stopIcon;
    public TextView titleText, platformBadge, ratingValue, publisherText, sizeValue, rateValue, yearValue, downloadsValue, premiumBadge, downloadButtonText;
    public TextView descriptionText, descriptionToggle, errorMessage, downloadStatusText;
    public ImageView gameplayPreview;
    public LinearLayout categoriesLayout;
    public ProgressBar downloadProgress, stopProgress;
    public RatingBar ratingBar;
    public GameDatabase database;
    public GameListAdapter imagesAdapter;
    public GameListAdapter relatedAdapter;
    public MaterialCardView imagesCard, videoCard, relatedGamesCard;
    public MaterialCardView howToPlayCard;
    /**
     * Holds whether the description is shown in full; it starts false.
     */
    public boolean descriptionExpanded;
    public TextView howToPlayTitle;
    public View howToPlayPreview;
    public ImageView howToPlayThumbnail;
    public TextView howToPlayWatch;
    public View joinCommunityButton;
    public NativeAdView nativeAdView;
    public static final int NONE = 0;
    /**
     * Request cancelled and cleared in onDestroy, so it cannot outlive the screen.
     */
    public CancelableRequest pendingRequest;

    public static String parseYoutubeId(String url) {
        String cleanedUrl = url.trim();
        if (cleanedUrl.isEmpty()) {
            return "";
        }
        try {
            Uri uri = Uri.parse(cleanedUrl);
            String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.US);
            if (host.startsWith("www.")) {
                host = host.substring(4);
            }
            List<String> pathSegments = uri.getPathSegments();
            String videoId = "";
            if ("youtu.be".equals(host) && !pathSegments.isEmpty()) {
                videoId = pathSegments.get(0);
            } else if (host.endsWith("youtube.com") || host.endsWith("youtube-nocookie.com")) {
                if ("/watch".equals(uri.getPath())) {
                    // getQueryParameter returns null when there is no v parameter, and the null
                    // check on the return line turns that into "".
                    videoId = uri.getQueryParameter("v");
                } else if (pathSegments.size() >= 2 && ("shorts".equals(pathSegments.get(0)) || "embed".equals(pathSegments.get(0)))) {
                    videoId = pathSegments.get(1);
                }
            }
            // Any character outside letters, digits, underscore and hyphen is stripped, so stray
            // punctuation cannot reach the intent URI or the thumbnail URL.
            return videoId == null ? "" : videoId.replaceAll("[^A-Za-z0-9_-]", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Shortens a count to one decimal with an M or K suffix, formatted in Locale.US so the decimal
     * point stays a dot. For example, 2_500_000 gives "2.5M", 12_345 gives "12.3K" and 999 gives
     * "999". Zero and negative values come back as plain digits.
     */
    public static String formatCount(int value) {
        if (value >= 1_000_000) {
            return String.format(Locale.US, "%.1fM", value / 1_000_000f);
        }
        if (value >= 1000) {
            return String.format(Locale.US, "%.1fK", value / 1000f);
        }
        return String.valueOf(value);
    }

    /**
     * Uses the emulator's display name when it has one, otherwise the game's region, with "Classic
     * game" as the last choice.
     */
    public final String getEmulatorName() {
        if (game.emulator != null && game.emulator.displayName() != null) {
            return game.emulator.displayName();
        }
        return Config.orDefault(game.region, "Classic game");
    }

    /**
     * Gatekeeper for the download button. Without a usable download URL it only shows a toast. A
     * premium game with subscriptions enabled sends a user without the stored premium flag to
     * PremiumActivity. Otherwise the rewarded-ad click gate decides whether to download now or
     * show the unlock dialog.
     */
    public final void onDownloadClicked() {
        if (game == null || game.downloadUrl == null || game.downloadUrl.trim().isEmpty()) {
            Config.showToast(this, "Download link not available");
            return;
        }
        // The default stays true, so when ads are off or the premium check passes, the download
        // goes straight through.
        boolean allowDownloads = true;
        if (game.premium && settings != null && settings.subscriptionEnabled) {
            SharedPreferences billingPrefs = getApplicationContext()
                    .getSharedPreferences("wah_premium_state", MODE_PRIVATE);
            if (!billingPrefs.getBoolean("is_premium", false)) {
                startActivity(new Intent(this, PremiumActivity.class));
                Config.showToast(this, "Subscribe to unlock this premium game");
                return;
            }
        }

        AdConfig adConfig = AdManager.instance.getConfig();
        if (adConfig.adsEnabled && adConfig.rewardedEnabled && adConfig.rewardedDownloadDialogEnabled) {
            // Every n-th download click has to be unlocked with a rewarded ad
            int requiredClicks = Math.max(1, adConfig.safeRewardedDownloadClickCount());
            SharedPreferences prefs = getSharedPreferences("reward_download_gate", MODE_PRIVATE);
            int clicks = prefs.getInt("download_click_count", 0) + 1;
            if (clicks >= requiredClicks) {
                allowDownloads = false;
                clicks = 0;
            } else {
                allowDownloads = true;
            }
            // The counter is saved on every gated click, blocked or not, so the cycle carries over
            // across visits and restarts.
            prefs.edit().putInt("download_click_count", clicks).apply();
        } else {
            allowDownloads = true;
        }

        // A blocked click only shows the dialog; startDownload is not called on this path, and the
        // dialog's confirm side is handed a CleanupRunnable bound to this activity.
        if (!allowDownloads) {
            DialogHelper.showDialog(this,
                    "Unlock Download",
                    "Watch a reward ad to unlock and start this download.",
                    null,
                    "Cancel",
                    "Watch Ad & Unlock Download",
                    new CleanupRunnable(5, this),
                    true,
                    true);
            return;
        }

        startDownload();
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncating. For example, 11
     * dp at density 1.5 is 16.5 + 0.5 = 17 px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Treats the game as PS2 when the lower-cased text made of emulator name, package name, region
     * and title contains "ps2", "playstation 2" or "aethersx2". Anything else is handled as PSP by
     * the how-to-play code.
     */
    public final boolean isPs2Game() {
        String emulator = game.emulator != null
                ? Config.orDefault(game.emulator.name, "") + " " + Config.orDefault(game.emulator.packageName, "")
                : "";
        String searchText = StringBuilders.of(emulator, " ") + Config.orDefault(game.region, "") + " " + game.displayTitle();
        searchText = searchText.toLowerCase(Locale.US);
        return searchText.contains("ps2") || searchText.contains("playstation 2") || searchText.contains("aethersx2");
    }

    /**
     * Opens a video link with a fallback chain: the video app by package when a video id can be
     * parsed, then the web watch page for that id, then the raw URL. Each failure is swallowed, so
     * a device that can open none of these does nothing.
     */
    public final void openVideoUrl(String videoUrl) {
        String url = Config.orDefault(videoUrl, "").trim();
        if (url.isEmpty()) {
            return;
        }
        String videoId = parseYoutubeId(url);
        if (!videoId.isEmpty()) {
            try {
                Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                appIntent.setPackage("com.google.android.youtube");
                // startActivity throws when the targeted package is not installed, and that
                // exception moves control to the browser fallback.
                startActivity(appIntent);
                return;
            } catch (Exception ignored) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
                    return;
                } catch (Exception ignoredAgain) {
                }
            }
        }
        // Reached when no video id was found or both id-based launches failed.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
        }
    }

    /**
     * Puts the button back into its idle download state and replaces whatever click listener
     * updateDownloadState last installed. The stop ring's progress is zeroed so the next download
     * does not start from an old value.
     */
    public final void resetDownloadButton() {
        downloadButton.setBackgroundResource(R.drawable.bg_download_button);
        downloadProgress.setVisibility(View.GONE);
        downloadStatusText.setVisibility(View.GONE);
        downloadIcon.setVisibility(View.VISIBLE);
        downloadIcon.setImageResource(R.drawable.ic_download);
        pauseIcon.setVisibility(View.GONE);
        stopButtonContainer.setVisibility(View.GONE);
        stopProgress.setProgress(0);
        downloadButtonText.setText(getString(R.string.download));
        downloadButton.setOnClickListener(new DetailsClickListener(this, 5));
    }

    /**
     * Picks the PS2 or PSP tutorial URL and falls back to the generic one when that choice is
     * blank. It returns "" when settings have not arrived, which bindHowToPlaySection reads as
     * "hide the card".
     */
    public final String getHowToPlayUrl() {
        if (settings == null) {
            return "";
        }
        boolean ps2 = isPs2Game();
        String url = ps2 ? Config.orDefault(settings.howToPlayPs2Url, "").trim() : Config.orDefault(settings.howToPlayPspUrl, "").trim();
        return url.isEmpty() ? Config.orDefault(settings.howToPlayUrl, "").trim() : url;
    }

    /**
     * Builds the community dialog in code: a rounded card with a header and close button, then one
     * row per non-blank social link. When every link is blank, a centred placeholder line is shown
     * so the dialog is never just a header.
     */
    public final void showSocialDialog() {
        Dialog dialog = new Dialog(this);
        // The feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(20), dpToPx(18), dpToPx(20), dpToPx(20));
        GradientDrawable card = new GradientDrawable();
        card.setColor(getResources().getColor(R.color.surface));
        card.setCornerRadius(dpToPx(20));
        card.setStroke(dpToPx(1), getResources().getColor(R.color.surface_2));
        root.setBackground(card);

        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setOrientation(LinearLayout.HORIZONTAL);

        TextView title = new TextView(this);
        title.setText("Join our community");
        title.setTextColor(getResources().getColor(R.color.text_main));
        title.setTextSize(22);
        title.setTypeface(null, Typeface.BOLD);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView close = new TextView(this);
        close.setText("X");
        close.setGravity(Gravity.CENTER);
        close.setTextColor(getResources().getColor(R.color.text_main));
        close.setTextSize(20);
        close.setOnClickListener(new DialogCloseAction(dialog, 0));
        header.addView(close, new LinearLayout.LayoutParams(dpToPx(44), dpToPx(44)));
        root.addView(header);

        // addSocialRow returns true only when it really added a row, so this count is the number
        // of rows shown.
        int visibleSocialRows = 0;
        if (addSocialRow(root, R.drawable.ic_social_youtube, "YouTube", getSocialLink("youtube"))) {
            visibleSocialRows++;
        }
        if (addSocialRow(root, R.drawable.ic_social_instagram, "Instagram", getSocialLink("instagram"))) {
            visibleSocialRows++;
        }
        if (addSocialRow(root, R.drawable.ic_social_facebook, "Facebook", getSocialLink("facebook"))) {
            visibleSocialRows++;
        }
        if (addSocialRow(root, R.drawable.ic_social_telegram, "Telegram", getSocialLink("telegram"))) {
            visibleSocialRows++;
        }
        if (addSocialRow(root, R.drawable.ic_social_whatsapp, "WhatsApp Channel", getSocialLink("whatsapp"))) {
            visibleSocialRows++;
        }
        if (visibleSocialRows == 0) {
            TextView empty = new TextView(this);
            empty.setText("No social links available");
            empty.setTextColor(getResources().getColor(R.color.text_muted));
            empty.setTextSize(15);
            empty.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(64));
            emptyParams.setMargins(0, dpToPx(12), 0, 0);
            root.addView(empty, emptyParams);
        }

        dialog.setContentView(root);
        dialog.setOnShowListener(new DialogShowAction(dialog, 0));
        dialog.show();
    }

    /**
     * Maps a link type to its URL from settings. Unknown types and missing settings give "". The
     * settings field is returned as is, so it may be null, and addSocialRow treats null and blank
     * alike.
     */
    public final String getSocialLink(String type) {
        if (settings == null) {
            return "";
        }
        switch (type) {
            case "telegram":
                return settings.telegramUrl;
            case "youtube":
                return settings.youtubeUrl;
            case "instagram":
                return settings.instagramUrl;
            case "facebook":
                return settings.facebookUrl;
            case "whatsapp":
                return settings.whatsappUrl;
            default:
                return "";
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_details);

        // Local database used here for favourites; the download records are read through the
        // manager's own database.
        database = new GameDatabase(this, 12);
        downloadManager = DownloadManager.getInstance(this);

        scrollContent = findViewById(R.id.scroll_content);
        progressBar = findViewById(R.id.progress);
        shimmerContainer = findViewById(R.id.shimmer_container);
        errorContainer = findViewById(R.id.error_container);
        backgroundBlurImage = findViewById(R.id.image_background_blur);
        coverImage = findViewById(R.id.image_game_cover);
        favoriteButton = findViewById(R.id.button_favorite);
        infoButton = findViewById(R.id.button_info);
        shareButton = findViewById(R.id.button_share);
        settingsButton = findViewById(R.id.button_settings);
        gameplayPreview = findViewById(R.id.image_gameplay_preview);
        titleText = findViewById(R.id.text_game_title);
        platformBadge = findViewById(R.id.text_platform_badge);
        ratingValue = findViewById(R.id.text_rating_value);
        publisherText = findViewById(R.id.text_publisher);
        sizeValue = findViewById(R.id.text_size_value);
        rateValue = findViewById(R.id.text_rate_value);
        yearValue = findViewById(R.id.text_year_value);
        downloadsValue = findViewById(R.id.text_downloads_value);
        premiumBadge = findViewById(R.id.text_premium_badge);
        downloadButtonText = findViewById(R.id.text_download);
        downloadIcon = findViewById(R.id.icon_download);
        errorMessage = findViewById(R.id.text_error_message);

        descriptionText = findViewById(R.id.text_description);
        descriptionToggle = findViewById(R.id.text_description_toggle);
        howToPlayTitle = findViewById(R.id.text_how_to_play_title);
        howToPlayPreview = findViewById(R.id.frame_how_to_play_preview);
        howToPlayThumbnail = findViewById(R.id.image_how_to_play_thumbnail);
        howToPlayWatch = findViewById(R.id.text_how_to_play_watch);
        downloadButton = findViewById(R.id.button_download);
        pauseIcon = findViewById(R.id.icon_pause);
        stopButtonContainer = findViewById(R.id.stop_button_container);
        stopIcon = findViewById(R.id.icon_stop);
        joinCommunityButton = findViewById(R.id.button_join_community);
        howToPlayCard = findViewById(R.id.card_how_to_play);
        videoCard = findViewById(R.id.video_card);
        imagesCard = findViewById(R.id.images_container);
        relatedGamesCard = findViewById(R.id.related_games_container);
        categoriesLayout = findViewById(R.id.layout_categories);
        downloadStatusText = findViewById(R.id.text_download_status);
        downloadProgress = findViewById(R.id.progress_download);
        stopProgress = findViewById(R.id.progress_circular_stop);
        ratingBar = findViewById(R.id.rating_bar);
        nativeAdView = findViewById(R.id.details_native_ad);

        // Set up images gallery RecyclerView
        RecyclerView imageRecyclerView = findViewById(R.id.images_recycler_view);
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(DetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        imagesAdapter = new GameListAdapter(new GalleryItemCallback(this));
        imageRecyclerView.setAdapter(imagesAdapter);
        imageRecyclerView.setNestedScrollingEnabled(false);

        // Set up related games RecyclerView
        RecyclerView relatedRecyclerView = findViewById(R.id.related_games_recycler_view);
        relatedRecyclerView.setLayoutManager(new LinearLayoutManager(DetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // The related-games adapter takes a second constructor argument that the image adapter
        // does not.
        relatedAdapter = new GameListAdapter(new GalleryItemCallback(this), (byte) 0);
        relatedRecyclerView.setAdapter(relatedAdapter);
        relatedRecyclerView.setNestedScrollingEnabled(false);

        // Set click listeners
        if (howToPlayPreview != null) {
            howToPlayPreview.setOnClickListener(new DetailsClickListener(this, 6));
        }
        findViewById(R.id.button_close).setOnClickListener(new DetailsClickListener(this, 13));
        findViewById(R.id.btn_back_to_games).setOnClickListener(new DetailsClickListener(this, 14));
        infoButton.setOnClickListener(new DetailsClickListener(this, 15));
        shareButton.setOnClickListener(new DetailsClickListener(this, 0));
        settingsButton.setOnClickListener(new DetailsClickListener(this, 1));
        joinCommunityButton.setOnClickListener(new DetailsClickListener(this, 2));

        ViewUtils.applyPressEffect(findViewById(R.id.button_close));
        ViewUtils.applyPressEffect(infoButton);
        ViewUtils.applyPressEffect(shareButton);
        ViewUtils.applyPressEffect(settingsButton);
        ViewUtils.applyPressEffect(downloadButton);
        ViewUtils.applyPressEffect(favoriteButton);
        ViewUtils.applyPressEffect(joinCommunityButton);
        if (howToPlayPreview != null) {
            ViewUtils.applyPressEffect(howToPlayPreview);
        }

        // This initial download listener is later replaced by resetDownloadButton and by
        // updateDownloadState, depending on the record's state.
        downloadButton.setOnClickListener(new DetailsClickListener(this, 3));
        pauseIcon.setOnClickListener(new DetailsClickListener(this, 4));
        stopButtonContainer.setOnClickListener(new DetailsClickListener(this, 7));
        stopIcon.setOnClickListener(new DetailsClickListener(this, 9));
        favoriteButton.setOnClickListener(new DetailsClickListener(this, 10));
        findViewById(R.id.button_play_video).setOnClickListener(new DetailsClickListener(this, 11));
        descriptionToggle.setOnClickListener(new DetailsClickListener(this, 12));

        // The campaign id defaults to 0 when the screen was not opened from a notification.
        Analytics.trackNotificationClick(this, getIntent().getIntExtra("notification_campaign_id", 0));

        ApiClient.get().getAppSettings().enqueue(new ResultCallback(9, this));
        // A missing game_id extra gives 0, which is still sent to the API.
        int gameId = getIntent().getIntExtra("game_id", 0);
        // The loading state is the shimmer, not the spinner; error and content stay hidden until
        // the game response arrives.
        progressBar.setVisibility(View.GONE);
        shimmerContainer.setAlpha(1f);
        shimmerContainer.setVisibility(View.VISIBLE);
        // The animation is loaded once and reused if this code runs again.
        if (shimmerAnimation == null) {
            shimmerAnimation = AnimationUtils.loadAnimation(this, R.anim.shimmer_pulse);
        }
        shimmerContainer.startAnimation(shimmerAnimation);
        errorContainer.setVisibility(View.GONE);
        scrollContent.setVisibility(View.GONE);

        ApiClient.get().getGame(gameId).enqueue(new TypedCallbackHolder(10, this));
    }

    @Override
    public final void onDestroy() {
        // Cancels the outstanding request before the superclass teardown, so it does not report
        // back to a destroyed activity.
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so a popup can be checked each time the screen
        // comes back.
        ApiClient.get().getLatestPopup(Analytics.getDeviceId(this)).enqueue(new ResultCallback(11, this));
    }

    /**
     * Registers with the manager's listener set, so onGameUpdated only reaches this screen while
     * it is visible. onStop removes it again, and the two calls must stay paired.
     */
    @Override
    public final void onStart() {
        super.onStart();
        DownloadManager manager = this.downloadManager;
        ((HashSet) manager.listeners).add(this);
        // Back on screen, the button catches up with what became of the record while it was away.
        SavedGame saved = game == null ? null : ((GameDatabase) manager.database).findSavedGame(game.id);
        if (saved != null) {
            updateDownloadState(saved);
        } else if (game != null) {
            resetDownloadButton();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((HashSet) this.downloadManager.listeners).remove(this);
    }

    /**
     * Inside the manager lock, it either re-notifies a download that is already running or
     * prepares and starts one. It then queues the extra files, logs an analytics event and shows a
     * toast.
     */
    public final void startDownload() {
        DownloadManager manager = this.downloadManager;
        Game currentGame = this.game;
        synchronized (manager) {
            if (currentGame != null && currentGame.downloadUrl != null && !currentGame.downloadUrl.trim().isEmpty()) {
                SavedGame saved = ((GameDatabase) manager.database).findSavedGame(currentGame.id);
                // A record marked active that is also in activeDownloads is already running, so it
                // is only re-announced to listeners and no second download starts.
                if (saved != null && saved.isActive() && ((HashMap) manager.activeDownloads).containsKey(saved.id)) {
                    manager.notifyGameChanged(saved);
                } else {
                    // This is read before the record is replaced or refreshed, because it decides
                    // below whether the folder's partial data is kept.
                    boolean resuming = saved != null && saved.isPaused();
                    if (saved == null) {
                        saved = SavedGame.from(currentGame);
                    } else {
                        DownloadManager.fillEmulatorInfo(saved, currentGame);
                    }
                    // The record is marked Queued and given its file path before it is saved, so
                    // listeners notified next see the new state.
                    saved.status = "Queued";
                    File file = DownloadManager.getDownloadFile(currentGame);
                    saved.filePath = file.getAbsolutePath();
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        // A fresh download starts from an empty folder; a paused one keeps its data
                        if (!resuming) {
                            // For example, a paused record with some progress keeps its folder,
                            // while a new or cancelled-then-retried download wipes it first.
                            DownloadManager.clearDirectory(parentFile);
                        }
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                    }
                    ((GameDatabase) manager.database).saveGame(saved);
                    manager.notifyGameChanged(saved);
                    manager.startDownload(saved);
                }
            }
        }

        if (game != null) {
            ArrayList<String> urls = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> folders = new ArrayList<>();
            // Extra files come from both the emulator's list and the game's own list, in that
            // order. A null entry turns into a null URL, which queueAdditionalFile skips.
            if (game.emulator != null && game.emulator.additionalFiles != null) {
                for (Emulator.AdditionalFile file : game.emulator.additionalFiles) {
                    queueAdditionalFile(file == null ? null : file.downloadLink,
                            file == null ? null : file.fileName,
                            file == null ? null : file.filePath, urls, names, folders);
                }
            }
            if (game.additionalFiles != null) {
                for (Game.AdditionalFile file : game.additionalFiles) {
                    queueAdditionalFile(file == null ? null : file.downloadLink,
                            file == null ? null : file.fileName,
                            file == null ? null : file.filePath, urls, names, folders);
                }
            }
            // The service is started even when all three lists are empty.
            AdditionalFilesService.start(this, urls, names, folders);
        }

        HashMap<String, Object> props = new HashMap<>();
        props.put("game_id", game.id);
        props.put("title", game.displayTitle());
        props.put("emulator", getEmulatorName());
        Analytics.logEvent(this, "download_start", props);
        Config.showToast(this, "Download started in the Download/WahGames folder");
    }

    /**
     * Adds one extra file to three parallel lists that stay aligned by index. Entries without a
     * URL are skipped, and so are names already flagged as downloaded in preferences. A blank name
     * becomes "bios", giving the key bios_downloaded_bios, and a blank path becomes
     * "additional_files".
     */
    public final void queueAdditionalFile(String downloadUrl, String fileName, String destinationPath,
                                          ArrayList<String> urls, ArrayList<String> names,
                                          ArrayList<String> folders) {
        if (downloadUrl == null || downloadUrl.trim().isEmpty()) {
            return;
        }
        String safeName = fileName == null || fileName.trim().isEmpty() ? "bios" : fileName;
        if (getSharedPreferences("agames_bios_prefs", MODE_PRIVATE)
                .getBoolean("bios_downloaded_" + safeName, false)) {
            return;
        }
        urls.add(downloadUrl);
        names.add(safeName);
        folders.add(destinationPath == null || destinationPath.trim().isEmpty()
                ? "additional_files" : destinationPath);
    }

    /**
     * Does nothing when no saved record exists for the game, so the button and the toast only
     * change for a real download.
     */
    public final void cancelDownload() {
        if (game != null) {
            SavedGame saved = ((GameDatabase) downloadManager.database).findSavedGame(game.id);
            if (saved != null) {
                downloadManager.removeGame(saved);
                resetDownloadButton();
                Config.showToast(this, "Download cancelled");
            }
        }
    }

    /**
     * Listeners receive updates for every game, so records whose id differs from the shown game
     * are ignored. Both progress bars are set before branching, so the paused and running states
     * show the same percentage.
     */
    public final void updateDownloadState(SavedGame download) {
        if (game == null || download.id != game.id) {
            return;
        }
        downloadStatusText.setVisibility(View.GONE);
        downloadProgress.setProgress(download.progress);
        stopProgress.setProgress(download.progress);

        if (download.isCompleted()) {
            downloadButton.setBackgroundResource(R.drawable.bg_download_button);
            downloadProgress.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.VISIBLE);
            downloadIcon.setImageResource(R.drawable.ic_play_video);
            pauseIcon.setVisibility(View.GONE);
            stopButtonContainer.setVisibility(View.GONE);
            downloadButtonText.setText("Play");
            // A finished download turns the button into Play, and its click goes to
            // GameActionClick with this record.
            downloadButton.setOnClickListener(new GameActionClick(this, download, 0));
        } else if (download.isPaused()) {
            downloadButton.setBackgroundResource(android.R.color.transparent);
            downloadProgress.setVisibility(View.VISIBLE);
            downloadIcon.setVisibility(View.GONE);
            pauseIcon.setVisibility(View.GONE);
            stopButtonContainer.setVisibility(View.VISIBLE);
            // For example, a record paused at 42 shows "Resume 42%", with the stop control visible
            // and the pause icon hidden.
            downloadButtonText.setText("Resume " + download.progress + "%");
            downloadButton.setOnClickListener(new GameActionClick(this, download, 1));
        } else {
            downloadButton.setBackgroundResource(android.R.color.transparent);
            downloadProgress.setVisibility(View.VISIBLE);
            downloadIcon.setVisibility(View.GONE);
            pauseIcon.setVisibility(View.VISIBLE);
            stopButtonContainer.setVisibility(View.VISIBLE);
            // A running download shows only the number, such as "42%", with both the pause and
            // stop controls visible.
            downloadButtonText.setText(download.progress + "%");
            downloadButton.setOnClickListener(new DetailsClickListener(this, 8));
        }
    }

    /**
     * Skips null or blank names. Each chip gets an 8 dp right margin, so chips added in order are
     * spaced evenly along the row.
     */
    public final void addCategoryChip(String categoryName) {
        if (categoryName == null) {
            return;
        }
        if (categoryName.trim().isEmpty()) {
            return;
        }
        TextView chip = new TextView(this);
        chip.setText(categoryName);
        chip.setTextColor(getResources().getColor(R.color.text_main));
        chip.setTextSize(12);
        chip.setBackgroundResource(R.drawable.bg_chip);
        int chipPaddingX = dpToPx(10);
        int chipPaddingY = dpToPx(6);
        chip.setPadding(chipPaddingX, chipPaddingY, chipPaddingX, chipPaddingY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dpToPx(8), 0);
        categoriesLayout.addView(chip, params);
    }

    /**
     * Adds a clickable row with an icon, a label and an arrow, and returns true. For a null or
     * blank URL it returns false and adds nothing, which the dialog's row count relies on.
     */
    public final boolean addSocialRow(LinearLayout parent, int iconRes, String label, String url) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }

        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundResource(R.drawable.bg_settings_item);
        row.setPadding(dpToPx(14), 0, dpToPx(14), 0);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(58));
        rowParams.setMargins(0, dpToPx(12), 0, 0);

        ImageView icon = new ImageView(this);
        icon.setBackgroundResource(R.drawable.bg_icon_circle);
        icon.setPadding(dpToPx(11), dpToPx(11), dpToPx(11), dpToPx(11));
        icon.setImageResource(iconRes);
        row.addView(icon, new LinearLayout.LayoutParams(dpToPx(44), dpToPx(44)));

        TextView labelView = new TextView(this);
        labelView.setText(label);
        labelView.setTextColor(getResources().getColor(R.color.text_main));
        labelView.setTextSize(16);
        labelView.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        labelParams.setMargins(dpToPx(14), 0, 0, 0);
        row.addView(labelView, labelParams);

        TextView arrow = new TextView(this);
        arrow.setText(">");
        arrow.setTextColor(getResources().getColor(R.color.primary));
        arrow.setTextSize(22);
        arrow.setGravity(Gravity.CENTER);
        row.addView(arrow, new LinearLayout.LayoutParams(dpToPx(28), dpToPx(44)));

        row.setOnClickListener(new SocialLinkAction(this, url, 2));
        ViewUtils.applyPressEffect(row);
        parent.addView(row, rowParams);
        return true;
    }

    /**
     * Hides the card when there is no tutorial URL. Otherwise it sets the PS2 or PSP title, loads
     * a thumbnail built from the video id, and points both the preview and the watch label at the
     * URL. The preview's listener here replaces the one set in onCreate.
     */
    public final void bindHowToPlaySection() {
        String howToPlayUrl = getHowToPlayUrl();
        if (howToPlayUrl.isEmpty()) {
            howToPlayCard.setVisibility(View.GONE);
            return;
        }

        howToPlayTitle.setText(isPs2Game() ? "How to Play PS2" : "How to Play PSP");
        howToPlayCard.setVisibility(View.VISIBLE);
        String videoId = parseYoutubeId(howToPlayUrl);
        if (howToPlayThumbnail != null) {
            String thumbUrl = videoId == null ? "" : videoId.replaceAll("[^A-Za-z0-9_-]", "");
            // The thumbnail URL is only built from a non-empty id; with no id, Glide is given null
            // instead of a malformed address.
            thumbUrl = thumbUrl.isEmpty() ? "" : StringBuilders.of("https://img.youtube.com/vi/", thumbUrl, "/hqdefault.jpg");
            Glide.with(this)
                    .load(thumbUrl.isEmpty() ? null : thumbUrl)
                    .centerCrop()
                    .dontAnimate()
                    .into(howToPlayThumbnail);
        }
        if (howToPlayPreview != null) {
            howToPlayPreview.setOnClickListener(new SocialLinkAction(this, howToPlayUrl, 0));
        }
        if (howToPlayWatch != null) {
            howToPlayWatch.setOnClickListener(new SocialLinkAction(this, howToPlayUrl, 1));
        }
    }

    /**
     * The game's loved flag decides at once; otherwise the favourites list is scanned for the same
     * id. With no game, the outline icon is shown.
     */
    public final void updateFavoriteIcon() {
        boolean isFavorite = false;
        if (game != null) {
            if (game.loved) {
                isFavorite = true;
            } else {
                for (SavedGame item : database.getGames("favorites")) {
                    if (item.id == game.id) {
                        isFavorite = true;
                        break;
                    }
                }
            }
        }
        favoriteButton.setImageResource(isFavorite ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_outline);
    }

    /**
     * Forwards every manager update to updateDownloadState, which drops records for other games.
     */
    @Override public final void onGameUpdated(SavedGame download) { updateDownloadState(download); }
    @Override public final void onGamesChanged(List list) { }
}

package com.studio.wahgames;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.studio.wahgames.api.ApiClient;
import com.studio.wahgames.api.ApiService;
import com.studio.wahgames.models.AppSettings;
import com.studio.wahgames.models.Emulator;
import com.studio.wahgames.models.PaginatedResponse;
import com.studio.wahgames.models.PopupCampaign;
import com.studio.wahgames.models.SavedGame;

import java.util.List;

import retrofit2.Call;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.EmulatorAdapter;
import unnamed.GameCardAdapter;
import unnamed.GameDatabase;
import unnamed.NavSelectionHandler;
import unnamed.ResponseCallback;
import unnamed.ServiceWrapper;

/**
 * The main screen: the emulator row, the game list of the current tab (0 Home: the selected
 * emulator's games, 1 Search, 2 Favorites), a header with the emulator's name and the
 * notifications, support and settings buttons, and the bottom navigation.
 */
public class MainActivity extends BaseActivity {
    private static final long SEARCH_DELAY_MS = 400L;

    public TextView titleView;
    public TextView emulatorName;
    public TextView emulatorsEmpty;
    public View searchLayout;
    public EditText searchInput;
    public View searchFilters;
    public TextView emptyText;
    public ProgressBar progressBar;
    public BottomNavigationView bottomNavigation;
    public EmulatorAdapter emulatorAdapter;
    public GameCardAdapter gameAdapter;
    public AppSettings appSettings;
    public Integer selectedEmulatorId;
    public int currentTab;
    /** The games request in flight, the tab it was made for, and the next page's URL (null: none). */
    public Call gamesCall;
    private int gamesTab;
    public String nextUrl;
    private final Runnable searchTask = () -> {
        if (currentTab == 1) {
            loadGames(true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.titleView = findViewById(R.id.text_title);
        this.emulatorName = findViewById(R.id.text_emulator_name);
        this.emulatorsEmpty = findViewById(R.id.text_emulators_empty);
        this.searchLayout = findViewById(R.id.layout_search);
        this.searchInput = findViewById(R.id.input_search);
        this.searchFilters = findViewById(R.id.text_search_filters);
        this.emptyText = findViewById(R.id.text_empty);
        this.progressBar = findViewById(R.id.progress);
        this.bottomNavigation = findViewById(R.id.bottom_navigation);
        NavSelectionHandler listener = new NavSelectionHandler(this);

        RecyclerView emulators = findViewById(R.id.recycler_emulators);
        emulators.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.emulatorAdapter = new EmulatorAdapter(listener);
        emulators.setAdapter(this.emulatorAdapter);

        RecyclerView games = findViewById(R.id.recycler_games);
        games.setLayoutManager(new GridLayoutManager(this, 2));
        this.gameAdapter = new GameCardAdapter(listener);
        games.setAdapter(this.gameAdapter);
        games.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Reaching the end of the list loads the next page.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadGames(false);
                }
            }
        });

        // A typed query is searched once typing pauses; the keyboard's search action searches at once.
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchInput.removeCallbacks(searchTask);
                if (currentTab == 1) {
                    searchInput.postDelayed(searchTask, SEARCH_DELAY_MS);
                }
            }
        });
        this.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            searchInput.removeCallbacks(searchTask);
            loadGames(true);
            return true;
        });

        findViewById(R.id.button_notifications).setOnClickListener(
                v -> startActivity(new Intent(this, NotificationsActivity.class)));
        findViewById(R.id.button_support).setOnClickListener(v -> openSupport());
        findViewById(R.id.button_settings).setOnClickListener(
                v -> startActivity(new Intent(this, SettingsActivity.class)));
        this.bottomNavigation.setOnItemSelectedListener(listener);

        this.titleView.setText(R.string.home_title);
        // A push notification that opened this screen counts as clicked.
        Analytics.trackNotificationClick(this, getIntent().getIntExtra("notification_campaign_id", 0));
        // The games load once the emulators have (refreshEmulatorHeader).
        updateContent(null, null, true);
        ApiService api = ApiClient.get();
        api.getEmulators().enqueue(new ResponseCallback(this, 1));
        api.getLatestPopup(Analytics.getDeviceId(this)).enqueue(new ResponseCallback(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favorites may have changed on another screen.
        if (currentTab == 2) {
            showFavorites();
        }
    }

    @Override
    public void onDestroy() {
        searchInput.removeCallbacks(searchTask);
        if (gamesCall != null) {
            gamesCall.cancel();
            gamesCall = null;
        }
        super.onDestroy();
    }

    public void showHome() {
        currentTab = 0;
        titleView.setText(R.string.home_title);
        searchLayout.setVisibility(View.GONE);
        loadGames(true);
    }

    public void showFavorites() {
        currentTab = 2;
        titleView.setText(R.string.favorites_title);
        searchLayout.setVisibility(View.GONE);
        List<SavedGame> favorites = new GameDatabase(this, 0).getGames("favorites");
        gameAdapter.setItems(favorites);
        updateContent(favorites, getString(R.string.favorites_empty), false);
    }

    /**
     * The support action: app/settings/ gives the support link, which opens (ServiceWrapper 13);
     * a failure says the link is not available.
     */
    public void openSupport() {
        ApiClient.get().getAppSettings().enqueue(new ServiceWrapper(13, this));
    }

    /**
     * Shows the list's state around the games shown: the progress while loading, else the message
     * when there are none.
     */
    public void updateContent(List games, String emptyMessage, boolean loading) {
        boolean empty = games == null || games.isEmpty();
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        emptyText.setText(emptyMessage);
        emptyText.setVisibility(empty && !loading && emptyMessage != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the current tab's games: a reset starts again at the first page (on Search, of the
     * query typed; no query only asks for one), else the next page is appended when there is one.
     * Favorites are not loaded from the backend.
     */
    public void loadGames(boolean reset) {
        if (currentTab == 2 || isDestroyed()) {
            return;
        }
        ApiService api = ApiClient.get();
        Call call;
        if (reset) {
            if (gamesCall != null) {
                gamesCall.cancel();
                gamesCall = null;
            }
            nextUrl = null;
            gameAdapter.setItems(null);
            if (currentTab == 1) {
                String query = searchInput.getText().toString().trim();
                if (query.isEmpty()) {
                    updateContent(null, getString(R.string.main_search_hint), false);
                    return;
                }
                call = api.searchGames(query, selectedEmulatorId, 1);
            } else {
                call = api.getGames(selectedEmulatorId, 1);
            }
        } else {
            if (gamesCall != null || nextUrl == null) {
                return;
            }
            call = api.getGamesByUrl(nextUrl);
        }
        gamesCall = call;
        gamesTab = currentTab;
        updateContent(gameAdapter.items, null, true);
        call.enqueue(new ResponseCallback(this, 2));
    }

    /**
     * A page for the games request (null when it failed): it is appended and its next page kept.
     * Answers to a replaced request, or for a tab no longer shown, are dropped.
     */
    public void onGamesLoaded(Call call, PaginatedResponse page) {
        if (call == null || call != gamesCall) {
            return;
        }
        gamesCall = null;
        if (gamesTab != currentTab) {
            return;
        }
        if (page == null) {
            updateContent(gameAdapter.items, getString(R.string.main_games_failed), false);
            return;
        }
        nextUrl = TextUtils.isEmpty(page.next) ? null : page.next;
        gameAdapter.addItems(page.safeResults());
        updateContent(gameAdapter.items,
                getString(currentTab == 1 ? R.string.main_search_empty : R.string.main_games_empty), false);
    }

    /**
     * After the emulator row changed: the selected emulator (the first, or none when the row is
     * empty, which shows the row's message) becomes the filter and the header shows its name; the
     * Home and Search tabs then reload for it.
     */
    public static void refreshEmulatorHeader(MainActivity activity) {
        EmulatorAdapter adapter = activity.emulatorAdapter;
        Emulator selected = adapter.emulators.isEmpty() ? null : adapter.emulators.get(adapter.selectedPosition);
        activity.selectedEmulatorId = selected != null && selected.id > 0 ? Integer.valueOf(selected.id) : null;
        activity.emulatorName.setText(selected != null ? selected.displayName() : activity.getString(R.string.main_all_games));
        activity.emulatorsEmpty.setVisibility(selected == null ? View.VISIBLE : View.GONE);
        if (activity.currentTab == 0 || activity.currentTab == 1) {
            activity.loadGames(true);
        }
    }

    /**
     * Records that the campaign was shown, under its seenKey; false when it already was, so each
     * version of a campaign shows once.
     */
    public static boolean markPopupSeen(Context context, PopupCampaign campaign) {
        SharedPreferences prefs = context.getSharedPreferences("wahgames_popups", Context.MODE_PRIVATE);
        String key = campaign.seenKey();
        if (prefs.getBoolean(key, false)) {
            return false;
        }
        prefs.edit().putBoolean(key, true).apply();
        return true;
    }
}

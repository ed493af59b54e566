/*
 * Lists the games stored under the "downloads" key of the DownloadManager instance's database,
 * split into a PSP tab and a PS2 tab. While the screen is started it sits in the manager's
 * listener set, so each onGamesChanged call stores the new list and reruns applyFilter.
 * applyFilter marks each game as PS2 or not by keywords, then either patches changed rows in place
 * or rebuilds the adapter list. onCreate must bind the tab buttons before its first setFilter
 * call, which dereferences them without a null check.
 */
package com.studio.wahgames;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.models.SavedGame;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.DownloadListener;
import unnamed.DownloadManager;
import unnamed.GameDatabase;
import unnamed.GameListAdapter;
import unnamed.ItemClickHandler;
import unnamed.TypedCallbackHolder;
import unnamed.ViewUtils;

public class DownloadsActivity extends BaseActivity implements DownloadListener {
    public static final int DEFAULT_FILTER = 0;
    public DownloadManager savedGamesManager;
    public GameListAdapter adapter;
    public TextView emptyText;
    public TextView filterPspButton;
    public TextView filterPs2Button;
    /**
     * Last full list from the database; applyFilter reads it on every tab switch, so switching
     * tabs needs no new query.
     */
    public List<SavedGame> games = new ArrayList();
    /**
     * 0 shows the PSP tab and 1 the PS2 tab; applyFilter treats any value other than 1 as the PSP
     * tab.
     */
    public int filterMode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        this.savedGamesManager = DownloadManager.getInstance(this);
        findViewById(R.id.button_back).setOnClickListener(new ItemClickHandler(this, 0));
        ViewUtils.makeAccessible(findViewById(R.id.button_back));
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler_downloads);
        this.emptyText = (TextView) findViewById(R.id.text_empty);
        this.filterPspButton = (TextView) findViewById(R.id.filter_psp);
        this.filterPs2Button = (TextView) findViewById(R.id.filter_ps2);
        this.filterPspButton.setOnClickListener(new ItemClickHandler(this, 1));
        this.filterPs2Button.setOnClickListener(new ItemClickHandler(this, 2));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, notifyItemChanged rebinds a row without the default change
        // animation.
        recycler.setItemAnimator(null);
        this.adapter = new GameListAdapter(new TypedCallbackHolder(11, this));
        recycler.setAdapter(this.adapter);
        setFilter(0);
        ViewUtils.makeAccessibleGroup(recycler);
    }

    @Override
    public final void onStart() {
        // Registering here and removing in onStop limits updates to the started lifetime; the
        // direct read that follows fills the list even if no change event arrives.
        super.onStart();
        ((HashSet) this.savedGamesManager.listeners).add(this);
        onGamesChanged(((GameDatabase) this.savedGamesManager.database).getGames("downloads"));
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((HashSet) this.savedGamesManager.listeners).remove(this);
    }

    @Override
    public final void onGamesChanged(List savedGames) {
        this.games = savedGames;
        applyFilter();
    }

    @Override
    public final void onGameUpdated(SavedGame savedGame) {
    }

    public final void applyFilter() {
        // Calls made before onCreate has bound the adapter and the empty text do nothing.
        if (this.adapter != null && this.emptyText != null) {
            ArrayList<SavedGame> filtered = new ArrayList<>();
            for (SavedGame game : this.games) {
                boolean isPs2 = false;
                if (game != null) {
                    // Builds one lowercase string from emulator name, package name, title and URL,
                    // with nulls as empty, so a keyword in any of them marks a PS2 game; Locale.US
                    // keeps the lowercasing independent of the device language. Example:
                    // emulatorName "AetherSX2" gives text starting "aethersx2 ", which matches.
                    String emulatorText = ((game.emulatorName == null ? "" : game.emulatorName) + " "
                            + (game.emulatorPackageName == null ? "" : game.emulatorPackageName) + " "
                            + (game.title == null ? "" : game.title) + " "
                            + (game.downloadUrl == null ? "" : game.downloadUrl)).toLowerCase(Locale.US);
                    if (emulatorText.contains("ps2") || emulatorText.contains("playstation 2") || emulatorText.contains("aethersx2")) {
                        isPs2 = true;
                    }
                }
                boolean wantPs2 = this.filterMode == 1;
                // A game is kept when its PS2 flag equals the wanted tab, so the PSP tab shows
                // every game with no PS2 keyword, including null entries.
                if (isPs2 == wantPs2) {
                    filtered.add(game);
                }
            }
            // Update rows in place while the ids stay the same; otherwise rebuild the whole list.
            ArrayList items = this.adapter.items;
            // Same size and the same id at each position means only row contents may differ.
            boolean sameIds = items.size() == filtered.size();
            for (int index = 0; sameIds && index < filtered.size(); index++) {
                if (((SavedGame) items.get(index)).id != filtered.get(index).id) {
                    sameIds = false;
                }
            }
            if (sameIds) {
                for (int index = 0; index < filtered.size(); index++) {
                    SavedGame oldGame = (SavedGame) items.get(index);
                    SavedGame newGame = filtered.get(index);
                    // Only progress, byte counts, status and file path are compared, so a change
                    // limited to other fields such as the title is not pushed while the ids stay
                    // the same.
                    boolean unchanged = oldGame.progress == newGame.progress
                            && oldGame.downloadedBytes == newGame.downloadedBytes
                            && oldGame.totalBytes == newGame.totalBytes
                            && (oldGame.status == null ? newGame.status == null : oldGame.status.equals(newGame.status))
                            && (oldGame.filePath == null ? newGame.filePath == null : oldGame.filePath.equals(newGame.filePath));
                    if (!unchanged) {
                        items.set(index, newGame);
                        this.adapter.notifyItemChanged(index);
                    }
                }
            } else {
                items.clear();
                items.addAll(filtered);
                this.adapter.notifyDataSetChanged();
            }
            String filterLabel = this.filterMode == 1 ? "PS2" : "PSP";
            this.emptyText.setText("No " + filterLabel + " games in\nDownloads");
            // The message shows only when the current tab has no games.
            this.emptyText.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public final void setFilter(int filter) {
        this.filterMode = filter;
        this.filterPspButton.setSelected(filter == 0);
        this.filterPs2Button.setSelected(filter == 1);
        applyFilter();
    }
}

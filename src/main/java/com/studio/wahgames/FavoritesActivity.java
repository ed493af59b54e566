/*
 * Shows the games stored under the "favorites" key in a list with a back button; loadFavorites
 * copies that list into the adapter, redraws every row and shows the empty message only when the
 * list is empty.
 */
package com.studio.wahgames;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.studio.wahgames.models.SavedGame;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.GameDatabase;
import unnamed.GameListAdapter;
import unnamed.ItemActionHandler;

public class FavoritesActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public GameDatabase storage;
    public GameListAdapter adapter;
    public TextView emptyText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_screen);
        this.storage = new GameDatabase(this, 12);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.favorites_title);
        findViewById(R.id.button_back).setOnClickListener(new ClickHandler(1, this));
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        this.emptyText = (TextView) findViewById(R.id.text_empty);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new GameListAdapter(new ItemActionHandler(10, this));
        recycler.setAdapter(this.adapter);
        // The adapter must be attached before loadFavorites, which writes into its items list.
        loadFavorites();
    }

    public final void loadFavorites() {
        List<SavedGame> savedGames = this.storage.getGames("favorites");
        ArrayList items = this.adapter.items;
        // Clearing first makes each call replace the rows rather than append, so calling it again
        // after a change leaves no duplicates.
        items.clear();
        items.addAll(savedGames);
        this.adapter.notifyDataSetChanged();
        this.emptyText.setText(R.string.favorites_empty);
        // The empty message shows only when nothing is stored.
        this.emptyText.setVisibility(savedGames.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

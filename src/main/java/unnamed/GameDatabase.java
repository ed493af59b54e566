package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.studio.wahgames.api.ApiClient;
import com.studio.wahgames.models.SavedGame;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The local store of saved games: named lists of SavedGame ("downloads", "favorites"), kept as
 * JSON in shared preferences through the app's Gson. As a library leftover's pool it also lends
 * SHA-256 digest holders.
 */
public final class GameDatabase {
    private static final String PREFS = "wahgames_saved_games";
    public final SharedPreferences prefs;
    private final ArrayDeque<DigestHolder> pool = new ArrayDeque<>();

    public GameDatabase(Context context, int mode) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The stored list under the key, or an empty list when there is none or it can't be read.
     */
    public synchronized List<SavedGame> getGames(String key) {
        String json = prefs.getString(key, null);
        List<SavedGame> games = null;
        if (json != null) {
            try {
                games = ApiClient.getGson().fromJson(json, new TypeToken<List<SavedGame>>() {
                }.getType());
            } catch (RuntimeException ignored) {
            }
        }
        return games == null ? new ArrayList<>() : games;
    }

    public synchronized void saveList(String key, List<SavedGame> games) {
        prefs.edit().putString(key, ApiClient.getGson().toJson(games)).apply();
    }

    /**
     * The download record of a game, or null.
     */
    public synchronized SavedGame findSavedGame(int gameId) {
        for (SavedGame game : getGames("downloads")) {
            if (game.id == gameId) {
                return game;
            }
        }
        return null;
    }

    /**
     * Replaces the game's download record, or adds it first in the list.
     */
    public synchronized void saveGame(SavedGame game) {
        List<SavedGame> games = getGames("downloads");
        for (int i = 0; i < games.size(); i++) {
            if (games.get(i).id == game.id) {
                games.set(i, game);
                saveList("downloads", games);
                return;
            }
        }
        games.add(0, game);
        saveList("downloads", games);
    }

    public synchronized void deleteGame(int gameId) {
        List<SavedGame> games = getGames("downloads");
        for (int i = games.size() - 1; i >= 0; i--) {
            if (games.get(i).id == gameId) {
                games.remove(i);
            }
        }
        saveList("downloads", games);
    }

    public synchronized Object acquire() {
        DigestHolder holder = pool.poll();
        if (holder != null) {
            return holder;
        }
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void release(Object holder) {
        pool.push((DigestHolder) holder);
    }
}

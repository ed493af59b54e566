/*
 * Gson model for full game details, extending the list item with a description, images, size,
 * download and video links, an emulator, genres, related games and extra files. The many alternate
 * keys let differently named server fields land in the same field. bestImage chooses one picture
 * to display.
 */
package com.studio.wahgames.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Game extends GameListItem {

    @SerializedName("description")
    public String description;

    /**
     * Gson fills this list from whichever of the six listed keys appears in the JSON.
     */
    @SerializedName(alternate = {"screenshots", "game_images", "gameImages", "gallery", "media"}, value = "images")
    public List<GameImage> images;

    /**
     * The size is kept as text exactly as sent, with no unit conversion.
     */
    @SerializedName(alternate = {"file_size", "fileSize", "rom_size", "romSize", "download_size", "downloadSize", "game_size", "gameSize"}, value = "size")
    public String size;

    @SerializedName(alternate = {"downloadUrl", "rom_url", "file"}, value = "download_url")
    public String downloadUrl;

    @SerializedName(alternate = {"gameUrl", "url"}, value = "game_url")
    public String gameUrl;

    @SerializedName(alternate = "videoUrl", value = "video_url")
    public String videoUrl;

    @SerializedName("emulator")
    public Emulator emulator;

    @SerializedName("genres")
    public List<Genre> genres;

    @SerializedName("region")
    public String region;

    @SerializedName("year")
    public String year;

    @SerializedName(alternate = {"isLoved", "loved"}, value = "is_loved")
    public boolean loved;

    /**
     * Related games are read as plain list items, without the detail fields of this class.
     */
    @SerializedName(alternate = "relatedGames", value = "related_games")
    public List<GameListItem> relatedGames;

    @SerializedName(alternate = "additionalFiles", value = "additional_files")
    public List<AdditionalFile> additionalFiles;

    public static class Genre {

        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;
    }

    public static class AdditionalFile {

        @SerializedName(alternate = {"fileName", "name"}, value = "file_name")
        public String fileName;

        @SerializedName(alternate = {"filePath", "path"}, value = "file_path")
        public String filePath;

        @SerializedName(alternate = {"downloadLink", "download_url", "downloadUrl", "url"}, value = "download_link")
        public String downloadLink;

        public AdditionalFile() {}
    }

    public Game() {
    }

    /**
     * Uses the inherited display image first, then falls back to the first gallery image. Only
     * index 0 is checked, so a blank first image gives null even if later images are valid.
     */
    public String bestImage() {
        if (displayImageUrl() != null) {
            return displayImageUrl();
        }

        if (images != null && !images.isEmpty() && images.get(0).displayUrl() != null) {
            return images.get(0).displayUrl();
        }

        return null;
    }
}

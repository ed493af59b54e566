package com.studio.wahgames.models;

import java.util.List;

import unnamed.i71;

public class Game extends GameListItem {

    @i71("description")
    public String description;

    /**
     * Many alternate keys map onto this list, so the server may send the gallery under any of
     * these names.
     */
    @i71(alternate = {"screenshots", "game_images", "gameImages", "gallery", "media"}, value = "images")
    public List<GameImage> images;

    @i71(alternate = {"file_size", "fileSize", "rom_size", "romSize", "download_size", "downloadSize", "game_size", "gameSize"}, value = "size")
    public String size;

    @i71(alternate = {"downloadUrl", "rom_url", "file"}, value = "download_url")
    public String downloadUrl;

    @i71(alternate = {"gameUrl", "url"}, value = "game_url")
    public String gameUrl;

    @i71(alternate = "videoUrl", value = "video_url")
    public String videoUrl;

    @i71("emulator")
    public Emulator emulator;

    @i71("genres")
    public List<Genre> genres;

    @i71("region")
    public String region;

    @i71("year")
    public String year;

    @i71(alternate = {"isLoved", "loved"}, value = "is_loved")
    public boolean loved;

    @i71(alternate = "relatedGames", value = "related_games")
    public List<GameListItem> relatedGames;

    @i71(alternate = "additionalFiles", value = "additional_files")
    public List<AdditionalFile> additionalFiles;

    public static class Genre {

        @i71("id")
        public int id;

        @i71("name")
        public String name;
    }

    public static class AdditionalFile {

        @i71(alternate = {"fileName", "name"}, value = "file_name")
        public String fileName;

        @i71(alternate = {"filePath", "path"}, value = "file_path")
        public String filePath;

        @i71(alternate = {"downloadLink", "download_url", "downloadUrl", "url"}, value = "download_link")
        public String downloadLink;

        public AdditionalFile() {}
    }

    public Game() {
    }

    /**
     * The item's own image is tried first, then the first gallery entry. Only index 0 is checked,
     * so if it has no URL the result is null even when later entries have one.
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

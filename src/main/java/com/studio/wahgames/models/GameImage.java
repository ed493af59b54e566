/*
 * Gson model for one game image whose displayUrl turns the stored path into a full URL or null.
 */
package com.studio.wahgames.models;

import unnamed.StringBuilders;
import com.google.gson.annotations.SerializedName;

public class GameImage {
    private static final String IMAGE_BASE_URL = "https://cdn.example";

    @SerializedName("id")
    public int id;

    @SerializedName(alternate = {"imageUrl", "url", "image", "image_path", "imagePath", "path", "screenshot", "screenshot_url"}, value = "image_url")
    public String imageUrl;

    public GameImage() {
    }

    public String displayUrl() {
        if (imageUrl == null || imageUrl.trim().isEmpty()) {
            return null;
        }

        if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
            return imageUrl;
        }

        // Relative paths are resolved against the image host
        return imageUrl.startsWith("/")
                ? StringBuilders.of(IMAGE_BASE_URL, imageUrl)
                : StringBuilders.of(IMAGE_BASE_URL + "/", imageUrl);
    }
}

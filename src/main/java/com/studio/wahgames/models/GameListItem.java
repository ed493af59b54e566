/*
 * Holds one game entry as parsed by Gson, accepting several alternate JSON key spellings per
 * field, and supplies display helpers that fill in a title and turn a relative image path into an
 * absolute URL. Numeric counters default to 0 when their key is absent, while averageRating stays
 * null.
 */
package com.studio.wahgames.models;

import com.google.gson.annotations.SerializedName;

public class GameListItem {
    private static final String IMAGE_BASE_URL = "https://images.example";

    @SerializedName("id")
    public int id;

    @SerializedName(value = "title", alternate = "name")
    public String title;

    @SerializedName(value = "image_url", alternate = {"imageUrl", "image", "cover"})
    public String imageUrl;

    @SerializedName(value = "average_rating", alternate = {"averageRating", "rating"})
    public Float averageRating;

    @SerializedName(value = "total_downloads", alternate = {"totalDownloads", "downloads", "downloads_count", "download_count", "downloadCount"})
    public int totalDownloads;

    @SerializedName(value = "total_loves", alternate = {"totalLoves", "loves"})
    public int totalLoves;

    @SerializedName("views")
    public int views;

    @SerializedName(value = "is_premium", alternate = {"isPremium", "premium"})
    public boolean premium;

    public String displayTitle() {
        if (title == null || title.trim().isEmpty()) {
            return "Untitled Game";
        }
        return title;
    }

    /**
     * Returns null for a missing or blank path, returns an absolute http or https URL trimmed, and
     * otherwise joins the path to IMAGE_BASE_URL with exactly one slash between them, so
     * "covers/a.png" and "/covers/a.png" both become the base followed by "/covers/a.png".
     */
    public String displayImageUrl() {
        if (imageUrl == null || imageUrl.trim().isEmpty()) {
            return null;
        }

        String url = imageUrl.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("/")) {
            return IMAGE_BASE_URL + url;
        }
        return IMAGE_BASE_URL + "/" + url;
    }
}

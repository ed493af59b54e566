/*
 * Holds one subscription plan parsed by Gson, with alternate key spellings accepted. The display
 * methods trim the stored text and substitute fixed defaults, so the UI can show a plan whose
 * fields are missing.
 */
package com.studio.wahgames.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubscriptionPlan {
    @SerializedName("id")
    public int id;

    @SerializedName(value = "product_id", alternate = "productId")
    public String productId;

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName(value = "badge_text", alternate = {"badgeText", "badge"})
    public String badgeText;

    @SerializedName(value = "button_text", alternate = "buttonText")
    public String buttonText;

    /**
     * Gson creates this class with its no-argument constructor, so a plan whose JSON omits
     * "active" stays active.
     */
    @SerializedName("active")
    public boolean active = true;

    @SerializedName(value = "sort_order", alternate = "sortOrder")
    public int sortOrder;

    @SerializedName(value = "fallback_price", alternate = {"fallbackPrice", "price"})
    public String fallbackPrice;

    @SerializedName("features")
    public List<String> features;

    public String displayTitle() {
        if (title == null || title.trim().isEmpty()) return "Premium Plan";
        return title.trim();
    }

    /**
     * Unlike the other helpers, this one has no default text: null becomes an empty string, and
     * blank text trimmed also yields an empty string.
     */
    public String displaySubtitle() {
        if (subtitle == null) return "";
        return subtitle.trim();
    }

    public String displayButton() {
        if (buttonText == null || buttonText.trim().isEmpty()) return "Subscribe";
        return buttonText.trim();
    }

    /**
     * The fallback price is shown only when it is not blank; otherwise a fixed placeholder
     * pointing to the store price is returned.
     */
    public String displayPrice() {
        if (fallbackPrice == null || fallbackPrice.trim().isEmpty()) return "Price from Play Store";
        return fallbackPrice.trim();
    }
}

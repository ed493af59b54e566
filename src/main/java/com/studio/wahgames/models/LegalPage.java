/*
 * Carries a legal page response from Gson, with its slug, title, separate CSS and HTML bodies, and
 * an update timestamp kept as an unparsed string.
 */
package com.studio.wahgames.models;

import com.google.gson.annotations.SerializedName;

public class LegalPage {
    @SerializedName("success")
    public boolean success;

    @SerializedName("slug")
    public String slug;

    @SerializedName("title")
    public String title;

    @SerializedName("css_content")
    public String cssContent;

    @SerializedName("html_content")
    public String htmlContent;

    @SerializedName("updated_at")
    public String updatedAt;
}

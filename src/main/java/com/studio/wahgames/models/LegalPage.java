package com.studio.wahgames.models;

import unnamed.JsonName;

/**
 * Response for one legal page, with its CSS and HTML sent as separate strings.
 */
public class LegalPage {
    @JsonName("success")
    public boolean success;

    @JsonName("slug")
    public String slug;

    @JsonName("title")
    public String title;

    @JsonName("css_content")
    public String cssContent;

    @JsonName("html_content")
    public String htmlContent;

    @JsonName("updated_at")
    public String updatedAt;
}

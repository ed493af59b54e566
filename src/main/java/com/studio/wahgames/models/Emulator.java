/*
 * Gson model for an emulator: its name, icon, download source, package name, whether it opens
 * outside, and extra files. The alternate keys accept both snake_case and camelCase JSON.
 * displayName supplies a fallback name, which isPspOrPs2 then inspects.
 */
package com.studio.wahgames.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Emulator {

    @SerializedName("id")
    public int id;

    @SerializedName(alternate = "title", value = "name")
    public String name;

    @SerializedName(alternate = {"image", "image_url"}, value = "icon")
    public String icon;

    @SerializedName(alternate = "downloadUrl", value = "download_url")
    public String downloadUrl;

    @SerializedName(alternate = "packageName", value = "package_name")
    public String packageName;

    @SerializedName(alternate = "openOutside", value = "open_outside")
    public boolean openOutside;

    @SerializedName(alternate = "additionalFiles", value = "additional_files")
    public List<AdditionalFile> additionalFiles;

    public Emulator() {
    }

    public Emulator(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * A null or blank name becomes "Games".
     */
    public String displayName() {
        return name == null || name.trim().isEmpty() ? "Games" : name;
    }

    /**
     * Substring match on the lowercased display name. For example, "Sony PlayStation 2" gives
     * true, while a blank name becomes "games" and gives false.
     */
    public boolean isPspOrPs2() {
        String safeName = displayName().toLowerCase();
        return safeName.contains("psp") || safeName.contains("ps2") || safeName.contains("playstation");
    }

    /**
     * A separate type from Game.AdditionalFile, although both read the same JSON keys.
     */
    public static class AdditionalFile {

        @SerializedName(alternate = {"fileName", "name"}, value = "file_name")
        public String fileName;

        @SerializedName(alternate = {"filePath", "path"}, value = "file_path")
        public String filePath;

        @SerializedName(alternate = {"downloadLink", "download_url", "downloadUrl", "url"}, value = "download_link")
        public String downloadLink;

        public AdditionalFile() {
        }
    }
}

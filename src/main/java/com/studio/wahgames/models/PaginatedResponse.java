/*
 * Generic Gson page wrapper that reads items from "results" or "items", plus a total count and
 * next and previous page links, which stay null when absent.
 */
package com.studio.wahgames.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PaginatedResponse<T> {
    @SerializedName(value = "results", alternate = "items")
    public List<T> results;

    @SerializedName("count")
    public int count;

    @SerializedName("next")
    public String next;

    @SerializedName("previous")
    public String previous;

    /**
     * When results is null, each call returns a new empty list rather than a shared one.
     */
    public List<T> safeResults() {
        return results == null ? new ArrayList<T>() : results;
    }
}

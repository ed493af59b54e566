package com.studio.wahgames.models;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonName;

public class PaginatedResponse<T> {
    /**
     * The page list is read from either a results or an items key.
     */
    @JsonName(value = "results", alternate = "items")
    public List<T> results;

    @JsonName("count")
    public int count;

    @JsonName("next")
    public String next;

    @JsonName("previous")
    public String previous;

    /**
     * Null results yield a new empty list.
     */
    public List<T> safeResults() {
        return results == null ? new ArrayList<T>() : results;
    }
}

package com.studio.wahgames.models;

import unnamed.i71;

/**
 * Holds only a success flag and a message string.
 */
public class ApiStatusResponse {
    @i71("success")
    public boolean success;

    @i71("message")
    public String message;

    public ApiStatusResponse() {
    }
}

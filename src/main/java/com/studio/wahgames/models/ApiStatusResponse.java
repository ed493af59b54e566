/*
 * Gson model for a plain server reply carrying a success flag and an optional message.
 */
package com.studio.wahgames.models;

import com.google.gson.annotations.SerializedName;

public class ApiStatusResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    public ApiStatusResponse() {
    }
}

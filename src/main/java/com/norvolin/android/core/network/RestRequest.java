/*
 * Plain record for one queued HTTP request. It holds the target as base URL plus endpoint, a JSON
 * body, a method code from POST..DELETE, a status code from STATUS_PENDING..STATUS_SENT, a send
 * counter, headers as a JSONObject, and created/updated times as formatted text. The constructor
 * gives each record a fresh UUID id, status 0 and both timestamps set to now. Callers move it
 * through the statuses with setStatus, increaseSendCounter and updated(). Nothing here enforces
 * the order.
 */
package com.norvolin.android.core.network;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class RestRequest {

    private static final String API_VERSION = "v1";

    /**
     * Method codes stored in type; setType accepts any int without checking it against these.
     */
    public static final int POST = 0;
    public static final int GET = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;

    /**
     * The constructor sets status to 0, so every new record starts as STATUS_PENDING.
     */
    public static final int STATUS_PENDING = 0; // waiting to be sent
    public static final int STATUS_SENDING = 1; // trying to be sent
    public static final int STATUS_SENT = 2; // request send and answered

    private String baseUrl;
    private String id;
    private String endpoint;
    private String body;
    private String className;
    private String created;
    private String updated;
    private int sendCounter;
    private int status;
    private int type;
    private JSONObject headers;

    public RestRequest() {
        // Timestamps are kept as text in this pattern, using the default zone and locale, not as
        // epoch values. Comparing them means parsing with the same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss");
        this.id = UUID.randomUUID().toString();
        this.status = 0;
        this.created = sdf.format(new Date());
        this.updated = sdf.format(new Date());
        headers = new JSONObject();
    }

    /**
     * JSONObject.put replaces an earlier value under the same name, and it declares JSONException.
     */
    public void addHeader(String name, String value) throws JSONException {
        headers.put(name, value);
    }

    /**
     * Joins the three parts with single slashes and adds none of its own checks. For example,
     * baseUrl "b" and endpoint "users" give "b/v1/users". A baseUrl that already ends in "/"
     * produces "//".
     */
    public String getAbsoluteUrl() {
        return baseUrl + "/" + API_VERSION + "/" + endpoint;
    }

    public String getApiUrl() {
        return baseUrl + "/" + API_VERSION;
    }

    public String getAPIversion() {
        return API_VERSION;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public String getBody() {
        return this.body;
    }

    public String getClassName() {
        return className;
    }

    public String getCreated() {
        return created;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public JSONObject getHeaders() {
        return headers;
    }

    public String getId() {
        return this.id;
    }

    public int getSendCounter() {
        return sendCounter;
    }

    public int getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public String getUpdated() {
        return updated;
    }

    /**
     * Only counts attempts; status and the updated time are left to the caller.
     */
    public void increaseSendCounter() {
        sendCounter++;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setEndpoint(String endPoint) {
        this.endpoint = endPoint;
    }

    public void setHeaders(JSONObject headers) {
        this.headers = headers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSendCounter(int sendCounter) {
        this.sendCounter = sendCounter;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /**
     * Builds a new Gson on each call and serializes this record's fields, including id, status and
     * counters.
     */
    public String toJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Refreshes only the updated timestamp; created stays as set.
     */
    public void updated() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss");
        updated = sdf.format(new Date());
    }

}

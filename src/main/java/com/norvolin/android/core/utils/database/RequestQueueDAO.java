package com.norvolin.android.core.utils.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.norvolin.android.core.network.RestRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of requests waiting to be sent, in the order they were saved.
 */
public class RequestQueueDAO {

    private static final String[] COLUMNS = {"id", "base_url", "endpoint", "body", "class_name", "created",
            "updated", "send_counter", "status", "type", "headers"};

    private final CoreDatabase database;

    public RequestQueueDAO(Context context) {
        database = CoreDatabase.getInstance(context);
    }

    public void saveRequest(RestRequest request) {
        database.getWritableDatabase().insert(CoreDatabase.REQUEST_QUEUE, null, toValues(request));
    }

    public void updateRequest(RestRequest request) {
        database.getWritableDatabase().update(CoreDatabase.REQUEST_QUEUE, toValues(request), "id = ?",
                new String[]{request.getId()});
    }

    public RestRequest findById(String id) {
        List<RestRequest> found = find("id = ?", new String[]{id});
        return found.isEmpty() ? null : found.get(0);
    }

    public List<RestRequest> findAll() {
        return find(null, null);
    }

    public void deleteById(String id) {
        database.getWritableDatabase().delete(CoreDatabase.REQUEST_QUEUE, "id = ?", new String[]{id});
    }

    /**
     * Returns the number of deleted rows.
     */
    public int deleteAllRows() {
        return database.getWritableDatabase().delete(CoreDatabase.REQUEST_QUEUE, "1", null);
    }

    private List<RestRequest> find(String selection, String[] selectionArgs) {
        List<RestRequest> requests = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query(CoreDatabase.REQUEST_QUEUE, COLUMNS,
                selection, selectionArgs, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                RestRequest request = new RestRequest();
                request.setId(cursor.getString(0));
                request.setBaseUrl(cursor.getString(1));
                request.setEndpoint(cursor.getString(2));
                request.setBody(cursor.getString(3));
                request.setClassName(cursor.getString(4));
                request.setCreated(cursor.getString(5));
                request.setUpdated(cursor.getString(6));
                request.setSendCounter(cursor.getInt(7));
                request.setStatus(cursor.getInt(8));
                request.setType(cursor.getInt(9));
                try {
                    request.setHeaders(cursor.isNull(10) ? new JSONObject() : new JSONObject(cursor.getString(10)));
                } catch (JSONException e) {
                    request.setHeaders(new JSONObject());
                }
                requests.add(request);
            }
        }
        return requests;
    }

    private ContentValues toValues(RestRequest request) {
        ContentValues values = new ContentValues();
        values.put("id", request.getId());
        values.put("base_url", request.getBaseUrl());
        values.put("endpoint", request.getEndpoint());
        values.put("body", request.getBody());
        values.put("class_name", request.getClassName());
        values.put("created", request.getCreated());
        values.put("updated", request.getUpdated());
        values.put("send_counter", request.getSendCounter());
        values.put("status", request.getStatus());
        values.put("type", request.getType());
        values.put("headers", request.getHeaders() == null ? null : request.getHeaders().toString());
        return values;
    }
}

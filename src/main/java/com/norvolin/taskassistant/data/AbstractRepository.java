/*
 * Gives repositories a shared step that turns a list of models into a map keyed by each model's
 * key, then stores it under a topic through the shared response helper.
 */
package com.norvolin.taskassistant.data;

import com.norvolin.android.core.helpers.response.ResponseHelper;
import com.norvolin.android.core.models.BaseModel;

import java.util.HashMap;
import java.util.List;

public abstract class AbstractRepository {

    /**
     * Static, so one helper serves every repository; it must be assigned before persistResponse
     * runs.
     */
    protected static ResponseHelper responseHelper;

    protected <E extends BaseModel> void persistResponse(List<E> elements, String topic) {
        HashMap<String, Object> items = new HashMap<>();
        for (BaseModel item : elements) {
            // Elements with the same key collapse to the last one.
            items.put(String.valueOf(item.getKey()), item);
        }

        // An empty input list stores nothing.
        if (!items.isEmpty()) {
            responseHelper.persistMap(items, topic);
        }
    }

}

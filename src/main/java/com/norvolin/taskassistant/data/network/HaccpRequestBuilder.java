/*
 * Queues measurement uploads through one shared RequestBuilder. The first Context passed to
 * getInstance is the one kept, and later contexts are ignored.
 */
package com.norvolin.taskassistant.data.network;

import android.content.Context;

import com.norvolin.android.core.network.RequestBuilder;
import com.norvolin.android.core.network.RestRequest;
import com.norvolin.taskassistant.data.entities.Measurement;

public class HaccpRequestBuilder extends RequestBuilder {

    private static HaccpRequestBuilder instance;

    private HaccpRequestBuilder(Context context) {
        super(context);
    }

    public static HaccpRequestBuilder getInstance(Context context) {
        if (instance == null) {
            instance = new HaccpRequestBuilder(context);
        }
        return instance;
    }

    public void saveMeasurement(Measurement measurement, String endpoint) {
        RestRequest request = buildPost(measurement, networkSettingsHelper.getBaseUrl(), endpoint);
        // Tags the request with the measurement's id as a string, so a null id would throw here.
        request.setId(measurement.getId().toString());
        addRequestToQueue(request);
    }
}

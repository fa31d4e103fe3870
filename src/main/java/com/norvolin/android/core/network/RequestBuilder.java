/*
 * Turns model objects into pending POST RestRequest records and stores, looks up, updates or
 * deletes them through a RequestQueueDAO made for each instance. Subclasses call buildPost to
 * serialize an object with Gson and then addRequestToQueue or updateRequest to persist it.
 * saveDeviceInfo follows the same path but gives the request a fixed id.
 */
package com.norvolin.android.core.network;

import android.content.Context;

import com.google.gson.Gson;
import com.norvolin.android.core.helpers.network.settings.NetworkSettingsHelper;
import com.norvolin.android.core.helpers.network.settings.NetworkSettingsHelperFactory;
import com.norvolin.android.core.models.AndroidDevice;
import com.norvolin.android.core.utils.database.RequestQueueDAO;

public abstract class RequestBuilder {

    protected Gson gson;

    protected NetworkSettingsHelper networkSettingsHelper;
    protected RequestQueueDAO requestQueueDAO;

    public RequestBuilder(Context context) {
        gson = new Gson();
        requestQueueDAO = new RequestQueueDAO(context);
        // The base URL for saveDeviceInfo comes from this helper, fetched once here.
        networkSettingsHelper = NetworkSettingsHelperFactory.getNetworkSettingsHelper();
    }

    protected void addRequestToQueue(RestRequest restRequest) {
        requestQueueDAO.saveRequest(restRequest);
    }

    /**
     * The object must be non-null because getClass is called on it. The body is its Gson JSON, and
     * the record keeps the random UUID id and creation time set by the RestRequest constructor
     * unless a caller overwrites them.
     */
    protected RestRequest buildPost(Object object, String baseUrl, String endPoint) {
        RestRequest restRequest = new RestRequest();
        restRequest.setClassName(object.getClass().getSimpleName());
        restRequest.setBody(gson.toJson(object));
        restRequest.setBaseUrl(baseUrl);
        restRequest.setEndpoint(endPoint);
        restRequest.setType(RestRequest.POST);
        restRequest.setStatus(RestRequest.STATUS_PENDING);
        return restRequest;
    }

    /**
     * Delete all requests in local database.
     */
    public int deleteAllRequests() {
        // Returns whatever count the DAO reports for the delete.
        return requestQueueDAO.deleteAllRows();
    }

    protected RestRequest findRequestByGuid(String guid) {
        return requestQueueDAO.findById(guid);
    }

    /**
     * Replaces a previously queued device request with the new device info.
     */
    public void saveDeviceInfo(AndroidDevice deviceInfo, String endPoint) {
        RestRequest restRequest = buildPost(deviceInfo, networkSettingsHelper.getBaseUrl(), endPoint);
        // A fixed id replaces the random UUID. Deleting that id before saving makes a second call
        // replace the earlier queued device request instead of adding another row with the same
        // id.
        restRequest.setId("DEVICE_RQ");
        requestQueueDAO.deleteById("DEVICE_RQ");
        addRequestToQueue(restRequest);
    }

    protected void updateRequest(RestRequest request) {
        requestQueueDAO.updateRequest(request);
    }


}

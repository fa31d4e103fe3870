/*
 * Offers the app's REST calls through one shared instance. The task, measurement and
 * waiting-target calls go to a Retrofit proxy for HaccpWebService, built once when the class
 * loads. The user and device calls go to the base service supplied by NorvolinRestClient. Each
 * method only hands back the unexecuted Call, so the caller decides whether to run it
 * synchronously or queue it.
 */
package com.norvolin.taskassistant.data.network;

import com.norvolin.android.core.models.AndroidDevice;
import com.norvolin.android.core.models.User;
import com.norvolin.android.core.network.client.NorvolinRestClient;
import com.norvolin.android.core.network.services.BaseService;
import com.norvolin.taskassistant.data.entities.HaccpEntity;
import com.norvolin.taskassistant.data.entities.HaccpMobileUser;
import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.data.entities.MeasurementFilter;
import com.norvolin.taskassistant.data.entities.Task;
import com.norvolin.taskassistant.data.entities.WaitingTarget;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Call;

public final class HaccpHttpClient extends NorvolinRestClient implements BaseService, HaccpWebService {
    public static final HaccpHttpClient INSTANCE = new HaccpHttpClient();
    private static final HaccpWebService service;

    private HaccpHttpClient() {
    }

    static {
        // Built in a static block, so the proxy is created once for the class and every call on
        // INSTANCE shares it. A failure here fails class initialization.
        Object createService = NorvolinRestClient.createService(HaccpWebService.class);
        Intrinsics.checkNotNullExpressionValue(createService, "createService(HaccpWebService::class.java)");
        service = (HaccpWebService) createService;
    }

    @Override // com.norvolin.taskassistant.data.network.HaccpWebService
    public Call<List<Measurement>> getDoneMeasurements(MeasurementFilter measurementFilter) {
        // A null filter is rejected here before any request is built.
        Intrinsics.checkNotNullParameter(measurementFilter, "filter");
        return service.getDoneMeasurements(measurementFilter);
    }

    @Override // com.norvolin.taskassistant.data.network.HaccpWebService
    public Call<List<HaccpMobileUser>> getMobileUsers() {
        return service.getMobileUsers();
    }

    @Override // com.norvolin.taskassistant.data.network.HaccpWebService
    public Call<List<Task>> getTasksForUser(int userId) {
        return service.getTasksForUser(userId);
    }

    @Override // com.norvolin.taskassistant.data.network.HaccpWebService
    public Call<List<HaccpEntity>> getTasksView(int userId) {
        return service.getTasksView(userId);
    }

    @Override // com.norvolin.android.core.network.services.BaseService
    public Call<List<User>> getUsers() {
        // The base service result is checked for null before it is returned, so callers always get
        // a Call object.
        Call<List<User>> users = getBaseService().getUsers();
        Intrinsics.checkNotNullExpressionValue(users, "baseService.users");
        return users;
    }

    @Override // com.norvolin.taskassistant.data.network.HaccpWebService
    public Call<List<WaitingTarget>> getWaitingTargets(int userId) {
        return service.getWaitingTargets(userId);
    }

    @Override // com.norvolin.android.core.network.services.BaseService
    public Call<String> postDevice(AndroidDevice androidDevice) {
        // Sends the device through the base service, with the same null check as getUsers.
        Call<String> postDevice = getBaseService().postDevice(androidDevice);
        Intrinsics.checkNotNullExpressionValue(postDevice, "baseService.postDevice(androidDevice)");
        return postDevice;
    }

    @Override // com.norvolin.taskassistant.data.network.HaccpWebService
    public Call<List<String>> postMeasurements(List<Measurement> list) {
        // The list becomes the request body, and an empty list is passed through unchanged.
        Intrinsics.checkNotNullParameter(list, "list");
        return service.postMeasurements(list);
    }

    @Override // com.norvolin.taskassistant.data.network.HaccpWebService
    public Call<List<String>> postWaitingTargets(List<WaitingTarget> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return service.postWaitingTargets(list);
    }

    /**
     * Uses the same payload type as postWaitingTargets but posts to the resolve path.
     */
    @Override // com.norvolin.taskassistant.data.network.HaccpWebService
    public Call<List<String>> resolveWaitingTargets(List<WaitingTarget> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return service.resolveWaitingTargets(list);
    }
}

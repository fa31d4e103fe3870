/*
 * Declares the Retrofit endpoints for tasks, users, measurements and waiting targets. Paths are
 * relative to the client's base URL, {userId} is filled from the @Path argument, and @Body lists
 * or filters are serialized as the request body. Each POST for measurements or waiting targets
 * returns a list of strings. The path constants appear twice, on the interface and in Companion,
 * and the two copies hold the same values.
 */
package com.norvolin.taskassistant.data.network;

import com.norvolin.taskassistant.data.entities.HaccpEntity;
import com.norvolin.taskassistant.data.entities.HaccpMobileUser;
import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.data.entities.MeasurementFilter;
import com.norvolin.taskassistant.data.entities.Task;
import com.norvolin.taskassistant.data.entities.WaitingTarget;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HaccpWebService {
  /**
   * Although named GET, this path is used with POST, so the filter travels in the body.
   */
  String GET_DONE_MEASUREMENTS = "rest/v1/mobile/haccp2/measurements/filtered";
  String GET_WAITING_TARGETS = "rest/v1/mobile/haccp2/users/{userId}/targets/waiting";
  String GET_TASKS = "rest/v1/mobile/haccp2/users/{userId}/tasks";
  String GET_TASKS_VIEW = "rest/v1/mobile/haccp2/users/{userId}/tasks/view/idname";
  String GET_USERS = "rest/v1/mobile/haccp2/users";
  String POST_MEASUREMENTS = "rest/v1/mobile/haccp2/measurements";
  String POST_WAITING_TARGETS = "rest/v1/mobile/haccp2/targets/waiting/save";
  String RESOLVE_WAITING_TARGETS = "rest/v1/mobile/haccp2/targets/waiting/resolve";
  /**
   * Exposes the single Companion instance, whose constants repeat the ones above.
   */
  Companion Companion_2 = Companion.$$INSTANCE;

  @POST(GET_DONE_MEASUREMENTS)
  Call<List<Measurement>> getDoneMeasurements(@Body MeasurementFilter measurementFilter);

  @GET(GET_USERS)
  Call<List<HaccpMobileUser>> getMobileUsers();

  @GET(GET_TASKS)
  Call<List<Task>> getTasksForUser(@Path("userId") int userId);

  /**
   * Returns plain HaccpEntity items, unlike getTasksForUser, which returns full Task objects.
   */
  @GET(GET_TASKS_VIEW)
  Call<List<HaccpEntity>> getTasksView(@Path("userId") int userId);

  @GET(GET_WAITING_TARGETS)
  Call<List<WaitingTarget>> getWaitingTargets(@Path("userId") int userId);

  @POST(POST_MEASUREMENTS)
  Call<List<String>> postMeasurements(@Body List<Measurement> measurements);

  @POST(POST_WAITING_TARGETS)
  Call<List<String>> postWaitingTargets(@Body List<WaitingTarget> waitingTargets);

  /**
   * Takes the same body type as the save call; only the path differs.
   */
  @POST(RESOLVE_WAITING_TARGETS)
  Call<List<String>> resolveWaitingTargets(@Body List<WaitingTarget> waitingTargets);

  final class Companion {
    public static final String GET_DONE_MEASUREMENTS = "rest/v1/mobile/haccp2/measurements/filtered";
    public static final String GET_TASKS = "rest/v1/mobile/haccp2/users/{userId}/tasks";
    public static final String GET_TASKS_VIEW = "rest/v1/mobile/haccp2/users/{userId}/tasks/view/idname";
    public static final String GET_USERS = "rest/v1/mobile/haccp2/users";
    public static final String GET_WAITING_TARGETS = "rest/v1/mobile/haccp2/users/{userId}/targets/waiting";
    public static final String POST_MEASUREMENTS = "rest/v1/mobile/haccp2/measurements";
    public static final String POST_WAITING_TARGETS = "rest/v1/mobile/haccp2/targets/waiting/save";
    public static final String RESOLVE_WAITING_TARGETS = "rest/v1/mobile/haccp2/targets/waiting/resolve";
    static final Companion $$INSTANCE = new Companion();

    private Companion() {
    }
  }
}

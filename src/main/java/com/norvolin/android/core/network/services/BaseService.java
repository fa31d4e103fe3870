/*
 * Retrofit endpoints relative to the base URL. One GET returns users converted from JSON by Gson.
 * One POST sends an AndroidDevice as a JSON body, with the reply typed as String.
 */
package com.norvolin.android.core.network.services;

import com.norvolin.android.core.models.AndroidDevice;
import com.norvolin.android.core.models.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BaseService {

   public static final String GET_USERS = "rest/v1/mobile/users";
   public static final String POST_DEVICE = "rest/v2/mobile/devices";

   @GET(GET_USERS)
   Call<List<User>> getUsers();

   @POST(POST_DEVICE)
   Call<String> postDevice(@Body AndroidDevice deviceInfo);
}

/*
 * Retrofit interface for a two-step login relative to the client's base URL. A GET to "login"
 * returns a raw body from which the caller takes a CSRF token. A form-encoded POST to
 * "loginprocess" then sends that token in the X-CSRF-TOKEN header with the username and password
 * fields.
 */
package com.norvolin.android.core.network.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthenticationService {

    String GET_CSRF_TOKEN_URL = "login";

    @GET(GET_CSRF_TOKEN_URL)
    Call<ResponseBody> getCsrfToken();

    @Headers({
            "Content-Type:application/x-www-form-urlencoded",
            "Connection: keep-alive",
    })
    @FormUrlEncoded
    @POST("loginprocess")
    Call<ResponseBody> doLogin(@Header("X-CSRF-TOKEN") String csrfToken, @Field("username") String username,
                               @Field("password") String password);

}

/*
 * Builds the Retrofit client that the network services use. The constructor first gets credentials
 * and URL through an ApiDetails that reads NetworkSettingsHelper. It then normalizes the URL to
 * end in "/", builds an OkHttp client from ClientBuilder with 60-second read and write timeouts,
 * and builds Retrofit with a Gson converter. The Retrofit instance is static, so every
 * construction replaces the one createService uses for all callers. createService works only after
 * at least one constructor has run.
 */
package com.norvolin.android.core.network.client;

import com.norvolin.android.core.helpers.network.settings.NetworkSettingsHelperFactory;
import com.norvolin.android.core.network.services.BaseService;

import com.orhanobut.logger.Logger;
import d.c.a.a.ApiDetails;
import d.c.a.a.ClientBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NorvolinRestClient {

    /**
     * Milliseconds: 60000 is 60 seconds.
     */
    private static final int HTTP_SESSION_READ_TIMEOUT = 60000;
    private static final int HTTP_SESSION_WRITE_TIMEOUT = 60000;
    protected static Retrofit client;

    private ApiDetails apiDetails;
    private BaseService baseService;
    /**
     * Stays "" when the configured URL fails the check in changeApiUrl, and Retrofit's baseUrl
     * then rejects it with IllegalArgumentException.
     */
    private String apiUrl = "";

    public NorvolinRestClient() {
        apiDetails = getApiDetails();
        // Must run before the Retrofit builder because it fills apiUrl.
        changeApiUrl();
        OkHttpClient okClient = new ClientBuilder(apiDetails).createBuilder()
                .readTimeout(HTTP_SESSION_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(HTTP_SESSION_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();

        client = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        baseService = createService(BaseService.class);


    }

    /**
     * Checks the configured url with a regex and makes sure it ends with a slash.
     */
    private void changeApiUrl() {
        String tmpUrl = apiDetails.getUrl();

        if (tmpUrl.matches("\\b(https?|ftp|file|ldap)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]")) {
            if (tmpUrl.endsWith("/"))
                setApiUrl(tmpUrl);
            else
                setApiUrl(tmpUrl + "/");
        } else {
            Logger.e("Invalid url: %s", tmpUrl);
        }
    }

    /**
     * client is null until a NorvolinRestClient has been constructed, so an earlier call throws
     * NullPointerException.
     */
    protected static <S> S createService(Class<S> serviceClass) {
        return client.create(serviceClass);
    }

    private ApiDetails getApiDetails() {
        // Each getter asks the factory again when called, so later calls see changed settings. The
        // URL, however, is read only once, during construction.
        return new ApiDetails() {
            @Override
            public String getPassword() {
                return NetworkSettingsHelperFactory.getNetworkSettingsHelper().getPassword();
            }

            @Override
            public String getUrl() {
                return NetworkSettingsHelperFactory.getNetworkSettingsHelper().getBaseUrl();
            }

            @Override
            public String getUsername() {
                return NetworkSettingsHelperFactory.getNetworkSettingsHelper().getUsername();
            }
        };
    }

    private void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    protected BaseService getBaseService() {
        return baseService;
    }
}

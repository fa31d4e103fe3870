// Stand-in for the unidentified outside library class that the decompiled code names d.c.a.a.ClientBuilder
// (used by core NorvolinRestClient). It builds an OkHttpClient.Builder whose requests carry the user name and
// password of the ApiDetails as HTTP basic auth, and go to the url of the ApiDetails; both are read anew for
// each request, so changed connection settings take effect without a new client.
package d.c.a.a;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ClientBuilder {

    private final ApiDetails apiDetails;

    public ClientBuilder(ApiDetails apiDetails) {
        this.apiDetails = apiDetails;
    }

    private static String withSlash(String url) {
        return url == null || url.endsWith("/") ? url : url + "/";
    }

    public OkHttpClient.Builder createBuilder() {
        final String firstUrl = withSlash(apiDetails.getUrl());
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String url = request.url().toString();
            String currentUrl = withSlash(apiDetails.getUrl());
            if (firstUrl != null && currentUrl != null && !currentUrl.equals(firstUrl) && url.startsWith(firstUrl)
                    && HttpUrl.parse(currentUrl + url.substring(firstUrl.length())) != null) {
                request = request.newBuilder().url(currentUrl + url.substring(firstUrl.length())).build();
            }
            String username = apiDetails.getUsername();
            String password = apiDetails.getPassword();
            return chain.proceed(request.newBuilder()
                    .header("Authorization", Credentials.basic(username == null ? "" : username,
                            password == null ? "" : password))
                    .build());
        });
    }
}

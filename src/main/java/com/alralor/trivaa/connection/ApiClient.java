/*
 * Builds one shared Retrofit service for the app's server and attaches the user's bearer token to
 * outgoing requests. getInstance creates the client the first time it is called. Its constructor
 * sets OkHttp timeouts and interceptors, then asks Retrofit for the ApiService proxy that callers
 * reach through getService. Each request passes through addAuthHeader, which reads the stored meta
 * from the application's preferences when the request is sent, so a token saved after the client
 * was built is still picked up.
 */
package com.alralor.trivaa.connection;

import com.alralor.trivaa.PrizeApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    private static ApiClient instance = null;

    public static ApiClient getInstance() {
        if(instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private ApiService service;

    public ApiService getService() {
        return service;
    }

    /** The server's base URL; the setting "trivaa.api.url" points it elsewhere (e.g. at a local stand-in). */
    public static String getBaseUrl() {
        return System.getProperty("trivaa.api.url", "https://www.quizprize.example/");
    }

    private ApiClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain but makes it log nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(httpLoggingInterceptor);
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.addInterceptor(ApiClient::addAuthHeader);

        OkHttpClient client = httpClient.build();
        // Scalars is registered before Gson, and Retrofit uses the first factory that accepts a
        // type. String bodies and results therefore go as plain text, while other types such as
        // Object or JsonObject go through Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(getBaseUrl())
                .build();
        service = retrofit.create(ApiService.class);
    }

    private static Response addAuthHeader(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // The header is always set: to an empty value when no meta is stored, otherwise to "Bearer
        // " plus the stored token.
        String auth = "";
        if ((PrizeApplication.getInstance().getPreferences().getMeta() == null)) {
            auth = "";
        } else {
            auth = "Bearer " + PrizeApplication.getInstance().getPreferences().getMeta().getApi_token();
        }

        // The match is a substring test on the whole URL, so api/init, api/register and any other
        // URL containing either word go out with an empty Authorization value.
        if (request.url().toString().contains("init") || request.url().toString().contains("register")) {
            auth = "";
        }
        Request authedRequest = request.newBuilder()
                .header("Authorization", auth)
                .build()
                .newBuilder()
                .build();

        return chain.proceed(authedRequest);
    }
}

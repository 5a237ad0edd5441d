/*
 * Declares the server endpoints as a Retrofit interface; ApiClient builds its implementation
 * against the base URL, so each relative path here resolves under it. Most calls send one String
 * body, as AdjustService does with Crypto.encryptDefault output. Because the scalars converter
 * handles String, that body goes out as plain text and a Call<String> reply comes back as raw text
 * for the caller to decrypt. Calls typed Call<Object> have their reply parsed by Gson instead.
 */
package com.alralor.trivaa.connection;

import com.google.gson.JsonObject;
import com.alralor.trivaa.model.GoogleDeepLink;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * lang is sent as the code query parameter, alongside the String body.
     */
    @PUT("api/statickeys")
    Call<String> updateStaticKeys(@Query("code") String lang, @Body String data);

    /**
     * The api/init path contains a word that makes ApiClient's interceptor send an empty
     * Authorization value, so this call never carries the stored token.
     */
    @POST("api/init")
    Call<String> init(@Body String data);

    @POST("api/subscriptions")
    Call<String> createSubscription(@Body String data);

    @POST("api/purchases")
    Call<String> createPurchase(@Body String data);


    @PUT("api/devices/savepushtoken")
    Call<String> savePushToken(@Body String data);

    /**
     * Typed Call<Object>, so the reply goes through Gson; AdjustService ignores it.
     */
    @PUT("api/devices/saveadjusttoken")
    Call<Object> saveAdjustToken(@Body String data);

    @POST("api/supports")
    Call<Object> createSupport(@Body String data);

    @POST("api/supports/my")
    Call<String> getMySupports(@Body String data);

    /**
     * id is inserted into the path, e.g. 42 gives api/supports/show/42, and the String body is
     * still sent.
     */
    @POST("api/supports/show/{id}")
    Call<String> getSupportTicket(@Path("id") int id, @Body String data);

    @POST("api/supports/addmessage")
    Call<String> addSupportMessage(@Body String data);

    @PUT("api/devices/saverate")
    Call<Object> saveRate(@Body String data);

    @POST("api/faq")
    Call<String> getFaq(@Body String data);

    @POST("api/profile/login")
    Call<String> login(@Body String data);

    @PUT("api/profile")
    Call<String> updateProfile(@Body String data);

    @POST("api/profile")
    Call<String> getProfiles(@Body String data);

    @POST("api/countries")
    Call<String> getCountries(@Body String data);

    @POST("api/profile/logout")
    Call<String> logout(@Body String data);

    @POST("api/profile/competition_history")
    Call<String> getCompetitionHistory(@Body String data);

    @POST("api/wallet/payment_history")
    Call<String> getPaymentHistory(@Body String data);

    @POST("api/wallet/send_payment_history")
    Call<String> getSendPaymentHistory(@Body String data);


    /**
     * A GET under pages/ rather than api/, with the language as the code parameter and no body;
     * the reply is raw text.
     */
    @GET("pages/privacyPolicies")
    Call<String> getPrivacyPolicy(@Query("code") String lang);

    @GET("pages/termsOfServices")
    Call<String> getTermsOfService(@Query("code") String lang);

    @POST("api/competitions")
    Call<String> getCompetitions(@Body String data);

    @POST("api/competition/upcoming")
    Call<String> getUpcomingCompetitions(@Body String data);

    @POST("api/competition/leaders")
    Call<String> getCompetitionLeaders(@Body String data);

    @POST("api/competition/join")
    Call<String> joinCompetition(@Body String data);

    @POST("api/competition/trailgame")
    Call<String> getTrialGame(@Body String data);

    @POST("api/competition/log")
    Call<String> logCompetition(@Body String data);

    /**
     * Gets the same empty Authorization value as init, and its reply is parsed by Gson rather than
     * returned as text.
     */
    @POST("api/register")
    Call<Object> register(@Body String data);

    @POST("api/devices/makepremium")
    Call<String> makePremium(@Body String data);

    @POST("api/getdeeplink")
    Call<String> getDeepLink(@Body String data);

    @POST("api/devices/hidepremiumgift")
    Call<String> hidePremiumGift(@Body String data);

    @POST("api/createwirecardprofile")
    Call<String> createWirecardProfile(@Body String data);

    @POST("api/sendotpiban")
    Call<String> sendOtpIban(@Body String data);


    @POST("api/sendpaymentiban")
    Call<String> sendPaymentIban(@Body String data);

    @POST("api/submitpaymentiban")
    Call<String> submitPaymentIban(@Body String data);

    @POST("api/devices/declinegiftpayment")
    Call<String> declineGiftPayment(@Body String data);

    @POST("api/rateUsFeedback")
    Call<Object> submitRateUsFeedback(@Body String data);

    @POST
    Call<GoogleDeepLink> fetchDeepLink(
            @Url String url,
            @QueryMap Map<String, String> fields,
            @Header("X-Forwarded-For") String xForwardedFor,
            @Header("User-Agent") String userAgent);

    @POST("api/createpaymentprofile")
    Call<String> createPaymentProfile(@Body String data);

    @POST("api/getpaymentprofile")
    Call<String> getPaymentProfile(@Body String data);

    /**
     * The body type JsonObject is serialized by the Gson converter, not sent as plain text.
     */
    @PUT
    Call<Object> putCustomUrl(@Url String url, @Body JsonObject data);
}

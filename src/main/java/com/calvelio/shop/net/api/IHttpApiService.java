package com.calvelio.shop.net.api;

import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.net.retrofit.RetrofitClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Second API entry point on the shop host (RetrofitClient.getIHttpServiceNew); it declares no
 * calls of its own yet.
 */
public interface IHttpApiService {

    class Factory {
        /**
         * A service on RequestUrl.URI_AUTHORITY with the common-header client.
         */
        public static IHttpApiService create() {
            return new Retrofit.Builder()
                    .baseUrl(RequestUrl.URI_AUTHORITY)
                    .client(RetrofitClient.getHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(IHttpApiService.class);
        }
    }
}

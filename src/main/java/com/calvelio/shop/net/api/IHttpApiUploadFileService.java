package com.calvelio.shop.net.api;

import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.net.retrofit.RetrofitClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * File-upload API entry point on the shop host (RetrofitClient.getIHttpApiUploadServiceNew), on
 * the client with long timeouts; it declares no calls of its own yet.
 */
public interface IHttpApiUploadFileService {

    class Factory {
        /**
         * A service on RequestUrl.URI_AUTHORITY with the upload client.
         */
        public static IHttpApiUploadFileService create() {
            return new Retrofit.Builder()
                    .baseUrl(RequestUrl.URI_AUTHORITY)
                    .client(RetrofitClient.getUploadFileHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(IHttpApiUploadFileService.class);
        }
    }
}

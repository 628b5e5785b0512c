/*
 * Retrofit service that posts a SOAP envelope to MCSWSIAPI.asmx relative to the base URL, with a
 * SOAP 1.2 XML content type, and emits the response envelope.
 */
package com.telvolia.promotor.network;

import com.telvolia.mcsappframework.http.request.RequestEnvelope;
import com.telvolia.mcsappframework.http.response.ResponseEnvelope;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SoapApi {
    @POST("MCSWSIAPI.asmx")
    @Headers("Content-Type: application/soap+xml; charset=utf-8")
    Observable<ResponseEnvelope> callEnvelope(@Body RequestEnvelope envelope);

}

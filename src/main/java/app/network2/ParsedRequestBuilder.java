/*
 * A request built from one of two builder kinds. When parseAs is called, it records the target
 * class, marks the response type as parsed, and returns an observable. Request type 0 builds a GET
 * with the request's headers through the shared HttpExecutor client. Type 2 hands off to a
 * multipart observable. Any other type yields null.
 */
package app.network2;

import app.network.HttpExecutor;

import com.androidnetworking.common.ResponseType;

import networking.NetworkRequest;

import io.reactivex.Observable;

import okhttp3.Request;

public final class ParsedRequestBuilder extends NetworkRequest<ParsedRequestBuilder> {


    public static final class RequestBuilder extends UrlBuilder<RequestBuilder> {
        public RequestBuilder(String str) {
            super(str);
        }
    }


    public static final class ExtendedRequestBuilder extends ExtendedBuilder<ExtendedRequestBuilder> {
        public ExtendedRequestBuilder(String str, String str2, String str3) {
            super(str, str2, str3);
        }
    }



    public ParsedRequestBuilder(RequestBuilder builder){
        super(builder);
    }

    public ParsedRequestBuilder(ExtendedRequestBuilder builder){
        super(builder);
    }

    public final <T> Observable<T> parseAs(Class<T> tClass) {
        this.responseClass = tClass;
        responseType = ResponseType.PARSED;
        int type = requestType;
        // For a GET, the call must be stored on this request before CallObservable is built,
        // because its constructor reads request.call.
        if (type == 0) {
            Request.Builder builder = new Request.Builder();
            builder.url(getUrl());
            HttpExecutor.addHeaders(builder, this);
            builder.method("GET", null);
            Request request = builder.build();
            this.call = HttpExecutor.client.newCall(request);
            return new CallObservable<>(this);
        } else if (type == 2) {
            return new MultipartCallObservable<>(this);
        } else {
            // Request types other than 0 and 2 get null rather than an observable.
            return null;
        }
    }
}

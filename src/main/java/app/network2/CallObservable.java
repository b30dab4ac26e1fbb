/*
 * Runs one HTTP request synchronously on the subscribing thread and turns the outcome into RxJava
 * signals. Each subscription executes a fresh clone of the stored call, and disposing cancels only
 * that clone. For non-cached responses, the measured bytes and time go to the bandwidth monitor
 * and to analytics. Status 400 and up becomes an ANError; other responses are parsed by the
 * request into a value or an error; thrown exceptions become a connection ANError with code 0. The
 * response is handed to NetworkUtils.closeSource in a finally block.
 */
package app.network2;

import android.net.TrafficStats;

import com.androidnetworking.error.ANError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import logging.ResponseLogger;

import netutils.NetworkUtils;

import networking.NetworkRequest;
import networking.SpeedMonitor;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import parsing.ParseResult;

public final class CallObservable<T> extends Observable<T> {
    public final Call call;
    public final ParsedRequestBuilder request;



    public CallObservable(ParsedRequestBuilder request) {
        this.request = request;
        this.call = request.call;
    }



    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // An OkHttp Call can be executed only once, so cloning lets the same observable be
        // subscribed again.
        Call clone = this.call.clone();
        observer.onSubscribe(new CallDisposable(clone));
        NetworkRequest networkRequest = this.request;
        Response response = null;
        // Set right before onComplete, so a failure there goes to the error plugin instead of the observer
        boolean completing = false;
        try {
            long startTime = System.currentTimeMillis();
            // Snapshot of the device-wide received byte count; the difference after execute
            // estimates this download's size.
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            response = clone.execute();
            long timeTaken = System.currentTimeMillis() - startTime;
            // Responses served from cache skip the bandwidth and analytics updates.
            if (response.cacheResponse() != null) {
                networkRequest.getClass();
            } else {
                long totalRxBytesAfter = TrafficStats.getTotalRxBytes();
                ResponseBody body = response.body();
                long bytesReceived;
                // TrafficStats returns -1 when the count is unsupported, and the body's declared
                // length is used instead. For example, readings of 10000 and 14096 give 4096
                // bytes, while either reading at -1 falls back to Content-Length, which OkHttp
                // reports as -1 when unknown. The device-wide difference also counts any other
                // traffic received in the same window.
                if (totalRxBytes == -1 || totalRxBytesAfter == -1) {
                    bytesReceived = body.contentLength();
                } else {
                    bytesReceived = totalRxBytesAfter - totalRxBytes;
                }
                SpeedMonitor.getInstance().updateBandwidth(bytesReceived, timeTaken);
                networkRequest.getRequestBody();
                // A request body length of 0 is reported to analytics as -1.
                NetworkUtils.sendAnalytics(timeTaken, networkRequest.getRequestBody().contentLength() != 0 ? networkRequest.getRequestBody().contentLength() : -1, body.contentLength());
            }
            int code = response.code();
            if (code >= 400) {
                // Every signal is gated on the clone not being cancelled, so a disposed subscriber
                // receives nothing further.
                if (!clone.isCanceled()) {
                    ANError aNError = new ANError(response);
                    ResponseLogger.logError(aNError, networkRequest, code);
                    observer.onError(aNError);
                }
            } else {
                // Parsing runs on this same thread, and the result carries either an error or a
                // value.
                ParseResult result = networkRequest.parseResponse(response);
                if (result.error != null) {
                    if (!clone.isCanceled()) {
                        observer.onError(result.error);
                    }
                } else {
                    if (!clone.isCanceled()) {
                        observer.onNext((T) result.value);
                    }
                    if (!clone.isCanceled()) {
                        completing = true;
                        observer.onComplete();
                    }
                }
            }
        } catch (Exception e) {
            // IOException covers network failures, including a call cancelled during execute; it
            // is reported as connectionError with code 0 unless the clone was cancelled.
            if (e instanceof IOException) {
                if (!clone.isCanceled()) {
                    ANError aNError2 = new ANError(e);
                    aNError2.setErrorDetail("connectionError");
                    aNError2.setErrorCode(0);
                    observer.onError(aNError2);
                }
            } else {
                // Fatal errors such as VirtualMachineError are rethrown here instead of being
                // delivered to the observer.
                Exceptions.throwIfFatal(e);
                if (completing) {
                    RxJavaPlugins.onError(e);
                } else if (!clone.isCanceled()) {
                    try {
                        ANError aNError3 = new ANError(e);
                        aNError3.setErrorDetail("connectionError");
                        aNError3.setErrorCode(0);
                        observer.onError(aNError3);
                    } catch (Exception e3) {
                        // If the observer's own onError throws, both exceptions go to the global
                        // handler together, since the stream has already terminated.
                        Exceptions.throwIfFatal(e3);
                        RxJavaPlugins.onError(new CompositeException(e, e3));
                    }
                }
            }
        } finally {
            // response is still null here if execute threw, and closeSource receives that null.
            NetworkUtils.closeSource(networkRequest, response);
        }
    }
}

package app.network2;

import android.net.TrafficStats;

import androidx.activity.s_2;

import com.androidnetworking.error.ANError;

import errors.ErrorPlugins;

import io.reactivex.exceptions.CompositeException;

import java.io.IOException;

import logging.ResponseLogger;

import networking.NetworkRequest;
import networking.StatsTracker;

import okhttp3.a0_2;
import okhttp3.b0_2;
import okhttp3.f_2;
import okhttp3.internal.connection.e_2;

import parsing.ParseResult;

import stream.EventStream;
import stream.StreamObserver;

/**
 * Emits one parsed value and then completes, or emits a single error.
 */
public final class CallObservable<T> extends EventStream<T> {
    public final f_2 call;
    public final ParsedRequestBuilder request;



    public CallObservable(ParsedRequestBuilder request) {
        this.request = request;
        this.call = request.call;
    }



    @Override
    public final void handleSubscribe(StreamObserver<? super T> observer) {
        // Each subscriber runs its own clone, since an OkHttp call can be executed only once.
        e_2 clone = (e_2) this.call.clone();
        // The disposable is handed over before the blocking execute, so disposing cancels a call
        // that is still in flight.
        observer.onSubscribe(new CallDisposable(clone));
        NetworkRequest networkRequest = this.request;
        a0_2 response = null;
        // Set right before onComplete, so a failure there goes to the error plugin instead of the observer
        boolean completing = false;
        try {
            long startTime = System.currentTimeMillis();
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            response = clone.y();
            long timeTaken = System.currentTimeMillis() - startTime;
            if (response.i != null) {
                networkRequest.getClass();
            } else {
                long totalRxBytesAfter = TrafficStats.getTotalRxBytes();
                b0_2 body = response.g;
                long bytesReceived;
                // TrafficStats returns -1 where counters are unsupported, so the body length is
                // used instead. Otherwise the device-wide delta is used, e.g. 10,000 before and
                // 14,096 after gives 4,096, which includes other apps' traffic.
                if (totalRxBytes == -1 || totalRxBytesAfter == -1) {
                    bytesReceived = body.a();
                } else {
                    bytesReceived = totalRxBytesAfter - totalRxBytes;
                }
                StatsTracker.getInstance().record(bytesReceived, timeTaken);
                networkRequest.getClass();
                networkRequest.getRequestBody();
                // A request body length of 0 is logged as -1.
                ResponseLogger.logTiming(timeTaken, networkRequest.getRequestBody().a() != 0 ? networkRequest.getRequestBody().a() : -1, body.a());
            }
            int code = response.d;
            // Status 400 and above becomes an ANError built from the raw response, and the body is
            // never parsed.
            if (code >= 400) {
                if (!clone.p) {
                    ANError aNError = new ANError(response);
                    ResponseLogger.logError(aNError, networkRequest, code);
                    observer.onError(aNError);
                }
            } else {
                ParseResult result = networkRequest.parseResponse(response);
                if (!(((ANError) result.error) == null)) {
                    if (!clone.p) {
                        observer.onError((ANError) result.error);
                    }
                } else {
                    if (!clone.p) {
                        observer.onNext((T) result.value);
                    }
                    if (!clone.p) {
                        completing = true;
                        observer.onComplete();
                    }
                }
            }
        } catch (Exception e) {
            // I/O failures are reported as a connection error with code 0.
            if (e instanceof IOException) {
                if (!clone.p) {
                    ANError aNError2 = new ANError(e);
                    aNError2.setErrorDetail("connectionError");
                    aNError2.setErrorCode(0);
                    observer.onError(aNError2);
                }
            } else {
                com.afollestad.materialdialogs.f_2.l(e);
                if (completing) {
                    ErrorPlugins.report(e);
                } else if (!clone.p) {
                    // If the observer's own onError throws, both exceptions are combined and
                    // reported globally, so neither is lost.
                    try {
                        ANError aNError3 = new ANError(e);
                        aNError3.setErrorDetail("connectionError");
                        aNError3.setErrorCode(0);
                        observer.onError(aNError3);
                    } catch (Exception e3) {
                        com.afollestad.materialdialogs.f_2.l(e3);
                        ErrorPlugins.report(new CompositeException(e, e3));
                    }
                }
            }
        } finally {
            // Runs on every path, including success, error responses and thrown exceptions.
            s_2.e(networkRequest, response);
        }
    }
}

package app.network2;

import app.network.HttpExecutor;

import com.androidnetworking.error.ANError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import logging.ResponseLogger;

import netutils.NetworkUtils;

import okhttp3.Response;

import parsing.ParseResult;

/**
 * Stands in for Fast Android Networking's multipart observable (library served by no registry):
 * sends the request as a POST through HttpExecutor.executePost and emits the parsed answer, or
 * the error. No builder in the code makes such a request.
 */
public final class MultipartCallObservable<T> extends Observable<T> {
    private final ParsedRequestBuilder request;

    public MultipartCallObservable(ParsedRequestBuilder request) {
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(Observer<? super T> observer) {
        observer.onSubscribe(Disposables.empty());
        Response response = null;
        try {
            response = HttpExecutor.executePost(request);
            if (response.code() >= 400) {
                ANError error = new ANError(response);
                ResponseLogger.logError(error, request, response.code());
                observer.onError(error);
                return;
            }
            ParseResult result = request.parseResponse(response);
            if (result.error != null) {
                observer.onError(result.error);
            } else {
                observer.onNext((T) result.value);
                observer.onComplete();
            }
        } catch (ANError error) {
            error.setErrorCode(0);
            error.setErrorDetail("connectionError");
            observer.onError(error);
        } finally {
            NetworkUtils.closeSource(request, response);
        }
    }
}

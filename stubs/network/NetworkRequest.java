package network;

import app.network.HttpExecutor;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;

import logging.ResponseLogger;

import netutils.NetworkUtils;

import okhttp3.Response;

import parsing.ParseResult;

/**
 * Stands in for Fast Android Networking's queued runnable (library served by no registry): runs
 * one networking.NetworkRequest on priority.PriorityThreadPool through app.network.HttpExecutor
 * (a download, or a GET read as a String) and hands the result to the request's listeners.
 */
public final class NetworkRequest implements Runnable {
    public final Priority priority;
    public final int sequence;
    public final networking.NetworkRequest<?> request;

    public NetworkRequest(networking.NetworkRequest<?> request) {
        this.request = request;
        this.priority = request.priority;
        this.sequence = request.sequence;
    }

    @Override
    public void run() {
        Response response = null;
        try {
            boolean download = request.requestType == 1;
            response = download ? HttpExecutor.executeGet(request) : HttpExecutor.executeGetNoCache(request);
            if (response.code() >= 400) {
                ANError error = new ANError(response);
                ResponseLogger.logError(error, request, response.code());
                request.deliverError(error);
            } else if (download) {
                request.deliverDownloadComplete();
            } else {
                ParseResult result = request.parseResponse(response);
                if (result.error != null) {
                    request.deliverError(result.error);
                } else {
                    request.deliverResponse(result.value);
                }
            }
        } catch (Exception e) {
            ANError error = e instanceof ANError ? (ANError) e : new ANError(e);
            error.setErrorCode(0);
            error.setErrorDetail("connectionError");
            request.deliverError(error);
        } finally {
            NetworkUtils.closeSource(request, response);
        }
    }
}

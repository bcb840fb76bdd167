/*
 * If a callback overrides a name in the middle of a chain, the chain stops there unless that
 * override calls super. If it overrides none of them, both results are dropped, because success
 * and failure are empty.
 */
package api;

/**
 * Answer of a DoorApiClient call. Callers override one pair: onSuccess/onFailure, onSuccess/onFail,
 * onSuccess/onError, onResponse/onError or success/failure. The client calls onSuccess and
 * onFailure; each default hands on to the next name, so the pair a caller overrides is reached.
 */
public abstract class ApiCallback {

    /**
     * The client calls only this method and onFailure, so everything else is reached through these
     * defaults.
     */
    public void onSuccess(Object response) {
        onResponse(response);
    }

    public void onResponse(Object response) {
        success(response);
    }

    public void success(Object response) {
    }

    public void onFailure(String message) {
        onFail(message);
    }

    public void onFail(String message) {
        onError(message);
    }

    public void onError(String message) {
        failure(message);
    }

    public void failure(String message) {
    }
}

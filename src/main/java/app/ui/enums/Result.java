/*
 * Wraps either a value in Success or an exception in Failure, and callers tell the two apart with
 * instanceof and a cast.
 */
package app.ui.enums;

/**
 * A generic class that holds a result success w/ data or an error exception.
 */
public class Result<T> {

    public Result() {
    }

    @Override
    public String toString() {
        // Success and Failure extend the raw Result, so the data type is not checked. This method
        // calls toString on the data or the exception, which therefore must not be null, and
        // returns an empty string for a plain Result.
        if (this instanceof Result.Success) {
            Result.Success<T> success = (Result.Success<T>) this;
            return "Success[data=" + success.getData().toString() + "]";
        } else if (this instanceof Result.Failure) {
            Result.Failure failure = (Result.Failure) this;
            return "Error[exception=" + failure.getException().toString() + "]";
        }
        return "";
    }

    // Success sub-class
    public final static class Success<T> extends Result {
        public T data;

        public Success(T data) {
            this.data = data;
        }

        public T getData() {
            return this.data;
        }
    }

    // Error sub-class
    public final static class Failure extends Result {
        public Exception exception;

        public Failure(Exception exception) {
            this.exception = exception;
        }

        public Exception getException() {
            return this.exception;
        }
    }
}

// Stand-in for Google's User Messaging Platform consent SDK (com.google.android.ump, not served here): only the
// members this app calls. No consent server is asked and no form is ever shown: see ConsentInformation.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public static final class ErrorCode {
        public static final int INTERNAL_ERROR = 1;
        public static final int INTERNET_ERROR = 2;
        public static final int INVALID_OPERATION = 3;

        private ErrorCode() {
        }
    }
}

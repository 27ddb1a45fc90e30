// Stand-in for the AWS SDK's error answered by a service (error code and message).
package com.amazonaws;

public class AmazonServiceException extends AmazonClientException {
    private final String errorMessage;
    private String errorCode;

    public AmazonServiceException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}

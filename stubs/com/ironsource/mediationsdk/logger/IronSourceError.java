// Stand-in for the ironSource mediation SDK (com.ironsource.sdk:mediationsdk 7.x), which is not
// served here.
package com.ironsource.mediationsdk.logger;

/**
 * No getErrorCode or getErrorMessage here, unlike the SDK's.
 */
public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "errorCode=" + errorCode + ", errorMessage=" + errorMessage;
    }
}

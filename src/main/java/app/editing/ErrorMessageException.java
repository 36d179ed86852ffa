/*
 * Exception whose message has an "[ErrorMessage]: " prefix and, when a cause exists, is preceded
 * by the cause's message. The three-argument constructor reports the new instance to ErrorReporter
 * when ToastGuard.mineStarted is set.
 */
package app.editing;

import app.toast.ToastGuard;

import app.layout.LayoutUtilsKt;
import app.report.ErrorReporter;

public final class ErrorMessageException extends Exception {
    public Boolean showDetails = Boolean.FALSE;

    public ErrorMessageException(String msg, Throwable cause, Boolean showDetails) {
        super(LayoutUtilsKt.appendString("[ErrorMessage]: ", msg), cause);
        this.showDetails = showDetails;
        // Report the error only when the global flag is set
        if (ToastGuard.mineStarted) {
            ErrorReporter.instance().report(this);
        }
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String message = super.getMessage();
        // The cause's message comes first, then a newline and the stored prefixed message; with no
        // cause, only the stored message is returned.
        return getCause() != null ? getCause().getMessage() + "\n" + message : message;
    }

    /**
     * This form sets no cause, leaves showDetails FALSE and never reports.
     */
    public ErrorMessageException() {
        super("[ErrorMessage]: the length of file is 0!");
    }

    public ErrorMessageException(String msg, Exception cause) {
        this(msg, cause, Boolean.FALSE);
    }
}

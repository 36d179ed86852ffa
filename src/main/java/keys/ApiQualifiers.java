/*
 * Constants naming the FeedbackAction each API client is built with: book, task and settings, each
 * a different action.
 */
package keys;

import app.feedback.FeedbackAction;

/** The client configuration each API of app.invoke.InvokeMode is built with. */
public final class ApiQualifiers {
    public static final FeedbackAction BOOK_API = FeedbackAction.ACTION_12;
    public static final FeedbackAction TASK_API = FeedbackAction.ACTION_13;
    public static final FeedbackAction SETTINGS_API = FeedbackAction.ACTION_16;
}

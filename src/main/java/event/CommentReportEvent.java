package event;

/**
 * Posted on the event bus after a comment report went through; the comment list reloads on it.
 */
public final class CommentReportEvent {
}

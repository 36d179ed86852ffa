package app.event

/** Posted on the event bus after a comment was written. */
class CommentWriteSuccessEvent

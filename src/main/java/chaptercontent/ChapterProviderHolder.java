/*
 * Kotlin's lazy calls the ApiServiceCreator once, on the first value read, then hands every later
 * reader that same ChapterFileNameProvider service.
 */
package chaptercontent;

import apiservice.ApiServiceCreator;

import app.feedback.FeedbackAction;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The chapter-text service, made on first use with the same client as the chapter catalog's. */
public abstract class ChapterProviderHolder {

    public static final Lazy provider = LazyKt.lazy(new ApiServiceCreator(ChapterFileNameProvider.class, FeedbackAction.ACTION_3));
}

/*
 * Value object for committing a string as text with a new cursor position. It wraps the string in
 * an AnnotatedText and defines equality, hashing and printing over only the underlying text and
 * the cursor value. Two commands built from the same string and position are therefore equal and
 * hash alike.
 */
package app.compose.input;

import kotlin.jvm.internal.Intrinsics;
import app.text.AnnotatedText;
import app.ui.layout.LayoutHelper;

public final class CommitTextCommand implements BookBannerViewCreator {
    public final AnnotatedText text;
    public final int newCursorPosition;

    public CommitTextCommand(String str, int i) {
        AnnotatedText annotatedText = new AnnotatedText(str);
        text = annotatedText;
        newCursorPosition = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof app.compose.input.CommitTextCommand) {
            app.compose.input.CommitTextCommand commitTextCommand = (app.compose.input.CommitTextCommand) obj;
            // Only the plain text field and the cursor are compared, so any other AnnotatedText
            // state does not affect equality.
            if (Intrinsics.areEqual(this.text.text, commitTextCommand.text.text) && this.newCursorPosition == commitTextCommand.newCursorPosition) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash combines both compared values, e.g. text "a" (hash 97) and cursor 2 give 97 * 31 +
        // 2 = 3009.
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        // Builds the prefix up to "newCursorPosition=", then LayoutHelper.describe adds the
        // position and the ')' character.
        StringBuilder stringBuilder = new StringBuilder("CommitTextCommand(text='");
        stringBuilder = stringBuilder.append(this.text.text).append("', newCursorPosition=");
        return LayoutHelper.describe(stringBuilder, this.newCursorPosition, ')');
    }
}

package textutil;

public abstract class LambdaDispatcher {
    /**
     * The message with the value appended, e.g. for a binding tag error.
     */
    public static String concat(String text, Object value) {
        return text + value;
    }
}

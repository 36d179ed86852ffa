package view;

/**
 * A type that FeedbackAction's cases 21 and 22 (library code the shrinker merged into it) cast to; the app
 * creates none and declares no members for it.
 */
public interface BookBannerViewCreator {
}

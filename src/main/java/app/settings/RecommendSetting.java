/*
 * A process-wide flag held in memory only; nothing here reads or writes the preference.
 */
package app.settings;

/**
 * Whether personalised recommendations are on (preference personal_recommend/enabled), as the
 * settings switch last set it.
 */
public final class RecommendSetting {
    /**
     * True until something assigns it.
     */
    public static boolean personalRecommendEnabled = true;

    private RecommendSetting() {
    }
}

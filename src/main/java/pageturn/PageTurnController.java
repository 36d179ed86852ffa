/*
 * Lazily made shared instance holding the volume-key page-turn flag, which is on by default.
 */
package pageturn;

/**
 * Whether the volume keys turn the reader's pages. The reader also posts a new instance on the
 * event bus when it closes.
 */
public final class PageTurnController {

    private static PageTurnController instance;

    public boolean pageTurnEnabled = true;

    /**
     * Synchronized so two threads can't both create the shared instance; instances made with new
     * keep their own flag.
     */
    public static synchronized PageTurnController getInstance() {
        if (instance == null) {
            instance = new PageTurnController();
        }
        return instance;
    }

    public boolean isPageTurnEnabled() {
        return pageTurnEnabled;
    }
}

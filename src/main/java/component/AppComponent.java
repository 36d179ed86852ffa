package component;

/**
 * The reader module's component; the module builds none (getAppComponent gives null).
 */
public interface AppComponent {
}

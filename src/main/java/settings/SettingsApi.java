package settings;

/** The settings API that app.invoke.InvokeMode builds; no caller asks it for a request yet. */
public interface SettingsApi {
}

package recommend;

import app.nav.Marker;

/**
 * Marks the personal-recommendation switch as the one whose toggles are saved
 * (SwitchAnimationListener stores the setting only when a select listener is attached).
 */
public final class RecommendSelectListener implements Marker {
}

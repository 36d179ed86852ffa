/*
 * Plain holder that pairs each animated value with the value its current round began from; scale
 * and startScale start at 1.
 */
package app.loading;

/**
 * The animated values of a LoadingView and the values each round starts from.
 */
public final class LoadingState {
    public float scale = 1f;
    public float startScale = 1f;
    public float progress;
    public float startProgress;
    public float angle;
    public float startAngle;
}

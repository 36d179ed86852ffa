/*
 * Member-less type for the MagicalView target, which the anim listeners cast to PreviewPage.
 */
package app.picture.anim;

public interface PreviewTarget {}

/*
 * Points at the very same Lazy object as ChapterProviderHolder.provider, so both names yield one
 * service instance.
 */
package chapter;

import chaptercontent.ChapterProviderHolder;

import kotlin.Lazy;

/** The download's name for the chapter-text service holder: the same lazy service. */
public abstract class ActivityVipRechargeBinding {

    public static final Lazy fileNameProvider = ChapterProviderHolder.provider;
}

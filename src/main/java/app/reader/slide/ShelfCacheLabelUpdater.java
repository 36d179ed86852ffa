/*
 * Kotlin one-argument function object, intended to be passed as a callback, that writes label text
 * into a BookReadSlideFragment's binding and returns Unit. invoke casts its argument according to
 * kind. Kinds 0 and 1 pass a Boolean to updateLabel, where kind 0 sets titleText and any other
 * kind sets statusText. The remaining kinds map a DownloadStatus onto statusText.
 */
package app.reader.slide;

import com.selberen.module_bookreader.ui.fragment.slide.BookReadSlideFragment;
import download.DownloadStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Updates the reader's labels: kind 0 shows the bookshelf state, kind 1 the
 * full-cache state and any other kind the download state.
 */
public final class ShelfCacheLabelUpdater extends Lambda
        implements Function1 {
    public final int kind;
    /**
     * Only the fragment's binding is used: it is read again on every call rather than cached.
     */
    public final BookReadSlideFragment fragment;

    /**
     * bool must not be null, because the if test unboxes it.
     */
    public final void updateLabel(Boolean bool) {
        switch (kind) {
            case 0:
                if (bool) {
                    fragment.getBinding().titleText.setText("已加入书架");
                } else {
                    fragment.getBinding().titleText.setText("加入书架");
                }
                break;
            default:
                if (bool) {
                    fragment.getBinding().statusText.setText("已缓存全本");
                } else {
                    fragment.getBinding().statusText.setText("缓存全本");
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Kotlin callers of a Unit-returning Function1 expect Unit.INSTANCE back, so every branch
        // returns it after updating the label.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                updateLabel((Boolean) obj);
                return unit;
            case 1:
                updateLabel((Boolean) obj);
                return unit;
            // Any kind other than 0 and 1 expects a DownloadStatus. States other than DOWNLOADING
            // and DOWNLOADED leave statusText unchanged.
            default:
                DownloadStatus downloadState = DownloadStatus.DOWNLOADING;
                DownloadStatus downloadState2 = (DownloadStatus) obj;
                if (downloadState2 == downloadState) {
                    this.fragment.getBinding().statusText.setText("缓存中");
                } else if (downloadState2 == DownloadStatus.DOWNLOADED) {
                    this.fragment.getBinding().statusText.setText("已缓存全本");
                }
                return unit;
        }
    }

    public ShelfCacheLabelUpdater(BookReadSlideFragment bookReadSlideFragment, int i) {
        // super(1) records an arity of one, matching the single parameter of Function1.invoke.
        super(1);
        this.kind = i;
        this.fragment = bookReadSlideFragment;
    }
}

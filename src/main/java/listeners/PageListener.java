/*
 * Forwards a banner click, by position, to a BookCollectionAdapter made with this listener's kind
 * and target.
 */
package listeners;

import banner.OnBannerItemClickListener;

import input.content.BookCollectionAdapter;

/**
 * A banner's page clicks. Kind 8: the task tab's banner (target is the TaskFragment); the tapped
 * banner's link is opened by BookCollectionAdapter.onBannerClick.
 */
public final class PageListener implements OnBannerItemClickListener {
    public final int kind;
    public final Object target;

    public PageListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position) {
        // Each click builds a new BookCollectionAdapter, so nothing is kept between clicks.
        new BookCollectionAdapter(kind, target).onBannerClick(position);
    }
}

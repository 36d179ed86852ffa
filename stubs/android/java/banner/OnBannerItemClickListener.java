// Stand-in for the unserved library BannerViewPager (com.zhpan.bannerview), written for this project.
package banner;

/** Told which banner page was tapped. */
public interface OnBannerItemClickListener {
    void onItemClick(int position);
}

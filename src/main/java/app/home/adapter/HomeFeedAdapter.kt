/*
 * Binds a mixed home feed in a RecyclerView. Each MultiItemData carries an item type from 1 to 5
 * and a payload that convert casts to BannerBean or BookListBean to match that type. The init
 * block ties each type to a layout, and the channel string read once at construction decides
 * whether type 4 is registered at all. convert then fills the reused holder: types 1 and 3 set up
 * banner pagers tied to the fragment's lifecycle, while types 2, 4 and 5 hand book records to
 * nested adapters that share bookClickListener. The fragment also supplies the context for the
 * nested layout managers, so binding types 2, 4 and 5 needs it attached.
 */
package app.home.adapter

import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BookListAdapter
import app.adapter3.ClickDispatcher
import app.decoration.GridSpacingItemDecoration
import app.decoration.SpacingItemDecoration
import app.device.AppUpdateUtils
import listener.BookClickListener
import mapper.BannerDataMapper
import com.selberen.module_home.R
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selberen.library_base.mvvm.base.BaseRefreshMvvmFragment
import com.selberen.library_business.bean.banner.BannerBean
import com.selberen.library_business.bean.book.BookListBean
import com.selberen.library_business.bean.book.BookNetBean
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.ui.view.SmallDecimalView
import com.zhpan.bannerview.BannerViewPager

class HomeFeedAdapter(
    frag: BaseRefreshMvvmFragment<*, *>,
    list: MutableList<MultiItemData>,
    mBookClickListener: BookClickListener,
    mEditorRecommendRefreshListener: CateAdapterHost
) : BaseMultiItemQuickAdapter<MultiItemData, BaseViewHolder>(list) {

    // 定义一个成员变量来存储传入的值
    val fragment: Fragment = frag
    /**
     * Passed to each nested book adapter and to the featured book click in type 4, so one listener
     * receives book clicks from every row kind.
     */
    val bookClickListener = mBookClickListener
    @JvmField
    val editorRefreshListener = mEditorRecommendRefreshListener
    /**
     * The initial value is replaced in init before any layout is registered, so convert compares
     * against the name returned by AppUpdateUtils.getMajiaName().
     */
    var channel = "douyue"

    init {
        // Read before the addItemType calls because the type 4 registration below depends on it.
        channel = AppUpdateUtils.getMajiaName()

        // Each number here must match the itemType set on MultiItemData and the branch in convert
        // that casts its data.
        addItemType(1, R.layout.item_home_banner)
        addItemType(2, R.layout.item_book_recommend)
        addItemType(3, R.layout.item_home_banner2)

        // Type 4 is registered only when channel is douyue or prirevio. Both use the same layout, and
        // convert fills it differently for each channel.
        if (channel == "douyue") {
            addItemType(4, R.layout.item_book_catalog)
        } else if (channel == "prirevio") {
            addItemType(4, R.layout.item_book_catalog)
        }
        addItemType(5, R.layout.item_home_book_detail)
    }

    /**
     * Holders are recycled, so each branch sets adapters, listeners and text again on every bind
     * instead of assuming a fresh layout.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemData) {
        val data = item.data

        when (item.itemType) {
            1 -> {
                val viewPager = holder.getView<BannerViewPager<BannerBean.DataBean>>(R.id.vp_banner)

                // data must be a BannerBean here; any other payload makes this cast throw
                // ClassCastException.
                val beanList = (data as BannerBean).data

                viewPager.run {
                    setAdapter(BannerItemProvider())
                    val viewContext = context
                    // Below API 23 the color comes from Resources.getColor, because
                    // Context.getColor exists only from 23. With no context, both indicator colors
                    // fall back to 0.
                    val normalColor = if (viewContext != null) {
                        if (Build.VERSION.SDK_INT < 23) viewContext.resources.getColor(R.color.indicator_normal)
                        else viewContext.getColor(R.color.indicator_normal)
                    } else 0
                    val checkedContext = context
                    val checkedColor = if (checkedContext != null) {
                        if (Build.VERSION.SDK_INT < 23) checkedContext.resources.getColor(R.color.indicator_selected)
                        else checkedContext.getColor(R.color.indicator_selected)
                    } else 0
                    setIndicatorSliderColor(normalColor, checkedColor)
                    // The pager is added as an observer of the fragment lifecycle and is also
                    // given it as its registry, so it receives the fragment's lifecycle events
                    // rather than the row's.
                    val fragmentLifecycle = fragment.lifecycle
                    fragmentLifecycle.addObserver(this)
                    setLifecycleRegistry(fragmentLifecycle)
                    // The first argument 0 marks clicks from this banner; the type 3 branch passes
                    // 1 with its own bean list.
                    val clickListener = BannerClickListener(0, beanList)
                    val pagerAdapter = adapter
                    if (pagerAdapter != null) {
                        setOnPageClickListener(clickListener)
                    }
                    // The pages come from the same beanList that the click listener holds, so page
                    // positions line up with the listener's entries.
                    create(BannerDataMapper.toPages(beanList))
                    // 阻止子View获取焦点
                    descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                }
            }

            2 -> {
                with(holder.getView<TextView>(R.id.tv_head_name)) {
                    text = "小编推荐"
                }

                with(holder.getView<RecyclerView>(R.id.rv_cover)) {
                    val llRefresh = holder.getView<LinearLayout>(R.id.ll_refresh)

                    // Tapping the refresh row dispatches code 5 with this adapter as its argument.
                    llRefresh.setOnClickListener(ClickDispatcher(5, this@HomeFeedAdapter))

                    val list = (data as BookListBean).data.records
                    // Three covers per row. requireContext throws IllegalStateException if the
                    // fragment is detached when this row binds.
                    layoutManager = GridLayoutManager(fragment.requireContext(), 3)
                    adapter = BookCoverAdapter(list, bookClickListener)
                    // addItemDecoration appends on each call, so checking the count keeps a
                    // recycled holder from stacking spacing on every bind.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(SpacingItemDecoration())
                    }
                }
            }

            3 -> {
                val viewPager = holder.getView<BannerViewPager<BannerBean.DataBean>>(R.id.vp_banner)

                val beanList = (data as BannerBean).data
                viewPager.run {
                    // Same setup as type 1 except for the page provider and click index 1.
                    setAdapter(BannerSecondaryProvider())
                    val viewContext = context
                    val normalColor = if (viewContext != null) {
                        if (Build.VERSION.SDK_INT < 23) viewContext.resources.getColor(R.color.indicator_normal)
                        else viewContext.getColor(R.color.indicator_normal)
                    } else 0
                    val checkedContext = context
                    val checkedColor = if (checkedContext != null) {
                        if (Build.VERSION.SDK_INT < 23) checkedContext.resources.getColor(R.color.indicator_selected)
                        else checkedContext.getColor(R.color.indicator_selected)
                    } else 0
                    setIndicatorSliderColor(normalColor, checkedColor)
                    val fragmentLifecycle = fragment.lifecycle
                    fragmentLifecycle.addObserver(this)
                    setLifecycleRegistry(fragmentLifecycle)
                    val clickListener = BannerClickListener(1, beanList)
                    val pagerAdapter = adapter
                    if (pagerAdapter != null) {
                        setOnPageClickListener(clickListener)
                    }
                    create(BannerDataMapper.toPages(beanList))
                    // 阻止子View获取焦点
                    descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                }
            }

            4 -> {
                // After this cast, data is smart-cast to BookListBean for the rest of the branch.
                data as BookListBean

                var mList = data.data.records
                // Stays empty when channel matches neither name, which leaves the grid below with
                // no items.
                var restList: List<BookNetBean> = mutableListOf()

                val tvNav = holder.getView<TextView>(R.id.tv_nav)
                tvNav.setOnClickListener(NavClickListener(0))

                if (channel == "douyue") {
                    // Requires at least one record; an empty records list makes this index throw.
                    val first = mList[0]
                    val tvTitle = holder.getView<TextView>(R.id.tv_douyue_detail_title)
                    val tvAuthor = holder.getView<TextView>(R.id.tv_catalog_author)
                    val tvDescription = holder.getView<TextView>(R.id.tv_description)
                    val ivCover = holder.getView<ImageView>(R.id.iv_cover_douyue)
                    val sdvRating = holder.getView<SmallDecimalView>(R.id.sdv_rating)
                    val btnBookNav = holder.getView<CustomButton>(R.id.btn_book_nav)

                    tvTitle.text = first.bookName
                    tvAuthor.text = first.author
                    tvDescription.text = first.description
                    val cover = first.cover
                    // A null or empty cover skips Glide, so the image view keeps whatever drawable
                    // it already holds.
                    if (!(cover == null || TextUtils.isEmpty(cover))) {
                        Glide.with(ivCover.context).load(cover).centerCrop()
                            .into(ivCover)
                    }
                    sdvRating.setNumber(first.averageRating)

                    holder.getView<ConstraintLayout>(R.id.cl_book_item)
                        .setOnClickListener {
                            bookClickListener.onBookClick(first.bookId.toString(), ivCover)
                    }
                    // The nav button dispatches code 6 with the featured book itself as its
                    // argument.
                    btnBookNav.setOnClickListener(ClickDispatcher(6, first))

                    // With 5 records, record 0 fills the header and records 1 to 4 go to the grid.
                    // subList returns a view backed by mList, not a copy.
                    restList = mList.subList(1, mList.size)
                } else if (channel == "prirevio") {
                    // prirevio has no featured book, so every record goes into the grid.
                    holder.getView<ConstraintLayout>(R.id.cl_book_item).visibility = android.view.View.GONE
                    restList = mList
                }

                with(holder.getView<RecyclerView>(R.id.rv_catalog)) {
                    // Two columns here versus three in type 2. The same count guard keeps
                    // GridSpacingItemDecoration from being added twice.
                    layoutManager = GridLayoutManager(fragment.requireContext(), 2)
                    adapter = BookDetailAdapter(restList, bookClickListener)
                    if (itemDecorationCount == 0) {
                        addItemDecoration(GridSpacingItemDecoration())
                    }
                }
            }

            5 -> {
                with(holder.getView<RecyclerView>(R.id.rv_detail)) {
                    val records = (data as BookListBean).data.records
                    // Vertical and not reversed; unlike types 2 and 4, this branch adds no item
                    // decoration.
                    layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
                    adapter = BookListAdapter(
                        records,
                        bookClickListener,
                        12
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Compile-time constant 0, reachable from Kotlin or Java as HomeFeedAdapter.NO_VALUE.
         */
        const val NO_VALUE = 0
    }

}

/*
 * Merges an array of home-page sources into one HomeHomeBean holding tagged sections. Each source
 * becomes a HomeSectionItem with a section type from 1 to 5, and a source is dropped when its data
 * or records list is empty. Four and five sources are laid out differently, and the channel
 * chooses the section order. Any other array size produces an empty section list.
 */
package module.home.combine

import module.home.combine.HomeSectionItem
import com.selberen.library_business.bean.banner.BannerBean
import com.selberen.library_business.bean.book.BookListBean
import com.selberen.module_home.bean.HomeHomeBean
import io.reactivex.functions.Function

/**
 * Only the exact channel string douyue produces ascending tag order; every other value takes the
 * reordered branch.
 */
class HomeListCombiner(val mChannel: String) : Function<Array<Any>, HomeHomeBean> {
    override fun apply(args: Array<Any>): HomeHomeBean {
        // Items are appended in display order, each pairing its section type with its original
        // bean.
        val itemList = arrayListOf<HomeSectionItem>()
        val objects = args
        // The branch is chosen by array size alone, and the casts below throw ClassCastException
        // if a position holds an unexpected bean type.
        when (objects.size) {
            // Four sources arrive as banner, banner, list, list; section type 2 is never produced
            // in this layout.
            4 -> {
                val banner1 = objects[0] as BannerBean
                val banner2 = objects[1] as BannerBean
                val bannerList1 = objects[2] as BookListBean
                val bannerList2 = objects[3] as BookListBean
                // Adds sections in order 1, 3, 4, 5, each only when its list is non-empty.
                if (mChannel == "douyue") {
                    if (banner1.data.size > 0) {
                        itemList.add(HomeSectionItem(1, banner1))
                    }
                    if (banner2.data.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                3,
                                banner2
                            )
                        )
                    }
                    if (bannerList1.data.records.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                4,
                                bannerList1
                            )
                        )
                    }
                    if (bannerList2.data.records.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                5,
                                bannerList2
                            )
                        )
                    }
                } else {
                    // Other channels move the second book list (type 5) up right after the first
                    // banner, giving 1, 5, 3, 4.
                    if (banner1.data.size > 0) {
                        itemList.add(HomeSectionItem(1, banner1))
                    }
                    if (bannerList2.data.records.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                5,
                                bannerList2
                            )
                        )
                    }
                    if (banner2.data.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                3,
                                banner2
                            )
                        )
                    }
                    if (bannerList1.data.records.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                4,
                                bannerList1
                            )
                        )
                    }
                }
            }

            // Five sources arrive as banner, list, banner, list, list, so objects[2] is a banner
            // here but a book list in the four-source case.
            5 -> {
                val banner1 = objects[0] as BannerBean
                val bannerList1 = objects[1] as BookListBean
                val banner2 = objects[2] as BannerBean
                val bannerList2 = objects[3] as BookListBean
                val bannerList3 = objects[4] as BookListBean
                // Sections follow input order, tagged 1 to 5.
                if (mChannel == "douyue") {
                    if (banner1.data.size > 0) {
                        itemList.add(HomeSectionItem(1, banner1))
                    }
                    if (bannerList1.data.records.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                2,
                                bannerList1
                            )
                        )
                    }
                    if (banner2.data.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                3,
                                banner2
                            )
                        )
                    }
                    if (bannerList2.data.records.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                4,
                                bannerList2
                            )
                        )
                    }
                    if (bannerList3.data.records.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                5,
                                bannerList3
                            )
                        )
                    }
                } else {
                    // The order becomes 1, 5, 3, 4, 2, so the last list moves up and the first
                    // list goes to the end; for example, if bannerList3 has no records and the
                    // rest do, the tags come out 1, 3, 4, 2.
                    if (banner1.data.size > 0) {
                        itemList.add(HomeSectionItem(1, banner1))
                    }
                    if (bannerList3.data.records.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                5,
                                bannerList3
                            )
                        )
                    }
                    if (banner2.data.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                3,
                                banner2
                            )
                        )
                    }

                    if (bannerList2.data.records.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                4,
                                bannerList2
                            )
                        )
                    }

                    if (bannerList1.data.records.size > 0) {
                        itemList.add(
                            HomeSectionItem(
                                2,
                                bannerList1
                            )
                        )
                    }
                }
            }

            else -> {}
        }
        // One empty source only removes its own section, so the result can still contain the
        // others or be empty.
        return HomeHomeBean(itemList)
    }
}

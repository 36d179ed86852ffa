package module.home.combine

/**
 * A home feed section: the multi-item entry (type + source object) the feed adapter shows.
 */
typealias HomeSectionItem = app.home.adapter.MultiItemData

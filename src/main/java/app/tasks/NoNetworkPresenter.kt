package app.tasks

/**
 * The no-network notice of the start-up chain (request code 996) under the name the main screen
 * uses.
 */
typealias NoNetworkPresenter = BookBannerViewCreator

package unregister

/** The unregister view model's result callback (0 send code, 1 phone write-off, 2 WeChat write-off). */
typealias CacheControlHeader = UnregisterCallback

package listener

/** The detail screen's flip-page listener; the same interface as FlipPageListener. */
typealias ActivityVipRechargeBinding = FlipPageListener

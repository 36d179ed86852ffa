/*
 * Defines a stateless class whose companion holds one mutable shared reference, null until
 * assigned, and five separate instances created when the class initializes.
 */
package app.net.dns

import android.view.View

class HostResolver() {

    /**
     * The View argument is ignored; it only delegates to the empty constructor.
     */
    constructor(view: View) : this()

    companion object {
        // Volatile makes a write from one thread visible to reads on others.
        @Volatile
        @JvmField
        var sharedInstance: HostResolver? = null

        @JvmField
        val noneInstance: HostResolver = HostResolver()

        @JvmField
        val fallbackInstance: HostResolver = HostResolver()

        @JvmField
        val defaultInstance: HostResolver = HostResolver()

        @JvmField
        val placeholder: HostResolver = HostResolver()

        @JvmField
        val spareInstance: HostResolver = HostResolver()

    }

}

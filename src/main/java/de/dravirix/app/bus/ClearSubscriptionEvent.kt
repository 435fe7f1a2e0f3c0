/*
 * A bus event with no fields; its info is the default object string.
 */
package de.dravirix.app.bus

class ClearSubscriptionEvent : RxBus.Event {
    override fun getEventInfo(): String =
        toString()
}

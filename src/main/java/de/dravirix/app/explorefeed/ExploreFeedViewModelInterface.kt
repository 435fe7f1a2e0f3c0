/*
 * Gives empty default bodies to the bottom-navigation view model callbacks that the explore feed
 * does not use, so implementers override only what they need; subscriptions, content loading,
 * further events, the model and section URLs all do nothing here.
 */
package de.dravirix.app.explorefeed

import de.dravirix.app.Component
import de.dravirix.app.components.bottomNavigation.BottomNavFragmentInterface
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModelInterface
import de.dravirix.app.services.InAppLinkContent

interface ExploreFeedViewModelInterface: BottomNavFragmentViewModelInterface {
    override fun cancelSubscriptions() { /* Stub */ }

    override fun loadContentAndDisplay(
        url: String,
        bottomTabAddress: String?,
        parentComponent: Component?
    ) { /* Stub */}

    override fun sendRunFurtherEventsIfExist() { /* Stub */ }

    override fun setContextHandler(fragment: BottomNavFragmentInterface?) { /* Stub */ }

    override fun setFurtherEvents(furtherEventsIn: ArrayList<InAppLinkContent>?) { /* Stub */ }

    override fun setModel(model: Map<*, *>?) { /* Stub */ }

    override fun setSectionUrl(url: String?) { /* Stub */ }
}

/*
 * Describes one navigation destination that shows TicketPersonalizationScreen as a dialog in
 * FullWidthDialogStyle, addressed by two string path segments, tdlTicketId and tdlEventId. The
 * route template, the arguments list, the invoke builders and both argsFrom overloads must all use
 * the same two names in the same order. The navigation library matches a built route against the
 * template and parses the segments as declared in arguments. argsFrom then reads each value back
 * by name into TicketPersonalizationScreenNavArgs. Content renders the screen with only the
 * navigator, not the parsed arguments.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType

public object DetailPaneTicketPersonalizationFullWidthScreenDestination : com.ramcosta.composedestinations.spec.BaseRoute(), com.ramcosta.composedestinations.spec.TypedDestinationSpec<com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs>
{
    override val baseRoute: kotlin.String = "DetailPaneTicketPersonalizationFullWidthScreen"

    /**
     * The braced placeholders are filled positionally by invoke, ticket id first. Renaming one
     * here without changing arguments and argsFrom leaves that key unmatched.
     */
    override val route: kotlin.String = "DetailPaneTicketPersonalizationFullWidthScreen/{tdlTicketId}/{tdlEventId}"

    /**
     * Selects the full-width dialog presentation; this style is the only behavioural difference
     * from the default-dialog destination that shares the same screen and argument type.
     */
    override val style: com.ramcosta.composedestinations.spec.DestinationStyle = com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle

    public override fun argsFrom(bundle: android.os.Bundle?): com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
    {
        // A missing id throws a RuntimeException naming the key instead of falling back to a
        // default, so both ids are required. The ticket id is checked first, so when both are
        // absent only its message is reported.
        val tdlTicketId: String = (stringNavType.safeGet(bundle, "tdlTicketId")) ?: throw java.lang.RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
        val tdlEventId: String = (stringNavType.safeGet(bundle, "tdlEventId")) ?: throw java.lang.RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        return com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs(tdlTicketId = tdlTicketId, tdlEventId = tdlEventId)
    }

    /**
     * Performs the same extraction as the Bundle overload, but from a SavedStateHandle such as a
     * ViewModel receives. Its keys and messages have to stay identical to that overload.
     */
    public override fun argsFrom(savedStateHandle: androidx.lifecycle.SavedStateHandle): com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
    {
        val tdlTicketId: String = (stringNavType.get(savedStateHandle, "tdlTicketId")) ?: throw java.lang.RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
        val tdlEventId: String = (stringNavType.get(savedStateHandle, "tdlEventId")) ?: throw java.lang.RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        return com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs(tdlTicketId = tdlTicketId, tdlEventId = tdlEventId)
    }

    /**
     * Appends each serialized value to baseRoute with slashes, in the template's order. For
     * example, plain ids "T1" and "E9" give DetailPaneTicketPersonalizationFullWidthScreen/T1/E9.
     */
    public operator fun invoke(tdlTicketId: String, tdlEventId: String): com.ramcosta.composedestinations.spec.Direction =
            com.ramcosta.composedestinations.spec.Direction(route = baseRoute + "/" +
            stringNavType.serializeValue("tdlTicketId", tdlTicketId) + "/" + stringNavType.serializeValue("tdlEventId", tdlEventId))

    /**
     * Delegates to the two-string invoke, so building from a NavArgs object and from separate ids
     * yields the same route.
     */
    public override fun invoke(navArgs: com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs): com.ramcosta.composedestinations.spec.Direction =
            DetailPaneTicketPersonalizationFullWidthScreenDestination.invoke(tdlTicketId = navArgs.tdlTicketId,
            tdlEventId = navArgs.tdlEventId)

    /**
     * Declares both path arguments as strings for the navigation library. Because this is a
     * getter, a fresh list is built on every access.
     */
    override val arguments: kotlin.collections.List<androidx.navigation.NamedNavArgument> get() = listOf(navArgument(name = "tdlTicketId")
                        {
                            this.type = stringNavType
                        }, navArgument(name = "tdlEventId")
                        {
                            this.type = stringNavType
                        })

    @androidx.compose.runtime.Composable
    public override fun com.ramcosta.composedestinations.scope.DestinationScope<com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs>.Content():
            Unit
    {
        // destinationsNavigator comes from the DestinationScope receiver.
        TicketPersonalizationScreen(navigator = destinationsNavigator)
    }

    /**
     * Returns a fixed name rather than the route, so the text does not vary with the ids.
     */
    public override fun toString(): String = "DetailPaneTicketPersonalizationFullWidthScreenDestination"
}

/*
 * Declares the default-dialog destination for TicketPersonalizationScreen, addressed by a
 * slash-separated base route plus the segments tdlTicketId and tdlEventId. invoke turns either
 * separate ids or a TicketPersonalizationScreenNavArgs into a Direction. argsFrom reverses that,
 * reading from a Bundle or a SavedStateHandle after the library has parsed the segments declared
 * in arguments. Any change to an argument name has to be made in the template, arguments, both
 * invoke functions and both argsFrom overloads together.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreen
import com.ramcosta.composedestinations.navargs.primitives.stringNavType

public object DetailPaneTicketPersonalizationScreenDestination : com.ramcosta.composedestinations.spec.BaseRoute(), com.ramcosta.composedestinations.spec.TypedDestinationSpec<com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs>
{
    /**
     * This base route already contains a slash, so a built route has four path segments: two
     * fixed, then the ticket id and the event id.
     */
    override val baseRoute: kotlin.String = "detail_pane/ticket_personalization_screen"

    override val route: kotlin.String = "detail_pane/ticket_personalization_screen/{tdlTicketId}/{tdlEventId}"

    /**
     * Uses DefaultDialogStyle, where the otherwise matching full-width destination uses
     * FullWidthDialogStyle.
     */
    override val style: com.ramcosta.composedestinations.spec.DestinationStyle = com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle

    public override fun argsFrom(bundle: android.os.Bundle?): com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
    {
        // If either id is absent, this throws a RuntimeException rather than producing partial
        // arguments. The ticket id is read first, so its error wins when both are missing.
        val tdlTicketId: String = (stringNavType.safeGet(bundle, "tdlTicketId")) ?: throw java.lang.RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
        val tdlEventId: String = (stringNavType.safeGet(bundle, "tdlEventId")) ?: throw java.lang.RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        return com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs(tdlTicketId = tdlTicketId, tdlEventId = tdlEventId)
    }

    /**
     * Mirrors the Bundle overload for a SavedStateHandle, using the same keys, order and failure
     * messages.
     */
    public override fun argsFrom(savedStateHandle: androidx.lifecycle.SavedStateHandle): com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
    {
        val tdlTicketId: String = (stringNavType.get(savedStateHandle, "tdlTicketId")) ?: throw java.lang.RuntimeException("'tdlTicketId' argument is mandatory, but was not present!")
        val tdlEventId: String = (stringNavType.get(savedStateHandle, "tdlEventId")) ?: throw java.lang.RuntimeException("'tdlEventId' argument is mandatory, but was not present!")
        return com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs(tdlTicketId = tdlTicketId, tdlEventId = tdlEventId)
    }

    /**
     * Concatenates baseRoute and the serialized ids. For example, "T1" and "E9" produce
     * detail_pane/ticket_personalization_screen/T1/E9, which matches the template above.
     */
    public operator fun invoke(tdlTicketId: String, tdlEventId: String): com.ramcosta.composedestinations.spec.Direction =
            com.ramcosta.composedestinations.spec.Direction(route = baseRoute + "/" +
            stringNavType.serializeValue("tdlTicketId", tdlTicketId) + "/" + stringNavType.serializeValue("tdlEventId", tdlEventId))

    /**
     * Forwards the two fields to the string-based invoke, keeping a single place where the route
     * is assembled.
     */
    public override fun invoke(navArgs: com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs): com.ramcosta.composedestinations.spec.Direction =
            DetailPaneTicketPersonalizationScreenDestination.invoke(tdlTicketId = navArgs.tdlTicketId,
            tdlEventId = navArgs.tdlEventId)

    /**
     * Types both arguments as strings. The list is rebuilt on each read because this is a getter.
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
        // Passes only the navigator from the DestinationScope receiver; the arguments parsed by
        // argsFrom are not handed to the screen here.
        TicketPersonalizationScreen(navigator = destinationsNavigator)
    }

    /**
     * Returns a constant label that is independent of the argument values.
     */
    public override fun toString(): String = "DetailPaneTicketPersonalizationScreenDestination"
}

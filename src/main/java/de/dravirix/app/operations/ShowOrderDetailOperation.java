/*
 * Opens the order detail page of an offline ticket by building a one-step internal routing and
 * posting it on the bus as a RoutingEvent. Both arguments are evaluated to longs and joined into a
 * dbUrl key. Nothing is ever emitted to the script.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.RoutingEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.offlineticket.service.OfflineTicketService;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.InAppLinkContent;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@OperationName("showOrderDetail")
public class ShowOrderDetailOperation extends AbstractOperation {

    public ShowOrderDetailOperation() {
        // Injection fills the inherited bus before execute posts on it.
        Injector.INSTANCE.getApplicationComponent().inject(ShowOrderDetailOperation.this);
    }

    @Override
    public Object execute(Expression[] params, Environment environment) throws ScriptingException {
        checkArgs(params, 2);

        long expirationDate = toLong(params[0].evaluate(environment));
        long orderNumber = toLong(params[1].evaluate(environment));
        // Key format is dbUrl:, then OrderDetailSection, then _expiration_order; values 5 and 42
        // give a key ending in _5_42.
        String dbUrl = "dbUrl:" + OfflineTicketService.OrderDetailSection + "_" + expirationDate + "_" + orderNumber;

        // Same shape as a script routing list, with one item whose routingUrl names an internal
        // page, so Type.convertRouting2InApp can convert it.
        List<Map<String, Object>> routing = new ArrayList<>();
        Map<String, Object> routingUrl = new HashMap<>();
        routingUrl.put("urlType", "INTERNAL_PAGE");
        routingUrl.put("url", dbUrl);
        Map<String, Object> mapItem = new HashMap<>();
        mapItem.put("routingUrl", routingUrl);
        routing.add(mapItem);

        ArrayList<InAppLinkContent> inAppLinkContent = Type.convertRouting2InApp(routing);
        bus.post(new RoutingEvent(inAppLinkContent));

        // Returns empty right away, since navigation happens through the bus event; without a
        // catch here, evaluation errors propagate out of execute.
        return Flowable.empty();
    }
}

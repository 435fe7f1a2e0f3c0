package de.dravirix.app.model.exceptions;

/**
 * Diese Marker Interface ist Kennzeichnung ist für jeder Exceptions, die außerhalb von der Norm sind, aber zur
 * Kenntniss gebracht werden müssen. Also nur eine Art Info für Analytics.
 */
public interface ExceptionWarn {

}

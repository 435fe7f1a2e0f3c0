/*
 * Exception whose only constructor takes a message and passes it to Exception.
 */
package de.dravirix.app.model.exceptions

class InitException : Exception{

    constructor(message: String) : super(message)
}

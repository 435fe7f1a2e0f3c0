/*
 * Context-parameter helpers that let operation code evaluate expressions without passing the
 * Environment explicitly.
 */
package de.dravirix.app.operations

import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.Expression
import de.dravirix.app.scripting.parser.ScriptingException

@Throws(ScriptingException::class)
context(environment: Environment)
fun Expression.evaluate(): Any? =
    evaluate(environment)

@Throws(ScriptingException::class)
context(_: Environment)
/**
 * Null entries yield null; an out-of-range index throws.
 */
fun Array<out Expression?>.resolve(index: Int): Any? =
    this[index]?.evaluate()

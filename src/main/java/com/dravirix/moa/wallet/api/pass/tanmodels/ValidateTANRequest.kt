/*
 * Bundles a TANJob with a code string for validation.
 */
package com.dravirix.moa.wallet.api.pass.tanmodels

data class ValidateTANRequest(val tanJob: TANJob, val code:String)

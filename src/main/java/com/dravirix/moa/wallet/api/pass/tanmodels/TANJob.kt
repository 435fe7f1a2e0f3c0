/*
 * Pairs a phone number with a job ID.
 */
package com.dravirix.moa.wallet.api.pass.tanmodels

data class TANJob(val phoneNo: String, val jobId: String)

/*
 * Runs an account deletion flow that is driven by the event bus. startDeleteFlow loads a
 * confirmation section filled with the customer's OAuth data and posts it for display. It then
 * waits on a PublishSubject that is registered with StateService under the same key the section
 * receives as publisherName. A published map whose result is true sends a POST to the target URL.
 * The response leads either to a success dialog section or to an unknown-error alert, and the
 * subject is kept registered only while its stream is subscribed.
 */
package de.dravirix.app.services

import de.dravirix.app.bus.RxBus
import de.dravirix.app.bus.SetSectionDialogEvent
import de.dravirix.app.bus.ShowAlertEvent
import de.dravirix.app.bus.ShowSectionEvent
import de.dravirix.app.dagger.Injector
import de.dravirix.app.l10n.L10NService
import de.dravirix.app.loader.DataLoader
import de.dravirix.app.loader.SectionLoader
import de.dravirix.app.model.DataResponse
import de.dravirix.app.model.Section
import de.dravirix.app.services.oauth.OAuthService
import de.dravirix.app.utils.Log

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class AccountDeleteService {

    @Inject
    lateinit var bus: RxBus

    @Inject
    lateinit var stateService: StateService

    @Inject
    lateinit var dataLoader: DataLoader

    @Inject
    lateinit var l10NService: L10NService

    @Inject
    lateinit var sectionLoader: SectionLoader

    @Inject
    lateinit var oAuthService: OAuthService

    /**
     * Shared key: the subject is stored in StateService under it, and createCustomerParams passes
     * it to the section as publisherName.
     */
    private val subjectAccountKey: String = "startAccountDeletion"

    init {
        Injector.getApplicationComponent().inject(this)
    }

    /**
     * Shows the account deletion page and deletes the account at the
     * given target url once the user confirms.
     *
     * onError of the deletion request
     *      show error-alert dialog
     *
     * onSuccess
     *      show success alert dialog
     *
     * @param params
     *
     * @return Flowable<Any>
     */
    fun startDeleteFlow(params: Map<String, Any>): Flowable<Any> {

        Log.d(TAG, "--> startDeleteFlow $params")

        // A missing targetUrl becomes "" through the elvis, and any non-String value is turned to
        // text by toString.
        val targetUrl = (params["targetUrl"] ?: "").toString()

        // Without a target there is nothing to delete, so the flow completes at once and no
        // section is shown.
        if (targetUrl.isEmpty()) {
            Log.e(TAG, "startDeleteFlow no targetUrl")
            return Flowable.empty()
        }

        return sectionLoader.loadSectionFromMacro(
            "account deletion page",
            hashMapOf<String, Any>("params" to createCustomerParams())
        ).onErrorResumeNext { e -> // errors that occur while loading the section
            Log.e(TAG, "onErrorResumeNext", e)
            // A failed section load is logged and swallowed, so the caller sees an empty
            // completion instead of an error.
            Flowable.empty()
        }.flatMap { section ->

            val publishSubject = PublishSubject.create<HashMap<*, *>>().toSerialized()
            // The section is posted before the subject is registered; registration happens in
            // doOnSubscribe, when flatMap subscribes to the inner stream returned below.
            bus.post(ShowSectionEvent(section, true, true))

            // LATEST keeps only the newest map if the main thread lags. Only a result of exactly
            // true starts a deletion; false or a missing result gives an empty inner stream, and
            // the subject stays open for more publications.
            publishSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { publishedData ->
                    if (publishedData["result"] as Boolean? == true) {
                        deleteAccount(targetUrl)
                    } else {
                        Flowable.empty<Any>()
                    }
                }.doFinally {
                    // doFinally runs on completion, error or cancellation, so the key is released
                    // however the stream ends.
                    stateService.removePublishSubject(subjectAccountKey)
                }.doOnSubscribe {
                    stateService.addPublishSubject(publishSubject, subjectAccountKey)
                }
        }.doOnError {
        }
    }

    private fun createCustomerParams(): HashMap<String, Any> {

        val base = HashMap<String, Any>()

        // Each line is added only when its value is set; with customerNumber "123", no names and
        // email "a@b", the template holds two lines.
        var template = ""

        if (!oAuthService.customerNumber.isNullOrEmpty()) {
            template += "- ${l10NService.getString("ux_account_customer_number")}: ${oAuthService.customerNumber}\n"
        }
        // The name line appears when either the family or the given name is present.
        if (!oAuthService.familyName.isNullOrEmpty() || !oAuthService.givenName.isNullOrEmpty()) {
            template += "- ${l10NService.getString("ux_fanreport_name")}: ${oAuthService.familyName} ${oAuthService.givenName}\n"
        }
        if (!oAuthService.email.isNullOrEmpty()) {
            template += "- ${l10NService.getString("ux_account_email")}: ${oAuthService.email}\n"
        }

        base["accountValues"] = template
        base["publisherName"] = subjectAccountKey

        return base
    }

    private fun deleteAccount(targetUrl: String): Flowable<Any> {

        // Posts an empty body; errors are logged and still passed downstream to the caller.
        return dataLoader.postDataToServer(targetUrl, hashMapOf()).doOnError { e ->
            Log.e(TAG, "@@ postDataToServer $e", e)
        }.observeOn(AndroidSchedulers.mainThread()).flatMap {

            // Values that are not a DataResponse give no feedback at all, and every path emits
            // nothing, so all user feedback travels over the bus.
            if (it is DataResponse) {
                if (it.isOk()) {
                    showDialogOk(l10NService.getString("ux_account_deletion_success_description"))
                } else {
                    bus.post(
                        ShowAlertEvent(
                            hashMapOf<String, Any>("text" to l10NService.getString("ux_kmp_error_unknown")),
                            false
                        )
                    )
                }
            }

            Flowable.empty()
        }
    }

    private fun showDialogOk(msg: String?) {

        if (msg == null) {
            Log.w(TAG, "showDialogOk message is null")
            return
        }

        // Subscribed here on its own, so the dialog load is not tied to the caller's deletion
        // stream.
        sectionLoader.loadSectionFromMacro(
            "success_ok_dialog",
            hashMapOf<String, Any?>("description" to msg, "headline" to null)
        ).onErrorResumeNext { e ->
            Log.e(TAG, "load success_ok_dialog", e)
            Flowable.empty()
        }.observeOn(AndroidSchedulers.mainThread()).flatMap { section ->
            section.model?.also { model ->
                model["androidVertical"] = "androidVertical"
                model["dialogCenter"] = "dialogCenter"
            } ?: run {
                section.model = hashMapOf(
                    "androidVertical" to "androidVertical",
                    "dialogCenter" to "dialogCenter"
                )
            }
            bus.post(SetSectionDialogEvent(section))
            Flowable.empty<Section>()
        }.subscribe()
    }

    companion object {
        internal const val TAG = "AccountDeleteService"
    }
}

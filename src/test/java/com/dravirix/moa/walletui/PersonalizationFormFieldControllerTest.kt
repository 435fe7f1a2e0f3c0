/*
 * Runs PersonalizationFormFieldController against a MutableStateFlow form state, with the real
 * validation use case and text mapper and a proxy AppCallbackService that answers null to every
 * call. setup fills the form fields from the given data and reports, through its callback, whether
 * the form may be saved. The test edits two fields and makes one field check itself. It then
 * compares the callback sequence, that field's error and the data read back from the form.
 */
package com.dravirix.moa.walletui

import android.app.Application
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.domain.usecases.personalization.PersonalizationFormFieldController
import com.dravirix.moa.walletui.domain.usecases.personalization.ValidatePersonalizationInputFieldUseCase
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.PreviewTextResourceMapper
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalizationFormFieldControllerTest {

    private val appCallbackService = Proxy.newProxyInstance(
        AppCallbackService::class.java.classLoader, arrayOf(AppCallbackService::class.java)
    ) { _, _, _ -> null } as AppCallbackService

    /**
     * Built once per test instance from the real validation use case and preview text mapper; only
     * the callback service is faked.
     */
    private val controller = PersonalizationFormFieldController(
        ValidatePersonalizationInputFieldUseCase(), PreviewTextResourceMapper(), appCallbackService
    )

    // Re-personalization form: saving needs a changed and valid form; a bad entry shows its error on leaving the field.
    @Test
    fun theFormCanBeSavedOnlyAfterAValidChange() {
        // setup writes the fields into this flow, and the test reads them back through
        // formState.value.
        val formState = MutableStateFlow(PersonalizationFormState())
        // Every value the save callback reports, in order.
        val results = mutableListOf<Boolean>()
        controller.setup(
            PersonalizationData(firstName = "Max", email = "max@mail.example"),
            formState,
            personalizationDataNeedsToBeChange = true,
        ) { results += it }

        // A changed first name that still passes validation.
        formState.value.firstNameField!!.updateValue("Moritz")
        // An entry that the email check rejects.
        formState.value.emailField!!.updateValue("no mail")
        // Leaving the text field checks it and shows its error.
        formState.value.emailField!!.evaluateValidity(true)

        // The list must match exactly, so an extra or missing callback also fails the test.
        assertEquals(listOf(false, true, false), results)
        // The error is the translatable invalid-field text.
        assertEquals(WalletTextRes.ticket_personalization_error_field_invalid.asTranslatable(), formState.value.emailField!!.error)
        assertNull(formState.value.firstNameField!!.error)
        // toPersonalizationData reads the edited field value back, not the value setup started
        // with.
        assertEquals("Moritz", formState.value.toPersonalizationData().firstName)
    }
}

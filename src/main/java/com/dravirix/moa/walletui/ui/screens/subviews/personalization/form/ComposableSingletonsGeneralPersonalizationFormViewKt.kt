/*
 * Provides four shared composable function values that draw the general personalization form with
 * sample data. Two build GeneralPersonalizationFormView from a PersonalizationFormState whose
 * fields are filled by the preview parameter helpers. The other two wrap those in a Material
 * Surface. Each value is built once, when the object initializes, and the same instance is reused
 * on every call. The two form variants differ only in the state they pass: one fills every field,
 * and the other gives salutation a text argument and leaves surname out.
 */
package com.dravirix.moa.walletui.ui.screens.subviews.personalization.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

// Each composable lambda is lowered to (Composer, Int) -> Unit, which ComposableLambda implements,
// so the instances are exposed as plain composable function values.
@Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$GeneralPersonalizationFormViewKt` {
    /**
     * Fully filled variant: every state field, including surname, gets a helper result.
     * Nationality, country, placeOfBirth and stateOfBirth use the WithOptions helper, and all
     * other fields use the plain one. The number given to composableLambdaInstance is the lambda's
     * key, and the same number appears in the property name.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-814407386`: @Composable () -> Unit =
        composableLambdaInstance(-814407386, false) @Composable {
            // The padding reads LocalAppSizes.current, which only resolves during composition. The
            // modifier therefore has to be built inside this lambda, not when the object is
            // initialized.
            GeneralPersonalizationFormView(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppSizes.current.default,
                        ),
                state = PersonalizationFormState(
                    salutation = getPreviewPersonalizationParams(),
                    title = getPreviewPersonalizationParams(),
                    surname = getPreviewPersonalizationParams(),
                    nationality = getPreviewPersonalizationParamsWithOptions(),
                    country = getPreviewPersonalizationParamsWithOptions(),
                    documentName = getPreviewPersonalizationParams(),
                    documentType = getPreviewPersonalizationParams(),
                    dateOfBirth = getPreviewPersonalizationParams(),
                    dateOfExpiry = getPreviewPersonalizationParams(),
                    documentId = getPreviewPersonalizationParams(),
                    phoneNumber = getPreviewPersonalizationParams(),
                    placeOfBirth = getPreviewPersonalizationParamsWithOptions(),
                    cityOfBirth = getPreviewPersonalizationParams(),
                    stateOfBirth = getPreviewPersonalizationParamsWithOptions(),
                    stateOfResidence = getPreviewPersonalizationParams(),
                    placeOfIssue = getPreviewPersonalizationParams(),
                    street = getPreviewPersonalizationParams(),
                    streetNumber = getPreviewPersonalizationParams(),
                    streetAddition = getPreviewPersonalizationParams(),
                    zipCode = getPreviewPersonalizationParams(),
                    city = getPreviewPersonalizationParams(),
                ),
            )
        } as @Composable () -> Unit

    /**
     * This property must stay below the form property it references. Object properties initialize
     * from top to bottom, so reading a property declared later would give null during
     * initialization and hand Surface a null content.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-1933404950`: @Composable () -> Unit =
        composableLambdaInstance(-1933404950, false) @Composable {
            // The form fills the Surface's width and is inset horizontally by the theme's default
            // size.
            Surface(content = `lambda$-814407386`)
        } as @Composable () -> Unit

    /**
     * Second variant: salutation passes "First name Example" to the helper, and surname is not
     * passed at all. PersonalizationFormState's own handling of a missing surname therefore
     * decides that field.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-1107019364`: @Composable () -> Unit =
        composableLambdaInstance(-1107019364, false) @Composable {
            // Uses the same modifier as the first variant, so any visual difference comes only
            // from the state values.
            GeneralPersonalizationFormView(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppSizes.current.default,
                        ),
                state = PersonalizationFormState(
                    salutation = getPreviewPersonalizationParams("First name Example"),
                    title = getPreviewPersonalizationParams(),
                    nationality = getPreviewPersonalizationParamsWithOptions(),
                    country = getPreviewPersonalizationParamsWithOptions(),
                    documentName = getPreviewPersonalizationParams(),
                    documentType = getPreviewPersonalizationParams(),
                    dateOfBirth = getPreviewPersonalizationParams(),
                    dateOfExpiry = getPreviewPersonalizationParams(),
                    documentId = getPreviewPersonalizationParams(),
                    phoneNumber = getPreviewPersonalizationParams(),
                    placeOfBirth = getPreviewPersonalizationParamsWithOptions(),
                    cityOfBirth = getPreviewPersonalizationParams(),
                    stateOfBirth = getPreviewPersonalizationParamsWithOptions(),
                    stateOfResidence = getPreviewPersonalizationParams(),
                    placeOfIssue = getPreviewPersonalizationParams(),
                    street = getPreviewPersonalizationParams(),
                    streetNumber = getPreviewPersonalizationParams(),
                    streetAddition = getPreviewPersonalizationParams(),
                    zipCode = getPreviewPersonalizationParams(),
                    city = getPreviewPersonalizationParams(),
                ),
            )
        } as @Composable () -> Unit

    /**
     * The same ordering rule applies here: this property must stay below the second form property,
     * or Surface receives null content.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$1340310360`: @Composable () -> Unit =
        composableLambdaInstance(1340310360, false) @Composable {
            // Wraps the variant with the text salutation and no surname in a Surface.
            Surface(content = `lambda$-1107019364`)
        } as @Composable () -> Unit
}

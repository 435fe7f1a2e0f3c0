/*
 * Produces the WalletAppViewModel for a ComponentActivity when invoked, resolving it through Koin
 * against the activity's ViewModelStore and the Koin scope looked up for that activity.
 */
package de.dravirix.app.wallet

import android.content.ComponentCallbacks

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import com.dravirix.moa.walletui.wallet.WalletAppViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class WalletTicketPageActivitySpecialInlinedViewModelDefaultClosure(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<WalletAppViewModel> {
    override fun invoke(): WalletAppViewModel {
        // Because the instance goes through the activity's ViewModelStore, repeat invocations
        // while that store lives return the stored ViewModel; extrasProducer's result is used when
        // it is given, otherwise the activity's default creation extras, and the key stays null.
        return resolveViewModel(
            WalletAppViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            (activity as ComponentCallbacks).getKoinScope(),
            parameters
        )
    }
}

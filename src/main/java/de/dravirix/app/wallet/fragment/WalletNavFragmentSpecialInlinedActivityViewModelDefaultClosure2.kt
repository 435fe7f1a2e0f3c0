/*
 * Resolves a WalletAppViewModel through Koin when invoked. The owner producer picks the
 * ViewModelStore that holds it. Creation extras, the qualifier and the parameters are passed to
 * resolveViewModel together with the fragment's Koin scope.
 */
package de.dravirix.app.wallet.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.dravirix.moa.walletui.wallet.WalletAppViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * Löst das [WalletAppViewModel] über Koin im Store des Owners auf.
 * Ohne eigene Extras werden die Standard-Extras der Activity bzw. des Fragments verwendet.
 */
@OptIn(KoinInternalApi::class)
class WalletNavFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment, private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is produced anew on every call. With the activity as owner, the model lives in
        // the activity's store rather than the fragment's.
        val owner = ownerProducer.invoke()
        // Extras are chosen in order: the given producer's, then the owner's defaults if it is a
        // ComponentActivity, otherwise the fragment's. For example, an activity owner with no
        // producer gets the activity's default extras.
        return resolveViewModel(
            WalletAppViewModel::class, owner.viewModelStore, extras = extrasProducer?.invoke()
                ?: ((owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: fragment.defaultViewModelCreationExtras),
            qualifier = qualifier, scope = fragment.getKoinScope(), parameters = this.parameters
        )
    }
}

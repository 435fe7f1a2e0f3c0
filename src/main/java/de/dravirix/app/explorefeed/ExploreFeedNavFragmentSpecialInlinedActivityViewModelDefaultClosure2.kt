/*
 * Builds an ExploreFeedNavFragmentViewModel through Koin when invoked as a lambda. Each call asks
 * the owner producer for a ViewModelStoreOwner, picks creation extras, and resolves the view model
 * in that owner's ViewModelStore using the fragment's Koin scope, so the same instance can be
 * shared by an activity or kept by a fragment.
 */
package de.dravirix.app.explorefeed

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ExploreFeedNavFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val owner = ownerProducer.invoke()
        return resolveViewModel(
            ExploreFeedNavFragmentViewModel::class,
            owner.viewModelStore,
            extras = extrasProducer?.invoke() ?: if (owner is ComponentActivity) {
                owner.defaultViewModelCreationExtras
            } else {
                fragment.defaultViewModelCreationExtras
            },
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}

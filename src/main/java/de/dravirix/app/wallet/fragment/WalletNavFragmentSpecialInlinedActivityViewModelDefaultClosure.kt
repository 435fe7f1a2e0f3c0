/*
 * Supplies a fragment's hosting activity on demand, so a ViewModel lookup can use the activity as
 * its store owner.
 */
package de.dravirix.app.wallet.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Liefert die Activity des Fragments als ViewModel-Owner. */
class WalletNavFragmentSpecialInlinedActivityViewModelDefaultClosure(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        // requireActivity throws IllegalStateException while the fragment is detached.
        return fragment.requireActivity()
    }
}

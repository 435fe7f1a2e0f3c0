/*
 * Holds eight composable lambdas, each created once and shared, that draw a WalletButtonDark
 * either directly or inside a Surface. Four lambdas place a full-width, padded button with a fixed
 * label. The other four each wrap one of those buttons in a Surface, passing it as the content.
 * Every body asks the Composer whether it must run, opens a trace section when tracing is on,
 * emits its content and closes the trace; otherwise it skips to the group end.
 */
package com.dravirix.moa.walletui.ui.common.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface_F_jzlyU
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

internal object `ComposableSingletons$WalletButtonDarkKt` {
	/**
	 * composableLambdaInstance ties the block to the integer key, which matches the field name and
	 * the trace label; false is passed as the tracked flag.
	 */
	internal val `lambda$991117856`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		991117856, false, { composer: Composer, i: Int ->
			if (composer.shouldExecute(i and 3 != 2, i and 1)) {
				// Start and end are both guarded by isTraceInProgress, so a section opened here is
				// closed after the content.
				if (isTraceInProgress()) {
					traceEventStart(991117856, i, -1, "com.dravirix.moa.walletui.ui.common.buttons.ComposableSingletons\$WalletButtonDarkKt.lambda\$991117856.<anonymous> (WalletButtonDark.kt:50)")
				}
				// Padding is read from LocalAppSizes through composer.consume on each run, so it
				// follows the value set by the nearest provider.
				WalletButtonDark_FHprtrg(
					{ },
					"P24 Button",
					Modifier.fillMaxWidth().padding(
						composer.consume(LocalAppSizes).default
					),
					null,
					0L,
					false,
					composer,
					54,
					56
				)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			} else {
				// Skipping moves the composer past this group and keeps the button from the
				// previous composition.
				composer.skipToGroupEnd()
			}
		}
	) as Function2<Composer, Int, Unit>

	/**
	 * Wraps the button from lambda$991117856 in a Surface as its content, leaving every other
	 * Surface argument at null or zero.
	 */
	internal val `lambda$1193340644`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		1193340644, false, { composer: Composer, i: Int ->
			if (composer.shouldExecute(i and 3 != 2, i and 1)) {
				if (isTraceInProgress()) {
					traceEventStart(1193340644, i, -1, "com.dravirix.moa.walletui.ui.common.buttons.ComposableSingletons\$WalletButtonDarkKt.lambda\$1193340644.<anonymous> (WalletButtonDark.kt:49)")
				}
				Surface_F_jzlyU(
					null,
					null,
					0L,
					0L,
					null,
					0f,
					`ComposableSingletons$WalletButtonDarkKt`.`lambda$991117856`,
					composer,
					1572864,
					63
				)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			} else {
				composer.skipToGroupEnd()
			}
		}
	) as Function2<Composer, Int, Unit>

	/**
	 * The field lambda$1093233325 is declared below this one. The read still works because it
	 * happens inside the body at composition, after the object has set every field. Moving the
	 * read outside the lambda would capture null.
	 */
	internal val `lambda$1295456113`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		1295456113, false, { composer: Composer, i: Int ->
			if (composer.shouldExecute(i and 3 != 2, i and 1)) {
				if (isTraceInProgress()) {
					traceEventStart(1295456113, i, -1, "com.dravirix.moa.walletui.ui.common.buttons.ComposableSingletons\$WalletButtonDarkKt.lambda\$1295456113.<anonymous> (WalletButtonDark.kt:82)")
				}
				Surface_F_jzlyU(
					null,
					null,
					0L,
					0L,
					null,
					0f,
					`ComposableSingletons$WalletButtonDarkKt`.`lambda$1093233325`,
					composer,
					1572864,
					63
				)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			} else {
				composer.skipToGroupEnd()
			}
		}
	) as Function2<Composer, Int, Unit>

	internal val `lambda$1093233325`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		1093233325, false, { composer: Composer, i: Int ->
			if (composer.shouldExecute(i and 3 != 2, i and 1)) {
				if (isTraceInProgress()) {
					traceEventStart(1093233325, i, -1, "com.dravirix.moa.walletui.ui.common.buttons.ComposableSingletons\$WalletButtonDarkKt.lambda\$1093233325.<anonymous> (WalletButtonDark.kt:83)")
				}
				// Same call as lambda$991117856, but labelled Wallet Button.
				WalletButtonDark_FHprtrg(
					{ },
					"Wallet Button",
					Modifier.fillMaxWidth().padding(
						composer.consume(LocalAppSizes).default
					),
					null,
					0L,
					false,
					composer,
					54,
					56
				)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			} else {
				composer.skipToGroupEnd()
			}
		}
	) as Function2<Composer, Int, Unit>

	/**
	 * Surface wrapper for lambda$-326909217, the P24 variant whose last two integers are 196662
	 * and 24 rather than 54 and 56.
	 */
	internal val `lambda$2136093339`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		2136093339, false, { composer: Composer, i: Int ->
			if (composer.shouldExecute(i and 3 != 2, i and 1)) {
				if (isTraceInProgress()) {
					traceEventStart(2136093339, i, -1, "com.dravirix.moa.walletui.ui.common.buttons.ComposableSingletons\$WalletButtonDarkKt.lambda\$2136093339.<anonymous> (WalletButtonDark.kt:65)")
				}
				Surface_F_jzlyU(
					null,
					null,
					0L,
					0L,
					null,
					0f,
					`ComposableSingletons$WalletButtonDarkKt`.`lambda$-326909217`,
					composer,
					1572864,
					63
				)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			} else {
				composer.skipToGroupEnd()
			}
		}
	) as Function2<Composer, Int, Unit>

	internal val `lambda$-326909217`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		-326909217, false, { composer: Composer, i: Int ->
			if (composer.shouldExecute(i and 3 != 2, i and 1)) {
				if (isTraceInProgress()) {
					traceEventStart(-326909217, i, -1, "com.dravirix.moa.walletui.ui.common.buttons.ComposableSingletons\$WalletButtonDarkKt.lambda\$-326909217.<anonymous> (WalletButtonDark.kt:66)")
				}
				// Differs from the first P24 button only in its last two integer arguments; the
				// label, modifier and callback match.
				WalletButtonDark_FHprtrg(
					{ },
					"P24 Button",
					Modifier.fillMaxWidth().padding(
						composer.consume(LocalAppSizes).default
					),
					null,
					0L,
					false,
					composer,
					196662,
					24
				)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			} else {
				composer.skipToGroupEnd()
			}
		}
	) as Function2<Composer, Int, Unit>

	/**
	 * Same call as lambda$-326909217, kept as its own instance under a separate key.
	 */
	internal val `lambda$-224793748`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		-224793748, false, { composer: Composer, i: Int ->
			if (composer.shouldExecute(i and 3 != 2, i and 1)) {
				if (isTraceInProgress()) {
					traceEventStart(-224793748, i, -1, "com.dravirix.moa.walletui.ui.common.buttons.ComposableSingletons\$WalletButtonDarkKt.lambda\$-224793748.<anonymous> (WalletButtonDark.kt:99)")
				}
				WalletButtonDark_FHprtrg(
					{ },
					"P24 Button",
					Modifier.fillMaxWidth().padding(
						composer.consume(LocalAppSizes).default
					),
					null,
					0L,
					false,
					composer,
					196662,
					24
				)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			} else {
				composer.skipToGroupEnd()
			}
		}
	) as Function2<Composer, Int, Unit>

	/**
	 * Pairs a Surface with lambda$-224793748 in the same way as the other three wrappers.
	 */
	internal val `lambda$-2056758488`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		-2056758488, false, { composer: Composer, i: Int ->
			if (composer.shouldExecute(i and 3 != 2, i and 1)) {
				if (isTraceInProgress()) {
					traceEventStart(-2056758488, i, -1, "com.dravirix.moa.walletui.ui.common.buttons.ComposableSingletons\$WalletButtonDarkKt.lambda\$-2056758488.<anonymous> (WalletButtonDark.kt:98)")
				}
				Surface_F_jzlyU(
					null,
					null,
					0L,
					0L,
					null,
					0f,
					`ComposableSingletons$WalletButtonDarkKt`.`lambda$-224793748`,
					composer,
					1572864,
					63
				)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			} else {
				composer.skipToGroupEnd()
			}
		}
	) as Function2<Composer, Int, Unit>
}

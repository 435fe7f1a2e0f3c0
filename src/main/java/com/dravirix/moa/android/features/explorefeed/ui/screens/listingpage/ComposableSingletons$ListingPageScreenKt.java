/*
 * Builds six composable lambdas once, as static fields, and hands them out through getters on the
 * shared INSTANCE. Three draw a single bookmark listing card skeleton as a lazy list item; one of
 * these also receives an item index and ignores it. The other three render listing page states: an
 * error screen with a no-op retry, a loading screen that uses the theme's extra-small page
 * padding, and a Surface painted with the page background that hosts that loading lambda. Every
 * lambda unboxes its change flags, asks shouldExecute whether to run or skip to the group end, and
 * wraps its body in optional tracing.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dravirix.moa.android.core.connect.l10n.Translatable;
import com.dravirix.moa.android.core.ui.theme.tokens.color.EDSAppColorScheme;
import com.dravirix.moa.android.core.ui.theme.tokens.color.EDSAppColorSchemeKt;
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.EDSAppDimension;
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.EDSAppDimensionKt;
import com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer.ListingCardXSBookmarkSkeletonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Shared composable lambdas for the listing page: skeleton list items and the
 * error / loading preview content.
 */
public final class ComposableSingletons$ListingPageScreenKt {
    /**
     * Single instance through which the getters are reached; it holds no state beyond the static
     * lambda fields.
     */
    public static final ComposableSingletons$ListingPageScreenKt INSTANCE = new ComposableSingletons$ListingPageScreenKt();

    /**
     * Created once at class load with tracking off, so every caller gets the same object; the same
     * number serves as its key and as its trace id.
     */
    private static Function3<LazyItemScope, Composer, Integer, Unit> _lambda$_710778272 = (Function3) ComposableLambdaKt.composableLambdaInstance(-710778272,
            false, (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, composer, changedBoxed) -> {
        // The change flags arrive boxed and are unboxed once for the bit tests below.
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C375@16312L31:ListingPageScreen.kt#g11njp");
        // The body runs unless the masked bits equal exactly 16; for example changed = 16 gives 16
        // & 0x11 = 16, so the first argument is false and the composer may skip, while changed =
        // 17 gives 17 and the body runs.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Start and end tracing are each guarded by the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-710778272, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ComposableSingletons$ListingPageScreenKt.lambda$-710778272.<anonymous> (ListingPageScreen.kt:375)");
            }
            // Passes 0 as the flags, so the skeleton receives no change information from this
            // lambda.
            ListingCardXSBookmarkSkeletonKt.ListingCardXSBookmarkSkeleton(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping jumps over the group's content, so the composer's group structure stays
            // intact without redrawing.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * Draws the same skeleton as the lambda above, but as a separate instance held under its own
     * key.
     */
    private static Function3<LazyItemScope, Composer, Integer, Unit> _lambda$_1025336759 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1025336759,
            false, (Function3<LazyItemScope, Composer, Integer, Unit>) (itemScope, composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C381@16493L31:ListingPageScreen.kt#g11njp");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1025336759, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ComposableSingletons$ListingPageScreenKt.lambda$-1025336759.<anonymous> (ListingPageScreen.kt:381)");
            }
            ListingCardXSBookmarkSkeletonKt.ListingCardXSBookmarkSkeleton(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * Indexed list item variant; the index is ignored, so every index draws an identical skeleton.
     */
    private static Function4<LazyItemScope, Integer, Composer, Integer, Unit> _lambda$_1062653924 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1062653924,
            false, (Function4<LazyItemScope, Integer, Composer, Integer, Unit>) (itemsScope, indexBoxed, composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "CN(it)475@19554L31:ListingPageScreen.kt#g11njp");
        // The extra index argument moves the test to mask 0x81 and skip value 128: changed = 128
        // yields false, while changed = 129 yields 129 and the body runs.
        if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1062653924, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ComposableSingletons$ListingPageScreenKt.lambda$-1062653924.<anonymous> (ListingPageScreen.kt:475)");
            }
            ListingCardXSBookmarkSkeletonKt.ListingCardXSBookmarkSkeleton(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * Renders the listing page error state with fixed title and subtitle text.
     */
    private static Function2<Composer, Integer, Unit> lambda$1647251638 = (Function2) ComposableLambdaKt.composableLambdaInstance(1647251638,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C529@21577L2,522@21257L332:ListingPageScreen.kt#g11njp");
        // Two-argument lambdas test only the low two bits: changed = 2 gives 2 and may skip, while
        // 0, 1 or 3 run the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1647251638, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ComposableSingletons$ListingPageScreenKt.lambda$1647251638.<anonymous> (ListingPageScreen.kt:522)");
            }
            // The error message is a string resource looked up by the key "key", so what it shows
            // depends on the resources available at run time.
            Translatable.StringResource resource = new Translatable.StringResource("key");
            ListingPageUiState.Error errorState = new ListingPageUiState.Error(resource,
                    "Personalized Recommendations", "Based on your profile");
            // Both padding arguments are left to their defaults, the mask 3 marking each of the
            // two as omitted.
            PaddingValues contentPadding = PaddingKt.PaddingValues_YgX7TsA$default(0.0F, 0.0F, 3, null);
            ComposerKt.sourceInformationMarkerStart(composer, -1834097544, "CC(remember):ListingPageScreen.kt#9igjgp");
            // Remembered no-op retry callback
            Object remembered = composer.rememberedValue();
            // rememberedValue returns the Empty sentinel only when nothing is stored in this slot
            // yet, so the callback is created on first composition and the same instance is reused
            // afterwards, keeping onRetry stable across recompositions.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            Function0 onRetry = (Function0) remembered;
            // The remember marker is closed before the error screen is composed, so the
            // bookkeeping for this slot does not span the child call.
            ComposerKt.sourceInformationMarkerEnd(composer);
            ListingPageScreenKt.ListingPageScreenError(errorState, contentPadding, onRetry, composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * Renders the listing page loading state; it has to be a static field declared above the
     * Surface lambda that reads it.
     */
    private static Function2<Composer, Integer, Unit> _lambda$_485128724 = (Function2) ComposableLambdaKt.composableLambdaInstance(-485128724,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C545@22102L7,539@21793L347:ListingPageScreen.kt#g11njp");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-485128724, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ComposableSingletons$ListingPageScreenKt.lambda$-485128724.<anonymous> (ListingPageScreen.kt:539)");
            }
            ListingPageUiState.Loading loadingState = new ListingPageUiState.Loading("Personalized Recommendations",
                    "Based on your profile");
            PaddingValues contentPadding = PaddingKt.PaddingValues_YgX7TsA$default(0.0F, 0.0F, 3, null);
            CompositionLocal<EDSAppDimension> localDimens = EDSAppDimensionKt.getLocalDimens();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938,
                    "CC(<get-current>):CompositionLocal.kt#9igjgp");
            // consume reads the nearest provided dimension set at this point in the tree, so the
            // spacing follows whatever theme encloses the lambda.
            Object dimens = composer.consume(localDimens);
            ComposerKt.sourceInformationMarkerEnd(composer);
            // The extra-small page padding from that dimension set is passed as the third argument
            // alongside the loading state and default padding.
            ListingPageScreenKt.ListingPageScreenLoading_TDGSqEk(loadingState, contentPadding,
                    ((EDSAppDimension) dimens).getPage().getPadding().getXxs_D9Ej5fM(), composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * Wraps the loading lambda in a Surface; static fields initialise in textual order, so moving
     * this field above the loading lambda's field would capture null as the content.
     */
    private static Function2<Composer, Integer, Unit> lambda$272961873 = (Function2) ComposableLambdaKt.composableLambdaInstance(272961873,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C538@21746L7,538@21718L432:ListingPageScreen.kt#g11njp");
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(272961873, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ComposableSingletons$ListingPageScreenKt.lambda$272961873.<anonymous> (ListingPageScreen.kt:538)");
            }
            CompositionLocal<EDSAppColorScheme> localColors = EDSAppColorSchemeKt.getLocalColors();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938,
                    "CC(<get-current>):CompositionLocal.kt#9igjgp");
            // Reads the current colour scheme, whose primary page background becomes the Surface
            // colour.
            Object colors = composer.consume(localColors);
            ComposerKt.sourceInformationMarkerEnd(composer);
            // Only the colour and the content lambda are supplied; the remaining nulls and zeros
            // are left to the Surface defaults.
            SurfaceKt.Surface_T9BRK9s(null, null,
                    ((EDSAppColorScheme) colors).getPage().getBackground().getPrimary_0d7_KjU(), 0L, 0.0F, 0.0F, null,
                    ComposableSingletons$ListingPageScreenKt._lambda$_485128724, composer, 12582912, 123);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * Each getter returns the stored static field, so no lambda is rebuilt per call and repeated
     * calls return the same object.
     */
    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda$_1025336759$explore_feed_release() {
        return _lambda$_1025336759;
    }

    public final Function4<LazyItemScope, Integer, Composer, Integer, Unit> getLambda$_1062653924$explore_feed_release() {
        return _lambda$_1062653924;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_485128724$explore_feed_release() {
        return _lambda$_485128724;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda$_710778272$explore_feed_release() {
        return _lambda$_710778272;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1647251638$explore_feed_release() {
        return lambda$1647251638;
    }

    public final Function2<Composer, Integer, Unit> getLambda$272961873$explore_feed_release() {
        return lambda$272961873;
    }
}

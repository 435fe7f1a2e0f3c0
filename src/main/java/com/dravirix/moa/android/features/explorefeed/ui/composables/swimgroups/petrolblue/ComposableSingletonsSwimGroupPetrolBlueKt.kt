/*
 * Holds seven composable lambdas, each rendering SwimGroupPetrolBlue once with a fixed headline
 * and body text, a layout variation and a swim lane from ExploreFeedPreviewDataProvider. Three
 * fields pair LOCATION with the location lane, two pair STAR with the star lane, and two pair NONE
 * with the none lane. Every field takes the same path: the composer decides whether the body runs,
 * an optional trace section opens, the lane is fetched, six no-op callbacks come out of the
 * composer's remembered slots, SwimGroupPetrolBlue is called, and the trace section closes. The
 * fields share no state with each other; the only state they use is what the Composer passed in
 * remembers. Within each body the remember blocks must keep their order, because the composer
 * returns remembered values by position.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation

// Preview content for SwimGroupPetrolBlue with dummy data and no-op callbacks.
object `ComposableSingletons$SwimGroupPetrolBlueKt` {
    /**
     * The field is built once, when the object is initialized, and reused after that.
     * composableLambdaInstance wraps the block under its integer key, so every composition that
     * invokes this field runs the same block under the same key. False is passed as the tracked
     * flag. The block captures nothing from outside, so it never needs replacing. This field
     * renders the LOCATION variation.
     */
    internal val `lambda$1358428060`: Function2<Composer, Int, Unit> = composableLambdaInstance(1358428060,
        false, { composer: Composer, changed: Int ->
            sourceInformation(composer,
                "C906@50758L2,912@51143L2,911@51097L14,916@51285L14,913@51177L2,914@51210L2,905@50700L609:SwimGroupPetrolBlue.kt#2akesj")
            // The body runs only when the composer allows it. The low two bits of changed are
            // compared with 2. For changed = 2, 2 and 3 = 2, so the first argument is false and
            // the composer may skip. For changed = 0 or 1 the result is not 2, so the argument is
            // true and the body runs. The second argument, changed and 1, can only be 0 or 1; for
            // example, 7 and 1 = 1.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // A trace section opens only while a trace is being recorded. It is opened with
                // the same integer key given to composableLambdaInstance, together with changed,
                // so the section can be matched to this lambda. traceEventEnd near the end of the
                // block is guarded by the same check.
                if (isTraceInProgress()) {
                    traceEventStart(1358428060, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue.ComposableSingletons\$SwimGroupPetrolBlueKt.lambda$1358428060.<anonymous> (SwimGroupPetrolBlue.kt:905)")
                }
                // The lane is requested outside any remembered slot. The provider is therefore
                // called again on every run of the body, while the six callbacks below are created
                // only on the first run. This field uses the location lane, and passes the
                // LOCATION variation further down.
                var swimlane = ExploreFeedPreviewDataProvider.provideDummySwimLanePetrolBlueLocation()
                // Each remember step is wrapped by a start marker and an end marker that carry an
                // integer key and a label string. These only annotate the composer's record; they
                // do not change which value rememberedValue returns. Every start needs its end
                // before the next start, so that the brackets stay balanced.
                sourceInformationMarkerStart(composer, -220690146, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                // rememberedValue reads the next slot in the composer's positional record, so the
                // six remember blocks must run in this order on every run. The first read returns
                // what the lane-click block stored, the second what the item-click block stored,
                // and so on. Moving or removing a block would hand one slot's object to a
                // different callback.
                var rememberedLaneClick = composer.rememberedValue()
                var laneClickCache = rememberedLaneClick
                // Composer.Empty marks a slot that holds nothing yet, which is the case on this
                // group's first composition. Traced through: on the first run the check is true,
                // and the no-op is built, stored and used. On later runs the stored object comes
                // back, the check is false, and laneClickCache keeps that earlier instance. As a
                // result, the callback's identity stays the same across recompositions.
                if ((rememberedLaneClick === Composer.Empty)) {
                    // The lane-click callback receives a SwimLaneState and does nothing with it,
                    // so any call made through it has no effect. It is written as an anonymous
                    // object implementing Function1, which matches the parameter type it is passed
                    // to.
                    val laneClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    // Storing the new object in the slot that was just read is what lets the next
                    // run find it instead of Composer.Empty. Without this call, a fresh callback
                    // object would be built on every run.
                    composer.updateRememberedValue(laneClickValue)
                    laneClickCache = laneClickValue
                }
                sourceInformationMarkerEnd(composer)
                // The slot value comes back typed as Any?, so it is cast to the callback type that
                // SwimGroupPetrolBlue takes. Generic arguments are erased at run time, so this
                // cast checks only the Function1 interface. The SwimLaneState parameter type
                // matters only when the callback is actually invoked.
                var onLaneClick = laneClickCache as Function1<SwimLaneState, Unit>
                // The second slot in order holds the item-click callback. It repeats the read,
                // fill-on-Empty, store and cast steps, but its parameter is an
                // ExploreFeedExperienceItem rather than a lane state.
                sourceInformationMarkerStart(composer, -220677826, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedItemClick = composer.rememberedValue()
                var itemClickCache = rememberedItemClick
                if ((rememberedItemClick === Composer.Empty)) {
                    val itemClickValue = object : Function1<ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(exploreFeedExperienceItem: ExploreFeedExperienceItem) {
                        }
                    }

                    composer.updateRememberedValue(itemClickValue)
                    itemClickCache = itemClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onItemClick = itemClickCache as Function1<ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, -220679286, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItem = composer.rememberedValue()
                var indexedItemCache = rememberedIndexedItem
                if ((rememberedIndexedItem === Composer.Empty)) {
                    // The indexed-item callback takes three arguments: an Int, the SwimLaneState
                    // and the ExploreFeedExperienceItem. It ignores all of them. Its cast below is
                    // to Function3, so if a Function1 object ever sat in this slot, that cast
                    // would throw a ClassCastException.
                    val indexedItemValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            laneIndex: Int,
                            laneState: SwimLaneState,
                            clicked: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemValue)
                    indexedItemCache = indexedItemValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItem = indexedItemCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, -220673270, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItemActionClick = composer.rememberedValue()
                var indexedItemActionClickCache = rememberedIndexedItemActionClick
                if ((rememberedIndexedItemActionClick === Composer.Empty)) {
                    // This slot has the same three-argument shape as the indexed-item slot but
                    // holds its own instance. SwimGroupPetrolBlue therefore receives two distinct
                    // no-op objects for its two Function3 parameters, not one shared object.
                    val indexedItemActionClickValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            index: Int,
                            swimLaneState: SwimLaneState,
                            item: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemActionClickValue)
                    indexedItemActionClickCache = indexedItemActionClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItemActionClick =
                    indexedItemActionClickCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                // The fifth slot holds a lane long-click callback. Like the first slot, it is a
                // Function1 over SwimLaneState, but it is created and stored as a separate object.
                sourceInformationMarkerStart(composer, -220676738, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneLongClick = composer.rememberedValue()
                var laneLongClickCache = rememberedLaneLongClick
                if ((rememberedLaneLongClick === Composer.Empty)) {
                    val laneLongClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneLongClickValue)
                    laneLongClickCache = laneLongClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneLongClick = laneLongClickCache as Function1<SwimLaneState, Unit>
                // The last slot holds the lane navigate callback. This makes three lane-level
                // Function1 callbacks, all of them no-ops, each kept in its own slot and passed
                // separately below.
                sourceInformationMarkerStart(composer, -220675682, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneNavigateClick = composer.rememberedValue()
                var laneNavigateClickCache = rememberedLaneNavigateClick
                if ((rememberedLaneNavigateClick === Composer.Empty)) {
                    val laneNavigateClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneNavigateClickValue)
                    laneNavigateClickCache = laneNavigateClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneNavigateClick = laneNavigateClickCache as Function1<SwimLaneState, Unit>
                // Only the variation and the lane differ between the seven fields. The headline
                // and body text, the true flag and the 0 are the same in all of them. The
                // callbacks are passed in the order their slots were read. The composer is passed
                // through so that SwimGroupPetrolBlue composes inside this group, and the three
                // trailing integers are identical in every field.
                SwimGroupPetrolBlue("LOREM IPSUM DOLOR SIT AMET.",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                    ExploreFeedSwimGroupLayoutVariation.LOCATION,
                    swimlane,
                    true,
                    onLaneClick,
                    onItemClick,
                    onIndexedItem,
                    onIndexedItemActionClick,
                    onLaneLongClick,
                    onLaneNavigateClick,
                    0,
                    composer,
                    920347062,
                    6,
                    2048)
                // The trace section is closed only under the same check that opened it. Both
                // branches then return from the block, so nothing after the SwimGroupPetrolBlue
                // call runs in this pass.
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return@composableLambdaInstance
                }
                return@composableLambdaInstance
            }
            // This is reached only when shouldExecute returned false. The composer moves past
            // everything this group recorded last time, so the earlier SwimGroupPetrolBlue output
            // and the six remembered callbacks stay in place, and the provider is not called.
            composer.skipToGroupEnd()
        }) as Function2<Composer, Int, Unit>
    /**
     * This is the second LOCATION field. Apart from its composition key, its trace key and its
     * marker keys, it passes the same provider call, variation and arguments as the first field,
     * so the two compose the same inputs under different keys.
     */
    internal val `lambda$1869768368`: Function2<Composer, Int, Unit> = composableLambdaInstance(1869768368,
        false, { composer: Composer, changed: Int ->
            sourceInformation(composer,
                "C926@51502L2,932@51887L2,931@51841L14,936@52029L14,933@51921L2,934@51954L2,925@51444L609:SwimGroupPetrolBlue.kt#2akesj")
            // The gate is the same as in every other field. With changed = 6, 6 and 3 = 2, so the
            // composer may skip. With changed = 5, 5 and 3 = 1, so the body runs, and changed and
            // 1 passes 1.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1869768368, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue.ComposableSingletons\$SwimGroupPetrolBlueKt.lambda$1869768368.<anonymous> (SwimGroupPetrolBlue.kt:925)")
                }
                // The location lane is requested again here. Because the call sits outside the
                // remembered slots, each run that gets past the gate asks the provider again.
                var swimlane = ExploreFeedPreviewDataProvider.provideDummySwimLanePetrolBlueLocation()
                // The marker keys in this field differ from those of the first field, so each
                // field's remember blocks carry their own annotations. The order in which slots
                // are read is the same as in every other field.
                sourceInformationMarkerStart(composer, 1551074098, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneClick = composer.rememberedValue()
                var laneClickCache = rememberedLaneClick
                // On this group's first run the slot is empty and a new no-op is stored. Every
                // later run reuses that object, so the onLaneClick passed below is the same
                // instance from one recomposition to the next.
                if ((rememberedLaneClick === Composer.Empty)) {
                    val laneClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneClickValue)
                    laneClickCache = laneClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneClick = laneClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, 1551086418, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedItemClick = composer.rememberedValue()
                var itemClickCache = rememberedItemClick
                if ((rememberedItemClick === Composer.Empty)) {
                    val itemClickValue = object : Function1<ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(exploreFeedExperienceItem: ExploreFeedExperienceItem) {
                        }
                    }

                    composer.updateRememberedValue(itemClickValue)
                    itemClickCache = itemClickValue
                }
                sourceInformationMarkerEnd(composer)
                // The item-click slot's value is cast to Function1 over ExploreFeedExperienceItem.
                // As with the lane callback, only the interface is checked at the cast, not the
                // parameter type.
                var onItemClick = itemClickCache as Function1<ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1551084958, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItem = composer.rememberedValue()
                var indexedItemCache = rememberedIndexedItem
                if ((rememberedIndexedItem === Composer.Empty)) {
                    val indexedItemValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            laneIndex: Int,
                            laneState: SwimLaneState,
                            clicked: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemValue)
                    indexedItemCache = indexedItemValue
                }
                sourceInformationMarkerEnd(composer)
                // This cast checks that the stored object implements the three-argument Function3
                // interface. An object stored at this position by a Function1 block would make the
                // cast throw.
                var onIndexedItem = indexedItemCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1551090974, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItemActionClick = composer.rememberedValue()
                var indexedItemActionClickCache = rememberedIndexedItemActionClick
                if ((rememberedIndexedItemActionClick === Composer.Empty)) {
                    val indexedItemActionClickValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            index: Int,
                            swimLaneState: SwimLaneState,
                            item: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemActionClickValue)
                    indexedItemActionClickCache = indexedItemActionClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItemActionClick =
                    indexedItemActionClickCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1551087506, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneLongClick = composer.rememberedValue()
                var laneLongClickCache = rememberedLaneLongClick
                if ((rememberedLaneLongClick === Composer.Empty)) {
                    val laneLongClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneLongClickValue)
                    laneLongClickCache = laneLongClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneLongClick = laneLongClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, 1551088562, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneNavigateClick = composer.rememberedValue()
                var laneNavigateClickCache = rememberedLaneNavigateClick
                if ((rememberedLaneNavigateClick === Composer.Empty)) {
                    val laneNavigateClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneNavigateClickValue)
                    laneNavigateClickCache = laneNavigateClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneNavigateClick = laneNavigateClickCache as Function1<SwimLaneState, Unit>
                // The callbacks appear in the same order as their slots. Swapping two of the
                // Function1 lane callbacks here would still compile, since they have the same
                // type, but each parameter would then receive a different instance than its slot
                // intends.
                SwimGroupPetrolBlue("LOREM IPSUM DOLOR SIT AMET.",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                    ExploreFeedSwimGroupLayoutVariation.LOCATION,
                    swimlane,
                    true,
                    onLaneClick,
                    onItemClick,
                    onIndexedItem,
                    onIndexedItemActionClick,
                    onLaneLongClick,
                    onLaneNavigateClick,
                    0,
                    composer,
                    920347062,
                    6,
                    2048)
                // The trace section ends under the same check that started it, after
                // SwimGroupPetrolBlue has returned.
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return@composableLambdaInstance
                }
                return@composableLambdaInstance
            }
            // A skipped run jumps past this group, so the callbacks and the rendered group from
            // the previous execution are left as they were.
            composer.skipToGroupEnd()
        }) as Function2<Composer, Int, Unit>
    /**
     * This is the first of the two STAR fields. It differs from the LOCATION fields only in its
     * keys, in the provider function it calls, and in the variation it passes.
     */
    internal val `lambda$-798642311`: Function2<Composer, Int, Unit> = composableLambdaInstance(-798642311,
        false, { composer: Composer, changed: Int ->
            sourceInformation(composer,
                "C946@52248L2,952@52625L2,951@52579L14,956@52767L14,953@52659L2,954@52692L2,945@52190L601:SwimGroupPetrolBlue.kt#2akesj")
            // As a further example of the gate: with changed = 3, 3 and 3 = 3, which is not 2, so
            // the body runs with changed and 1 equal to 1. With changed = 10, 10 and 3 = 2, so the
            // composer may skip.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-798642311, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue.ComposableSingletons\$SwimGroupPetrolBlueKt.lambda$-798642311.<anonymous> (SwimGroupPetrolBlue.kt:945)")
                }
                // The star lane is fetched here, and STAR is passed as the variation below. Apart
                // from the keys, this pairing is all that separates this field from the LOCATION
                // and NONE fields.
                var swimlane = ExploreFeedPreviewDataProvider.provideDummySwimLanePetrolBlueStar()
                sourceInformationMarkerStart(composer, 1303887291, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneClick = composer.rememberedValue()
                var laneClickCache = rememberedLaneClick
                // The lane-click slot is filled only on the first run of this group. On later runs
                // the existing instance is returned, which keeps onLaneClick stable while the lane
                // is re-fetched.
                if ((rememberedLaneClick === Composer.Empty)) {
                    val laneClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneClickValue)
                    laneClickCache = laneClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneClick = laneClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, 1303899355, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedItemClick = composer.rememberedValue()
                var itemClickCache = rememberedItemClick
                if ((rememberedItemClick === Composer.Empty)) {
                    val itemClickValue = object : Function1<ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(exploreFeedExperienceItem: ExploreFeedExperienceItem) {
                        }
                    }

                    composer.updateRememberedValue(itemClickValue)
                    itemClickCache = itemClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onItemClick = itemClickCache as Function1<ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1303897895, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItem = composer.rememberedValue()
                var indexedItemCache = rememberedIndexedItem
                if ((rememberedIndexedItem === Composer.Empty)) {
                    // This is the indexed-item no-op for the STAR rendering. It takes an Int, a
                    // SwimLaneState and an ExploreFeedExperienceItem and returns Unit, matching
                    // the Function3 cast that follows.
                    val indexedItemValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            laneIndex: Int,
                            laneState: SwimLaneState,
                            clicked: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemValue)
                    indexedItemCache = indexedItemValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItem = indexedItemCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1303903911, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItemActionClick = composer.rememberedValue()
                var indexedItemActionClickCache = rememberedIndexedItemActionClick
                // The action-click slot comes fourth and is again its own Function3 instance,
                // separate from the indexed-item one just before it.
                if ((rememberedIndexedItemActionClick === Composer.Empty)) {
                    val indexedItemActionClickValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            index: Int,
                            swimLaneState: SwimLaneState,
                            item: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemActionClickValue)
                    indexedItemActionClickCache = indexedItemActionClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItemActionClick =
                    indexedItemActionClickCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1303900443, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneLongClick = composer.rememberedValue()
                var laneLongClickCache = rememberedLaneLongClick
                if ((rememberedLaneLongClick === Composer.Empty)) {
                    val laneLongClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneLongClickValue)
                    laneLongClickCache = laneLongClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneLongClick = laneLongClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, 1303901499, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneNavigateClick = composer.rememberedValue()
                var laneNavigateClickCache = rememberedLaneNavigateClick
                if ((rememberedLaneNavigateClick === Composer.Empty)) {
                    val laneNavigateClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneNavigateClickValue)
                    laneNavigateClickCache = laneNavigateClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneNavigateClick = laneNavigateClickCache as Function1<SwimLaneState, Unit>
                // STAR is the third argument here. The other fields pass LOCATION or NONE in this
                // position, while every other non-callback argument is unchanged.
                SwimGroupPetrolBlue("LOREM IPSUM DOLOR SIT AMET.",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                    ExploreFeedSwimGroupLayoutVariation.STAR,
                    swimlane,
                    true,
                    onLaneClick,
                    onItemClick,
                    onIndexedItem,
                    onIndexedItemActionClick,
                    onLaneLongClick,
                    onLaneNavigateClick,
                    0,
                    composer,
                    920347062,
                    6,
                    2048)
                // The trace section ends only when a trace is recording. Either way, the block
                // returns immediately afterwards.
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return@composableLambdaInstance
                }
                return@composableLambdaInstance
            }
            // When shouldExecute is false, the previous STAR rendering and its remembered
            // callbacks are skipped over and left as they were.
            composer.skipToGroupEnd()
        }) as Function2<Composer, Int, Unit>
    /**
     * This is the second STAR field. It has the same inputs as the previous field but its own
     * composition key, trace key and marker keys.
     */
    internal val `lambda$-1524497421`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1524497421,
        false, { composer: Composer, changed: Int ->
            sourceInformation(composer,
                "C966@52980L2,972@53357L2,971@53311L14,976@53499L14,973@53391L2,974@53424L2,965@52922L601:SwimGroupPetrolBlue.kt#2akesj")
            // The same gate again. When the low two bits of changed are 2, the composer is free to
            // skip. Any other value of those bits makes the first argument true.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1524497421, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue.ComposableSingletons\$SwimGroupPetrolBlueKt.lambda$-1524497421.<anonymous> (SwimGroupPetrolBlue.kt:965)")
                }
                // The star lane is requested on each executed run. Only the callbacks below are
                // kept across runs.
                var swimlane = ExploreFeedPreviewDataProvider.provideDummySwimLanePetrolBlueStar()
                sourceInformationMarkerStart(composer, -458171467, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneClick = composer.rememberedValue()
                var laneClickCache = rememberedLaneClick
                // If the slot is empty, a no-op lane-click object is created and stored.
                // Otherwise, the object from the earlier run is reused unchanged.
                if ((rememberedLaneClick === Composer.Empty)) {
                    val laneClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneClickValue)
                    laneClickCache = laneClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneClick = laneClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, -458159403, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedItemClick = composer.rememberedValue()
                var itemClickCache = rememberedItemClick
                if ((rememberedItemClick === Composer.Empty)) {
                    val itemClickValue = object : Function1<ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(exploreFeedExperienceItem: ExploreFeedExperienceItem) {
                        }
                    }

                    composer.updateRememberedValue(itemClickValue)
                    itemClickCache = itemClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onItemClick = itemClickCache as Function1<ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, -458160863, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItem = composer.rememberedValue()
                var indexedItemCache = rememberedIndexedItem
                // The indexed-item check creates its Function3 only once per group. Later runs
                // read back the same instance from this third slot.
                if ((rememberedIndexedItem === Composer.Empty)) {
                    val indexedItemValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            laneIndex: Int,
                            laneState: SwimLaneState,
                            clicked: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemValue)
                    indexedItemCache = indexedItemValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItem = indexedItemCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, -458154847, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItemActionClick = composer.rememberedValue()
                var indexedItemActionClickCache = rememberedIndexedItemActionClick
                if ((rememberedIndexedItemActionClick === Composer.Empty)) {
                    val indexedItemActionClickValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            index: Int,
                            swimLaneState: SwimLaneState,
                            item: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemActionClickValue)
                    indexedItemActionClickCache = indexedItemActionClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItemActionClick =
                    indexedItemActionClickCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, -458158315, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneLongClick = composer.rememberedValue()
                var laneLongClickCache = rememberedLaneLongClick
                // The long-click slot is filled the same way. Its position is fifth, after the two
                // Function3 slots, and it must stay there for later runs to read the right object.
                if ((rememberedLaneLongClick === Composer.Empty)) {
                    val laneLongClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneLongClickValue)
                    laneLongClickCache = laneLongClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneLongClick = laneLongClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, -458157259, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneNavigateClick = composer.rememberedValue()
                var laneNavigateClickCache = rememberedLaneNavigateClick
                if ((rememberedLaneNavigateClick === Composer.Empty)) {
                    val laneNavigateClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneNavigateClickValue)
                    laneNavigateClickCache = laneNavigateClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneNavigateClick = laneNavigateClickCache as Function1<SwimLaneState, Unit>
                // This call renders the STAR variation with the star lane and six no-op callbacks.
                // The composer argument ties the call to this group.
                SwimGroupPetrolBlue("LOREM IPSUM DOLOR SIT AMET.",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                    ExploreFeedSwimGroupLayoutVariation.STAR,
                    swimlane,
                    true,
                    onLaneClick,
                    onItemClick,
                    onIndexedItem,
                    onIndexedItemActionClick,
                    onLaneLongClick,
                    onLaneNavigateClick,
                    0,
                    composer,
                    920347062,
                    6,
                    2048)
                // traceEventEnd runs only under the same check as traceEventStart at the top of
                // the block.
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return@composableLambdaInstance
                }
                return@composableLambdaInstance
            }
            // A skipped run leaves the group as it was recorded and does not call the provider.
            composer.skipToGroupEnd()
        }) as Function2<Composer, Int, Unit>
    /**
     * This is the first NONE field. It follows the same steps as the others but fetches the none
     * lane and passes ExploreFeedSwimGroupLayoutVariation.NONE.
     */
    internal val `lambda$-1607026949`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1607026949,
        false, { composer: Composer, changed: Int ->
            sourceInformation(composer,
                "C986@53730L2,992@54107L2,991@54061L14,996@54249L14,993@54141L2,994@54174L2,985@53672L601:SwimGroupPetrolBlue.kt#2akesj")
            // Gate example: with changed = 0, 0 and 3 = 0, so the body runs and changed and 1
            // passes 0. With changed = 14, 14 and 3 = 2, so the composer may skip.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1607026949, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue.ComposableSingletons\$SwimGroupPetrolBlueKt.lambda$-1607026949.<anonymous> (SwimGroupPetrolBlue.kt:985)")
                }
                // The none lane is requested on each run that passes the gate. It is paired with
                // the NONE variation passed below.
                var swimlane = ExploreFeedPreviewDataProvider.provideDummySwimLanePetrolBlueNone()
                sourceInformationMarkerStart(composer, 1835330749, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneClick = composer.rememberedValue()
                var laneClickCache = rememberedLaneClick
                // Same fill-on-Empty step: the first composition stores the no-op, and later
                // compositions return it.
                if ((rememberedLaneClick === Composer.Empty)) {
                    val laneClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneClickValue)
                    laneClickCache = laneClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneClick = laneClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, 1835342813, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedItemClick = composer.rememberedValue()
                var itemClickCache = rememberedItemClick
                if ((rememberedItemClick === Composer.Empty)) {
                    val itemClickValue = object : Function1<ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(exploreFeedExperienceItem: ExploreFeedExperienceItem) {
                        }
                    }

                    composer.updateRememberedValue(itemClickValue)
                    itemClickCache = itemClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onItemClick = itemClickCache as Function1<ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1835341353, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItem = composer.rememberedValue()
                var indexedItemCache = rememberedIndexedItem
                if ((rememberedIndexedItem === Composer.Empty)) {
                    // This three-argument no-op fills the indexed-item parameter. Its own slot
                    // keeps it distinct from the action-click callback created next.
                    val indexedItemValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            laneIndex: Int,
                            laneState: SwimLaneState,
                            clicked: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemValue)
                    indexedItemCache = indexedItemValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItem =
                    indexedItemCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1835347369, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItemActionClick = composer.rememberedValue()
                var indexedItemActionClickCache = rememberedIndexedItemActionClick
                // The action-click object is created only when its slot is empty. Its arguments
                // are ignored, like those of every callback in this object.
                if ((rememberedIndexedItemActionClick === Composer.Empty)) {
                    val indexedItemActionClickValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            index: Int,
                            swimLaneState: SwimLaneState,
                            item: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemActionClickValue)
                    indexedItemActionClickCache = indexedItemActionClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItemActionClick =
                    indexedItemActionClickCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1835343901, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneLongClick = composer.rememberedValue()
                var laneLongClickCache = rememberedLaneLongClick
                if ((rememberedLaneLongClick === Composer.Empty)) {
                    val laneLongClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneLongClickValue)
                    laneLongClickCache = laneLongClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneLongClick = laneLongClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, 1835344957, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneNavigateClick = composer.rememberedValue()
                var laneNavigateClickCache = rememberedLaneNavigateClick
                if ((rememberedLaneNavigateClick === Composer.Empty)) {
                    val laneNavigateClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneNavigateClickValue)
                    laneNavigateClickCache = laneNavigateClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneNavigateClick = laneNavigateClickCache as Function1<SwimLaneState, Unit>
                // NONE is passed here together with the none lane. The texts, the flags and the
                // trailing integers match every other field.
                SwimGroupPetrolBlue("LOREM IPSUM DOLOR SIT AMET.",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                    ExploreFeedSwimGroupLayoutVariation.NONE,
                    swimlane,
                    true,
                    onLaneClick,
                    onItemClick,
                    onIndexedItem,
                    onIndexedItemActionClick,
                    onLaneLongClick,
                    onLaneNavigateClick,
                    0,
                    composer,
                    920347062,
                    6,
                    2048)
                // The trace section is closed only if a trace is recording, and the block then
                // returns.
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return@composableLambdaInstance
                }
                return@composableLambdaInstance
            }
            // A skipped run keeps this group's earlier output and callbacks.
            composer.skipToGroupEnd()
        }) as Function2<Composer, Int, Unit>
    /**
     * This is the second NONE field. It has the same inputs as the previous field under its own
     * keys.
     */
    internal val `lambda$-892339279`: Function2<Composer, Int, Unit> = composableLambdaInstance(-892339279,
        false, { composer: Composer, changed: Int ->
            sourceInformation(composer,
                "C1006@54474L2,1012@54851L2,1011@54805L14,1016@54993L14,1013@54885L2,1014@54918L2,1005@54416L601:SwimGroupPetrolBlue.kt#2akesj")
            // If the low two bits of changed equal 2, the composer may skip; any other value means
            // the body runs.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-892339279, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue.ComposableSingletons\$SwimGroupPetrolBlueKt.lambda$-892339279.<anonymous> (SwimGroupPetrolBlue.kt:1005)")
                }
                // Another call for the none lane, made outside the remembered slots so it repeats
                // on every executed run.
                var swimlane = ExploreFeedPreviewDataProvider.provideDummySwimLanePetrolBlueNone()
                sourceInformationMarkerStart(composer, 1455414259, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneClick = composer.rememberedValue()
                var laneClickCache = rememberedLaneClick
                // The lane-click slot is read first here, as in every field. The order of all six
                // reads is the same throughout the object.
                if ((rememberedLaneClick === Composer.Empty)) {
                    val laneClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneClickValue)
                    laneClickCache = laneClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneClick = laneClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, 1455426323, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedItemClick = composer.rememberedValue()
                var itemClickCache = rememberedItemClick
                if ((rememberedItemClick === Composer.Empty)) {
                    val itemClickValue = object : Function1<ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(exploreFeedExperienceItem: ExploreFeedExperienceItem) {
                        }
                    }

                    composer.updateRememberedValue(itemClickValue)
                    itemClickCache = itemClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onItemClick = itemClickCache as Function1<ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1455424863, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItem = composer.rememberedValue()
                var indexedItemCache = rememberedIndexedItem
                // The indexed-item slot is filled once. After that, the same Function3 instance is
                // handed to SwimGroupPetrolBlue on each run.
                if ((rememberedIndexedItem === Composer.Empty)) {
                    val indexedItemValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            laneIndex: Int,
                            laneState: SwimLaneState,
                            clicked: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemValue)
                    indexedItemCache = indexedItemValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItem =
                    indexedItemCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1455430879, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItemActionClick = composer.rememberedValue()
                var indexedItemActionClickCache = rememberedIndexedItemActionClick
                if ((rememberedIndexedItemActionClick === Composer.Empty)) {
                    val indexedItemActionClickValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            index: Int,
                            swimLaneState: SwimLaneState,
                            item: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemActionClickValue)
                    indexedItemActionClickCache = indexedItemActionClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItemActionClick =
                    indexedItemActionClickCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 1455427411, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneLongClick = composer.rememberedValue()
                var laneLongClickCache = rememberedLaneLongClick
                if ((rememberedLaneLongClick === Composer.Empty)) {
                    val laneLongClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneLongClickValue)
                    laneLongClickCache = laneLongClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneLongClick = laneLongClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, 1455428467, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneNavigateClick = composer.rememberedValue()
                var laneNavigateClickCache = rememberedLaneNavigateClick
                // The navigate slot is read last. If any block were inserted before it, this read
                // would return another slot's object.
                if ((rememberedLaneNavigateClick === Composer.Empty)) {
                    val laneNavigateClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneNavigateClickValue)
                    laneNavigateClickCache = laneNavigateClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneNavigateClick = laneNavigateClickCache as Function1<SwimLaneState, Unit>
                // This renders the NONE variation with the none lane. The callback order matches
                // the slot order above.
                SwimGroupPetrolBlue("LOREM IPSUM DOLOR SIT AMET.",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                    ExploreFeedSwimGroupLayoutVariation.NONE,
                    swimlane,
                    true,
                    onLaneClick,
                    onItemClick,
                    onIndexedItem,
                    onIndexedItemActionClick,
                    onLaneLongClick,
                    onLaneNavigateClick,
                    0,
                    composer,
                    920347062,
                    6,
                    2048)
                // The trace section ends under the same check that opened it.
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return@composableLambdaInstance
                }
                return@composableLambdaInstance
            }
            // A skipped run moves past the recorded group without running the body.
            composer.skipToGroupEnd()
        }) as Function2<Composer, Int, Unit>
    /**
     * This is the third LOCATION field. It uses the location lane and the LOCATION variation
     * again, with its own composition key, trace key and marker keys.
     */
    internal val `lambda$-1769023620`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1769023620,
        false, { composer: Composer, changed: Int ->
            sourceInformation(composer,
                "C1026@55225L2,1032@55610L2,1031@55564L14,1036@55752L14,1033@55644L2,1034@55677L2,1025@55167L609:SwimGroupPetrolBlue.kt#2akesj")
            // The same gate as the other six fields. For changed = 2 the composer may skip. For
            // changed = 1 the body runs, with changed and 1 equal to 1.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1769023620, changed, -1,
                        "com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue.ComposableSingletons\$SwimGroupPetrolBlueKt.lambda$-1769023620.<anonymous> (SwimGroupPetrolBlue.kt:1025)")
                }
                // The location lane is fetched on each executed run, outside the remembered slots.
                var swimlane = ExploreFeedPreviewDataProvider.provideDummySwimLanePetrolBlueLocation()
                sourceInformationMarkerStart(composer, 775352574, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneClick = composer.rememberedValue()
                var laneClickCache = rememberedLaneClick
                // The slot is filled with a no-op on the first composition and returned unchanged
                // on later ones.
                if ((rememberedLaneClick === Composer.Empty)) {
                    val laneClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneClickValue)
                    laneClickCache = laneClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneClick = laneClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, 775364894, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedItemClick = composer.rememberedValue()
                var itemClickCache = rememberedItemClick
                if ((rememberedItemClick === Composer.Empty)) {
                    val itemClickValue = object : Function1<ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(exploreFeedExperienceItem: ExploreFeedExperienceItem) {
                        }
                    }

                    composer.updateRememberedValue(itemClickValue)
                    itemClickCache = itemClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onItemClick = itemClickCache as Function1<ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 775363434, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItem = composer.rememberedValue()
                var indexedItemCache = rememberedIndexedItem
                if ((rememberedIndexedItem === Composer.Empty)) {
                    // This three-argument callback fills the indexed-item parameter and discards
                    // its Int, lane state and item.
                    val indexedItemValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            laneIndex: Int,
                            laneState: SwimLaneState,
                            clicked: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemValue)
                    indexedItemCache = indexedItemValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItem = indexedItemCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 775369450, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedIndexedItemActionClick = composer.rememberedValue()
                var indexedItemActionClickCache = rememberedIndexedItemActionClick
                if ((rememberedIndexedItemActionClick === Composer.Empty)) {
                    // The fourth slot holds the action-click no-op, a separate object from the
                    // indexed-item callback.
                    val indexedItemActionClickValue = object :
                        Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit> {
                        public override fun invoke(
                            index: Int,
                            swimLaneState: SwimLaneState,
                            item: ExploreFeedExperienceItem,
                        ) {
                        }
                    }

                    composer.updateRememberedValue(indexedItemActionClickValue)
                    indexedItemActionClickCache = indexedItemActionClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onIndexedItemActionClick =
                    indexedItemActionClickCache as Function3<Int, SwimLaneState, ExploreFeedExperienceItem, Unit>
                sourceInformationMarkerStart(composer, 775365982, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneLongClick = composer.rememberedValue()
                var laneLongClickCache = rememberedLaneLongClick
                if ((rememberedLaneLongClick === Composer.Empty)) {
                    val laneLongClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneLongClickValue)
                    laneLongClickCache = laneLongClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneLongClick = laneLongClickCache as Function1<SwimLaneState, Unit>
                sourceInformationMarkerStart(composer, 775367038, "CC(remember):SwimGroupPetrolBlue.kt#9igjgp")
                var rememberedLaneNavigateClick = composer.rememberedValue()
                var laneNavigateClickCache = rememberedLaneNavigateClick
                // The navigate slot completes the six reads. The six casts then hand the
                // remembered objects to the call below.
                if ((rememberedLaneNavigateClick === Composer.Empty)) {
                    val laneNavigateClickValue = object : Function1<SwimLaneState, Unit> {
                        public override fun invoke(laneState: SwimLaneState) {
                        }
                    }

                    composer.updateRememberedValue(laneNavigateClickValue)
                    laneNavigateClickCache = laneNavigateClickValue
                }
                sourceInformationMarkerEnd(composer)
                var onLaneNavigateClick = laneNavigateClickCache as Function1<SwimLaneState, Unit>
                // This LOCATION rendering passes the same arguments as the first two LOCATION
                // fields, and the callbacks appear in slot order.
                SwimGroupPetrolBlue("LOREM IPSUM DOLOR SIT AMET.",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                    ExploreFeedSwimGroupLayoutVariation.LOCATION,
                    swimlane,
                    true,
                    onLaneClick,
                    onItemClick,
                    onIndexedItem,
                    onIndexedItemActionClick,
                    onLaneLongClick,
                    onLaneNavigateClick,
                    0,
                    composer,
                    920347062,
                    6,
                    2048)
                // The trace section closes only when tracing is in progress, and the block then
                // returns.
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return@composableLambdaInstance
                }
                return@composableLambdaInstance
            }
            // When the composer skips, this group's earlier output and its six remembered
            // callbacks stay as they were.
            composer.skipToGroupEnd()
        }) as Function2<Composer, Int, Unit>
}

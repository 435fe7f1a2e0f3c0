/*
 * Enumerates four slot identifiers: Left, Center, Right and RightMeasure.
 */
package com.dravirix.moa.android.features.onboarding.flow

enum class Slot { Left, Center, Right, RightMeasure }

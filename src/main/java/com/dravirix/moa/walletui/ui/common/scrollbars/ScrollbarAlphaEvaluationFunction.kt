/*
 * Turns the scrollbar's alpha animation into a lambda that reads its current value.
 */
package com.dravirix.moa.walletui.ui.common.scrollbars

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal fun alphaEvaluationFunction(alpha: Animatable<Float, AnimationVector1D>): () -> Float = alpha::value

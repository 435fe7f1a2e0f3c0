/*
 * Draws dashed strokes on a Compose Canvas. DashedDivider outlines whatever area its modifier
 * gives it, and DashedLine draws a fixed vertical line. Each builds a dash PathEffect from on/off
 * lengths in pixels and passes it to one draw call.
 */
package com.dravirix.moa.walletui.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DashedDivider(
	thickness: Dp,
	color: Color = Color.Black,
	phase: Float = 3f,
	intervals: FloatArray = floatArrayOf(3f, 3f),
	modifier: Modifier
) {
	Canvas(modifier = modifier) {
		// The default corner radius is zero, so this strokes a plain rectangle around the canvas
		// bounds, with the stroke centred on the edges.
		drawRoundRect(
			style = Stroke(
				width = thickness.toPx(),
				pathEffect = PathEffect.dashPathEffect(intervals, phase)
			),
			color = color
		)
	}
}


@Composable
fun DashedLine() {
	// 25 px dash then 20 px gap, starting at the beginning of the pattern.
	val pathEffect = PathEffect.dashPathEffect(floatArrayOf(25f, 20f), 0f)
	Canvas(
		modifier = Modifier
			.fillMaxWidth()
			.fillMaxHeight()
			.padding(
				start = 35.dp,
				end = 35.dp,
				top = 20.dp
			)
	) {

		// x = 0 is the left edge after the 35 dp start padding, so the line runs from 20 dp below
		// the top to the bottom.
		drawLine(
			pathEffect = pathEffect,
			color = Color.Black.copy(alpha = 0.3f),
			start = Offset(x = 0f, y = 0f),
			end = Offset(x = 0f, y = size.height),
			strokeWidth = 5f,
		)
	}
}

@Composable
@Preview(showBackground = true)
private fun DashedDivider_Preview() {
		Box(modifier = Modifier
			.height(100.dp)
			.width(12.dp)
			.padding(6.dp)
		) {
			DashedDivider(
				thickness = 1.dp,
				color = Color.Black,
				modifier = Modifier
				.fillMaxHeight(),
			)
		}
}

@Composable
@Preview(showBackground = true)
private fun DashedLinePreview() {
		Box(modifier = Modifier
			.height(100.dp)
			.width(12.dp)
			.padding(6.dp)
		) {
			DashedLine()
		}
}

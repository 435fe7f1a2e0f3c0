/*
 * Lists the two lane swipe directions passed to trackSwimLaneSwipeRightAndLeft.
 */
package com.dravirix.moa.shared.features.explorefeed.api.tracking

enum class SwipeDirection {
    LEFT, RIGHT
}

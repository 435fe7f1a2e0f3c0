/*
 * Supplies each list index's key by fetching items[index] and passing both the index and that item
 * to key.
 */
package com.dravirix.moa.android.features.onboarding.location.choosecities

public class ChooseCitiesScreenChooseCitiesScreenLambdaInlinedItemsIndexedDefaultClosure3x0x3x0x1(private val key: (index: Int, item: ChooseCityUiItem) -> Any, private val items: List<ChooseCityUiItem>) :
  (Int) -> Any {

  override fun invoke(index: Int): Any = key(index, items[index])
}

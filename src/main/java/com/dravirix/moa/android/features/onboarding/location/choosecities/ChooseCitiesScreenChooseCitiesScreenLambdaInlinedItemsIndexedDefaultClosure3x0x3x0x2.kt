package com.dravirix.moa.android.features.onboarding.location.choosecities

public class ChooseCitiesScreenChooseCitiesScreenLambdaInlinedItemsIndexedDefaultClosure3x0x3x0x2(private val items: List<ChooseCityUiItem>) : (Int) -> Any? {

  // Items have no content type; the item is still looked up for the index.
  override fun invoke(index: Int): Any? {
    // Lookup kept so an index outside items throws here as well, even though no content type is
    // returned.
    items[index]
    return null
  }
}

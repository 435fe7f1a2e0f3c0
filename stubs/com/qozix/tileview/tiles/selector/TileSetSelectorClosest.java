// Stand-in for TileView's TileSetSelectorClosest (com.qozix:tileview, not served): picks the tile set closest to the
// scale; the TileView stand-in loads no tile sets.
package com.qozix.tileview.tiles.selector;

public class TileSetSelectorClosest {
}

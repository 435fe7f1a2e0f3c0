/*
 * Builds a one-line seat description from a SeatInfoModel, or an empty string for a null model.
 * Each non-empty part of entrance, area, row and seat becomes "label: value" with a localized
 * label, and the parts are joined by commas. The free-text addition goes last.
 */
package de.dravirix.app.qrscan.utils;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.model.SeatInfoModel;
import de.dravirix.app.utils.StringUtil;

public class SeatInfoHelper {
  public static String createSeatInfoStringFromSeatInfoModel(L10NService l10NService,
                                                             SeatInfoModel seatInfoModel) {

    if (seatInfoModel == null) {
      return "";
    }

    String seatInfoString = "";

    String seatEntranceString = l10NService.getString("ux_visitordata_seatinfo_entrance");
    seatInfoString = seatInfoString + (
      StringUtil.isNotEmpty(seatInfoModel.entrance)
        ? seatEntranceString + ": " + seatInfoModel.entrance + ", "
        : "");

    String seatAreaString = l10NService.getString("ux_visitordata_seatinfo_area");
    seatInfoString = seatInfoString + (
      StringUtil.isNotEmpty(seatInfoModel.area)
        ? seatAreaString + ": " + seatInfoModel.area + ", "
        : "");

    String seatRowString = l10NService.getString("ux_visitordata_seatinfo_row");
    seatInfoString = seatInfoString + (
      StringUtil.isNotEmpty(seatInfoModel.row)
        ? seatRowString + ": " + seatInfoModel.row + ", "
        : "");

    String seatSeatString = l10NService.getString("ux_visitordata_seatinfo_seat");
    seatInfoString = seatInfoString + (
      StringUtil.isNotEmpty(seatInfoModel.singleSeat)
        ? seatSeatString + ": " + seatInfoModel.singleSeat + ", "
        : "");

    // When a labelled part comes before it, the addition follows the trailing ", " directly. With
    // no labelled parts a single space is put in front, so an addition of "VIP" alone gives "
    // VIP".
    seatInfoString = seatInfoString + (
      StringUtil.isNotEmpty(seatInfoModel.addition)
        ? (seatInfoString.endsWith(" ") ? "" : " ") + seatInfoModel.addition
        : "");

    // Removes the separator left by the last labelled part when no addition follows. Example with
    // entrance "A" and row "3": "<entrance label>: A, <row label>: 3"; adding "VIP" gives "...: 3,
    // VIP".
    if (seatInfoString.endsWith(", ")) {
      seatInfoString = seatInfoString.substring(0, seatInfoString.length() - 2);
    }
    return seatInfoString;
  }
}

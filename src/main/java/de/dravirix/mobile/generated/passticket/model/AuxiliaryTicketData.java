/*
 * Gson-mapped value object for one extra line of ticket data, each JSON key bound to the field of
 * the same name. It is Serializable and equal to another instance only when all five fields match.
 */
package de.dravirix.mobile.generated.passticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Additional line of a ticket's print data: a label with a text value, an image or a link, ordered by relevance.
 */
public class AuxiliaryTicketData implements Serializable {
  /**
   * Kept fixed so Java serialization accepts the stream as this class while the fields stay
   * compatible.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("relevance")
  private Integer relevance;

  @SerializedName("linkUrl")
  private String linkUrl;

  @SerializedName("imageUrl")
  private String imageUrl;

  @SerializedName("labelText")
  private String labelText;

  @SerializedName("textValue")
  private String textValue;

  public Integer getRelevance() {
    return relevance;
  }

  public void setRelevance(Integer relevance) {
    this.relevance = relevance;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getLabelText() {
    return labelText;
  }

  public void setLabelText(String labelText) {
    this.labelText = labelText;
  }

  public String getTextValue() {
    return textValue;
  }

  public void setTextValue(String textValue) {
    this.textValue = textValue;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) return true;
    // getClass rather than instanceof keeps equals symmetric: a subclass, or an
    // AuxiliaryTicketDataPreview with the same values, is never equal.
    if (o == null || getClass() != o.getClass()) return false;
    AuxiliaryTicketData other = (AuxiliaryTicketData) o;
    return Objects.equals(relevance, other.relevance) && Objects.equals(linkUrl, other.linkUrl) && Objects.equals(imageUrl, other.imageUrl)
        && Objects.equals(labelText, other.labelText) && Objects.equals(textValue, other.textValue);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal objects hash alike; null fields are
    // allowed.
    return Objects.hash(relevance, linkUrl, imageUrl, labelText, textValue);
  }

  @Override
  public String toString() {
    // Null fields print as null.
    return "class AuxiliaryTicketData {relevance: " + relevance + ", linkUrl: " + linkUrl + ", imageUrl: " + imageUrl + ", labelText: " + labelText + ", textValue: " + textValue + "}";
  }
}

package de.dravirix.app.components.sortablelist.items;

import java.util.Objects;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * List footer with a title and a text. Identity comes from the base id plus these two strings.
 */
public class FooterModel extends AbstractModel {

    private String title;
    private String text;

    public FooterModel(String id, String title, String text) {
        super(id);
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {

        if (o instanceof FooterModel) {
            Boolean result = super.equals(o);
            if (result) {
                FooterModel another = (FooterModel)o;

                String anotherTitle = another.getTitle();
                String anotherText = another.getText();

                // When both titles are null the models are equal if their texts are equal.
                if (this.title == null && anotherTitle == null )
                    return Objects.equals(this.text, anotherText);

                // Both title and text must match, a null field here matches only a null field there.
                if ( this.title != null && this.text != null ) {
                    return this.title.equals(anotherTitle) && this.text.equals(anotherText);
                } else if (this.title != null ) {
                    return this.title.equals(anotherTitle) && anotherText == null;
                } else if (this.text != null ) {
                    return this.text.equals(anotherText) && anotherTitle == null;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Reflective hash over title and text, both of which equals compares.
        return HashCodeBuilder.reflectionHashCode(this);
    }


}

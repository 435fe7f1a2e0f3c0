package de.dravirix.app.components.sortablelist.items;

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

                // When both titles are null the models are equal regardless of text.
                if (this.title == null && anotherTitle == null )
                    return true;

                // Only non-null fields on this side are compared, so a null text here ignores the
                // other text. When only the text is set here, the other title is not checked.
                if ( this.title != null && this.text != null ) {
                    return this.title.equals(anotherTitle) && this.text.equals(anotherText);
                } else if (this.title != null ) {
                    return this.title.equals(anotherTitle);
                } else if (this.text != null ) {
                    return this.text.equals(anotherText);
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Reflective hash over title and text while equals can ignore one of them, so models that
        // compare equal may hash differently.
        return HashCodeBuilder.reflectionHashCode(this);
    }


}

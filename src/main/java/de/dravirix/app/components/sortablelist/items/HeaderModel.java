/*
 * Holds a list header title under an id prefixed with "H:", so an id of "7" is stored as "H:7".
 * Two headers are equal when the inherited check passes and their titles are equal, and two null
 * titles count as equal.
 */
package de.dravirix.app.components.sortablelist.items;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class HeaderModel extends AbstractModel {

    private String title;

    public HeaderModel(String id, String title) {
        super("H:"+ id);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {

        if (o instanceof HeaderModel) {
            Boolean result = super.equals(o);
            if (result) {
                HeaderModel another = (HeaderModel)o;

                String anotherTitle = another.getTitle();

                // When this title is null and the other is not, control falls through to the final
                // false.
                if (this.title == null && anotherTitle == null )
                    return true;
                else if ( this.title != null) {
                    return this.title.equals(anotherTitle);
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Reflective hash over every non-static field, including inherited ones.
        return HashCodeBuilder.reflectionHashCode(this);
    }


}

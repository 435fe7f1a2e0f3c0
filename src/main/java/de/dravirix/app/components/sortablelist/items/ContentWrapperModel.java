/*
 * Wraps one row of a sortable list as either section-backed content (section, header or progress
 * bar) or a favorite-data entry, and carries the layout resource that renders it. The static
 * factories turn a list of sections or of favorite-data maps into numbered models; the
 * favorite-data factory first copies mapped values into each map. Equality builds on the inherited
 * check, then compares sections when both sides are section content and compares favorite data
 * maps key by key. getTemplateName takes the template from the section or from the stored
 * favorites template name.
 */
package de.dravirix.app.components.sortablelist.items;

import androidx.annotation.NonNull;

import de.dravirix.app.R;
import de.dravirix.app.model.Section;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ContentWrapperModel extends AbstractModel {

    private static final String TAG = ContentWrapperModel.class.getSimpleName();

    public static final String DATA_MACRO_NAME = "android favorites data entry(data section)";

    /**
     * Each kind of row is bound to the layout resource that renders it, and getValue exposes that
     * resource.
     */
    public enum ContentType {
        ProgressBar(R.layout.sortable_item_dummy_progress_bar),
        Section(R.layout.sortable_item_dummy_section),
        Header(R.layout.sortable_item_dummy_header),
        FavoriteData(R.layout.sortable_item_dummy_favorite_data);

        int value;

        ContentType(int value) {
            this.value =value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Decides which fields are read: the section-content types read section, and FavoriteData
     * reads favoriteData and favoritesTemplateName.
     */
    ContentType contentType;

    Section section;
    Map<String, Object > favoriteData ;
    String favoritesTemplateName;

    /**
     * Builds a favorite-data row and leaves section null, so contentType must not be a
     * section-content type here, or getTemplateName and equals would dereference the null section.
     */
    public ContentWrapperModel(
            @NonNull String mId,
            @NonNull ContentType contentType,
            @NonNull Map<String, Object > favoriteData,
            @NonNull String favoritesTemplateName) {

        super(mId);
        this.contentType = contentType;
        this.favoriteData = favoriteData;
        this.favoritesTemplateName = favoritesTemplateName;

    }

    /**
     * Builds a section-backed row and leaves favoriteData and favoritesTemplateName null, which
     * equals treats as missing favorite data.
     */
    public ContentWrapperModel(
            @NonNull String mId,
            @NonNull ContentType contentType,
            @NonNull Section section) {

        super(mId);
        this.contentType = contentType;
        this.section = section;

    }

    public ContentWrapperModel(
            @NonNull String mId,
            @NonNull ContentType contentType,
            @NonNull Section section,
            @NonNull Map<String, Object > favoriteData,
            @NonNull String favoritesTemplateName) {

        super(mId);
        this.contentType = contentType;
        this.section = section;
        this.favoriteData = favoriteData;
        this.favoritesTemplateName = favoritesTemplateName;

    }


    public ContentType getContentType() {
        return contentType;
    }

    public Section getSection() {
        return section;
    }

    public Map<String, Object> getFavoriteData() {
        return favoriteData;
    }

    /**
     * Section, Header and ProgressBar all take their template from the section; only FavoriteData
     * does not.
     */
    public boolean isSectionContent(){
        return contentType == ContentType.Section
                || contentType == ContentType.Header
                || contentType == ContentType.ProgressBar;
    }

    /**
     * Section content reads the template from its section. Any other type falls through to the
     * stored favorites template name, which is null when the section-only constructor built the
     * model.
     */
    public String getTemplateName() {
        if( isSectionContent() ){
            return getSection().getTemplate();
        } else if( isContentTypeFavoriteData() ){
            return this.favoritesTemplateName;
        }

        return favoritesTemplateName;
    }

    public boolean isContentTypeFavoriteData(){
        return contentType == ContentType.FavoriteData;
    }



    /**
     * Ids are "s" plus a 1-based counter, so three sections give "s1", "s2", "s3", and every model
     * gets the same contentType. A null list yields an empty list.
     */
    public static List<ContentWrapperModel> createFromSectionList(
            @NonNull ContentType contentType,
            @NonNull List<Section> sectionList) {

        if (sectionList == null)
            return new ArrayList<>();

        List<ContentWrapperModel> contentWrapperModelList = new ArrayList<>();

        int colorId = 0;
        for (Section section : sectionList) {
            colorId++;
            contentWrapperModelList.add(
                    new ContentWrapperModel(
                            "s" + colorId, contentType, section
                    )
            );
        }

        return contentWrapperModelList;
    }

    /**
     * Each map in favDataList is updated in place, and that same map object is stored in its
     * model, so callers see the added keys. Ids run "F1", "F2" and so on, and every model is
     * FavoriteData with the shared template name.
     */
    public static List<ContentWrapperModel> createFromFavoriteData(
            @NonNull List<Map<String, Object > > favDataList,
            @NonNull Map<String, String> favoritesMap,
            @NonNull String favoritesTemplateName) {

        List<ContentWrapperModel> contentWrapperModelList = new ArrayList<>();

        int colorId = 0;
        for (Map<String, Object > favData : favDataList) {

            // copy each mapped source value into the entry under its target key
            for (String key: favoritesMap.keySet()) {
                // favoritesMap maps a target key to a source key. With {"title" -> "name"} and an
                // entry {"name" -> "A"}, the entry gains "title" -> "A". A null source key is
                // skipped, while a source key absent from the entry writes null under the target
                // key.
                String mappedKey = favoritesMap.get(key);
                Object dataOfMappedKey = favData.get(mappedKey);
                if (mappedKey != null ) {
                    favData.put(key, dataOfMappedKey);
                }
            }

            colorId++;
            contentWrapperModelList.add(
                    new ContentWrapperModel(
                            "F" + colorId, ContentType.FavoriteData,
                            favData, favoritesTemplateName
                    )
            );
        }

        return contentWrapperModelList;
    }


    @Override
    public boolean equals(Object o) {

        if (o instanceof ContentWrapperModel ) {

            ContentWrapperModel anotherModel = (ContentWrapperModel)o;

            Boolean result = super.equals(o);

            if (!result)
                return false;

            // Sections are compared only when both models are section content; if only one is,
            // this check is skipped and the favorite-data check decides.
            if ( isSectionContent() && anotherModel.isSectionContent() ) {
                if ( !getSection().equals(anotherModel.getSection() ) )
                    return false;
            }

            // Favorite data must be missing on both models, or present on both with equal maps, or
            // the result is false.
            if ( getFavoriteData() != null && anotherModel.getFavoriteData() != null
                    && getFavoriteData().equals(anotherModel.getFavoriteData() ) ) {

                // The loop below walks only this map's keys, so equal sizes keep keys that exist
                // only on the other side from passing.
                if ( getFavoriteData().size() != anotherModel.getFavoriteData().size() )
                    return false;

                Map<String, Object> anotherFavoriteData = anotherModel.getFavoriteData();

                for (String key : favoriteData.keySet() ) {
                    // Values are compared pairwise; a null value matches only a null value.
                    boolean isEqual =
                            favoriteData.get(key) == null ?
                                anotherFavoriteData.get(key) == null :
                                    favoriteData.get(key).equals(anotherFavoriteData.get(key));

                    if ( ! isEqual )
                        return false;

                }

            } else if ( getFavoriteData() != null || anotherModel.getFavoriteData() != null ) {
                return false;
            }

            // Reaching here means the inherited check passed, so the result is true.
            return result;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes every non-static field by reflection, including fields declared in superclasses.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public String toString() {

        // Prints the type, its layout resource id, the short form of the section and the favorite
        // entries, writing "null" for a missing section or map.
        return    getClass().getSimpleName()
                + ", type:" + this.contentType
                + ", value:" + this.contentType.getValue()
                + ", section:"+ (section == null ? "null" : section.toStringShort() )
                + ", favoriteData :" + (favoriteData == null ? "null" : Arrays.toString( favoriteData.entrySet().toArray() ) )
                ;
    }
}

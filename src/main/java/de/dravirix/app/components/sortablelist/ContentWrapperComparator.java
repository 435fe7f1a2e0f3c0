/*
 * Orders entries of the sortable list. The constructor picks one sorting rule by matching the
 * active rule name against each rule's primary attribute, falling back to the first rule, and
 * caches that rule's primary and secondary attribute names and types. compare puts section content
 * ahead of data items, then compares the primary attribute taken from each item's favorite data
 * and, on a tie, the secondary one. compareType reads both values and compares them according to
 * the type string, where the "custom" type ranks values by their position in the rule's
 * primarySortOrder.
 */
package de.dravirix.app.components.sortablelist;

import de.dravirix.app.components.sortablelist.items.ContentWrapperModel;

import java.util.Comparator;
import java.util.List;

public class ContentWrapperComparator implements Comparator<ContentWrapperModel> {
    public static String TAG = "ContentWrapperComparator";
    private SortingRule sortingRule;
    private final String activeSortRule;
    private final String primaryType;
    private final String primaryName;
    private final String secondaryType;
    private final String secondaryName;

    public ContentWrapperComparator(String activeSortRule, List<SortingRule> sortingRules) {

        this.activeSortRule = activeSortRule;

        // 1st search for active sort rule
        for (SortingRule rule : sortingRules) {
            // The loop does not break, so if several rules share the active primary name, the last
            // matching one is kept.
            if (activeSortRule.equals(rule.primary)) {
                sortingRule = rule;
            }
        }

        // 2nd fall back to default sort rule (index 0 in sortingRules)
        if (sortingRule == null && sortingRules.size() > 0) {
            sortingRule = sortingRules.get(0);
        }

        // With an empty rule list sortingRule stays null, and all four cached names and types
        // become empty strings.
        primaryType = (sortingRule != null) ? sortingRule.primaryType : "";
        primaryName = (sortingRule != null) ? sortingRule.primary : "";

        secondaryType = (sortingRule != null) ? sortingRule.secondaryType : "";
        secondaryName = (sortingRule != null) ? sortingRule.secondary : "";
    }

    @Override
    public int compare(ContentWrapperModel thisItem, ContentWrapperModel otherItem) {
        // Section content sorts ahead of every data item and equal to other section content, so the
        // list's section entries keep their order in front of the sorted items.
        int sortValue = 0;
        // section content models go first!
        if (thisItem.isSectionContent() || otherItem.isSectionContent()) {
            // Example: this item is a section and the other is data, so Boolean.compare(false,
            // true) gives -1 and the section comes first; two sections give 0.
            return Boolean.compare(otherItem.isSectionContent(), thisItem.isSectionContent());
        }

        sortValue = compareType(primaryName, primaryType, thisItem, otherItem);
        if (sortValue == 0 && secondaryType != null) {
            sortValue = compareType(secondaryName, secondaryType, thisItem, otherItem);
        }
        return sortValue;
    }

    private int compareType(String compareAttrName, String compareType, ContentWrapperModel thisItem, ContentWrapperModel otherItem) {
        // A missing attribute reads as null, and a null on either side makes the pair a tie for
        // this attribute.
        Object compareThis = thisItem.getFavoriteData().get(compareAttrName);
        Object compareOther = otherItem.getFavoriteData().get(compareAttrName);

        int sortValue = 0;

        if (compareThis == null || compareOther == null) {
            return sortValue;
        }

        switch (compareType) {
            case "bool":
                // The operands are swapped, so true sorts before false.
                sortValue = ((Boolean) compareOther).compareTo((Boolean) compareThis);
                break;
            case "string":
                sortValue = ((String) compareThis).compareTo((String) compareOther);
                break;
            case "custom":
                sortValue = sourceCompare((String) compareThis, (String) compareOther);
                break;
            case "date":
                // Dates are compared as plain strings with the operands swapped, so the larger
                // string comes first; this follows date order only when the string order matches
                // it.
                sortValue = ((String) compareOther).compareTo((String) compareThis);
                break;
        }

        return sortValue;
    }

    public int sourceCompare(String sourceOne, String sourceTwo) {
        if (sourceTwo.compareTo(sourceOne) == 0) return 0;
        // Each value is ranked by primarySortOrder.indexOf, and the smaller index sorts first; a
        // value that is not found gets -1 and sorts ahead of any value that is found.
        return Integer.compare(sortingRule.primarySortOrder.indexOf(sourceOne), sortingRule.primarySortOrder.indexOf(sourceTwo));
    }

    @Override
    public String toString() {
        return "ContentWrapperComparator{" +
                "sortingRule=" + sortingRule +
                ", activeSortRule='" + activeSortRule + '\'' +
                ", primaryType='" + primaryType + '\'' +
                ", primaryName='" + primaryName + '\'' +
                ", secondaryType='" + secondaryType + '\'' +
                ", secondaryName='" + secondaryName + '\'' +
                '}';
    }
}

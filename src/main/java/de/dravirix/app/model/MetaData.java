/*
 * Wraps section metadata as style classes plus a key/value map, both held by the parent class, and
 * offers typed reads of known keys. Chains of metadata are merged by the parent's mergeData and
 * rebuilt from its classes and resultStyles entries. A null merge result stays null.
 */
package de.dravirix.app.model;

import de.dravirix.app.utils.Type;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MetaData extends AbstractSectionData implements Serializable {
	/**
	 * A shared instance with no classes and an empty, unmodifiable map.
	 */
	public static final MetaData EMPTY_METADATA = new MetaData(null, Collections.emptyMap());

	public MetaData(String[] classes, Map<String, Object> resultStyles) {
		super(classes, resultStyles);
	}

	public MetaData(Map<String, Object> resultStyles) {
		super(null, resultStyles);
	}


	public static MetaData mergeMetaData(MetaData... metaDataChain) {
		HashMap<String, Object> data = AbstractSectionData.mergeData(metaDataChain);
		return data == null ? null : new MetaData( (String[]) data.get("classes"), (Map<String, Object>) data.get("resultStyles"));
	}

	/**
	 * Create section meta data object from key/value pairs.
	 *
	 * @param keyValueStrings
	 *      a sequence of key/value pairs
	 * @return metadata object
	 */
	public static MetaData create(Object... keyValueStrings) {
		// Arguments run key, value, so create("pageType", "list") stores pageType=list. Each key
		// must be a String or the cast fails, and a repeated key keeps its last value.
		if (keyValueStrings.length % 2 != 0)
			throw new IllegalArgumentException("odd number of arguments");

		Map<String, Object> metaData = new HashMap<>();
		for (int i = 0; i < keyValueStrings.length; i = i + 2) {
			metaData.put((String) keyValueStrings[i], keyValueStrings[i + 1]);
		}
		return new MetaData(metaData);
	}

	public String getComponentId() {
		return Type.asString(getDataValue("componentId", null));
	}

	public String getConstraintId() {
		return Type.asString(getDataValue("constraintId", null));
	}

	public String getStartAnimation() {
		return Type.asString(getDataValue("startAnimation", null));
	}

	public String getViewAnchor() {
		return Type.asString(getDataValue("anchor", null));
	}

	public String getPageType() {
		return Type.asString(getDataValue("pageType", null));
	}

	/**
	 * hardRefresh passes true as its fallback, while singleTopActivity below passes false.
	 */
	public boolean shouldHardRefresh() {
		return Type.asBool(getDataValue("hardRefresh", null), true);
	}

	public boolean isSingleTopActivity() {
		return Type.asBool(getDataValue("singleTopActivity", null), false);
	}
}

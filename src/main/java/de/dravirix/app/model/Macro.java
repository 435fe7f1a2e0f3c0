/*
 * Merges a macro's template section into a target section, changing the target in place and
 * returning it. expand first collects the target's values for the keys listed in bind. It then
 * replaces template, model, style, actions, bind, subsections and metadata with merged or cloned
 * copies. Last, it rebinds the collected values. A macro built from an action map has no section
 * and only serves getActions and getAction.
 */
package de.dravirix.app.model;

import com.rits.cloning.Cloner;

import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Macro {
	private static final String TAG = Macro.class.getSimpleName();
	
	private final String name;
	private final Set<String> bind;
	private final Section section;
	/**
	 * Set only by the second constructor and null otherwise; getActions turns null into an empty
	 * map.
	 */
	private Map<String,Action> actions;

	public Macro(String name, Set<String> bind, Section section) {
		this.name = name;
		this.bind = bind;
		this.section = section;
	}

	public Macro(String name, Set<String> bind, Map<String, Action> actions) {
		this.name = name;
		this.bind = bind;
		this.actions = actions;
		this.section = null;
	}
	
	public String getName() {
		return name;
	}
	
	public Set<String> getBind() {
		return bind;
	}
	
	public Section getSection() {
		return section;
	}
	public Map<String,Action>  getActions() { return (actions != null) ? actions : Collections.emptyMap();}

	public Action getAction(String slotName) {
		return getActions().get(slotName);
	}

	public String toString() {
		return this.name;
	}
		
	/**
	 * Needs a macro built with a Section, since the macro section's key is read at once. Example:
	 * macro key card and target template list give the new template card (list).
	 */
	public Section expand(Cloner cloner, Section targetSection) {
		long c = System.currentTimeMillis();
		final de.dravirix.app.model.Section macroSection = section;
		String newTemplate = macroSection.getKey() + " (" + targetSection.getTemplate() + ")";
		Map<String,Expression> bindOverrides = new HashMap<>();
		// Overrides must be read here, before setBind below replaces the target's bind, or the
		// target's own values would be lost; keys the target lacks are skipped.
		if (this.bind != null) {
			String lastKey = null;
			try {
				for (String ckey : bind) {
					lastKey = ckey;
					if (targetSection.getBind() != null) {
						Expression cbind = targetSection.getBind().get(ckey);
						if (cbind != null) {
							bindOverrides.put(ckey, cbind);
						}
					}
					else {
						Log.e(TAG, "Error getBind for key '" + ckey +"' from " + targetSection.toStringShort());
					}
				}
			}
			catch (Exception e) {
				Log.e(TAG, "can't expand bind from " + targetSection.toStringShort() + ", lastKey:'" + lastKey+"'",e);
			}
		}
		// Deep cloned so that the rebind below works on a separate copy of the macro's bind; only
		// itemSelector is taken from the target directly.
		Map<String, Expression> resultBind = cloner.deepClone(macroSection.getBind());
		// Set value of selected item
		if(targetSection.getBind() != null && targetSection.getBind().get("itemSelector")!=null){
			resultBind.put("itemSelector", targetSection.getBind().get("itemSelector"));
		}
		targetSection.setTemplate(newTemplate);
		targetSection.setModel(Type.mergeAndClone(cloner, macroSection.getModel(), targetSection.getModel()));
		targetSection.setStyle(Style.mergeStyles(macroSection.getStyle(), targetSection.getStyle()));
		targetSection.setActions(Type.mergeAndClone(cloner, macroSection.getActions(), targetSection.getActions()));
		targetSection.setBind(resultBind);
		targetSection.setSubsections(Section.deepCopyMacroSubsections(cloner, macroSection, targetSection.getSubsections()));
		targetSection.setMetaData(MetaData.mergeMetaData(macroSection.getMetaData(), targetSection.getMetaData()));
		
		if (bindOverrides.size() > 0) {
			targetSection.rebind(bindOverrides);
		}
		return targetSection;
	}

	public int clearValidationErrors(){
		if(this.section==null){
			return 0;
		}
		return section.clearValidationErrors();
	}
}

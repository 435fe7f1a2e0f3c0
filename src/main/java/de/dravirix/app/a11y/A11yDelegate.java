/*
 * Gives a view accessibility actions and a heading flag derived from a comma-separated trait
 * string. parseActionsFromTraitString fills the delegate's state, and each later
 * onInitializeAccessibilityNodeInfo call copies that state onto the node, so traits have to be
 * parsed before the node is built to take effect.
 */
package de.dravirix.app.a11y;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.util.Pair;

import de.dravirix.app.utils.Log;

import java.util.ArrayList;

public class A11yDelegate extends View.AccessibilityDelegate {

    private final String TAG = "A11yDelegate";
    private ArrayList<Pair<Integer, String>> accessibilityActions = new ArrayList<>();
    private boolean isHeadline = false;

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        if (info != null) {
            // Views hidden with INVISIBLE get no node setup at all, not even the default super
            // initialisation; GONE and VISIBLE views get the full setup.
            if (host.getVisibility() != View.INVISIBLE) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                setA11yActions(accessibilityActions, info);
                setA11yHeadline(info, isHeadline);
            } else {
                Log.d(TAG, "Invisible view detected, do not init a11y");
            }
        }
    }

    /**
     * Adds every stored pair as an action; a pair with a null label gives an action without a
     * description.
     */
    void setA11yActions(ArrayList<Pair<Integer, String>> actions, AccessibilityNodeInfo info) {
        for (Pair<Integer, String> action : actions) {
            String label = action.second;

            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(action.first, label));
        }
    }

    void setA11yHeadline(AccessibilityNodeInfo info, boolean isHeadline){
        info.setHeading(isHeadline);
    }

    public void parseActionsFromTraitString(String traitString, String label) {
        if(traitString == null || traitString.isEmpty()){
            return;
        }

        // Tokens are not trimmed, so "header, button" sets the heading but the " button" token
        // matches nothing. For "header,button" with label "Buy" the result is heading true and one
        // action (16, "Buy").
        final String[] traits = traitString.split(",");
        for (String trait: traits) {
            this.handleTraitValue(trait, label);
        }
    }

    /**
     * Unknown traits are ignored. Each "button" appends another pair, so parsing the same string
     * twice stores the action twice; an empty label is stored as null.
     */
    void handleTraitValue(String trait, String label) {
        if (trait.equals("header")) {
            this.isHeadline = true;
        } else if (trait.equals("button")) {
            if(label != null && !label.isEmpty()) {
                this.accessibilityActions.add(new Pair<>(16, label));
            } else {
                this.accessibilityActions.add(new Pair<>(16, null));
            }
        }
    }
}

/*
 * Adds one fixed accessibility action, given at construction, to the host view's node and marks
 * the node as a heading once setHeadline has been called; nothing clears the flag again.
 */
package de.dravirix.app.a11y;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class SingleActionDelegate extends View.AccessibilityDelegate {

    private AccessibilityNodeInfo.AccessibilityAction action;
    private boolean isHeadline = false;

    public SingleActionDelegate(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        info.addAction(this.action);
        this.setA11yHeadline(info, this.isHeadline);
    }

    private void setA11yHeadline(AccessibilityNodeInfo info, boolean isHeadline) {
        info.setHeading(isHeadline);
    }

    /**
     * Takes effect the next time the host's node info is initialised.
     */
    public void setHeadline() {
        this.isHeadline = true;
    }
}

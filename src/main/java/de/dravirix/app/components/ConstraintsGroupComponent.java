/*
 * Lays out a group of child components in a ConstraintLayout whose per-child constraints come from
 * style maps such as "topAnchor" or "widthAnchor". createView builds the layout, optionally wraps
 * it in a card and/or an AspectRatioView, and sizes it from the style. It also registers each
 * child by name in constraintIdMap, constraintChildMap and constraintMap, with the layout itself
 * entered as "parent". updateView then clears and rebuilds each displayed child's anchors through
 * anchor2ClientId and createClientAnchor, and addComponentView turns those anchors into
 * ConstraintLayout.LayoutParams in applyConstrains. Anchors name their targets by these registered
 * names, so createView must run before updateView, and a missing or hidden target can be replaced
 * by a fallback listed in the style.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.AspectRatioView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@TemplateName("constraints group")
public class ConstraintsGroupComponent extends AbstractContainerComponent implements  ConstraintsGroupInterface {
    /**
     * Guards the verbose Log.d/Log.w tracing used throughout the class; it is not final, so it can
     * be switched at runtime.
     */
    private static boolean CONSTRAINT_GROUP_DEBUG = false;
    public static final String VALUE_STYLE_DECORATION_CARD = "card";
    public static final String VALUE_STYLE_DECORATION_DYNAMIC_CARD = "cardDynamic";

    /**
     * Values of the "decoration" style: "card" and "cardDynamic" inflate a card layout that hosts
     * the constraint layout, "rounded" gives the layout itself a rounded background, and any other
     * value leaves it undecorated.
     */
    private static final PropertyDefinition STYLE_DECORATION = PropertyDefinition.style("decoration",
            "a special visual decoration for this component",
            VALUE_STYLE_DECORATION_CARD,"a card like background",
            VALUE_STYLE_DECORATION_DYNAMIC_CARD,"a card like background, dynamic height for stagger layout",
            "rounded", "flat group with rounded corners"

    );
    /**
     * Corner radius in dp; createView multiplies it by the display density, e.g. 8 at density 3.0
     * gives 24 px.
     */
    public static final PropertyDefinition STYLE_CARD_CORNER_RADIUS = PropertyDefinition.style("cardCornerRadius", PropertyType.INTEGER, "radius for cards");

    /**
     * Generic group width, parsed by parseLayout; a non-empty STYLE_LAYOUT_ANDROID_WIDTH entry
     * takes its place.
     */
    private static final PropertyDefinition STYLE_LAYOUT_WIDTH = PropertyDefinition.style("width", PropertyType.STRING, "layout width in dp, (match_parent, wrap_content didn't work on iOS)");
    private static final PropertyDefinition STYLE_LAYOUT_HEIGHT = PropertyDefinition.style("height", PropertyType.STRING, "layout height in dp, (match_parent, wrap_content didn't work on iOS)");
    /**
     * Android-only size entries; createView prefers each of them over its generic counterpart
     * whenever it is non-empty.
     */
    private static final PropertyDefinition STYLE_LAYOUT_ANDROID_WIDTH = PropertyDefinition.childStyle("androidLayoutWidth", PropertyType.STRING, "Android Layout instruction layout width : dp or match_parent, wrap_content ");
    private static final PropertyDefinition STYLE_LAYOUT_ANDROID_HEIGHT = PropertyDefinition.childStyle("androidLayoutHeight", PropertyType.STRING, "Android Layout instruction layout heifht : dp or match_parent, wrap_content ");

    /**
     * Read per child in applyConstrains; the raw string is passed to ConstraintLayout as
     * dimensionRatio, and its presence turns an open dimension into 0 so the ratio can size it.
     */
    private static final PropertyDefinition CHILD_STYLE_ASPECT_RATIO = PropertyDefinition.childStyle("aspectRatio", PropertyType.FLOAT, "forces the image size into the given aspect ratio. (As float or in the form of a string: 1:1, 2:1, 16:9 etc.");

    private Action clickAction;
    private float density;
    private Disposable busSub = null;
    /**
     * Layout that hosts the children; set in createView and set to null in onDestroy, after which
     * removeComponentView does nothing.
     */
    private ConstraintLayout constraintLayout;
    /**
     * Generated view id of constraintLayout, recorded by createParentConstraints.
     */
    private int parentId;
    /**
     * Maps an anchor name (top, bottom, start, end, centerX, centerY, width, height) to a map from
     * align word to ConstraintEnum. The key "special" marks the four names that createClientAnchor
     * handles by kind. It is filled by initAnchorMap.
     */
    private HashMap<String, Map<String, ConstraintEnum>> anchorMap;
    /**
     * Registered name to child view id, plus "parent" mapped to the layout's own id.
     */
    private Map<String, Integer> constraintIdMap;
    /**
     * Registered name to the ConstraintChild that collects that child's anchors; "parent" and the
     * aliases top, bottom, start and end all point at the layout's own record.
     */
    private Map<String, ConstraintChild> constraintMap;

    /**
     * Group size in pixels or a LayoutParams constant; createView replaces these defaults from the
     * style.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Outermost view returned by createView: the layout itself, the inflated card, or an
     * AspectRatioView around either.
     */
    private View view;

    private static final PropertyDefinition ACTION_CLICK = PropertyDefinition.action("click", "action triggered when group is clicked");
    /**
     * Reverse of constraintIdMap: view id to registered name.
     */
    private Map<Integer, String> constraintChildMap;


    /**
     * Per-child record holding the child's view id, its registered name and at most one Anchor per
     * ConstraintEnum.
     */
    public class ConstraintChild {
        int childId;
        String name;
        Map<ConstraintEnum, Anchor> anchors = new HashMap<>();

        /**
         * A second anchor for the same ConstraintEnum is logged and replaces the first. Anchors
         * processed later in anchorArray order therefore win; e.g. a centerX anchor aligned to
         * "start" overrides the Start_toStart anchor from the child's own "start" anchor.
         */
        public void addConstraintAnchor( ConstraintEnum e, Anchor a) {
            if(anchors.containsKey(e)){
                Log.w(TAG, "child : '"+ name +  "' Anchor " + e + " exist " +
                        anchors.get(e));
            }
            anchors.put(e, a);
        }
        public Anchor getAnchor(ConstraintEnum e){ return anchors.get(e);}

        /**
         * Returns the record's own map, not a copy.
         */
        public Map<ConstraintEnum, Anchor> getAllAnchors(){ return anchors;}
        public void clearAllAnchors() {
            if (anchors != null) anchors.clear();
        }

        @Override
        public String toString() {
            return "ConstraintChild{" +
                    "childId=" + childId +
                    ", name='" + name + '\'' +
                    ", anchors=" + anchors +
                    '}';
        }
    }

    /**
     * One constraint of a child: the target view id plus an optional margin (dp), min/max size
     * (dp), percent and bias. Each field starts at a sentinel meaning unset: -1 for toId, min,
     * max, percent and bias, and Integer.MIN_VALUE for margin.
     */
    public class Anchor {
        int toId = -1;
        ConstraintEnum e;
        int margin = Integer.MIN_VALUE;
        int min = -1;
        int max = -1;
        float percent = -1;
        float bias = -1;

        /**
         * Setters return this so calls can be chained, as in createParentConstraints.
         */
        public Anchor setToId(int id){
            toId = id;
            return this;
        }

        public Anchor setAlign(ConstraintEnum e) {
            this.e = e;
            return this;
        }
        public ConstraintEnum getAlign(){ return e; }

        @Override
        public String toString() {
            return "Anchor{" +
                    "toId=" + toId +
                    ", align=" + e +
                    ", margin=" + margin +
                    ", min=" + min +
                    ", max=" + max +
                    ", percent=" + percent +
                    ", bias=" + bias +
                    '}';
        }
    }


    /**
     * Evaluated once as a field initializer when the component is built; createView uses it to put
     * start/end insets on the right/left margins.
     */
    boolean isRTL = languageUtils.isRTL();

    /**
     * Creates the empty registries and fills anchorMap once; createView empties and refills the
     * registries on every build.
     */
    public ConstraintsGroupComponent(Context context, Section section, de.dravirix.app.Component parent) {
        super(context, section, parent);
        anchorMap = new HashMap<>();
        constraintIdMap = new HashMap<>();
        constraintChildMap = new HashMap<>();
        constraintMap = new HashMap<>();
        initAnchorMap();
        if(CONSTRAINT_GROUP_DEBUG)Log.d(TAG, "--> ConstraintsGroupComponent " + section.toStringShort());
    }

    @Override
    public boolean update(Section section) {
        if(CONSTRAINT_GROUP_DEBUG)Log.d(TAG, "--> update parentId :"+
                (constraintIdMap == null ? "null" : constraintIdMap.get("parent"))
                +", " + section.toStringShort());
        return super.update(section);
    }

    /**
     * Anchor names read from each child's style, in this order; the order decides which anchor
     * wins when two of them produce the same ConstraintEnum.
     */
    String[] anchorArray = {"top", "bottom", "start", "end", "centerX", "centerY", "width", "height"};

    @Override
    public View createView() {
        // Density is cached because every dp-to-pixel conversion here and in applyConstrains uses
        // it.
        density = resources.getDisplayMetrics().density;
        // The registries are emptied so a rebuilt view keeps no ids from views of an earlier
        // build.
        constraintIdMap.clear();
        constraintChildMap.clear();
        constraintMap.clear();

        constraintLayout = new ConstraintLayout(getContext());
        // A generated id lets children's anchors point at the layout itself through the "parent"
        // entry.
        constraintLayout.setId(View.generateViewId());

        // The Android-specific size wins when it is non-empty, else the generic one is used; an
        // empty result becomes MATCH_PARENT in parseLayout.
        String width2 = Type.asString(getStyle().getStyle(STYLE_LAYOUT_WIDTH.getName(), deviceInfo));
        width2 = StringUtil.isNotEmpty(Type.asString(getStyle().getStyle(STYLE_LAYOUT_ANDROID_WIDTH.getName(), deviceInfo))) ?
                Type.asString(getStyle().getStyle(STYLE_LAYOUT_ANDROID_WIDTH.getName(), deviceInfo)) : width2;

        String height2 = Type.asString(getStyle().getStyle(STYLE_LAYOUT_HEIGHT.getName(), deviceInfo));
        height2 = StringUtil.isNotEmpty(Type.asString(getStyle().getStyle(STYLE_LAYOUT_ANDROID_HEIGHT.getName(), deviceInfo))) ?
                Type.asString(getStyle().getStyle(STYLE_LAYOUT_ANDROID_HEIGHT.getName(), deviceInfo)) : height2;

        this.width = parseLayout(width2);
        this.height = parseLayout(height2);

        // Only positive values are scaled, so MATCH_PARENT and WRAP_CONTENT survive; "120dp"
        // parses to 120 and becomes 240 px at density 2.0.
        this.width = pixelWithDensity(this.width);
        this.height = pixelWithDensity(this.height);

        // A ratio above zero wraps the result in an AspectRatioView below; otherwise no ratio
        // wrapper is added.
        String aspectRatioString = Type.asString(getStyle(STYLE_ASPECT_RATIO.getName(), deviceInfo));
        float aspectRatio = AspectRatioView.parseAspectRatio(aspectRatioString);


        // These params carry the computed size and are attached to the layout near the end, after
        // any wrapping.
        FrameLayout.LayoutParams fLayParams = new FrameLayout.LayoutParams(width, height);
        styles.applyViewStyles(this, constraintLayout);

        ViewGroup view = null;
        CardView cardView = null;
        String decorationStyle = Type.asString(getStyle(STYLE_DECORATION.getName(), deviceInfo));
        if(VALUE_STYLE_DECORATION_CARD.equals(decorationStyle)) {
            // Inflated with no root, so the inflated root's layout params are ignored; the card
            // found inside receives the constraint layout.
            view = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(R.layout.group_card_decoration_layout, null);
            cardView = view.findViewById(R.id.card_view);
        } else if(VALUE_STYLE_DECORATION_DYNAMIC_CARD.equals(decorationStyle)) {
            view = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(R.layout.group_card_decoration_dynamic_layout, null);
            cardView = view.findViewById(R.id.dynamic_card_view);
        } else if ("rounded".equals(decorationStyle)) {
            // The rounded decoration is drawn on the layout itself, so no wrapper is created and
            // the card branch below is skipped.
            addAndCreateRoundedDrawable(constraintLayout);
        }


        ViewGroup newView;
        if (cardView != null) {

            CardView card = cardView;
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 17);

            // With a ratio, the layout fills the card and an AspectRatioView, sized to the group's
            // width and height, wraps the whole inflated card layout.
            if ( aspectRatio > 0) {
                AspectRatioView aspectRatioView = createAspectRatioView(aspectRatio);
                FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                constraintLayout.setLayoutParams(fllp);
                card.addView(constraintLayout, linearParams);
                aspectRatioView.addView(view);
                newView = aspectRatioView;
            } else {
                card.addView(constraintLayout, linearParams);
                newView = view;
            }

            // A missing radius keeps the radius defined by the inflated card layout.
            Integer cornerRadius = Type.asInteger(getStyle(STYLE_CARD_CORNER_RADIUS.getName(), deviceInfo));
            if(cornerRadius != null) card.setRadius(cornerRadius * density);

            // Only the card itself is excluded from accessibility and given no delegate; its
            // descendants are not hidden by this setting.
            card.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            card.setAccessibilityDelegate(null);

        } else {
            // Without a card, a ratio still wraps the layout in an AspectRatioView; otherwise the
            // layout itself is returned.
            if( aspectRatio > 0 ){
                AspectRatioView aspectRatioView = createAspectRatioView(aspectRatio);
                newView = aspectRatioView;
                FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                constraintLayout.setLayoutParams(fllp);
                aspectRatioView.addView(constraintLayout);
            } else {
                newView = constraintLayout;
            }
        }
        this.view = newView;

        if(CONSTRAINT_GROUP_DEBUG)Log.d(TAG, "--> createView '" + getTemplate() + "' this.id: "
                + constraintLayout.getId()
                + ", width: " + width
                + ", height: " + height
        );

        // Padding comes from the group's own "padding" insets.
        applyViewPadding(constraintLayout, this);
        // Whatever params were attached while wrapping, the layout ends with FrameLayout params of
        // the computed width and height. The inset margins below are written into this same
        // object, so this step must come first.
        constraintLayout.setLayoutParams(fLayParams);
        // The layout registers itself as "parent" before any child, so an anchor that defaults to
        // "parent" can resolve.
        constraintIdMap.put("parent", constraintLayout.getId());
        constraintChildMap.put(constraintLayout.getId(), "parent");
        createParentConstraints(constraintLayout.getId());

        // FrameLayout.LayoutParams extends MarginLayoutParams, so the cast below holds. Insets are
        // in dp: a top of 8 at density 2.0 gives a 16 px margin, and in RTL the end inset goes to
        // the left margin and the start inset to the right.
        Style.Insets margins = getStyle().getInsetsValues(deviceInfo, "insets");
        if(margins != null) {
            float density = this.view.getContext()
                    .getResources()
                    .getDisplayMetrics()
                    .density;
            ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) constraintLayout.getLayoutParams();
            linearParams.topMargin = (int) (margins.top * density);
            linearParams.bottomMargin = (int) (margins.bottom * density);
            if(isRTL) {
                linearParams.leftMargin = (int) (margins.end * density);
                linearParams.rightMargin = (int) (margins.start * density);
            } else {
                linearParams.leftMargin = (int) (margins.start * density);
                linearParams.rightMargin = (int) (margins.end * density);
            }
        }
        doInitAction();

        // Every child is registered before any anchor is built, because anchors name their targets
        // and a target must already be in constraintMap when updateView resolves it.
        for (Component c : getChildren()) {
            View v = c.getView();

            // Anchors target view ids, so a child without an id gets a generated one.
            if( v.getId() == View.NO_ID) v.setId(View.generateViewId());

            String childConstraintId = c.getMetaData().getConstraintId();
            // A child without a constraintId is registered under its view id as text, e.g. view id
            // 42 becomes "42".
            if(StringUtil.isEmpty(childConstraintId)){
                childConstraintId = "" + v.getId();
                if(CONSTRAINT_GROUP_DEBUG)Log.e(TAG, "Client without 'constraintId', template :'"+ c.getTemplate() +"' try view Id :" + childConstraintId);
            }

            if(constraintIdMap.containsKey(childConstraintId)){
                // constraintId already registered
            }
            if( constraintMap.containsKey(childConstraintId)){
                // constraintId already registered
            }

            if(CONSTRAINT_GROUP_DEBUG)Log.d(TAG, "child '"+ c.getTemplate() + "', childConstraintId : '"+ childConstraintId
                    + "', id:" + v.getId()
                    + ", isDisplay :" + c.display());

            // A duplicate name overwrites the earlier child in constraintIdMap and constraintMap,
            // so only the last child with that name can be targeted.
            constraintIdMap.put(childConstraintId, v.getId());
            constraintChildMap.put(v.getId(), childConstraintId);

            // A fresh record with no anchors; updateView fills it.
            ConstraintChild cc = new ConstraintChild();
            cc.childId = v.getId();
            cc.name = childConstraintId;

            constraintMap.put(childConstraintId, cc);
        }

        return this.view;
    }

    /**
     * Uses the group's pixel size from createView, so width and height must be computed before
     * this is called.
     */
    private AspectRatioView createAspectRatioView(float aspectRatio) {
        AspectRatioView aspectRatioView = new AspectRatioView(getContext());
        aspectRatioView.setAspectRatio(aspectRatio);
        FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fllp.width = width;
        fllp.height = height;
        aspectRatioView.setLayoutParams(fllp);
        return aspectRatioView;
    }

    /**
     * Builds anchors for every name in anchorArray; if the child has no record in constraintMap,
     * the loop stops at once and nothing is built.
     */
    void anchor2ClientId( Component c ) {
        String[] props = anchorArray;
        String cid = constraintMapKey(c);
        for(String anchor : props) {
            ConstraintChild cc = constraintMap.get(cid);
            if( cc == null) break;
            createClientAnchor( c, cc, anchor);
        }
    }

    // builds the anchor of the child for one anchor name (top, bottom, start, end, centerX, centerY, width, height)
    Anchor createClientAnchor( Component c, ConstraintChild parent, String anchorName) {
        // The parameter parent is the child's own record, which collects the anchors built here.
        String align = "";

        // The style entry, e.g. "topAnchor", is a map with keys to, align, margin, aMargin,
        // percent, aBias, min and max, plus the fallback lists toAlter, alignAlter, marginAlter
        // and aMarginAlter. No entry means no anchor.
        Map child = (Map) c.getStyle().getStyle(anchorName+"Anchor", deviceInfo);
        if(child == null) return null;

        String cill;
        // No "to" means the layout itself; "none" turns the anchor off.
        if(child.get("to") != null) {
            cill = ((String) child.get("to"));
        } else {
            cill = "parent";
        }
        if ( cill.equals("none") ) {
            return null;
        }

        int anchorIndex = -1;
        Anchor alignAnchor = null;
        ConstraintEnum anchor = null;

        // A copy of the style map, so replacing "align" with a fallback value leaves the style
        // untouched.
        HashMap<String, Object> m = new HashMap<>();
        m.putAll(child);
        Anchor a = new Anchor();
        ConstraintChild toClient = constraintMap.get(cill);

        boolean visibleFlag;
        // Only the literal "parent" skips the visibility check. The aliases top, bottom, start and
        // end find no child in isChildVisible, so any toAlter list is tried first, and otherwise
        // the layout is used.
        if("parent".equals(cill)) visibleFlag = true;
        else visibleFlag = isChildVisible( cill );

        if ( toClient == null || !visibleFlag )
        {
            // The first name in toAlter that is registered replaces the target, and its index
            // selects entries in alignAlter, marginAlter and aMarginAlter. E.g. to "title",
            // toAlter ["subtitle","parent"], alignAlter ["bottom","top"]: with title hidden and
            // subtitle registered, index 0 gives align "bottom". Only registration is checked
            // here, not the fallback's visibility.
            if( m.get("toAlter") != null) {
                ArrayList<String> alterList = (ArrayList<String>) m.get("toAlter"); // list of constraint name (in case of not visible child)
                for(String altername:alterList) {
                    if (constraintMap.get(altername) != null) {
                        toClient = constraintMap.get(altername);
                        ArrayList<String> alignList = (ArrayList<String>) m.get("alignAlter");
                        anchorIndex = alterList.indexOf(altername);
                        if(alignList != null) {
                            if(alignList.size() > anchorIndex) {
                                align = alignList.get(anchorIndex);
                                if(m.containsKey("align")) m.remove("align");
                                m.put("align",align);
                            }
                        }
                        break;
                    }
                }
            }
            // With no usable fallback, a target that is not registered drops the anchor, while a
            // hidden but registered target is still used.
            if(toClient == null) {
                return null;
            }
            a.toId = toClient.childId;
        } else {
            a.toId = toClient.childId;
        }
        // aMargin takes precedence over margin; both are dp, and an unset value becomes
        // Integer.MIN_VALUE. After a fallback, the entry at its index in aMarginAlter or
        // marginAlter replaces the value if that list is long enough.
        if(m.get("aMargin") != null) {
            a.margin = Type.asInt(m.get("aMargin"), Integer.MIN_VALUE);
            if(anchorIndex > -1 && m.get("aMarginAlter") != null) {
                ArrayList<Object> list = (ArrayList<Object>) m.get("aMarginAlter");
                if(list.size() > anchorIndex) a.margin = Type.asInt(list.get(anchorIndex), a.margin);
            } else
                a.margin = Type.asInt(m.get("aMargin"), Integer.MIN_VALUE);
        }
        else {
            a.margin = Type.asInt(m.get("margin"), Integer.MIN_VALUE);
            if(anchorIndex > -1 && m.get("marginAlter") != null) {
                ArrayList<Object> list = (ArrayList<Object>) m.get("marginAlter");
                if(list.size() > anchorIndex) a.margin = Type.asInt(list.get(anchorIndex), a.margin);
            } else
                a.margin = Type.asInt(m.get("margin"), Integer.MIN_VALUE);
        }
        // percent, aBias, min and max default to the -1 unset sentinel.
        a.percent = m.get("percent") != null ? Type.asFloat(m.get("percent")) : -1f;
        a.bias = m.get("aBias") != null ? Type.asFloat(m.get("aBias")) : -1f;
        a.min = Type.asInt(m.get("min"), -1);
        a.max= Type.asInt(m.get("max"), -1);
        align = (String) m.get("align");
        // Without a non-empty align, nothing is recorded and null is returned, even if percent,
        // min or max were given.
        if ( StringUtil.isNotEmpty(align)) {
            Map<String, ConstraintEnum> map = anchorMap.get(anchorName);
            if ( map != null ) {
                // width, height, centerX and centerY carry the "special" key and are handled by
                // their kind rather than by the align word alone.
                if(map.containsKey("special")){
                    switch ( map.get("special")) {
                        // For width, any non-empty align works. setWidthFromAnchor later writes
                        // the bias of 1 as horizontalBias, unless setBias finds a bias or percent
                        // on a horizontal edge anchor.
                        case Width:
                            anchor = ConstraintEnum.Width;
                            a.bias = 1f;
                            a.setAlign(anchor);
                            break;
                        // Height takes no bias; setHeightFromAnchor applies its percent, min and
                        // max.
                        case Height:
                            anchor = ConstraintEnum.Height;
                            a.setAlign(anchor);
                            break;
                        // Center anchors resolve the align word through the same map (start, end,
                        // centerX or top, bottom, centerY). They then record two anchors to the
                        // same target in this child's record: the main one and a second one on the
                        // opposite edge. An align word not in the map drops the whole anchor.
                        case CenterX:
                        case CenterY:
                            ConstraintEnum alignEnum = map.get(align);
                            if( alignEnum == null ) return null;
                            alignAnchor = new Anchor();
                            alignAnchor.toId = a.toId;

                            // the opposite side of the child is anchored as well
                            ConstraintEnum backConstraintEnum = null;
                            switch (alignEnum){
                                // Top alignment pins the child's top to the target's top with bias
                                // 0 and adds a bottom-to-top anchor; bottom alignment uses
                                // top-to-bottom with bias 1 plus bottom-to-bottom.
                                case Top_toTop:
                                    anchor = ConstraintEnum.Top_toTop;
                                    a.bias = 0f;
                                    backConstraintEnum = ConstraintEnum.Bottom_toTop;
                                    break;
                                case Bottom_toBottom:
                                    anchor = ConstraintEnum.Top_toBottom;
                                    a.bias = 1f;
                                    backConstraintEnum = ConstraintEnum.Bottom_toBottom;
                                    break;
                                case Start_toStart:
                                    anchor = ConstraintEnum.Start_toStart;
                                    backConstraintEnum = ConstraintEnum.End_toStart;
                                    break;
                                case End_toEnd:
                                    anchor = ConstraintEnum.Start_toEnd;
                                    backConstraintEnum = ConstraintEnum.End_toEnd;
                                    break;
                                // Without a percent, the bias is forced to 0.5, replacing any
                                // aBias and centering the child between the target's start and
                                // end. With a percent, aBias if set, or else the percent, becomes
                                // the horizontal bias.
                                case CenterX:
                                    anchor = ConstraintEnum.Start_toStart;
                                    if (a.percent == -1f) a.bias = 0.5f;
                                    backConstraintEnum = ConstraintEnum.End_toEnd;
                                    break;
                                // Vertical centering sets no bias here, so aBias, a percent, or
                                // ConstraintLayout's default bias applies.
                                case CenterY:
                                    anchor = ConstraintEnum.Top_toTop;
                                    backConstraintEnum = ConstraintEnum.Bottom_toBottom;
                                    break;
                                default:
                                    a = null;
                                    anchor = null;
                                    break;
                            }
                            if(backConstraintEnum != null && alignAnchor != null){
                                alignAnchor.setAlign(backConstraintEnum);
                                parent.addConstraintAnchor(backConstraintEnum, alignAnchor);
                            }
                            break;
                        default:
                            break;
                    }
                    if( anchor != null ) {
                        a.setAlign(anchor);
                    }
                } else {
                    // For plain edges, the align word picks the target edge; e.g. a "topAnchor"
                    // with align "bottom" gives Top_toBottom, placing the child below the target.
                    // An unset bias on a top or start constraint becomes 0.
                    anchor = map.get(align);
                    if(a.bias == -1 ) {
                        if (topStartConstraint.contains(anchor)) a.bias = 0f;
                    }
                    if( anchor != null ) {
                        a.setAlign(anchor);
                    }
                }
            }
            // The main anchor is stored after any opposite-edge anchor; an Anchor whose align word
            // was not found is returned but not stored.
            if(anchor != null ) {
                parent.addConstraintAnchor(anchor, a);
            }
            return a;
        }
        return null;
    }

    /**
     * A child counts as visible when the component whose constraintId equals the record's name
     * reports display() true; an unknown name, or a record matched by no child, counts as hidden.
     */
    private boolean isChildVisible(String id) {
        if( StringUtil.isEmpty(id) || constraintMap.get(id) == null ) {
            if(CONSTRAINT_GROUP_DEBUG)
                Log.w(TAG,"--> isChildVisible '" + id + "' not found");
            return false;
        }
        ConstraintChild cc = constraintMap.get(id);
        for (Component c : getChildren()) {
            if(cc.name != null && cc.name.equals(c.getConstraintId())){
                return c.display();
            }
        }
        return false;
    }

    /**
     * Anchors all four edges of the layout's own record to its own id and registers the record
     * under "parent" and the aliases top, bottom, start and end, so a child's "to" may name any of
     * them to reach the layout.
     */
    private void createParentConstraints(int id) {
        parentId = id;
        ConstraintChild parent = new ConstraintChild();
        parent.childId = id;
        parent.name = "parent";
        parent.addConstraintAnchor(ConstraintEnum.Top_toTop, new Anchor().setToId(id));
        parent.addConstraintAnchor(ConstraintEnum.Bottom_toBottom, new Anchor().setToId(id));
        parent.addConstraintAnchor(ConstraintEnum.Start_toStart, new Anchor().setToId(id));
        parent.addConstraintAnchor(ConstraintEnum.End_toEnd, new Anchor().setToId(id));
        constraintMap.put("parent", parent);
        constraintMap.put("top", parent);
        constraintMap.put("bottom", parent);
        constraintMap.put("start", parent);
        constraintMap.put("end", parent);
    }

    @Override
    public boolean hasView() {
        return view != null;
    }

    @Override
    public boolean onResume() {
        try {
            return super.onResume();
        } catch (Exception e) {
            Log.e(TAG, "Resume '" + getTemplate() + "' ", e);
        }
        return false;
    }

    @Override
    public void onPause() {
        // After the base pause, the bus subscription is handed to deleteFromBusSubscription and
        // the reference is dropped.
        super.onPause();
        deleteFromBusSubscription(busSub);
        busSub = null;
    }

    @Override
    protected void setupActions( Section section ) {
        super.setupActions(section);
        clickAction = section.getAction(ACTION_CLICK.getName());
    }

    @Override
    protected void removeComponentView(de.dravirix.app.Component component) {
        if ( constraintLayout != null) constraintLayout.removeView(component.getView());
    }

    @Override
    public void updateView() {
        // Anchors are cleared first because addConstraintAnchor only adds or replaces; an anchor
        // type produced last time but not now would otherwise remain.
        for (de.dravirix.app.Component c : getChildren()) {
            ConstraintChild cc = constraintMap.get(constraintMapKey(c));
            if( cc != null) {
                cc.clearAllAnchors();
            }
        }

        // Hidden children get no anchors, so their style anchors are not resolved at all.
        for (de.dravirix.app.Component c : getChildren()) {
            if(c.display()) {
                anchor2ClientId( c );
            }
        }
        // Removing all views lets children be added again with new params;
        // ConstraintLayout.addView throws if a view still has a parent.
        constraintLayout.removeAllViews();
        super.updateView();
        updateViewDisplay(constraintLayout);

        setOnClickListener(constraintLayout, clickAction, true);
    }

    @Override
    protected void addComponentView(de.dravirix.app.Component component, int index) {
        // reuse the view id registered for the child's constraint id
        if(component.hasView()) {
            View cView = component.getView();
            if(cView.getId() == View.NO_ID && component.getConstraintId() != null) {
                int viewId = constraintIdMap.get(component.getConstraintId());
                viewId = viewId == -1 ? cView.getId() : viewId;
                if( viewId != -1 ) cView.setId(viewId);
            }
        }
        // applyConstrains then builds the child's params and adds its view; it skips a child that
        // was never registered.
        applyConstrains( component );
    }

    /** The name a child is registered under in constraintMap: its constraint id, or its view id when it has none. */
    private static String constraintMapKey(de.dravirix.app.Component c) {
        String cid = c.getConstraintId();
        return StringUtil.isEmpty(cid) ? "" + c.getView().getId() : cid;
    }

    /**
     * Turns a child's anchors into ConstraintLayout.LayoutParams and adds its view to the layout;
     * a child without a record in constraintMap is neither laid out nor added.
     */
    void applyConstrains(de.dravirix.app.Component component) {
        View cView = component.getView();
        String aspectRatioString = Type.asString(component.getStyle(CHILD_STYLE_ASPECT_RATIO.getName(), deviceInfo));
        String cid = constraintMapKey(component);
        ConstraintChild parent = constraintMap.get(cid);
        if( parent == null ) return;

        // Child width and height are integers in dp from the child style, defaulting to
        // WRAP_CONTENT; -1 and -2 keep their LayoutParams meanings, and 0 means match constraint.
        int child_layout_width = Type.asInt(component.getStyle().getStyle(CHILD_STYLE_WIDTH.getName(), deviceInfo),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int child_layout_height = Type.asInt(component.getStyle().getStyle(CHILD_STYLE_HEIGHT.getName(), deviceInfo),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // With a ratio, the open dimension is set to 0 (match constraint) so ConstraintLayout
        // derives it: width WRAP_CONTENT and height 100 becomes width 0 and height 100. A percent
        // anchor on one side likewise opens a wrap_content other side. When both sides are
        // wrap_content, the width fills the parent and the height follows the ratio.
        if( StringUtil.isNotEmpty(aspectRatioString)) {
            if ( child_layout_height > 0 && child_layout_width < 0) {
                child_layout_width = 0;
            } else if (child_layout_width > 0 && child_layout_height < 0) {
                child_layout_height = 0;
            }

            if(check4HeightWithPercentage(parent) && child_layout_width == ViewGroup.LayoutParams.WRAP_CONTENT){
                child_layout_width = 0;
            }
            if(check4WidthWithPercentage(parent) && child_layout_height == ViewGroup.LayoutParams.WRAP_CONTENT){
                child_layout_height = 0;
            }
            if(child_layout_width == ViewGroup.LayoutParams.WRAP_CONTENT && child_layout_height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                child_layout_width = ViewGroup.LayoutParams.MATCH_PARENT;
                child_layout_height = 0;
            }
        }

        // Only positive sizes are scaled; 0 and the LayoutParams constants pass through unchanged.
        child_layout_width = pixelWithDensity( child_layout_width );
        child_layout_height = pixelWithDensity( child_layout_height );

        int lpWidth = (int)(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        child_layout_width,
                        resources.getDisplayMetrics()
                ) );

        int lpHeight = (int)(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        child_layout_height,
                        resources.getDisplayMetrics()
                )
        );

        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(lpWidth, lpHeight);
        if( StringUtil.isNotEmpty(aspectRatioString)) {
            lp.dimensionRatio = aspectRatioString;
        }
        if(CONSTRAINT_GROUP_DEBUG) Log.d(TAG, "--> child '" + component.getConstraintId()
                + "' id: " + cView.getId()
                + ", width :" + child_layout_width
                + ", height :" + child_layout_height
                + ( StringUtil.isNotEmpty(aspectRatioString) ? ", aspectRatio :'" + aspectRatioString + "'" : "")
                + "\n" + logChildAnchor( component )
        );

        // These density-scaled values are the size that ends up in the params, replacing the
        // values given to the constructor.
        lp.width = child_layout_width;
        lp.height = child_layout_height;

        // Each edge pair shares one margin: the first call starts from Integer.MIN_VALUE and the
        // second receives its result, so the margins of both anchors add up. E.g. Top_toTop margin
        // 8 with no Top_toBottom at density 2.0 gives topMargin 16, and with neither anchor the
        // margin is 0. A missing anchor leaves its target at -1, which ConstraintLayout treats as
        // unset.
        lp.topToTop = getConstraintIdFromMap(parent, ConstraintEnum.Top_toTop);
        lp.topMargin = getMarginFromAnchor(parent, ConstraintEnum.Top_toTop, Integer.MIN_VALUE);

        lp.topToBottom = getConstraintIdFromMap(parent, ConstraintEnum.Top_toBottom);
        lp.topMargin = getMarginFromAnchor(parent, ConstraintEnum.Top_toBottom, lp.topMargin);

        lp.bottomToTop = getConstraintIdFromMap(parent, ConstraintEnum.Bottom_toTop);
        lp.bottomMargin = getMarginFromAnchor(parent, ConstraintEnum.Bottom_toTop, Integer.MIN_VALUE);

        lp.bottomToBottom = getConstraintIdFromMap(parent, ConstraintEnum.Bottom_toBottom);
        lp.bottomMargin = getMarginFromAnchor(parent, ConstraintEnum.Bottom_toBottom, lp.bottomMargin);

        lp.startToEnd = getConstraintIdFromMap(parent, ConstraintEnum.Start_toEnd);
        lp.setMarginStart(getMarginFromAnchor(parent, ConstraintEnum.Start_toEnd, Integer.MIN_VALUE));

        lp.startToStart = getConstraintIdFromMap(parent, ConstraintEnum.Start_toStart);
        lp.setMarginStart(getMarginFromAnchor(parent, ConstraintEnum.Start_toStart, lp.getMarginStart()));

        lp.endToStart = getConstraintIdFromMap(parent, ConstraintEnum.End_toStart);
        lp.setMarginEnd(getMarginFromAnchor(parent, ConstraintEnum.End_toStart, Integer.MIN_VALUE));

        lp.endToEnd = getConstraintIdFromMap(parent, ConstraintEnum.End_toEnd);
        lp.setMarginEnd(getMarginFromAnchor(parent, ConstraintEnum.End_toEnd, lp.getMarginEnd()));

        // Width and height anchors are applied before setBias, so a bias or percent on an edge
        // anchor replaces the horizontal bias taken from the width anchor.
        setWidthFromAnchor( lp, cView, parent );
        setHeightFromAnchor( lp, cView, parent );
        setBias(lp, parent, true);
        setBias(lp, parent, false);

        applyViewPadding(cView, component);

        // validate recomputes ConstraintLayout's derived fields from the ones set above before the
        // params are attached.
        lp.validate();
        cView.setLayoutParams(lp);
        constraintLayout.addView(cView);
    }

    /**
     * Edge constraints whose unset bias becomes 0 in createClientAnchor.
     */
    EnumSet<ConstraintEnum> topStartConstraint = EnumSet.of(ConstraintEnum.Top_toTop,ConstraintEnum.Top_toBottom, ConstraintEnum.Start_toStart, ConstraintEnum.Start_toEnd);
    /**
     * Horizontal and vertical edge sets searched by setBias; EnumSet iterates in enum declaration
     * order, so Start_toEnd is checked before Start_toStart.
     */
    EnumSet<ConstraintEnum> hSet = EnumSet.of(ConstraintEnum.Start_toStart, ConstraintEnum.Start_toEnd, ConstraintEnum.End_toStart, ConstraintEnum.End_toEnd);
    EnumSet<ConstraintEnum> vSet = EnumSet.of(ConstraintEnum.Top_toTop, ConstraintEnum.Top_toBottom, ConstraintEnum.Bottom_toTop, ConstraintEnum.Bottom_toBottom);
    /**
     * Applies the first bias or percent found on an anchor of the chosen axis; if none is found,
     * the params keep their current bias.
     */
    void setBias(ConstraintLayout.LayoutParams lp, ConstraintChild parent, boolean horizontal) {
        float biasPercent = -1f;
        if(horizontal){
            biasPercent = findAnchorPercentOrBias(parent, hSet);
            if(biasPercent > -1f){
                lp.horizontalBias = biasPercent;
            }
        } else {
            biasPercent = findAnchorPercentOrBias(parent,vSet);
            if(biasPercent > -1f){
                lp.verticalBias = biasPercent;
            }
        }
    }

    /**
     * Within each anchor, a set bias beats a set percent: aBias 0.3 with percent 0.6 yields 0.3.
     * Returns -1 when no anchor in the set has either.
     */
    private float findAnchorPercentOrBias(ConstraintChild parent, EnumSet<ConstraintEnum> set) {
        for (ConstraintEnum e : set ) {
            Anchor a = parent.getAnchor(e);
            if(a != null){
                if(a.bias > -1f) return a.bias;
                else {
                    if(a.percent > -1f) return a.percent;
                }
            }
        }
        return -1f;
    }

    /**
     * A percent makes the width a fraction of the constrained space: percent 0.5 sets width 0
     * (match constraint) and takes half that space. min and max are in dp, e.g. min 80 at density
     * 2.5 gives 200 px, and a TextView also receives the same limit with end ellipsizing.
     */
    void setWidthFromAnchor( ConstraintLayout.LayoutParams lp, View cView, ConstraintChild parent) {
        Anchor a1 = parent.getAnchor(ConstraintEnum.Width);
        if( null == a1 ) return;
        if (a1.percent > -1) {
            lp.matchConstraintPercentWidth = a1.percent;
            lp.constrainedWidth = true;
            lp.width = 0;
        }

        if(a1.min > -1) {
            lp.matchConstraintMinWidth = (int) (a1.min * density);
            if(cView instanceof TextView) {
                TextView txtView = (TextView) cView;
                txtView.setMinWidth(lp.matchConstraintMinWidth);
                txtView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        if(a1.max > -1) {
            lp.matchConstraintMaxWidth = (int) (a1.max * density);
            if(cView instanceof TextView) {
                TextView txtView = (TextView) cView;
                txtView.setMaxWidth(lp.matchConstraintMaxWidth);
                txtView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        if(a1.bias > -1) lp.horizontalBias = a1.bias;
    }

    /**
     * Requires a percent strictly above 0, unlike the > -1 checks in setWidthFromAnchor and
     * setHeightFromAnchor, so a percent of 0 does not open the other dimension here.
     */
    boolean check4HeightWithPercentage(ConstraintChild parent) {
        Anchor a2 = parent.getAnchor(ConstraintEnum.Height);
        return a2 != null && a2.percent > 0f;
    }

    boolean check4WidthWithPercentage(ConstraintChild parent) {
        Anchor a1 = parent.getAnchor(ConstraintEnum.Width);
        return a1 != null && a1.percent > 0f;
    }

    /**
     * Works like the width case, except that constrainedHeight is not set and no bias is applied.
     */
    void setHeightFromAnchor( ConstraintLayout.LayoutParams lp, View cView, ConstraintChild parent) {
        Anchor a2 = parent.getAnchor(ConstraintEnum.Height);
        if(a2 == null) return;
        if (a2.percent > -1) {
            lp.matchConstraintPercentHeight = a2.percent;
            lp.height = 0;
        }

        if(a2.min > -1) {
            lp.matchConstraintMinHeight = (int) (a2.min * density);
            if(cView instanceof TextView) {
                TextView txtView = (TextView) cView;
                txtView.setMinHeight(lp.matchConstraintMinHeight);
                txtView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        if(a2.max > -1) {
            lp.matchConstraintMaxHeight = (int) (a2.max * density);
            if(cView instanceof TextView) {
                TextView txtView = (TextView) cView;
                txtView.setMaxHeight(lp.matchConstraintMaxHeight);
                txtView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    /**
     * Target view id of the given constraint, or -1 for unset.
     */
    int getConstraintIdFromMap(ConstraintChild parent, ConstraintEnum c) {
        Anchor a = parent.getAnchor(c);
        return a != null ? a.toId : -1;
    }

    /**
     * When the anchor's dp margin is set (>= 0), it is scaled by density and added to the incoming
     * margin, with MIN_VALUE counting as 0; e.g. incoming 16 plus margin 4 at density 2.0 gives
     * 24. A set anchor with no margin returns the incoming value, and no anchor turns a negative
     * incoming margin into 0.
     */
    int getMarginFromAnchor(ConstraintChild parent, ConstraintEnum constraint, int margin) {
        Anchor a = parent.getAnchor(constraint);
        if(a != null) {
            return a.margin >= 0
                    ? ( (int) (a.margin * density) + (margin == Integer.MIN_VALUE ? 0 : margin))
                    : margin;
        } else {
            return margin <= 0 ? 0 : margin;
        }
    }

    /**
     * Debug text listing the anchors in the child's record, one per line.
     */
    private String logChildAnchor(de.dravirix.app.Component c) {
        String info = "";
        ConstraintChild cc = constraintMap.get(c.getConstraintId());
        if(cc != null) {
            Map<ConstraintEnum, Anchor> anchorMap = cc.getAllAnchors();
            for(ConstraintEnum e: anchorMap.keySet()) {
                Anchor a = anchorMap.get(e);
                info += a + "\n";
            }
        }
        return info + "\n";
    }

    /**
     * Turns a size string into dp or a LayoutParams constant. "120dp" or "120dip" gives 120 from
     * the text before the first 'd'; "wrap_content" gives WRAP_CONTENT and "wrap_parent" gives
     * MATCH_PARENT. A bare number such as "120" gives 120, and empty text or text Type.asInt
     * cannot read gives MATCH_PARENT. A "dp" suffix after non-digits makes Integer.parseInt throw
     * NumberFormatException.
     */
    int parseLayout(String layout) {
        int c = ViewGroup.LayoutParams.MATCH_PARENT;
        if(StringUtil.isEmpty(layout) ) return ViewGroup.LayoutParams.MATCH_PARENT;

        if( layout.endsWith("dp") || layout.endsWith("dip")){
            c = Integer.parseInt(layout.substring(0, layout.indexOf("d")));
        } else if("wrap_content".equals(layout.toLowerCase())) {
            c = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if("wrap_parent".equals(layout.toLowerCase())) {
            c = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            c = Type.asInt(layout, Integer.MIN_VALUE);
            if(c == Integer.MIN_VALUE) c = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return c;
    }

    /**
     * Applies the component's "padding" insets to the view, if it has any.
     */
    private void applyViewPadding(View v, de.dravirix.app.Component component) {
        Style.Insets padding = component.getStyle().getInsetsValues(deviceInfo, "padding");
        if(padding != null) padding.applyTo(v);
    }

    /**
     * Converts dp to pixels for positive values only; 0, MATCH_PARENT and WRAP_CONTENT pass
     * through unchanged.
     */
    private int pixelWithDensity(int value) {
        return value > 0 ? (int)( value * density ) : value;
    }

    /**
     * Edge constraints are named as child edge then target edge; CenterX, CenterY, Width and
     * Height serve as "special" markers and as record keys for size anchors.
     */
    public enum ConstraintEnum {
        Top_toTop, Top_toBottom, Bottom_toTop, Bottom_toBottom, Start_toEnd, Start_toStart,
        End_toStart, End_toEnd, Baseline_toBaseline,
        CenterX, CenterY, Width, Height;
    }

    /**
     * Fills anchorMap with the align words accepted for each anchor name, and backConstraintMap
     * with a paired constraint for each edge constraint. Both maps are cleared first, so calling
     * it again yields the same content.
     */
    private void initAnchorMap() {
        anchorMap.clear();
        backConstraintMap.clear();
        Map<String, ConstraintEnum> m = new HashMap<>();
        m.put("top", ConstraintEnum.Top_toTop);
        backConstraintMap.put(ConstraintEnum.Top_toTop, ConstraintEnum.Bottom_toTop);
        m.put("bottom", ConstraintEnum.Top_toBottom);
        backConstraintMap.put(ConstraintEnum.Top_toBottom, ConstraintEnum.Bottom_toTop);
        anchorMap.put("top", m);

        m = new HashMap<>();
        m.put("top", ConstraintEnum.Bottom_toTop);
        backConstraintMap.put(ConstraintEnum.Bottom_toTop, ConstraintEnum.Bottom_toTop);
        m.put("bottom", ConstraintEnum.Bottom_toBottom);
        backConstraintMap.put(ConstraintEnum.Bottom_toBottom, ConstraintEnum.Top_toBottom);
        anchorMap.put("bottom", m);

        m = new HashMap<>();
        m.put("start", ConstraintEnum.Start_toStart);
        backConstraintMap.put(ConstraintEnum.Start_toStart, ConstraintEnum.End_toStart);
        m.put("end", ConstraintEnum.Start_toEnd);
        backConstraintMap.put(ConstraintEnum.Start_toEnd, ConstraintEnum.End_toStart);
        anchorMap.put("start", m);

        m = new HashMap<>();
        m.put("start", ConstraintEnum.End_toStart);
        backConstraintMap.put(ConstraintEnum.End_toStart, ConstraintEnum.Start_toStart);
        m.put("end", ConstraintEnum.End_toEnd);
        backConstraintMap.put(ConstraintEnum.End_toEnd, ConstraintEnum.End_toEnd);
        anchorMap.put("end", m);

        m = new HashMap<>();
        m.put("special", ConstraintEnum.CenterX);
        m.put("centerX", ConstraintEnum.CenterX);
        m.put("start", ConstraintEnum.Start_toStart);
        m.put("end", ConstraintEnum.End_toEnd);
        anchorMap.put("centerX", m);

        m = new HashMap<>();
        m.put("special", ConstraintEnum.CenterY);
        m.put("centerY", ConstraintEnum.CenterY);
        m.put("top", ConstraintEnum.Top_toTop);
        m.put("bottom", ConstraintEnum.Bottom_toBottom);
        anchorMap.put("centerY", m);

        m = new HashMap<>();
        m.put("special", ConstraintEnum.Width);
        anchorMap.put("width", m);

        m = new HashMap<>();
        m.put("special", ConstraintEnum.Height);
        anchorMap.put("height", m);

    }

    /**
     * Paired constraint for each edge constraint, filled by initAnchorMap.
     */
    Map<ConstraintEnum, ConstraintEnum> backConstraintMap = new HashMap<>();

    /**
     * Clears the anchors of each child found by its constraint id, runs the base teardown, then
     * drops the layout so later removeComponentView calls do nothing.
     */
    @Override
    public void onDestroy() {

        for (de.dravirix.app.Component c : getChildren()) {
            ConstraintChild cc = constraintMap.get(c.getConstraintId());
            if( cc != null) {
                cc.clearAllAnchors();
            }
        }
        super.onDestroy();
        constraintLayout = null;
    }
}

/*
 * Turns a text field into a search box that fetches suggestions from a server and shows them in a
 * drop-down list. The decoration style picks the layout, the icons and whether input stays
 * enabled. Each edit of two or more characters cancels any pending request and schedules a new one
 * after a delay. The request is tagged with a rising sequence number, and only a reply carrying
 * the latest number reaches the adapter. Typed text and clicked items are written into the shared
 * state service under "search" and "proposal" keys, and an action event is then posted on the bus.
 * Focus is saved with the instance state so that onResume can put the field back into edit mode.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.internal.LinkedTreeMap;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.ActionEvent;
import de.dravirix.app.bus.NavigateBackEvent;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.Action;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.operations.SearchUrlOperation;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.CustomAutoCompleteTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * setCustomTextChangedListener reads autoCompleteFavUrlBinding without a null check, so
 * setupBindings must run before it.
 */
@TemplateName("autocomplete field")
public class AutoCompleteSearchComponent extends TextFieldComponent {


    /**
     * Each definition is looked up by its name in the section. The favourites URL replaces the
     * context's "autoComplete" URL only when it starts with "http", in any letter case.
     */
    private static final PropertyDefinition BINDING_FAV_URL = PropertyDefinition.binding("autoCompleteFavUrl", PropertyType.URL, "url to favorite");
    private static final PropertyDefinition ACTION_SUBMIT = PropertyDefinition.binding("submit", PropertyType.URL, "action for submit button on keyboard");
    private static final PropertyDefinition ACTION_ITEM_CLICK = PropertyDefinition.binding("itemClick", PropertyType.URL, "action for clicking an item");
    private static final PropertyDefinition ACTION_FOCUS = PropertyDefinition.binding("focus", PropertyType.URL, "action triggered, if textfield gets focus");

    /**
     * Matched against the decoration style. "favorites" picks a separate layout, keeps input
     * disabled and builds items with add-like data. "search" and "back" mirror typed text into
     * state, and "back" also shows the arrow and clear icons.
     */
    private static final String STYLE_DECORATION_SEARCH = "search";
    private static final String STYLE_DECORATION_BACK = "back";
    private static final String STYLE_DECORATION_FAVORITES = "favorites";

    /**
     * Keys for the text view's own saved state and for whether it had focus when saved.
     */
    private static final String STATE_AUTOCOMPLETE = "autocompleteField";
    private static final String STATE_AUTOCOMPLETE_EDIT_MODE = "autocompleteFieldEditMode";

    private Binding autoCompleteFavUrlBinding;
    /**
     * Set from the bundle in onRestoreInstanceState and read in onResume to refocus the field and
     * reopen the list. The text watcher clears it when a deletion leaves the field empty.
     */
    private boolean autoCompleteStateEditMode;

    private Action submitAction;
    private Action itemClickAction;
    private Action focusAction;

    private Drawable search;
    private Drawable arrow;
    private Drawable clear;

    /**
     * Stays null until initializeView runs. A null value matches no style constant, so the field
     * gets the plain search icon.
     */
    private String decorationType = null;
    private AutoCompleteAdapter adapter;

    @Inject
    DataLoader dataLoader;

    @Inject
    ContextService contextService;

    /**
     * Incremented once for each edit of two or more characters, and the new value is sent as
     * "&sequence=". For example, typing "ab" and then "abc" sends numbers 1 and 2; a late reply
     * tagged 1 is dropped because sequence.get() is already 2.
     */
    AtomicInteger sequence = new AtomicInteger(0);
    /**
     * Created lazily on the first qualifying edit and reused so that pending loads can be
     * cancelled. onDestroy releases it.
     */
    private Handler delayHandler;
    /**
     * Debounce time in milliseconds. The constructor can override it.
     */
    int delay = 500;

    /**
     * Injection must come before the contextService lookup. The setting arrives as a Double and
     * intValue truncates it, so 750.9 becomes 750.
     */
    public AutoCompleteSearchComponent(Context context, Section section, Component parent) {
        super(context, section, parent);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        Double delay = contextService.getObject("autoCompleteDelay", Double.class);
        if(delay != null) {
            this.delay = delay.intValue();
        }
    }

    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);

        autoCompleteFavUrlBinding = section.binding(BINDING_FAV_URL.getName());
    }

    @Override
    protected void setupActions(Section section) {
        super.setupActions(section);

        submitAction = section.getAction(ACTION_SUBMIT.getName());
        itemClickAction = section.getAction(ACTION_ITEM_CLICK.getName());
        focusAction = section.getAction(ACTION_FOCUS.getName());
    }

    /**
     * Both the search icon and the back arrow get the foreground tint, and the clear icon is left
     * untinted. The decoration style is read before inflating because the favorites style uses a
     * different layout.
     */
    @Override
    protected View initializeView() {
        search = AppCompatResources.getDrawable(appContext, R.drawable.ic_search);
        search.setColorFilter(resources.getColor(R.color.foregroundAbyss), PorterDuff.Mode.SRC_ATOP);
        clear = AppCompatResources.getDrawable(appContext, R.drawable.ic_clear_24dp);
        arrow = AppCompatResources.getDrawable(appContext, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        arrow.setColorFilter(resources.getColor(R.color.foregroundAbyss), PorterDuff.Mode.SRC_ATOP);
        decorationType = Type.asString(getStyle(STYLE_DECORATION.getName(), deviceInfo));

        // handle virtual keyboard
        if (STYLE_DECORATION_FAVORITES.equals(decorationType)) {
            editText = (CustomAutoCompleteTextView) LayoutInflater.from(getContext()).inflate(R.layout.search_field_keyboard_not_search, null);
        } else {
            editText = (CustomAutoCompleteTextView) LayoutInflater.from(getContext()).inflate(R.layout.search_field, null);
        }
        editText.setBackground(AppCompatResources.getDrawable(appContext, R.drawable.edit_text_toolbar_search));

        // The field always starts with the search icon at its start side. updateView later swaps
        // the icons according to the style and the text.
        setCompoundDrawablesWithIntrinsicBoundsRTL(editText, search, null, null, null);
        ((CustomAutoCompleteTextView) editText).setDropDownVerticalOffset(-2);

        return editText;
    }

    /**
     * Stores nothing when the view was never created. The focus flag is what lets edit mode
     * survive recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(editText != null) {
            outState.putParcelable(STATE_AUTOCOMPLETE, editText.onSaveInstanceState());
            outState.putBoolean(STATE_AUTOCOMPLETE_EDIT_MODE, editText.isFocused());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(editText != null) {
            // getBoolean returns false when the key is absent, so edit mode is not restored after
            // a save that had no view.
            Parcelable state = savedInstanceState.getParcelable(STATE_AUTOCOMPLETE);
            editText.onRestoreInstanceState(state);

            // restore edit-mode
            editText.requestFocus();
            ((CustomAutoCompleteTextView) editText).setDropDownAnchor(editText.getId());
            autoCompleteStateEditMode = savedInstanceState.getBoolean(STATE_AUTOCOMPLETE_EDIT_MODE);
        }
    }

    /**
     * Edit mode is restored only when the superclass reports success and the field had focus at
     * save time. The cursor is moved to the end of the text.
     */
    @Override
    public boolean onResume() {
        boolean result = super.onResume();

        if(result && editText != null && autoCompleteStateEditMode) {
            // restore edit-mode
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
            // The drop-down is opened in a posted task, so it runs on a later pass of the UI
            // queue. Any failure there is only logged.
            editText.post(() -> {
                try {
                    if(!STYLE_DECORATION_FAVORITES.equals(decorationType) && editText != null) {
                        ((CustomAutoCompleteTextView) editText).showDropDown(); // update drop-down list
                    }
                } catch (Exception e) {
                    Log.e(TAG, "showDropDown failed", e);
                }
            });
        }
        return result;
    }

    /**
     * The icon choice and the focusable state decided here also decide which listener setup
     * setOnClickListener installs.
     */
    @Override
    public void updateView() {
        super.updateView();

        if (editText != null) {
            // After 500 ms the state key search/openKeyboard is read. True shows the keyboard,
            // false hides it, and a missing value leaves the keyboard as it is.
            editText.postDelayed(() -> {
                // handle virtual keyboard
                Boolean openKeyboard = Type.asBoolean(stateService.get(Arrays.asList("search", "openKeyboard")));
                if (openKeyboard != null && openKeyboard) {
                    showKeyboard();
                } else if (openKeyboard != null && !openKeyboard) {
                    hideKeyboard();
                }
            }, 500);
        }

        if (editText != null && editText.isFocusable()) {
            // With the "back" style, non-empty text such as "abc" gives arrow plus clear icon, and
            // empty text gives the arrow alone. Every other style gets the search icon.
            if (STYLE_DECORATION_BACK.equals(decorationType)) {
                // show clear button
                if (!StringUtil.isEmpty(editText.getText() == null ? "" : editText.getText().toString())){
                    setCompoundDrawablesWithIntrinsicBoundsRTL(editText, arrow, null, clear, null);
                } else {
                    setCompoundDrawablesWithIntrinsicBoundsRTL(editText, arrow, null, null, null);
                }
            } else {
                setCompoundDrawablesWithIntrinsicBoundsRTL(editText, search, null, null, null);
            }
            
            // Non-empty text or the favorites style disables input and closes the list, then
            // returns early. The refocus below therefore runs only for empty text in an editable,
            // non-favorites field.
            if(!editText.getText().toString().isEmpty() || STYLE_DECORATION_FAVORITES.equals(decorationType)) {
                editText.setFocusable(false); // deactivate input
                ((CustomAutoCompleteTextView) editText).dismissDropDown();
                return;
            }
            if(isEditable() && !STYLE_DECORATION_FAVORITES.equals(decorationType)) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
        }
    }

    @Override
    protected void updateTextView(Environment env) {
        // Ignores the environment and takes the text from search/searchString in state. setText
        // fires the attached TextWatcher, which can start a new suggestion request.
        editText.setText(Type.asString(stateService.get(Arrays.asList("search", "searchString"))));
    }

    private void setCompoundDrawablesWithIntrinsicBoundsRTL(EditText view, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        boolean isRTL = languageUtils.isRTL();

        // The framework call takes left, top, right, bottom. In right-to-left layouts the start
        // drawable goes to the right slot and the end drawable to the left.
        view.setCompoundDrawablesWithIntrinsicBounds(isRTL ? end : start, top, isRTL ? start : end, bottom);
    }

    @Override
    protected void setOnClickListener(View view, Action action, boolean fadeForeground) {
        // A field made non-focusable by updateView behaves like a plain clickable view that runs
        // the given action. Otherwise the action argument is not used and focus and touch
        // listeners are installed.
        if(!editText.isFocusable()) {
            super.setOnClickListener(view, action, fadeForeground);
            return;
        }

        editText.post(() -> {
            if(editText == null) return; // this component could be recycled before, abort

            // Gaining focus posts the focus action when one is configured. The list is opened only
            // for non-empty text that is not already showing, and failures are ignored.
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                CustomAutoCompleteTextView searchView = (CustomAutoCompleteTextView) v;
                try {
                    // trigger focus action
                    if (hasFocus && focusAction != null) {
                        bus.post(new ActionEvent(focusAction, this));
                    }

                    if (!STYLE_DECORATION_FAVORITES.equals(decorationType) && hasFocus && !searchView.isPopupShowing() && !searchView.getText().toString().equals("")) {
                        searchView.showDropDown();
                    }
                } catch (Exception ignored) {
                }
            });
            // Any touch makes the field focusable again, which re-enables input that updateView
            // switched off.
            editText.setOnTouchListener((v, event) -> {
                if(editText == null) {
                    return false;
                }
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if(STYLE_DECORATION_BACK.equals(decorationType)) {
                        boolean isRTL = languageUtils.isRTL();
                        // Index 2 is the right slot and index 0 the left, so this picks the slot
                        // where the arrow sits for the current direction.
                        Drawable drawableEnd = editText.getCompoundDrawables()[isRTL ? 2 : 0];
                        if(drawableEnd == null || drawableEnd.getBounds() == null) {
                            return false;
                        }
                        if(isRTL) {
                            // Uses the view-local x. With a width of 400 and a 48-pixel drawable,
                            // a release at x greater than 352 counts as a tap on the arrow and
                            // navigates back.
                            if(event.getX() > editText.getWidth() - drawableEnd.getBounds().width()) {
                                bus.post(new NavigateBackEvent());
                                return true;
                            }
                        } else {
                            // Compares the raw screen x with the view's left edge plus its start
                            // padding, where padding includes the drawable.
                            if(event.getRawX() <= (editText.getLeft() + editText.getTotalPaddingStart())) {
                                bus.post(new NavigateBackEvent());
                                return true;
                            }
                        }
                    }
                    ((CustomAutoCompleteTextView) v).showDropDown();
                }
                // Returning false lets normal touch handling, such as cursor placement, continue
                // after the list is shown.
                return false;
            });
        });
    }

    @Override
    protected void setCustomTextChangedListener() {
        // For example, a binding value of "/fav" does not start with http, so the context URL is
        // used instead.
        String contextAutoCompleteUrl = contextService.getUrl("autoComplete");

        String autoCompleteUrl = autoCompleteFavUrlBinding.getString(createEnvironment());
        if(autoCompleteUrl == null || !autoCompleteUrl.toLowerCase().startsWith("http")) {
            autoCompleteUrl = contextAutoCompleteUrl;
        }

        // The adapter is created here, so the text watcher and the item clicks depend on this
        // method having run. onDestroy sets it back to null.
        adapter = new AutoCompleteAdapter(getContext());
        ((CustomAutoCompleteTextView) editText).setAdapter(adapter);

        String finalAutoCompleteUrl = autoCompleteUrl;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Built fresh for each edit and captured by the delayed task. The LinkedHashSet
                // keeps the server's order, and since AutoCompleteItem does not override equals,
                // items that are equal in content are all kept.
                Set<AutoCompleteItem> suggestions = new LinkedHashSet<>();
                // The else branch is reached by a deletion that leaves the text empty. It leaves
                // edit mode and removes the stored search string. Otherwise, for the search and
                // back styles, the current text is stored.
                if (sequence.equals(0) || before == 0 || s.length() != 0) {
                    if (STYLE_DECORATION_SEARCH.equals(decorationType) || (STYLE_DECORATION_BACK.equals(decorationType))) {
                        stateService.update(Arrays.asList("search", "searchString"), s);
                    }
                } else {
                    autoCompleteStateEditMode = false;
                    if (STYLE_DECORATION_SEARCH.equals(decorationType) || (STYLE_DECORATION_BACK.equals(decorationType))) {
                        stateService.remove(Arrays.asList("search", "searchString"));
                    }
                }
                // A single character such as "a" sends no request and only clears the suggestions.
                if (s.length() > 1) {
                    try {
                        // The parameters are joined with "&", so the base URL is expected to carry
                        // a query string already. URLEncoder turns "ab c" into "ab+c". The
                        // sequence is incremented even for requests that are later cancelled.
                        String search = finalAutoCompleteUrl + "&sequence=" + sequence.incrementAndGet() + "&text=" + URLEncoder.encode(s.toString(), "UTF-8");
                        if (delayHandler == null) {
                            delayHandler = new Handler();
                        }
                        // Cancels whatever load is still waiting. Typing "ab" and then "abc"
                        // within 500 ms therefore sends only the "abc" request.
                        delayHandler.removeCallbacksAndMessages(null);
                        delayHandler.postDelayed(() -> dataLoader.loadData(search)
                                .map(data -> {
                                    // The reply is a list of maps. Entries without "sequence"
                                    // become items, and an entry with "sequence" is compared to
                                    // the counter, stopping the loop on a mismatch. Because seq
                                    // starts at 0, a reply with no sequence entry is applied only
                                    // while the counter is 0.
                                    int seq = 0;
                                    ArrayList<LinkedTreeMap> maps = (ArrayList<LinkedTreeMap>) data;
                                    for (LinkedTreeMap map : maps) {
                                        if (map.get("sequence") == null) {
                                            // Resolves the icon name to a drawable id in this
                                            // package. A name with no matching drawable yields 0.
                                            int id = resources.getIdentifier(map.get("icon").toString(), "drawable", appContext.getPackageName());
                                            // In the favorites style, entries with the
                                            // search-history icon are skipped, and items carry
                                            // add-like data instead of a target URL or routing.
                                            if (STYLE_DECORATION_FAVORITES.equals(decorationType)) {
                                                // bad hack to avoid display of search symbol in favorites
                                                if ("ic_search_autocomplete".equals(map.get("icon"))) {
                                                    Log.w(TAG, "found icon : " + map.get("icon") + ", ignore ITEM !!!  map: " + map);
                                                    continue;
                                                }
                                                suggestions.add(new AutoCompleteItem(id, map.get("name").toString(), null, null, map.get("addLikeUrl").toString(), Type.asMap(map.get("addLikeBody")), Type.asMap(map.get("clickTracking"))));
                                            } else {
                                                suggestions.add(new AutoCompleteItem(id, map.get("name").toString(), map.get("targetUrl").toString(), Type.asList(map.get("routing")), null, null, Type.asMap(map.get("clickTracking"))));
                                            }
                                        } else {
                                            // Gson parses JSON numbers as Double, so the value is
                                            // read as a Double and truncated to an int.
                                            seq = ((Double) map.get("sequence")).intValue();
                                            if (sequence.get() != seq) {
                                                break;
                                            }
                                        }
                                    }
                                    // Replaces the whole list only for the latest request.
                                    // Filtering with an empty string makes the drop-down show the
                                    // new entries.
                                    if (sequence.get() == seq) {
                                        adapter.clear();
                                        adapter.addAll(suggestions);
                                        adapter.notifyDataSetChanged();
                                        adapter.getFilter().filter("", null);
                                    }
                                    // The loaded data is passed through unchanged and the success
                                    // callback does nothing. Only a redirect exception whose
                                    // status code is 8 reaches the error handler; every other
                                    // error is dropped.
                                    return data;
                                })
                                .subscribe(data ->
                                                {
                                                },
                                        throwable -> {
                                            if (throwable instanceof ServerResponseRedirectException && ((ServerResponseRedirectException) throwable).getStatus().getCode() == 8) {
                                                AutoCompleteSearchComponent.this.errorHandler.handleError(AutoCompleteSearchComponent.this.getContext(), throwable, null);
                                            }
                                        }), delay);
                    } catch (UnsupportedEncodingException e) {
                        Log.e(TAG, "Encoding", e);
                    }
                } else {
                    if (adapter != null) {
                        adapter.clear();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any editor action closes the list. Only the search action hides the keyboard and posts
        // the submit action; other actions return false, so default handling runs.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // handle submit (search)
            if (editText != null) {
                ((CustomAutoCompleteTextView) editText).dismissDropDown();
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                bus.post(new ActionEvent(submitAction, this));
                return true;
            }
            return false;
        });
    }


    /**
     * Reuses the recycled row when there is one and binds its icon and name. It attaches a click
     * listener that writes the selection into state.
     */
    private class AutoCompleteAdapter extends ArrayAdapter<AutoCompleteItem> {
        AutoCompleteAdapter(Context context) {
            super(context, R.layout.autocomplete_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.autocomplete_item, parent, false);
                }
                final AutoCompleteItem item = getItem(position);

                AppCompatImageView imageView = convertView.findViewById(R.id.autocomplete_item_image);
                imageView.setImageResource(item.getResId());

                TextView itemTextView = convertView.findViewById(R.id.autocomplete_item_textview);
                itemTextView.setText(item.getName());

                convertView.setOnClickListener(v -> {
                    // Items with an add-like URL, which come only from the favorites style, store
                    // that URL and its body under proposal/item. The old values are removed before
                    // the new ones are written.
                    if(item.addLikeUrl != null) { // add/remove favorite
                        stateService.remove(Arrays.asList("proposal", "item", "addUrl"));
                        stateService.remove(Arrays.asList("proposal", "item", "params"));
                        stateService.update(Arrays.asList("proposal", "item", "addUrl"), item.addLikeUrl);
                        stateService.update(Arrays.asList("proposal", "item", "params"), item.addLikeBody);
                    } else {
                      stateService.remove(Arrays.asList("search", "item", "targetUrl"));
                      stateService.remove(Arrays.asList("search", "item", "routing"));
                      // A search-history entry is recognised by its icon. Its name becomes the new
                      // text, which fires the text watcher and so a new request, and the current
                      // list is emptied and closed.
                      if(item.getResId() == R.drawable.ic_search_autocomplete) {
                              // if user has selected the keyword of history entry -> set search term
                              editText.setText(item.getName());
                              adapter.clear();
                              adapter.notifyDataSetChanged();
                              adapter.getFilter().filter("", null);
                              ((CustomAutoCompleteTextView) editText).dismissDropDown();
                      } else {
                              // Routing takes precedence over the target URL. The target URL gets
                              // the current search parameters appended before it is stored.
                              if(item.routing != null && item.routing.size() > 0) {
                                  stateService.update(Arrays.asList("search", "item", "routing"), item.routing);
                              } else if(item.targetUrl != null) {
                                // for search assign params and update searchURL
                                String targetUrlWithParams = item.targetUrl + SearchUrlOperation.getSearchParamsString(stateService);
                                stateService.update(Arrays.asList("search", "item", "targetUrl"), targetUrlWithParams);
                              }

                      }
                    }
                    // Every click, including the search-history case, is tracked and then posts
                    // the item-click action.
                    trackingService.track(item.getClickTracking());
                    bus.post(new ActionEvent(itemClickAction, AutoCompleteSearchComponent.this));
                });
            } catch (NullPointerException e) {
                Log.e(TAG, "getView", e);
            } catch (Exception e) {
                Log.e(TAG, "getView 2", e);
            }

            return convertView;
        }

    }

    /**
     * Holds one suggestion as parsed from the server reply. Search items carry a target URL and
     * routing, while favorites items carry the add-like URL, its body and no target.
     */
    private class AutoCompleteItem implements Comparable<AutoCompleteItem> {
        private int resId;
        private String name;
        private String targetUrl;
        private List<Map<String, Object>> routing;
        private String addLikeUrl;
        private Map<String, Object> addLikeBody;
        private Map<String, Object> clickTracking;

        AutoCompleteItem(int resId, String name, String targetUrl, List<Map<String, Object>> routing, String addLikeUrl, Map<String, Object> addLikeBody, Map<String, Object> clickTracking) {
            this.resId = resId;
            this.name = name;
            this.targetUrl = targetUrl;
            this.routing = routing;
            this.addLikeUrl = addLikeUrl;
            this.addLikeBody = addLikeBody;
            this.clickTracking = clickTracking;
        }

        @Override
        public int compareTo(AutoCompleteItem autoCompleteItem) {
            // The argument's URL is compared to this item's own, so sorting with this method gives
            // descending targetUrl order.
            return autoCompleteItem.getTargetUrl().compareTo(targetUrl);
        }

        @Override
        public String toString() {
            return name + ": " + targetUrl;
        }

        public int getResId() {
            return resId;
        }

        public String getName() {
            return name;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public List<Map<String, Object>> getRouting() {
            return routing;
        }

        public String getAddLikeUrl() {
            return addLikeUrl;
        }

        public Map<String, Object> getAddLikeBody() {
            return addLikeBody;
        }

        public Map<String, Object> getClickTracking() {
            return clickTracking;
        }

    }

    /**
     * Cancelling pending callbacks stops a delayed load from starting after destruction. A new
     * handler would be created lazily if the text changed later, and the adapter null check in the
     * watcher covers the cleared adapter.
     */
    @Override
    public void onDestroy() {
        if(delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        if(adapter != null) {
            adapter.clear();
        }
        adapter = null;
        super.onDestroy();
    }
}

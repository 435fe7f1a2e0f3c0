/*
 * Base for component view models. Its constructor takes shared services from the application
 * component. A Section is then attached through setSection, which looks up the display and
 * backgroundColor bindings and calls the overridable setupActions hook. Subclasses supply the
 * layout id and bindData, and updateView turns the background colour binding into a value in
 * backgroundColorOF. setSection with a non-null section must come before updateView, because
 * updateView reads the binding that setupBindings assigns. Bus subscriptions collect in one lazily
 * created CompositeDisposable, which onCleared clears before detaching the section.
 */
package de.dravirix.app.components.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.Style;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Styles;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Abstract BaseClass of all ViewModels
 */
public abstract class AbstractViewModel extends ViewModel {

	/**
	 * The counter is static and shared by every subclass, so each instance gets a distinct number
	 * whatever its class. For example, the first two view models created end with _0 and _1 even
	 * if their classes differ.
	 */
	private static final AtomicInteger instanceCounter = new AtomicInteger(0);

	// Generic property definitions shared among all view models
	private static final PropertyDefinition BINDING_DISPLAY =
			PropertyDefinition.binding("display", PropertyType.BOOLEAN, "is the component displayed or not (overrides style)" );

	protected static final PropertyDefinition BINDING_BACKGROUND_COLOR =
			PropertyDefinition.style("backgroundColor", PropertyType.COLOR, "the background color for the component");

	/**
	 * The tag combines the runtime subclass name with the counter value, so a subclass Foo created
	 * as the fourth view model gets the tag Foo_3.
	 */
	public String TAG = getClass().getSimpleName() +"_"+ instanceCounter.getAndIncrement();
	public boolean DEBUG = false;

	/**
	 * These fields are filled by the inject call in the base constructor, so subclass constructors
	 * can use them once super() has returned.
	 */
	@Inject protected TrackingService trackingService;
	@Inject protected StateService stateService;
	@Inject protected L10NService l10NService;
	@Inject protected ErrorHandler errorHandler;
	@Inject protected DeviceInfo deviceInfo;
	@Inject protected Styles styles;
	@Inject protected RxBus bus;
	@Inject protected Context appContext;
	@Inject protected Resources resources;
	@Inject protected LanguageUtils languageUtils;
	@Inject protected HintService hintService;

	/** for own rxBus subscriptions */
	protected CompositeDisposable busSubscription;

	private Section section;
	private String key;
	private boolean hasDisplayBinding = true;

	// Common Attributes allowed on nearly all components
	private Binding displayBinding;
	private Binding backgroundColorBinding;
	/**
	 * This holds ObservableInt's default of 0 until a colour other than Type.NO_COLOR is set.
	 */
	public final ObservableInt backgroundColorOF = new ObservableInt();

	public AbstractViewModel() {
		if(DEBUG) Log.d(TAG, "@@ new instance ");
		// Injection runs in the base constructor, before any subclass field initializer or
		// constructor body runs.
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	/**
	 * Define the ViewModels key. Only the first assigned key is kept.
	 * @param key key of the ViewModel
	 */
	public void setKey(String key){
		// Only a null key is replaced. setKey("a") followed by setKey("b") keeps "a" and logs a
		// warning, setKey("a") again stays silent, and setKey(null) on a keyed instance also
		// warns.
		if(this.key==null){
			this.key = key;
			return;
		}

		// report conflicts
		if(!this.key.equals(key)){
			Log.w(TAG, "@@ different key : this.key '"+this.key+"' != '"+key+"'");
		}
	}

	/**
	 * Assigns a new Section object and sets up its bindings and actions.
	 * Passing null unbinds the current Section.
	 * @param section the new section, or null
	 */
	public void setSection(Section section) {
		if(DEBUG) Log.d(TAG,"@@ setSection myId :"+key+", this."+ (this.section==null? "null" : this.section.toStringShort())+", new "+(section==null? "null" : section.toStringShort()));
		// Passing null clears the section but leaves the previous Binding objects in place. Only a
		// non-null section replaces them.
		this.section = section;
		if(section!=null){
			// Both hooks run on every non-null assignment, including when the same section is
			// assigned again, and overrides see the new section through getSection.
			setupBindings();
			setupActions();
		}
	}

	public Section getSection() {
		return section;
	}

	/**
	 * A model counts as new when no section is attached, or when the stored one differs by equals,
	 * by subsection count or by id. For example, an equal section whose subsection list grew from
	 * 2 to 3 counts as new.
	 */
	public boolean isNewSection(Section model) {
		if(getSection() != null) {
			Section section = getSection();
			return !(section.equals(model) && section.getSubsections().size() == model.getSubsections().size() && section.getId().equals(model.getId()));
		}
		return true;
	}

	public String getKey() {
		return key;
	}

	public Style getStyle() {
		return section.getStyle();
	}

	/**
	 * Returns null when no section or no style is attached. Otherwise it returns the style value
	 * resolved for the given device info.
	 */
	public Object getStyle(String styleName, DeviceInfo deviceInfo) {
		if(section==null || section.getStyle()==null){
			return null;
		}
		return section.getStyle().getStyle(styleName, deviceInfo);
	}

	public Styles getStyles() {
		return styles;
	}

	public String getSectionId(){
		if(section==null){
			return null;
		}
		return section.getId();
	}

	/**
	 * SETUP BINDINGS
	 * ##################################################
	 */
	protected void setupBindings() {
		// The attribute names come from the shared PropertyDefinition constants, so the names read
		// here match the declared definitions.
		this.displayBinding = section.binding(BINDING_DISPLAY.getName(), Environment.NULL_OBJ);
		this.backgroundColorBinding = section.binding(BINDING_BACKGROUND_COLOR.getName());
	}

	// ResourceLayout id of this composite ViewModel
	public abstract int getResourceId();

	/**
	 * UPToDate composite view
	 * This is common stuff for all items.
	 */
	public void updateView(Environment env){
		// COLOR
		//only overwrite if value is set in xml otherwise the default value set
		int backgroundColor = Type.asBackgroundColor(backgroundColorBinding.getString(env),appContext);
		// When the conversion returns Type.NO_COLOR, the observable keeps its earlier value, so a
		// missing attribute never overwrites a default.
		if(backgroundColor != Type.NO_COLOR) {
			setBackgroundColor(backgroundColor);
		}
	}

	public void setBackgroundColor(int color) {
		// The same NO_COLOR guard applies to callers that set a colour directly instead of going
		// through updateView.
		if(color != Type.NO_COLOR) {
			backgroundColorOF.set(color);
		}
	}

	/**
	 * Actions
	 * ##################################################
	 */
	protected void setupActions() {
		// default is empty
	}

	/**
	 * BIND
	 * ##################################################
	 */
	public abstract void bindData(Environment env);

	/**
	 * The container is created lazily, so adding works even if subscribeBusEvents was never
	 * called.
	 */
	protected void addToBusSubscription(Disposable disposable){
		if(busSubscription==null){
			this.busSubscription = new CompositeDisposable();
		}
		this.busSubscription.add(disposable);
	}

	/**
	 * CompositeDisposable.remove also disposes an item it contained. The explicit dispose covers a
	 * disposable that was never added, or the case where no container exists.
	 */
	protected void deleteFromBusSubscription(Disposable disposable){
		if(busSubscription!=null && disposable!=null){
			busSubscription.remove(disposable);
		}
		if(disposable!=null && !disposable.isDisposed()){
			disposable.dispose();
		}
	}

	protected void subscribeBusEvents() {
		// keep an existing, not disposed subscription holding 10 or more entries
		if(busSubscription==null || (busSubscription.size() < 10) || busSubscription.isDisposed()) {
			if(busSubscription!=null){
				busSubscription.dispose();
			}
			busSubscription = new CompositeDisposable();
		}
	}

	protected void clearBusSubscriptions() {
		if(busSubscription!=null){
			// clear disposes every held item. The field is then set to null, so the next
			// addToBusSubscription creates a fresh container.
			busSubscription.clear();
			busSubscription = null;
		}
	}

	@Override
	public String toString(){
		String secName;
		if(section==null){
			secName = ", Section is NULL";
		} else {
			secName = ", Sec id:"+section.getId();
		}

		// For example, this gives "Foo_0(key :k1, Sec id:s7)", or "Foo_0(key :null, Section is
		// NULL)" before setup.
		return TAG + "(key :" + key + ""+ secName +")";
	}

	public String getViewModelTag(){
		return TAG;
	}

	@Override
	protected void onCleared() {
		super.onCleared();

		// Clean all rxBus subscriptions made by this component
		if(busSubscription!=null){
			// This is the same teardown as clearBusSubscriptions. After setSection(null),
			// getSectionId returns null.
			busSubscription.clear();
			busSubscription = null;
		}

		// Unregister section
		setSection(null);
	}
}

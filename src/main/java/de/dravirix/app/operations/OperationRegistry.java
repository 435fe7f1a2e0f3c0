/*
 * Maps script operation names to Operation instances, keyed by each class's OperationName
 * annotation value. The map starts empty and is filled lazily: init or the first getOperation call
 * builds the default list from getAllOperations and registers it. registerOperation adds or
 * replaces single entries under any name. Lookups go through getOperation, which returns null for
 * an unknown name. The defaults are loaded only while the map is empty, so anything registered
 * before the first lookup stops the default list from being loaded.
 */
package de.dravirix.app.operations;

import de.dravirix.app.operations.builtin.AddOperation;
import de.dravirix.app.operations.builtin.AndOperation;
import de.dravirix.app.operations.builtin.ApplyOperation;
import de.dravirix.app.operations.builtin.AsyncAwaitOperation;
import de.dravirix.app.operations.builtin.AwaitOperation;
import de.dravirix.app.operations.builtin.CheckActiveCityOperation;
import de.dravirix.app.operations.builtin.CheckActiveTypeOperation;
import de.dravirix.app.operations.builtin.ConcatStringsOperation;
import de.dravirix.app.operations.builtin.ConvertDateToStringOperation;
import de.dravirix.app.operations.builtin.IterableOperation;
import de.dravirix.app.operations.builtin.DecOperation;
import de.dravirix.app.operations.builtin.DefineOperation;
import de.dravirix.app.operations.builtin.DivOperation;
import de.dravirix.app.operations.builtin.DoOperation;
import de.dravirix.app.operations.builtin.EqualOperation;
import de.dravirix.app.operations.builtin.FilterCreateOperation;
import de.dravirix.app.operations.builtin.FormatDateRangeOperation;
import de.dravirix.app.operations.builtin.FormatOperation;
import de.dravirix.app.operations.builtin.GreaterThanOperation;
import de.dravirix.app.operations.builtin.IfOperation;
import de.dravirix.app.operations.builtin.IncOperation;
import de.dravirix.app.operations.builtin.IntOperation;
import de.dravirix.app.operations.builtin.JoinOperation;
import de.dravirix.app.operations.builtin.LambdaOperation;
import de.dravirix.app.operations.builtin.LessThanOperation;
import de.dravirix.app.operations.builtin.LetOperation;
import de.dravirix.app.operations.builtin.LowercaseStringOperation;
import de.dravirix.app.operations.builtin.NotEqualOperation;
import de.dravirix.app.operations.builtin.NotOperation;
import de.dravirix.app.operations.builtin.OrOperation;
import de.dravirix.app.operations.builtin.SetOperation;
import de.dravirix.app.operations.builtin.SubOperation;
import de.dravirix.app.operations.builtin.SwitchOperation;
import de.dravirix.app.operations.builtin.UppercaseStringOperation;
import de.dravirix.app.operations.builtin.state.GetStateOperation;
import de.dravirix.app.operations.builtin.state.InitStateOperation;
import de.dravirix.app.operations.builtin.state.RemoveStateOperation;
import de.dravirix.app.operations.builtin.state.UpdateStateOperation;
import de.dravirix.app.operations.forms.CheckMandatoryPlaceholderOperation;
import de.dravirix.app.operations.forms.FillDataOperation;
import de.dravirix.app.operations.forms.HideKeyboardOperation;
import de.dravirix.app.operations.forms.SendMailOperation;
import de.dravirix.app.operations.forms.UserLogoutOperation;
import de.dravirix.app.operations.forms.ValidateAllOperation;
import de.dravirix.app.operations.forms.ValidateEqualsOperation;
import de.dravirix.app.operations.forms.ValidateMandatoryOperation;
import de.dravirix.app.operations.forms.ValidateMinLength;
import de.dravirix.app.operations.profile.GetLikeStateOperation;
import de.dravirix.app.operations.profile.IsUserProfileAvailableOperation;
import de.dravirix.app.operations.profile.ToggleLikeOperation;
import de.dravirix.app.operations.unused.AsyncOperation;
import de.dravirix.app.operations.unused.BatchPostOperation;
import de.dravirix.app.operations.unused.CompareSequenceOperation;
import de.dravirix.app.operations.unused.ContainStringOperation;
import de.dravirix.app.operations.unused.GetDeviceOrientationOperation;
import de.dravirix.app.operations.unused.GreaterThanOrEqualOperation;
import de.dravirix.app.operations.unused.LessThanOrEqualOperation;
import de.dravirix.app.operations.unused.ModOperation;
import de.dravirix.app.operations.unused.MulOperation;
import de.dravirix.app.operations.unused.NegOperation;
import de.dravirix.app.operations.unused.NotYetImplementedOperation;
import de.dravirix.app.operations.unused.SubstringOperation;
import de.dravirix.app.operations.unused.ToStringOperation;
import de.dravirix.app.operations.unused.WhileOperation;
import de.dravirix.app.scripting.Operation;
import de.dravirix.app.utils.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Singleton;

/**
 * The javax.inject scope gives one shared instance per component, and the operation map lives in
 * that instance, so registries constructed separately do not share entries.
 */
@Singleton
public final class OperationRegistry {

    /**
     * Fixed log tag, also used as the prefix of toString.
     */
    private static final String TAG = OperationRegistry.class.getSimpleName();
    /**
     * Name-to-operation table. ConcurrentHashMap lets lookups and registrations from different
     * threads run without extra locking. It rejects null keys and values, so a null name or
     * operation passed to registerOperation throws NullPointerException.
     */
    private final Map<String, Operation> operations = new ConcurrentHashMap<>();

    /**
     * Takes no dependencies; the map stays empty until init, registerOperations or the first
     * getOperation.
     */
    public OperationRegistry() {
    }

    /**
     * Loads the default operations once; a second call finds the map non-empty and does nothing.
     * The emptiness check and the registration are separate steps, so two threads that both see an
     * empty map can both build and register the list, and the later puts replace the earlier ones
     * under the same names.
     */
    public void init() {
        if (operations.size() == 0) {
            // getAllOperations runs only when the map is empty, so in the usual path its instances
            // are created once per registry.
            registerOperations(getAllOperations());
        }
    }

    /**
     * Register a list of operations.
     *
     */
    public void registerOperations(List<Operation> toRegister) {
        // Each operation is registered on its own, so one bad entry is logged and skipped while
        // the rest still go in. A repeated name overwrites the earlier entry, so the last entry in
        // the list wins.
        for (Operation operation : toRegister) {
            try {
                // Reads the runtime annotation from the concrete class. A class without
                // OperationName gets null here, and the value() call below then throws
                // NullPointerException; the catch handles it and that operation stays
                // unregistered.
                OperationName operationName = operation.getClass().getAnnotation(OperationName.class);
                // The key is the annotation value, not the class name: OpenGoogleMapsAppOperation
                // is stored under "openGoogleMapsApp", and getOperation must be asked for that
                // string.
                operations.put(operationName.value(), operation);
            } catch (Exception | Error e) {
                // Catching Error as well means an Error thrown while reading one class's
                // annotation does not stop registration of the others; the operation's toString
                // goes into the message.
                Log.e(getClass().getSimpleName(), "register :" + operation, e);
            }
        }
    }

    /**
     * Register a single operation.
     *
     */
    public void registerOperation(String name, Operation operation) {
        // Adds or replaces one entry under an explicit name, which need not match the class's
        // annotation, so one operation can be reached under several names. Called on an empty
        // registry, it makes the map non-empty, and init and getOperation then no longer load the
        // defaults.
        operations.put(name, operation);
    }

    /**
     * Return an operation.
     *
     */
    public Operation getOperation(String name) {
        // Loads lazily on first lookup, as init does, so callers need not call init first. The
        // same two-step check applies, and the defaults are skipped if entries were already added
        // by hand.
        if (operations.size() == 0) {
            registerOperations(getAllOperations());
        }
        // Returns null when nothing is registered under the name; ConcurrentHashMap.get with a
        // null name throws NullPointerException.
        return operations.get(name);
    }

    /**
     * Return the list of operations that are available by default.
     *
     */
    public List<Operation> getAllOperations() {

        // Each call constructs a fresh instance of every default operation and returns them in a
        // fixed-size list backed by an array, so add or remove on the result throws
        // UnsupportedOperationException. Some constructors, such as those of PersistDataOperation
        // and PostOperation, call Injector.INSTANCE.getApplicationComponent().inject(this), so
        // building this list runs those injections. Order matters only where two entries share an
        // annotation value, because registerOperations keeps the later one.
        return Arrays.asList(
                /*control structures/core functions*/
                new DoOperation(),
                new AsyncOperation(),
                new SetOperation(),
                new IfOperation(),
                new SwitchOperation(),

                /*logical operations*/
                new NotOperation(),
                new EqualOperation(),
                new NotEqualOperation(),
                new LessThanOperation(),
                new GreaterThanOperation(),
                new LessThanOrEqualOperation(),
                new GreaterThanOrEqualOperation(),

                /*basic mathematical operations*/
                new AddOperation(),
                new SubOperation(),
                new MulOperation(),
                new DivOperation(),
                new ModOperation(),
                new NegOperation(),

                /*control structures/core functions*/
                new WhileOperation(),
                /*Boolean operations*/
                new AndOperation(),
                new OrOperation(),
                /*String operations*/
                new IterableOperation.SizeOperation(),
                new ConcatStringsOperation(),
                new SubstringOperation(), /*not used*/

                /*Utils*/
                new MergeObjectsOperation(),

                /*Functions*/
                new LambdaOperation(),
                new ApplyOperation(),
                new LetOperation(),

                /*OC: e-status/state ops*/
                new InitStateOperation(),
                new UpdateStateOperation(),
                new RemoveStateOperation(),
                new GetStateOperation(),

                /*OC: Data formatting operations*/
                new ToStringOperation(),
                new JoinOperation(),
                new FormatOperation(),
                new FormatDateRangeOperation(),
                new ConvertDateToStringOperation(),
                new FilterCreateOperation(),
                new CheckActiveCityOperation(),
                new CheckActiveTypeOperation(),
                new ForOperation(),

                /*OC: Configuration operations*/
                new DefineOperation(),
                new GetLatLongForSearchFilterOperation(),
                new SearchUrlOperation(),
                new SetSearchParamsInStateOperation(),
                new LowercaseStringOperation(),
                new UppercaseStringOperation(),
                new TranslateStringOperation(),
                new NumberOperation(),
                new IncOperation(),
                new IntOperation(),
                new DecOperation(),
                new AppendOperation(),
                new RemoveOperation(),
                new ContainsOperation(),
                new LogOperation(),
                new UrlOperation(),
                new HasDeviceWidthOperation(),
                new HasFeatureOperation(),
                new HasOfflineOrderOperation(),
                new AppInfoOperation(),
                new IsTabletOperation(),
                new IsLandscapeOperation(),
                new NoContentColorOperation(),
                new LocaleDistanceOperation(),
                new ShowSectionOperation(),
                new ShowSectionFromUrlOperation(),
                new ShowSectionCombinedOperation(),
                new NavigateBackOperation(),
                new MessageOperation(),
                new IsBottomNavigationOperation(),
                new TimerOperation(),
                new ToggleMenuOperation(),
                new TriggerActionOperation(),
                new RefreshOperation(),
                new RefreshParentPageOperation(),
                new SetEnabledOperation(),
                new ReloadSectionOperation(),
                new LoadDataOperation(),
                new LoadPDFOperation(),
                new PostOperation(),
                new TrackingOperation(),
                new ShowAlertOperation(),
                new ShowErrorAlertOperation(),
                new ShowBottomSheetOperation(),
                new NotYetImplementedOperation(),
                new PhoneCallOperation(),
                new ReloadPageOperation(),
                new AwaitOperation(),
                new AsyncAwaitOperation(),
                new ShowWebPageOperation(),
                new OpenBrowserOperation(),
                new OpenGoogleMapsAppOperation(),
                new ReplaceSectionOperation(),
                new AnimationOperation(),

                /*OC: offline related operations*/
                new IsOfflineOperation(),
                new SetOfflineStateOperation(),
                new ShowOrderDetailOperation(),
                new LoadOfflineTicketsOperation(),
                new EnsureLoggedInOperation(),

                /*OC: profile related operations*/
                new UserLogoutOperation(),
                new ToggleLikeOperation(),
                new GetLikeStateOperation(),
                new IsUserProfileAvailableOperation(),

                /*OC: share related operations*/
                new ShareCalendarOperation(),
                new ShareNativeOperation(),
                new MoreTicketsOperation(),
                new CalcMainCategoryOperation(),
                new ShowSeatMapFromUrlOperation(),
                new CheckAndPostGPSOperation(),
                new AskPermissionOperation(),
                new ShowSectionWithPOSTOperation(),
                new UpdateExtendedContentOperation(),
                new UpdateTabExtendedContentOperation(),
                new FillDataOperation(),
                new ValidateAllOperation(),
                new ValidateMandatoryOperation(),
                new ValidateEqualsOperation(),
                new ValidateMinLength(),
                new CheckMandatoryPlaceholderOperation(),
                new HideKeyboardOperation(),
                new InAppRoutingOperation(),
                new ShowOverlayOperation(),
                new CompareSequenceOperation(),
                new BasketCountChangedOperation(),
                new ShowOverlayOperation(),
                new CountElement(),
                new GetDeviceOrientationOperation(),
                new BatchPostOperation(),
                new SendMailOperation(),
                new FinishOperation(),
                new CheckSideMenuReloadOperation(),
                new DoNothingOperation(),
                new ContainStringOperation(),
                new RefreshContainerOperation(),
                new CollapseToolbarOperation(),
                new ShowDialogOperation(),
                new HideDialogOperation(),
                new PublishSubjectOperation(),
                new ShowSectionDialogOperation(),
                new PostEventOperation(),
                new FavoritesImportOperation(),
                new ShowSectionViewFromUrlOperation(),
                new ShowSectionViewOperation(),
                new HideSectionViewOperation(),
                new NotifyChangeOperation(),
                new DownloadWalletOperation(),
                new GetPersistListOperation(),
                new AddEntry2PersistListOperation(),
                new GetPersistListItemOperation(),
                new UpdatePersistListItemOperation(),
                new DelEntryFromPersistListOperation(),
                new ShowBasketWebPageFromUrlOperation(),
                new ClearCookiesOperation(),
                new ShowOverlayFromUrlOperation(),
                new StateCheckStartOperation(),
                new StateCheckStopOperation(),
                new HapticFeedbackOperation(),
                new GetDateOperation(),
                new GetPersistDataOperation(),
                new PastTimeOperation(),
                new PersistDataOperation(),
                new StartMediaPlayerOperation(),
                new StopMediaPlayerOperation(),
                new IsMediaPlayingOperation(),
                new LoadPlaySoundtracksOperation(),
                new ActivateSleepModeOperation(),
                new DeactivateSleepModeOperation(),
                new StopTimerOperation(),
                new CheckResumeTimerOperation(),
                new UpdateTooltipDataOperation(),
                new ShowBarcodeOperation(),
                new ValidateTanOperation(),
                new HasTANValidationRequestOperation(),
                new AuthorizeOperation(),
                new StopLoadingOperation(),
                new CheckQueueItLinkOperation(),
                new HasExperiment(),
                new ShowInLoginStateOperation(),
                new ForceCookieOperation(),
                new SaveConsentOperation()
        );
    }

    /**
     * Meant for logging. Under concurrent updates, ConcurrentHashMap.size gives only a snapshot of
     * the count at that moment.
     */
    @Override
    public String toString() {
        // Reports only the entry count, e.g. "OperationRegistry : operations.size :0" before
        // anything is loaded.
        return TAG + " : operations.size :" + operations.size();
    }
}

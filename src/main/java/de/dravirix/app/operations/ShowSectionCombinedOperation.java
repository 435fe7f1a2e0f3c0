/*
 * Script operation that shows a section. Its up to three arguments are a content URL or macro
 * name, a model map and a sheet flag. With the flag set it posts a bottom-navigation-stack event.
 * Otherwise it shows an expanded section from the environment if there is one, or loads the
 * section from the URL. Loaded sections are posted from inside the stream, and QueueITService
 * decides whether the caller or this class subscribes to the load.
 */
package de.dravirix.app.operations;

import android.content.Context;
import android.view.View;

import com.rits.cloning.Cloner;

import dagger.Lazy;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.PutFragmentOnBottomNavigationStackEvent;
import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

/**
 * Je nach Parameter wird entweder ein eigener View (Fragment) auf den Bottom-Navigation-Stack gelegt,
 * oder innerhalb der aktuellen Fragment View ein Inhaltswechsel ausgelöst. Beides wird über den RX-Bus
 * angestossen.
 */
@OperationName("showSection2")
public class ShowSectionCombinedOperation extends AbstractOperation {
	@Inject
	Lazy<SectionLoader> lazySectionLoader;

	@Inject
	Lazy<QueueITService> lazyQueueITService;

	@Inject
	Lazy<ErrorHandler> lazyErrorHandler;

	@Inject
	Lazy<MacroRegistry> lazyMacroRegistry;

	@Inject
	Lazy<StyleRegistry> lazyStyleRegistry;


	public ShowSectionCombinedOperation() {
		Injector.INSTANCE.getApplicationComponent().inject(this);
	}

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 0, 3);
		Map<String, Object> model = null;

		boolean isSheetFragment = false;

		// The flag is read before the try block, so an error while evaluating it goes to the
		// caller instead of being logged.
		if(args.length == 3){
			isSheetFragment = toBoolean(args[2].evaluate(env));
		}

		String contentUrlOrMacroName = null;

		try {

			if(args.length > 0){
				Object contentUrlOrMacroNameObj = args[0].evaluate(env);
				if(Environment.isNotNull(contentUrlOrMacroNameObj)) {
					contentUrlOrMacroName = toString(contentUrlOrMacroNameObj);
				}
			}

			// 1. parameter : model
			if(args.length > 1){
				Object modelObj = args[1].evaluate(env);

				if(Environment.isNotNull(modelObj)) {
					// The model is deep-copied before it is put into events, so later changes to
					// the script's object do not reach them.
					model = toObject(new Cloner().deepClone(modelObj));
				}
			}

			if(isSheetFragment){
				bus.post(new PutFragmentOnBottomNavigationStackEvent(contentUrlOrMacroName,model));
				return Flowable.empty();
			}

			// An expanded section takes priority over the URL; it is posted at once and returned
			// as the stream's only item.
			Section section = getExpandedSection(env, lazyMacroRegistry.get(), lazyStyleRegistry.get());
			if(section != null){
				bus.post(new ShowSectionEvent(section, getView(env), contentUrlOrMacroName, model, false));
				return Flowable.just(section);
			}

			if (contentUrlOrMacroName == null) return Flowable.empty();

			String url = contentUrlOrMacroName;
			Context context = getContext(env);
			View view = getView(env);
			Flowable<Section> sectionFlowable = createlFlowable(url, view, model);

			// When the waiting-room check passes, the load stream is handed back and the caller's
			// subscription drives the load. Otherwise this class subscribes itself so that errors
			// go through the error handler, and the caller only receives true.
			if (lazyQueueITService.get().hasValidWaitingRoomOrDidNotNeedOne(url))
				return sectionFlowable;

			subscribeFlowable(sectionFlowable, context, url, model, view);

			return Flowable.just(true);
		} catch (Exception |AssertionError t) {

			String modelInfo = "";
			if(model != null){
				modelInfo = Arrays.toString(model.entrySet().toArray());
			}
			Log.e(TAG,"showSection2 url:" + contentUrlOrMacroName + ", model :"+modelInfo,t);
		}

		return Flowable.empty();
	}

	/**
	 * Items are ignored because createlFlowable already posts each loaded section. On an error,
	 * unless the back-pressed-or-closed check is true, the failure is logged and passed to the
	 * error handler. Each time the handler answers willRetry true, the stream is rebuilt and
	 * subscribed again.
	 */
	private void subscribeFlowable(final Flowable<Section> sectionFlowable,
								   final Context context, final String url,
								   final Map<String, Object> model,
								   final View view) {
		sectionFlowable.subscribe(rootView -> {

		}, error -> {
			if (!lazyQueueITService.get().isBackPressedOrClosed()) {
				lazyErrorHandler.get().logErrorOrWarning(TAG, "showSection2 : Can't load " + url, error);
				lazyErrorHandler.get().handleError(context, error, willRetry -> {
					if (willRetry) {
						subscribeFlowable(createlFlowable(url, view, model), context, url, model, view);

					}
				});
			}
		});
	}

	/**
	 * Each emitted section is posted as a ShowSectionEvent with a null name, the original view and
	 * the model.
	 */
	private Flowable<Section> createlFlowable(final String url, final View view, final Map<String, Object> model) {
		return lazySectionLoader.get()
				.loadSection(url, false)
				.doOnNext(section -> bus.post(new ShowSectionEvent(section, view, null, model, false)));
	}
}

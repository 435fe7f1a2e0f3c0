/*
 * Script operation that runs a media-library export sequence for a broker and ties a dialog's
 * lifetime to it. The opcode picks the sequence: attach starts the attach sequence, and anything
 * else starts the detach sequence, with a flag that is true only for clear. The returned stream
 * buffers under backpressure and switches to Log.androidMainScheduler(). It dismisses the
 * context's dialog on completion, error or cancellation. If building the stream throws, the error
 * is logged and an empty Flowable is returned.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.MediaLibService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Inject;

@OperationName("favoritesImport")
public class FavoritesImportOperation extends AbstractOperation {

    /**
     * Lazy wrapper, so MediaLibService is obtained only at the first get() inside execute.
     */
    @Inject Lazy<MediaLibService> lazyMediaLibService;

    public FavoritesImportOperation(){
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

	@Override
    public Object execute(final Expression[] args, final Environment environment) throws ScriptingException {
        checkArgs(args, 3);
        try {
            String broker = toString(args[0].evaluate(environment));
            toObject(args[1].evaluate(environment));
            String opCode = toString(args[2].evaluate(environment));
            final Context c = getContext(environment);
            // Example: opCode clear calls detach with true, opCode detach calls it with false, and
            // a null opCode throws here and ends in the empty result.
            return (opCode.equals("attach") ?
                    lazyMediaLibService.get().startExportMediaAttachSequence(c, broker):
                    lazyMediaLibService.get().startExportMediaDetachSequence(c, opCode.equals("clear"), broker))
                    .onBackpressureBuffer()
                    .observeOn(Log.androidMainScheduler())
                    .doOnComplete(() -> {if(c != null) ((ComponentContentInterface) c).dismissDialog();})
                    .doOnError(err -> {
                        if(c != null) ((ComponentContentInterface) c).dismissDialog();
                        Flowable.error(err);
                    })
                    .doOnCancel(() -> {if(c != null) ((ComponentContentInterface) c).dismissDialog();});
        } catch (final Exception | AssertionError e) {
            Log.e(TAG, "favoritesImport", e);
        }
        // When setup fails, the caller gets a stream that completes without items.
        return Flowable.empty();
    }
}

/*
 * Script operation that starts playback in a media player at a given song index. It takes the
 * artist id from the third argument, or otherwise from the root component's model. If that id
 * differs from the one the media service holds, it first rebuilds the play list. For that it
 * collects preview URLs from matching sections of the list component whose id is the first
 * argument, and calls configure before play. A negative artist id means nothing is played, and the
 * result is always an empty Flowable.
 */
package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.Component;
import de.dravirix.app.components.listcomponent.ListComponent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@OperationName("startMediaPlayer")
public class StartMediaPlayerOperation extends AbstractOperation {

    /**
     * Resolved on its first get(); the later get() calls in execute return that same service.
     */
    @Inject
    Lazy<MediaPlayerService> lazyMediaPlayerService;

    public StartMediaPlayerOperation() {
        // Injection runs in the constructor, so the Lazy field and the base fields are set before
        // execute can run.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment environ) throws ScriptingException {
        checkArgs(args, 2, 4);

        // parameters: mediaPlayerId, songIdx, artistId; a fourth one is evaluated but not used
        String mediaPlayerId = toString(args[0].evaluate(environ));
        int songIdx = toInt(args[1].evaluate(environ));

        Component thisComponent = getComponent(environ);
        // Climbs to the topmost ancestor, which supplies the fallback artistId and is also the
        // scope searched for the list component by id.
        Component parent = thisComponent;
        while (parent.getParent() != null) {
            parent = parent.getParent();
        }
        // -1 stands for no artist; if neither the third argument nor the root model yields one of
        // zero or more, nothing is played.
        int artistId = -1;
        if (args.length > 2) {
            artistId = toInt(args[2].evaluate(environ));
        } else if (parent.getModel().get("artistId") != null) {
            artistId = Type.asInt(parent.getModel().get("artistId"), -1);
        }

        if (args.length > 3) {
            toString(args[3].evaluate(environ));
        }
        // inform media player that the list has to be extracted again
        if (artistId >= 0) {
            // The list is rebuilt only when the artist changes. For example, if the service holds
            // 7 and the script passes 7, only play runs; passing 9 configures first.
            if (artistId != lazyMediaPlayerService.get().getArtistId()) {
                List<String> mediaFiles = new ArrayList<>();
                // The id must name a ListComponent; if none is found, configure still runs, with
                // an empty list.
                ListComponent listComponent = (ListComponent) parent.findComponentById(mediaPlayerId);
                if (listComponent != null) {
                    for (int i = 0; i < listComponent.getAdapter().getItemCount(); i++) {
                        Section section = listComponent.getAdapter().getSectionAt(i);
                        // Sections without a name are skipped; the others are kept only if their
                        // name contains the marker string.
                        if (section.getName() != null && section.getName().contains("itunes track")) {
                            mediaFiles.add(toString(section.getModel().get("previewUrl")) );
                        }
                    }
                }
                lazyMediaPlayerService.get().configure(artistId, mediaFiles);
            }
            // songIdx is passed on unchanged, so it has to be a valid position in the list
            // configured for this artist.
            lazyMediaPlayerService.get().play(songIdx, mediaPlayerId, true);
        }

        return Flowable.empty();
    }

}

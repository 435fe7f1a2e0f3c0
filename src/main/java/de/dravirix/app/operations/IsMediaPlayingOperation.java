package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.utils.StringUtil;

import javax.inject.Inject;

import okhttp3.HttpUrl;

@OperationName("isMediaPlaying")
public class IsMediaPlayingOperation extends AbstractOperation {

    /**
     * Lazy defers building the player service until execute first calls get.
     */
    @Inject
    Lazy<MediaPlayerService> lazyMediaPlayerService;

    /**
     * Standard-Konstruktor
     */
    public IsMediaPlayingOperation() {

        Injector.INSTANCE.getApplicationComponent().inject(this);

    }

    /**
     * Ermittelt, ob aktuell ein Playout unter dem übergebenen Link eines Artisten läuft
     *
     * <b>Aufruf:</b>
     * isMediaPlaying(url);\n
     * <br>
     * <b>Besipiel:</b>
     * isMediaPlaying('https://example.de/?artistId=123');\n
     *
     * <b>Antwort:</b>
     * true oder false
     *
     * @param args Argumente
     * @param env  Environment
     * @return Antwort der Operation
     * @throws ScriptingException
     */
    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {

        checkArgs(args, 1, 1);

        // Stays false unless the player is playing and both ids match.
        boolean isPlaying = false;

        String url = toString(args[0].evaluate(env));

        HttpUrl httpurl = HttpUrl.parse(url);
        // an unparsable URL carries no artist id
        String artistId = httpurl != null ? httpurl.queryParameter("artistId") : null;

        // The player service is resolved only once the script asks, so a playing check is the
        // first point that builds it.
        if (lazyMediaPlayerService.get().isPlaying()) {
            // Appending an empty string turns the artist id into text, so a numeric id of 123
            // compares equal to the query value "123".
            final String albumId = lazyMediaPlayerService.get().getArtistId() + "";
            // A missing or empty artistId query parameter never matches, even while something is
            // playing.
            if (StringUtil.isNotEmpty(artistId) && artistId.equals(albumId)) {
                isPlaying = true;
            }
        }

        return isPlaying;
    }

}

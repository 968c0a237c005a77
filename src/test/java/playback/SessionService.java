/*
 * Rewires a PlayerService's framework MediaSession by reflection. The token's binder, and those of
 * three existing controllers, are swapped for a proxy that turns each ISessionController call x
 * into the callback stub's onX, with the caller's pid and uid inserted. The session's own binder
 * is wrapped so that setMetadata is copied to those controllers. getQueue is answered from the
 * session's own queue. join must run once, after the service is created and before commands are
 * sent.
 */
package playback;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Process;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.dravavel.fileall.player.audio.PlayerService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the system's media session service, which Robolectric leaves out (its binders do
 * nothing): a controller's command or media button reaches the session's callback stub as the system
 * hands it on, and the metadata the session sets reaches the service's controllers.
 */
final class SessionService {
    private SessionService() {
    }

    static void join(PlayerService service) throws ReflectiveOperationException {
        MediaSession session = (MediaSession) service.mediaSession.getMediaSession();
        // mCbStub is the session's callback stub, the object whose onX methods receive the routed
        // calls.
        Object callbacks = field(MediaSession.class, "mCbStub").get(session);
        MediaSession.Token token = session.getSessionToken();
        // Kept so that calls with no matching callback still reach the original binder.
        Object controllerBinder = token.getBinder();
        Object commands = proxy("android.media.session.ISessionController", (p, method, given) -> {
            // A method with no arguments arrives with a null array; using an empty one keeps the
            // length arithmetic below valid.
            Object[] args = given == null ? new Object[0] : given;
            String name = method.getName();
            if (name.equals("getQueue")) {
                return queue(service);
            }
            // The stub's mediaButtonFromController handler takes an ACTION_MEDIA_BUTTON intent
            // rather than the controller's KeyEvent, so args[1] is wrapped in one.
            if (name.equals("sendMediaButton")) {
                name = "mediaButtonFromController";
                args[1] = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (KeyEvent) args[1]);
            }
            // For example play becomes onPlay, and the renamed button call becomes
            // onMediaButtonFromController.
            String on = "on" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (Method callback : callbacks.getClass().getMethods()) {
                // The stub's method takes two more parameters: with three controller arguments it
                // gets five, namely args[0], pid, uid, args[1] and args[2].
                if (callback.getName().equals(on) && callback.getParameterCount() == args.length + 2) {
                    Object[] sent = new Object[args.length + 2];
                    sent[0] = args[0];
                    sent[1] = Process.myPid();
                    sent[2] = Process.myUid();
                    System.arraycopy(args, 1, sent, 3, args.length - 1);
                    callback.invoke(callbacks, sent);
                    // Boolean methods report true, as if the session handled the call; other
                    // methods return null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }
            }
            return method.invoke(controllerBinder, args);
        });
        // Controllers made from the token from now on, and those the service has made already.
        field(MediaSession.Token.class, "mBinder").set(token, commands);
        // The controllers the service already holds: its own, the session's, and the one inside
        // the noisy receiver; each is later updated through its shadow.
        MediaController[] readers = {
                (MediaController) service.mediaController.getMediaController(),
                (MediaController) service.mediaSession.getController().getMediaController(),
                (MediaController) ((MediaNoisyReceiver) service.notificationHelper.getValue()).controller.getMediaController()};
        for (MediaController reader : readers) {
            field(MediaController.class, "mSessionBinder").set(reader, commands);
        }
        Object sessionBinder = field(MediaSession.class, "mBinder").get(session);
        // After the readers are updated, setMetadata still goes on to the original binder.
        field(MediaSession.class, "mBinder").set(session, proxy("android.media.session.ISession", (p, method, args) -> {
            if (method.getName().equals("setMetadata")) {
                for (MediaController reader : readers) {
                    shadowOf(reader).setMetadata((MediaMetadata) args[0]);
                    shadowOf(reader).executeOnMetadataChanged((MediaMetadata) args[0]);
                }
            }
            return method.invoke(sessionBinder, args);
        }));
    }

    /** The queue the session set, as the system keeps it for the controllers. */
    private static Object queue(PlayerService service) throws ReflectiveOperationException {
        Object session = field(MediaSessionCompat.class, "mImpl").get(service.mediaSession);
        List<Object> items = new ArrayList<>();
        // The queue is read from MediaSessionCompat's API 21 implementation; a null queue yields
        // an empty list.
        List<?> queue = (List<?>) field(Class.forName(MediaSessionCompat.class.getName() + "$MediaSessionImplApi21"), "mQueue").get(session);
        for (Object item : queue == null ? items : queue) {
            items.add(((MediaSessionCompat.QueueItem) item).getQueueItem());
        }
        // The controller interface expects a ParceledListSlice, a hidden class reached by name.
        return Class.forName("android.content.pm.ParceledListSlice").getConstructor(List.class).newInstance(items);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared on that exact class, which is why each call
        // names the declaring class.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object proxy(String type, java.lang.reflect.InvocationHandler handler) throws ClassNotFoundException {
        Class<?> binderType = Class.forName(type);
        return Proxy.newProxyInstance(binderType.getClassLoader(), new Class<?>[] {binderType}, handler);
    }
}

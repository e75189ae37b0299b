/*
 * Plays sound URIs while reusing finished MediaPlayer instances: a player leaves the idle stack
 * while it plays, and goes back, reset, once it completes or fails to load its source.
 */
package xyz.renvozo.fewbutton;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayDeque;

public class MediaPlayerPool {
    private final Context context;
    private final ArrayDeque<MediaPlayer> idle = new ArrayDeque<>();

    public MediaPlayerPool(Context context) {
        this.context = context;
    }

    public void play(String uri) {
        // A playing player is never on the stack, so a call made while all players are busy
        // creates another one.
        MediaPlayer player = idle.isEmpty() ? new MediaPlayer() : idle.pop();
        player.setOnCompletionListener(done -> {
            done.reset();
            idle.push(done);
        });
        try {
            player.setDataSource(context, Uri.parse(uri));
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.reset();
            idle.push(player);
        }
    }
}

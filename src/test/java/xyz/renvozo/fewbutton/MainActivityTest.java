/*
 * Robolectric tests for MainActivity's buttons, its config lookup and MediaPlayerPool. Each shadow
 * player is recorded in creation order, so the assertions refer to players by index.
 */
package xyz.renvozo.fewbutton;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.shadows.ShadowMediaPlayer.*;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.media.MediaPlayer;
import android.view.View;
import java.io.IOException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String SOUND = "android.resource://xyz.renvozo.fewbutton/raw/sound";
    final List<MediaPlayer> players = new ArrayList<>();

    {
        // Every source gets a 100 ms duration and no preparation delay, so prepare and start
        // succeed.
        setMediaInfoProvider(source -> new MediaInfo(100, 0));
        setCreateListener((player, shadow) -> {
            players.add(player);
            // ASSERT makes a call in the wrong player state fail the test.
            shadow.setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
        });
    }

    void assertPlays(int player, int sound) {
        assertEquals(toDataSource(SOUND + sound), shadowOf(players.get(player)).getDataSource());
        assertTrue(players.get(player).isPlaying());
    }

    @Test
    public void startsAndEachButtonPlaysItsOwnSound() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.findViewById(R.id.adView));
        int[] buttons = {R.id.tombol1, R.id.tombol2, R.id.tombol3};
        for (int i = 0; i < 3; i++) {
            View button = activity.findViewById(buttons[i]);
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            assertPlays(i, i + 1);
        }
    }

    @Test
    public void getPropertyReadsConfig() {
        assertEquals("3", MainActivity.getProperty("sound_count", getApplication()));
        assertNull(MainActivity.getProperty("absent", getApplication()));
    }

    @Test
    public void poolPlaysOverABusyPlayerAndReusesAFreedOne() {
        MediaPlayerPool pool = new MediaPlayerPool(getApplication());
        // Sound 1 fails, so player 0 is reset and put back on the stack. Sound 2 then reuses
        // player 0, and sound 3 finds it busy and creates player 1.
        addException(toDataSource(SOUND + 1), new IOException());
        pool.play(SOUND + 1);
        pool.play(SOUND + 2);
        pool.play(SOUND + 3);
        assertPlays(0, 2);
        assertPlays(1, 3);
        // Completion puts player 1 back on the stack, so the next play reuses it instead of
        // creating a third player.
        shadowOf(players.get(1)).invokeCompletionListener();
        pool.play(SOUND + 2);
        assertPlays(1, 2);
    }
}

/*
 * Checks that CallbackBuffer holds dispatched command arrays while no callback is set and hands
 * them over in dispatch order once one is attached. After clearCallback it holds new commands
 * again until the next callback. The concrete Command classes serve only as distinct array
 * contents.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Router commands wait while no navigator is attached and reach it in order once it is. */
public class NavigationCommandBufferTest {

    @Test
    public void commandsWaitForTheNavigatorAndArriveInOrder() {
        CallbackBuffer buffer = new CallbackBuffer();
        List<Command[]> delivered = new ArrayList<>();
        Command[] first = {new ResultHolder2()};
        Command[] second = {new ComponentHolder3(), new ResultHolder2()};

        buffer.dispatch(first);
        buffer.dispatch(second);
        // Without a callback nothing is delivered, so both arrays are held.
        assertEquals(0, delivered.size());

        // Setting the callback hands over the held arrays at once, so both are in the list before
        // the next line.
        buffer.setCallback(delivered::add);
        assertEquals(2, delivered.size());
        assertArrayEquals(first, delivered.get(0));
        assertArrayEquals(second, delivered.get(1));

        // After clearing, dispatch goes back to holding commands.
        buffer.clearCallback();
        Command[] third = {new ResultHolder2()};
        buffer.dispatch(third);
        // The third array did not reach the removed callback.
        assertEquals(2, delivered.size());
        // The new callback receives the held array, which lands at index 2 after the first two.
        buffer.setCallback(delivered::add);
        assertArrayEquals(third, delivered.get(2));
    }
}

/*
 * Runnable that calls b() on the DrawerLayout.d it was given when it runs.
 */
package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerCloseTask implements Runnable {
    public final DrawerLayout.d drawerListener;

    public DrawerCloseTask(DrawerLayout.d dVar) {
        this.drawerListener = dVar;
    }

    @Override
    public void run() {
        this.drawerListener.b();
    }
}

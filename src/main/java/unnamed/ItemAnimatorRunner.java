package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ItemAnimatorRunner implements Runnable {
    public final RecyclerView recyclerView;
    
    public ItemAnimatorRunner(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    
    @Override
    public void run() {
        // Calls runPendingAnimations() on the animator held in W when there is one, then sets xa to false either way.
        RecyclerView.ItemAnimator animator = recyclerView.W;
        if (animator != null) {
            animator.runPendingAnimations();
        }
        recyclerView.xa = false;
    }
}

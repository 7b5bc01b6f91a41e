/*
 * Gives a fetcher that returns the frame model itself as its data, so nothing is loaded, closed or
 * cancelled.
 */
package unnamed;

import com.bumptech.glide.Priority;

/**
 * Hands a frame model on as its own data: the frame decoder reads the frame from it.
 */
public class FrameModelLoader implements ModelLoader<FrameModel, FrameModel> {

    @Override
    public DataFetcher<FrameModel> getResourceFetcher(final FrameModel model, int width, int height) {
        return new DataFetcher<FrameModel>() {
            @Override
            public FrameModel loadData(Priority priority) {
                return model;
            }

            /**
             * The model stays with its animation, which owns it.
             */
            @Override
            public void close() {
            }

            @Override
            public String getId() {
                // The id joins the model's identity hash, which ignores any equals or hashCode the
                // model defines, with model.c() as read at the moment getId is called.
                return System.identityHashCode(model) + ":" + model.c();
            }

            @Override
            public void cancel() {
            }
        };
    }
}

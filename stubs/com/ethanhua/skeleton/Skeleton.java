// Stand-in for the Skeleton loading-placeholder library (not served): only the members this app calls.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * bind(view) puts the loading layout in the view's place in its parent; bind(recyclerView) fills
 * the list with copies of the loading layout. hide() puts the real view or adapter back.
 */
public final class Skeleton {
    private Skeleton() {
    }

    public static ViewBuilder bind(View view) {
        return new ViewBuilder(view);
    }

    public static RecyclerViewBuilder bind(RecyclerView recyclerView) {
        return new RecyclerViewBuilder(recyclerView);
    }

    private static View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static class ViewBuilder {
        private final View mView;
        private int mLayoutId;
        private int mColorRes;

        ViewBuilder(View view) {
            mView = view;
        }

        public ViewBuilder load(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        /** The shimmer colour, a colour resource (kept; the placeholder is drawn plainly). */
        public ViewBuilder color(int colorRes) {
            mColorRes = colorRes;
            return this;
        }

        public SkeletonScreen show() {
            ViewScreen screen = new ViewScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class ViewScreen implements SkeletonScreen {
        private final ViewBuilder mBuilder;
        private View mSkeleton;

        ViewScreen(ViewBuilder builder) {
            mBuilder = builder;
        }

        @Override
        public void show() {
            View view = mBuilder.mView;
            if (mSkeleton != null || !(view.getParent() instanceof ViewGroup)) {
                return;
            }
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            mSkeleton = inflate(parent, mBuilder.mLayoutId);
            parent.removeViewAt(index);
            // The layout is added plainly, not wrapped in the animated shimmer the library shows
            // by default.
            parent.addView(mSkeleton, index, view.getLayoutParams());
        }

        @Override
        public void hide() {
            if (mSkeleton == null || !(mSkeleton.getParent() instanceof ViewGroup)) {
                return;
            }
            ViewGroup parent = (ViewGroup) mSkeleton.getParent();
            int index = parent.indexOfChild(mSkeleton);
            parent.removeViewAt(index);
            parent.addView(mBuilder.mView, index, mSkeleton.getLayoutParams());
            mSkeleton = null;
        }
    }

    public static class RecyclerViewBuilder {
        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter<?> mActualAdapter;
        private int mLayoutId;
        private int mColorRes;
        private int mCount = 10;

        RecyclerViewBuilder(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        /** The real adapter, put back on hide(). */
        public RecyclerViewBuilder adapter(RecyclerView.Adapter<?> adapter) {
            mActualAdapter = adapter;
            return this;
        }

        public RecyclerViewBuilder load(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        /**
         * The colour is only stored: the rows are drawn without the library's shimmer, so it is
         * never applied.
         */
        public RecyclerViewBuilder color(int colorRes) {
            mColorRes = colorRes;
            return this;
        }

        public SkeletonScreen show() {
            RecyclerViewScreen screen = new RecyclerViewScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class RecyclerViewScreen implements SkeletonScreen {
        private final RecyclerViewBuilder mBuilder;
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> mSkeletonAdapter;

        RecyclerViewScreen(final RecyclerViewBuilder builder) {
            mBuilder = builder;
            mSkeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(inflate(parent, builder.mLayoutId)) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return builder.mCount;
                }
            };
        }

        @Override
        public void show() {
            mBuilder.mRecyclerView.setAdapter(mSkeletonAdapter);
        }

        @Override
        public void hide() {
            mBuilder.mRecyclerView.setAdapter(mBuilder.mActualAdapter);
        }
    }
}

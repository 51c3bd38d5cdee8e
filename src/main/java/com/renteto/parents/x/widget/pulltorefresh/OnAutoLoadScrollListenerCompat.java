package com.renteto.parents.x.widget.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Scroll listeners that ask for the next page by themselves: onAutoLoad runs when the list is
 * scrolled down to its end. While a list flings, image loading is paused and picks up again when
 * it settles.
 */
public class OnAutoLoadScrollListenerCompat {

    private OnAutoLoadScrollListenerCompat() {
    }

    public abstract static class OnRecyclerViewImpl extends RecyclerView.OnScrollListener {
        private final Context context;

        public OnRecyclerViewImpl(Context context) {
            this.context = context;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (context != null) {
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(context).pauseRequests();
                } else {
                    Glide.with(context).resumeRequests();
                }
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                    && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
                onAutoLoad();
            }
        }

        /**
         * The list came to rest at its end: load the next page.
         */
        protected abstract void onAutoLoad();
    }
}

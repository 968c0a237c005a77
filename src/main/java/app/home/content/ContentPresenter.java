package app.home.content;

import android.annotation.SuppressLint;

import core.App;

import app.injection.MainExecutors;
import app.file2.ChangeHandler;
import app.list.ListItem;
import adapter.ContentEvent;
import app.list3.AdapterContext;
import app.list3.HomeContentFragment;

import executor.MainThreadExecutor;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Handles taps on content rows and applies selection changes to the host fragment.
 */
public final class ContentPresenter {

    public final AdapterContext mvp;
    public final MainExecutors executors;

    public ContentPresenter(AdapterContext mvp) {
        this.mvp = mvp;
        executors = App.get().getMainViewModel();
    }

    public final Consumer<ListItem> listener = this::onItemClick;
    public final ChangeHandler callback = this::onChanged;

    /**
     * The whole list is refreshed on any change code; the code value is ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    void onChanged(int code) {
        mvp.list.getAdapter().notifyDataSetChanged();
    }

    private void onItemClick(ListItem item) {
        select((ContentItem) item, true);
    }

    /**
     * Events are sent to the host only when the selection actually changed, and the ad is shown
     * only when the user made the choice.
     */
    public final void select(ContentItem item, boolean byUser) {

        HomeContentFragment host = mvp.host;
        ContentSection section = mvp.viewModel;

        List<ContentEvent> events = section.tryChange(item);

        // An already selected item yields no events, so a repeat tap does nothing.
        if (!events.isEmpty()) {

            for (ContentEvent event: events) {
                host.handleEvent(event);
            }

            if (byUser) {
                Executor main = executors.main;
                Runnable showAd = host::showAdView;

                // Delay through the main handler; other executors run the task once the delay has passed.
                if (main instanceof MainThreadExecutor) {
                    // The ad appears 300 ms after the selection.
                    MainThreadExecutor.handler.postDelayed(showAd, 300L);
                } else {
                    MainThreadExecutor.handler.postDelayed(() -> main.execute(showAd), 300L);
                }
            }
        }
    }
}

package app.home.content;

import android.annotation.SuppressLint;

import core.App;

import app.injection.MainExecutors;
import androidx.lifecycle.Observer;

import app.hook.ExtendedCounterState;
import app.prefs.Preference2;
import adapter.ListReplace;
import app.list.ListItem;
import adapter.ContentEvent;
import app.list3.AdapterContext;
import app.list3.HomeContentFragment;

import executor.MainThreadExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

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
    public final IntConsumer callback = this::onChanged;

    /**
     * The whole list is refreshed on any change code; the code value is ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    void onChanged(int code) {
        mvp.host.getItemsAdapter().notifyDataSetChanged();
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

    /** The kinds of content the HOME tab can show, in the chooser's order. */
    static final ContentType[] CHOICES = {ContentType.MEDIA, ContentType.IMAGES, ContentType.VIDEOS, ContentType.AUDIO};

    /** The stored content type changed (read from the store, or chosen): its row becomes the selected one. */
    public final Observer<Preference2> observer = this::onTypeChanged;

    private void onTypeChanged(Preference2 preference) {
        Object type = preference.getValue();
        for (ContentItem item : mvp.viewModel.selectedItems) {
            if (item.type == type) {
                select(item, false);
                return;
            }
        }
    }

    /**
     * Builds the rows once per view model (a row per choice, each followed by the divider), reads
     * the stored content type (the observer then marks its row) and hands the rows to the host.
     */
    public final void registerSources() {
        ContentSection section = mvp.viewModel;
        if (section.items.isEmpty()) {
            ArrayList<ViewItem> rows = new ArrayList<>();
            for (ContentType type : CHOICES) {
                ContentItem item = new ContentItem(type);
                section.selectedItems.add(item);
                rows.add(item);
            }
            section.addItems(rows);
        }
        section.settings.showSettingDialog((ExtendedCounterState) section.settings.contentTypePreference.getValue());
        mvp.host.handleEvent(new ListReplace(section.items));
    }
}

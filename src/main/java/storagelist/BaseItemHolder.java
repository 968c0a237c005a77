/*
 * Shared holder logic for storage list rows. The constructor inflates the layout named by the
 * row's ItemType, finds the icon and makes the whole row clickable. bind fills the icon from the
 * current item, so item must be assigned first; subclasses extend bind to fill their own views.
 */
package storagelist;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ClickDispatcher;

import com.dravavel.fileall.FileAll;
import com.dravavel.fileall.R;
import com.bumptech.glide.RequestBuilder;

import core.App;

import image.ImageModule;

import views.ViewOwner;

import listitem.Item;
import listitem.ItemType;

import range.Checks;

import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import ui.FileUtils;

import ui.ViewFinder;

public abstract class BaseItemHolder implements ViewOwner {

    public final StorageComponent context;
    public final View itemView;
    public final ImageView iconView;
    public Item item;

    public BaseItemHolder(RecyclerView parent, StorageComponent context, ItemType itemType) {
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(context, "context");
        this.context = context;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout parameters resolve against it.
        View view = from.inflate(itemType.layout, parent, false);
        Checks.checkNotNullExpression(view, "inflate(...)");
        this.itemView = view;
        // itemView is assigned before ViewFinder.find receives this holder, whose getItemView
        // returns it.
        View findView = ViewFinder.find(this, R.id.iconView);
        this.iconView = (ImageView) findView;
        this.itemView.setClickable(true);
        // The listener is set once per holder and stays in place as different items are bound.
        this.itemView.setOnClickListener(new ClickDispatcher(4, this));
    }

    @Override
    public final View getItemView() {
        return this.itemView;
    }

    public void bind() {
        Item item = this.item;
        if (item != null) {
            StorageComponent listContext = this.context;
            Fragment fragment = listContext.fragment;
            fragment.getClass();
            Context context = fragment.requireContext();
            String str = item.label;
            // The label is built from the storage root on first bind and cached on the item, so
            // later binds and subclasses reuse it.
            if (str == null) {
                str = item.root.getLabel(context);
                item.label = str;
            }
            ImageView imageView = this.iconView;
            imageView.setContentDescription(str);
            // iconRes supplies the drawable shown as Glide's placeholder while the image loads.
            int intValue = ((Number) item.iconRes.getValue()).intValue();
            StorageFragment host = listContext.fragment;
            host.getClass();
            Application application = FileAll.instance;
            ImageModule glide = App.get().getImageModule();
            Checks.checkNotNullParameter(glide, "glide");
            BaseRequestOptions request = FileUtils.request(imageView, host, null, glide).placeholder(intValue);
            request.getClass();
            ((RequestBuilder) request.fitCenter()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            return;
        }
        // Reached only when bind is called with item still null.
        Checks.throwUninitialized("item");
        throw null;
    }
}

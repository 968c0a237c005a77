/*
 * Factory behind the viewer fragment's lazy values, with the mode choosing what invoke builds.
 * Modes 0, 1 and 5 inflate the audio, fullscreen and video control stubs from the binding, wrap
 * each in its holder and also store that holder on a fragment field. Mode 2 builds a
 * PlayerController from the fragment's context, 3 builds the PlayerMvp and 4 the pager adapter.
 * Any other mode fetches the PlayerViewModel from a ViewModelProvider scoped to the fragment.
 */
package app.player;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import binding.ViewerBinding;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import range.Checks;

import app.player2.PlayerController;

import app.media.player.PlayerViewModel;

public final class PlayerLazyInitializer extends Lambda implements Function0 {
    public final int mode;
    public final ViewerFragment fragment;

    public PlayerLazyInitializer(ViewerFragment fragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        ViewerFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                PlayerMvp mvp = this$0.getViewModel();
                // Inflating a ViewStub replaces it in its parent, so a second inflate on the same
                // binding would fail; each stub mode can run only once per view.
                View view = ((ViewerBinding) this$0.getBinding()).audioControlsStub.inflate();
                Checks.checkExpressionValue(view, "inflate(...)");
                this$0.bottomSheetHelper = new PlayerViewHolder(mvp, view);
                return this$0.bottomSheetHelper;
            case 1:
                PlayerMvp mvp2 = this$0.getViewModel();
                View view2 = ((ViewerBinding) this$0.getBinding()).fullscreenControlsStub.inflate();
                Checks.checkExpressionValue(view2, "inflate(...)");
                this$0.controlsHelper = new FullscreenControls(mvp2, view2);
                return this$0.controlsHelper;
            case 2:
                Context context = this$0.getContext();
                // getContext is null before attach and after detach, so the controller must be
                // built while the fragment is attached.
                Checks.checkNotNull(context);
                return new PlayerController(context, this$0);
            case 3:
                return new PlayerMvp(this$0);
            case 4:
                return new PlayerPagerAdapter(this$0);
            case 5:
                PlayerMvp mvp3 = this$0.getViewModel();
                View view3 = ((ViewerBinding) this$0.getBinding()).videoControlsStub.inflate();
                Checks.checkExpressionValue(view3, "inflate(...)");
                this$0.topSheetHelper = new MinimalPlayerViewHolder(mvp3, view3);
                return this$0.topSheetHelper;
            default:
                // The provider keys the model to this fragment's ViewModelStore, so repeated calls
                // return the same instance while that store lives.
                return (PlayerViewModel) new ViewModelProvider((ViewModelStoreOwner) this$0).get(PlayerViewModel.class);
        }
    }
}

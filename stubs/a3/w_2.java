// Stand-in for WorkManager's WorkForegroundUpdater (shrunk to a3.w_2): foreground updates run on its task executor (a).
package a3;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;

import b3.j_2;

import c3.c_2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public final class w_2 implements ForegroundUpdater {
    public final c_2 a;

    public w_2(c_2 executor) {
        this.a = executor;
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundInfo info) {
        j_2 future = new j_2();
        a.a(new view.walk.v1_2(this, future, id, info, context, 1));
        return (ListenableFuture) future;
    }
}

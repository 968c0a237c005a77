// Stand-in for Glide's internal UnitModelLoader.UnitFetcher (package-private in Glide 4.16, obfuscated
// here as t9.g_2): a fetcher that hands back the model itself, e.g. a File for File -> File loads.
package t9;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public final class g_2 implements DataFetcher {
    public final int kind;
    public final Object resource;

    public g_2(final int kind, final Object resource) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public void loadData(final Priority priority, final DataFetcher.DataCallback callback) {
        callback.onDataReady(resource);
    }

    @Override public void cleanup() { }

    @Override public void cancel() { }

    @Override
    public Class getDataClass() {
        return resource.getClass();
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}

/*
 * Opens a data source at a given byte position and returns an OpenResult; close ends its use. open
 * declares every data-source exception type it may pass on, plus EOFException and
 * InterruptedIOException.
 */
package app.media2;

import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface TimestampSeeker {
    OpenResult open(DataSpec spec, long position) throws AssetDataSourceException, ContentDataSourceException, FileDataSourceException, HttpDataSourceException, RawResourceDataSourceException, UdpDataSourceException, EOFException, InterruptedIOException;
    void close();
}

/*
 * Static entry that builds SocketUrls via NetworkModule from the Resources, throwing
 * NullPointerException if none is returned.
 */
package app.di;

import android.content.res.Resources;

import app.socket.SocketUrls;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SocketUrlsFactory implements Factory {
    public static SocketUrls provideSocketUrls(NetworkModule instance, Resources resources) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideSocketUrls(resources));
    }
}

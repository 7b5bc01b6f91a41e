// Stand-in for Play services' Api: names one service API and the builder of its client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O extends Api.ApiOptions> {
    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;

    public Api(String name, AbstractClientBuilder<?, O> clientBuilder) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }

    public interface AnyClient {
    }

    public interface Client extends AnyClient {
    }

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }

        interface Optional extends ApiOptions {
        }
    }

    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
    }
}

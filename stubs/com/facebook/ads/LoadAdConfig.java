// Stand-in for the Audience Network SDK's load settings: the builder and what it builds.
package com.facebook.ads;

public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}

// Stand-in for the MoPub SDK's error codes.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL, AD_NOT_AVAILABLE
}

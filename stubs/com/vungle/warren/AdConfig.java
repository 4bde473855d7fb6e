// Stand-in for the Vungle SDK's ad settings.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize { BANNER }
}

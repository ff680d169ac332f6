// Stand-in for the AdMob SDK's ad type.
package com.google.ads;

public interface Ad {
}

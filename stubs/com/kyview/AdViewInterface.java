// Stand-in for the kyview banner SDK's callback interface.
package com.kyview;

public interface AdViewInterface {
    void onClickAd();

    void onDisplayAd();
}

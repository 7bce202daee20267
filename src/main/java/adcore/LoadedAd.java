package adcore;

import adresult.AdImpression;
import adresult.NetworkInfo;

/** An ad a network has loaded: the unit it was loaded for and the network that served it. */
public class LoadedAd implements AdImpression {
    public final String adUnit;
    public final NetworkInfo networkInfo;

    public LoadedAd(String adUnit, NetworkInfo networkInfo) {
        this.adUnit = adUnit;
        this.networkInfo = networkInfo;
    }

    @Override
    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    @Override
    public String toString() {
        return "LoadedAd(adUnit=" + adUnit + ", networkInfo=" + networkInfo + ")";
    }
}

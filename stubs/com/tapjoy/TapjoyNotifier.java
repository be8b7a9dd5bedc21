// Stand-in for the Tapjoy SDK (offer-wall service, out of reach here): see TapjoyConnect.
package com.tapjoy;

public interface TapjoyNotifier {
	public void getUpdatePoints(String currencyName, int pointTotal);
	public void getUpdatePointsFailed(String error);
}

// Stand-in for the Tapjoy SDK (offer-wall service, out of reach here): see TapjoyConnect.
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	public void getSpendPointsResponse(String currencyName, int pointTotal);
	public void getSpendPointsResponseFailed(String error);
}

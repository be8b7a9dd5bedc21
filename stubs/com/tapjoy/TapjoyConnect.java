// Stand-in for the Tapjoy SDK: the offer-wall service is out of reach here, so no account exists
// and every request fails, unless a test's own call to setAccountPoints opens one. Callbacks run
// on the caller's thread.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {

	private static TapjoyConnect instance;
	private static Integer accountPoints;

	/**
	 * Ignores all three arguments and connects nowhere.
	 */
	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		if (instance == null)
			instance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	/**
	 * For tests only: gives the stand-in an account holding pointTotal points, or none with null.
	 */
	public static void setAccountPoints(Integer pointTotal) {
		accountPoints = pointTotal;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		if (accountPoints == null)
			notifier.getUpdatePointsFailed("Tapjoy service out of reach");
		else
			notifier.getUpdatePoints("Credits", accountPoints);
	}

	public void spendTapPoints(int points, TapjoySpendPointsNotifier notifier) {
		if (accountPoints == null) {
			notifier.getSpendPointsResponseFailed("Tapjoy service out of reach");
		} else if (accountPoints < points) {
			notifier.getSpendPointsResponseFailed("Balance too low");
		} else {
			accountPoints -= points;
			notifier.getSpendPointsResponse("Credits", accountPoints);
		}
	}

	/**
	 * Opens nothing and grants nothing, unlike the Tapjoy SDK, whose showOffers displays its offer
	 * wall.
	 */
	public void showOffers() {
		System.err.println("Tapjoy stand-in: no offer wall here, no points granted");
	}
}

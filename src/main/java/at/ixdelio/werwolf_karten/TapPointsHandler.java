/*
 * Keeps the player's Tapjoy credit balance, with points and a pending spend held in encoded form
 * and a PtsDatabaseHandler store as fallback. All state is static, and the constructor must run
 * before any callback because the callbacks use balanceView, menuActivity and instance.
 * spendPoints records a pending spend and asks Tapjoy to apply it. A success response clears it,
 * and a failure moves it into the store. The next getUpdatePoints retries stored spends before it
 * shows the new total.
 */
package at.ixdelio.werwolf_karten;

import android.app.Activity;
import android.widget.TextView;

import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

public class TapPointsHandler implements TapjoyNotifier, TapjoySpendPointsNotifier {

	private static TextView balanceView;
	private static Activity menuActivity;
	// Values are kept encoded: points as 223 + 31*n, subtraction as 37*n - 319
	private static int mangledPoints     = 223;
	private static int mangledSubtraction= -319;
	private static TapPointsHandler instance;
	
	public TapPointsHandler(Activity menuActivity,
			                TextView  balanceView) {
		TapPointsHandler.balanceView = balanceView;
		TapPointsHandler.menuActivity = menuActivity;
		final PtsDatabaseHandler dbh = PtsDatabaseHandler.getInstance();
		// Starts from the stored score until Tapjoy reports a total.
		mangledPoints = 223 + 31*dbh.getScore();
		instance = this;
		balanceView.setText(menuActivity.getString(R.string.creditbalance)+" "+instance.getPoints()+" "+menuActivity.getString(R.string.credits));
	}
	
	public void spendPoints(int points) {
		// Decodes the pending amount, adds points and encodes it again. From -319 (0), spending 5
		// gives (0+5)*37-319 = -134, and getPoints drops by 5 until a spend response resets it.
		mangledSubtraction = (((mangledSubtraction + 319) / 37) + points) * 37 - 319;
		TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(points, this);
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		PtsDatabaseHandler dbh = PtsDatabaseHandler.getInstance();
		dbh.setPoints(pointTotal);
		int subtraction = dbh.getSubtraction();
		if(subtraction > 0) {
			// A spend left in the store is retried first, and then a fresh total is requested, so
			// the display waits for a total that reflects the spend.
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(subtraction, this);
			TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
		} else {
			mangledPoints = 223 + 31*pointTotal;
			System.err.println("UPD11");
			// runOnUiThread ensures the TextView is changed only on the UI thread.
			menuActivity.runOnUiThread(new Runnable() { public void run() {
				System.err.println("UPD12");
				balanceView.setText(menuActivity.getString(R.string.creditbalance)+" "+instance.getPoints()+" "+menuActivity.getString(R.string.credits));
				System.err.println("UPD13");
			} });		
		}
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		PtsDatabaseHandler dbh = PtsDatabaseHandler.getInstance();
		mangledPoints = 223 + 31*dbh.getScore();
		// Falls back to the stored score and stored pending spend to rebuild the encoded values.
		mangledSubtraction = (dbh.getSubtraction() * 37) - 319;
		
		System.err.println("UPD21");
		menuActivity.runOnUiThread(new Runnable() { public void run() {
			System.err.println("UPD22");
			balanceView.setText(menuActivity.getString(R.string.creditbalance)+" "+instance.getPoints()+" "+menuActivity.getString(R.string.credits));
			System.err.println("UPD23");
		} });
	}

	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		PtsDatabaseHandler dbh = PtsDatabaseHandler.getInstance();
		dbh.setSubtraction(0);
		mangledSubtraction = -319;
	}

	@Override
	public void getSpendPointsResponseFailed(String error) {
		PtsDatabaseHandler dbh = PtsDatabaseHandler.getInstance();
		// A failed spend is kept in the store so that the next getUpdatePoints retries it.
		dbh.addSubtraction((mangledSubtraction + 319) / 37);
		mangledSubtraction = -319;
	}

	public int getPoints() {
		// Decodes both values and subtracts them. With mangledPoints 533 (10) and
		// mangledSubtraction -134 (5), the result is 5.
		return ((mangledPoints - 223) / 31) - ((mangledSubtraction + 319) / 37);
	}

	public static TapPointsHandler getInstance() {
		return instance;
	}
	
}

package at.ixdelio.werwolf_karten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	private static String text(MenuActivity menu, int id) {
		return ((TextView) menu.findViewById(id)).getText().toString();
	}

	private static void click(MenuActivity menu, int id, int times) {
		for (int i = 0; i < times; i++)
			menu.findViewById(id).performClick();
	}

	@Test
	public void startsFromLauncherWithCountsRolesAndBalance() throws Exception {
		MenuActivity menu = App.startMenu().get();
		assertEquals("Guthaben: 10 Credits", text(menu, R.id.BalanceView));
		assertEquals("8", text(menu, R.id.PlayerCountView));
		assertEquals("2", text(menu, R.id.WerewolfCountView));
		String[] roles = {"Hexe", "Amor", "Heiler", "Jäger", "Mädchen", "Seherin", "Wildes Kind", "Weißer Werwolf"};
		int[] boxes = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4,
				R.id.checkBox5, R.id.checkBox6, R.id.checkBox7, R.id.checkBox8};
		for (int i = 0; i < roles.length; i++)
			assertEquals(roles[i], text(menu, boxes[i]));
	}
}

/*
 * Builds one text block with the name and description of each of ten roles, each entry followed by
 * a blank line, and shows it in a single view until Done closes the screen.
 */
package at.ixdelio.werwolf_karten;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ShowAllRulesActivity extends Activity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showallrules);
        
        // Entries appear in this fixed order; a role added here needs both its name and
        // description resources.
        String rulesText = getString(R.string.amor_name)        +"\n"+getString(R.string.amor_description)        +"\n\n";
        rulesText       += getString(R.string.girl_name)        +"\n"+getString(R.string.girl_description)        +"\n\n";
        rulesText       += getString(R.string.healer_name)      +"\n"+getString(R.string.healer_description)      +"\n\n";
        rulesText       += getString(R.string.hunter_name)      +"\n"+getString(R.string.hunter_description)      +"\n\n";
        rulesText       += getString(R.string.peasant_name)     +"\n"+getString(R.string.peasant_description)     +"\n\n";
        rulesText       += getString(R.string.soothsayer_name)  +"\n"+getString(R.string.soothsayer_description)  +"\n\n";
        rulesText       += getString(R.string.werewolf_name)    +"\n"+getString(R.string.werewolf_description)    +"\n\n";
        rulesText       += getString(R.string.whitewerewolf_name)+"\n"+getString(R.string.whitewerewolf_description)+"\n\n";
        rulesText       += getString(R.string.wildchild_name)   +"\n"+getString(R.string.wildchild_description)   +"\n\n";
        rulesText       += getString(R.string.witch_name)       +"\n"+getString(R.string.witch_description)       +"\n\n";
        
        ((TextView)findViewById(R.id.AllRulesView)).setText(rulesText);
	}

    /**
     * Closes the screen and returns to the previous activity.
     */
    public void onDoneClicked(View view) {
    	finish();
    }
}

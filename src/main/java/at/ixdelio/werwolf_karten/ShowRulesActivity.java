/*
 * Shows the name and description of the single Card passed as the "card" extra until Done closes
 * the screen.
 */
package at.ixdelio.werwolf_karten;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ShowRulesActivity extends Activity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showrules);
        
        Card card = (Card)getIntent().getExtras().getParcelable("card"); 
        
        ((TextView)findViewById(R.id.CardNameView)).setText(card.getName());
        ((TextView)findViewById(R.id.RulesView)).setText(card.getDescription());
	}

    public void onDoneClicked(View view) {
    	finish();
    }
}

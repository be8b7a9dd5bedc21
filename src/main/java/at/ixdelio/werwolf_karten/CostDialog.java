/*
 * Builds the confirmation dialog shown before a game starts. It reads the player count from the
 * host's PlayerCountView as the credits needed and compares it with the balance from
 * TapPointsHandler. Abort and show-ads buttons are always added, but a continue button only when
 * the balance covers the cost. Each button reports back through NoticeDialogListener, which
 * onAttach captures before onCreateDialog runs, so the host activity must implement that
 * interface.
 */
package at.ixdelio.werwolf_karten;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

public class CostDialog extends DialogFragment {
    /**
     * Set in onAttach so the anonymous button listeners can hand this fragment to the host
     * callbacks.
     */
    CostDialog self;
	
	public interface NoticeDialogListener {
        public void onDialogPositiveClick(DialogFragment dialog);
        public void onDialogNegativeClick(DialogFragment dialog);
        public void onDialogNeutralClick(DialogFragment dialog);
    }
		
	NoticeDialogListener activity;
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        
        // Works only inside a host whose layout holds PlayerCountView with plain integer text; the
        // cast assumes getText returns a String.
        int credsNeeded = Integer.parseInt((String)((TextView)getActivity().findViewById(R.id.PlayerCountView)).getText());
        int credsAvail = TapPointsHandler.getInstance().getPoints();
        
        // Equal amounts count as enough: 6 needed with 6 available offers continue, while 6 needed
        // with 4 available shows the no-money message with no way forward.
        if(credsAvail>=credsNeeded) {
        	builder.setMessage(String.format(getResources().getString(R.string.creditsDialogMessage), 
        			credsNeeded, credsAvail));
	        builder.setPositiveButton(getString(R.string.dialogcontinue), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	                // Send the positive button event back to the host activity
	                activity.onDialogPositiveClick(self);
	            }
	        });
        } else {
        	builder.setMessage(String.format(getResources().getString(R.string.creditsDialogMessageNoMoney), 
        			credsNeeded, credsAvail));
        }
        builder.setNegativeButton(getString(R.string.dialogabort), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Send the negative button event back to the host activity
                activity.onDialogNegativeClick(self);
            }
        });
        builder.setNeutralButton(getString(R.string.dialogshowads), new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        		activity.onDialogNeutralClick(self);
        	}
        });
        
        return builder.create();
    }
	
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        self = this;
        try {
            // A host without the interface fails here at attach time with a message naming the
            // activity, rather than later on a button click.
            this.activity = (NoticeDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }

}

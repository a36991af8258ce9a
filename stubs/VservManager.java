/*
 * Stand-in for the VservManager ad SDK, which is not part of this project: it shows no ad. It
 * holds only what DeepikaPadukone calls, and hands the app on the way its lifecycle expects.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class VservManager {

	/** Set once the start ad is done; startApp and pauseApp then go to the app itself. */
	public static boolean startMainApp = false;

	private final MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable adConfig) {
		this.midlet = midlet;
	}

	/** No ad: the app goes on at once, with constructorMainApp and then startMainApp. */
	public void showAtStart() throws MIDletStateChangeException {
		startMainApp = true;
		DeepikaPadukone app = (DeepikaPadukone) midlet;
		app.constructorMainApp();
		app.startMainApp();
	}

	/** No ad: the MIDlet ends. */
	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}

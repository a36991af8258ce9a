import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Starts DeepikaPadukone in MicroEmulator inside the test JVM, and drives it as the host does. */
final class Emulator {

	interface Condition {
		boolean holds() throws Exception;
	}

	private Emulator() {
	}

	/** The MIDlet starts once a JVM: startHit and VservManager.startMainApp are static. */
	static synchronized DeepikaPadukone start() throws Exception {
		if (!(MIDletBridge.getCurrentMIDlet() instanceof DeepikaPadukone)) {
			Headless.main(new String[] { "--appclassloader", "system", "DeepikaPadukone" });
		}
		await(() -> MIDletBridge.getCurrentMIDlet() instanceof DeepikaPadukone
				&& current((DeepikaPadukone) MIDletBridge.getCurrentMIDlet()) instanceof DeepikaPadukone.CanvasKey);
		return (DeepikaPadukone) MIDletBridge.getCurrentMIDlet();
	}

	static Displayable current(DeepikaPadukone app) {
		return Display.getDisplay(app).getCurrent();
	}

	static DisplayAccess displayAccess(DeepikaPadukone app) {
		return MIDletBridge.getMIDletAccess(app).getDisplayAccess();
	}

	/** The commands on the screen shown, as the host's menu has them. */
	static Command[] commands(DeepikaPadukone app) {
		Vector commandsUI = displayAccess(app).getCurrentUI().getCommandsUI();
		Command[] commands = new Command[commandsUI.size()];
		for (int i = 0; i < commands.length; i++) {
			commands[i] = ((CommandUI) commandsUI.elementAt(i)).getCommand();
		}
		return commands;
	}

	/** Picks the command with this label on the screen shown, as a user picks it from the menu. */
	static void command(DeepikaPadukone app, String label) {
		Displayable shown = current(app);
		Command[] commands = commands(app);
		for (int i = 0; i < commands.length; i++) {
			if (commands[i].getLabel().equals(label)) {
				displayAccess(app).commandAction(commands[i], shown);
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + shown);
	}

	static void await(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
		}
	}
}

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitEndsTheMIDlet() throws Exception {
		final DeepikaPadukone app = Emulator.start();
		Emulator.command(app, "Exit");
		// The host goes back to its launcher once the MIDlet has ended.
		Emulator.await(() -> MIDletBridge.getCurrentMIDlet() != app);
	}
}

/*
 * Drives the DeepikaPadukone MIDlet through the emulated display as a user would. It reads the
 * screen shown and its commands, picks commands, presses keys on the slideshow canvas, and polls
 * with Emulator.await for changes made on other threads. All tests share one running MIDlet in the
 * static app field, so the section and error tests go back to the slideshow canvas before they
 * end. The save tests decode the written file with ImageIO, compare its pixels with the page's
 * Image, and check each chunk CRC separately.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class DeepikaPadukoneTest {

	static final File ROOT = new File(System.getProperty("user.home"), ".microemulator/filesystem/c");

	static DeepikaPadukone app;

	@BeforeClass
	public static void startMIDlet() throws Exception {
		// Emulator.start reuses a MIDlet already running in the JVM, so this class may get one
		// another test class started.
		app = Emulator.start();
	}

	@After
	public void clearPhotoDirectory() {
		// System properties are JVM-wide; without this, a photo directory set by one test would
		// redirect saves in the others.
		System.clearProperty("fileconn.dir.photos");
	}

	@Test
	public void startShowsTheSlideshowWithItsEightCommands() {
		assertTrue(Emulator.current(app) instanceof DeepikaPadukone.CanvasKey);
		String[] labels = { "Overview", "Exit", "CandidMomemt", "Flashback", "Controversy", "Takefive",
				"Trivia", "Save" };
		Command[] commands = Emulator.commands(app);
		assertEquals(labels.length, commands.length);
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], commands[i].getLabel());
		}
	}

	@Test
	public void resumeAfterPauseKeepsTheSlideshowShown() throws Exception {
		Displayable shown = Emulator.current(app);
		MIDletAccess host = MIDletBridge.getMIDletAccess(app);
		// Pause then resume through the host; assertSame then requires the very same Displayable,
		// not a rebuilt canvas.
		host.pauseApp();
		host.startApp();
		assertSame(shown, Emulator.current(app));
	}

	@Test
	public void slideshowMovesByItselfAndWithRightAndLeft() throws Exception {
		int before = app.imageIndex;
		// Waits for the slideshow timer, up to the 10 s of Emulator.await; the next page follows 8
		// with 1.
		Emulator.await(() -> app.imageIndex != before);
		assertEquals(before == 8 ? 1 : before + 1, app.imageIndex);

		// The next tick is 5 s away: the keys now have the page to themselves.
		DeepikaPadukone.CanvasKey canvas = (DeepikaPadukone.CanvasKey) Emulator.current(app);
		int right = canvas.getKeyCode(Canvas.RIGHT);
		int left = canvas.getKeyCode(Canvas.LEFT);
		// Each row is start index, key and expected index: 8 right gives 1, 0 or 1 left gives 8.
		int[][] steps = { { 0, right, 1 }, { 3, right, 4 }, { 8, right, 1 }, { 0, left, 8 },
				{ 1, left, 8 }, { 4, left, 3 } };
		for (int i = 0; i < steps.length; i++) {
			app.imageIndex = steps[i][0];
			canvas.keyPressed(steps[i][1]);
			assertEquals("from " + steps[i][0], steps[i][2], app.imageIndex);
		}
	}

	@Test
	public void eachSectionOpensItsFormAndBackReturnsToTheSlideshow() throws Exception {
		// Command label and exact form title; the Controversy title keeps its trailing space.
		String[][] sections = { { "Overview", "Overview" }, { "Takefive", "TAKEFIVE" },
				{ "Controversy", "CONTROVERSY " }, { "Flashback", "FLASHBACK" },
				{ "CandidMomemt", "CANDIDMOMENT" }, { "Trivia", "TRIVIA" } };
		for (int i = 0; i < sections.length; i++) {
			Emulator.command(app, sections[i][0]);
			Emulator.await(() -> Emulator.current(app) instanceof Form);
			Form form = (Form) Emulator.current(app);
			assertEquals(sections[i][1], form.getTitle());
			assertFalse(app.isfirstform);
			assertEquals(5, form.size());
			// Forms alternate text and images: items 0, 2, 4 hold non-blank text and items 1, 3
			// hold an image.
			for (int item = 0; item < 5; item++) {
				if (item % 2 == 0) {
					assertTrue(((StringItem) form.get(item)).getText().trim().length() > 0);
				} else {
					assertNotNull(((ImageItem) form.get(item)).getImage());
				}
			}

			Emulator.command(app, "back");
			Emulator.await(() -> Emulator.current(app) instanceof DeepikaPadukone.CanvasKey);
			assertTrue(app.isfirstform);
		}
	}

	@Test
	public void saveWritesThePageAsPngIntoTheFirstRoot() throws Exception {
		assertSavedPage(ROOT, 3);
	}

	@Test
	public void saveWritesIntoThePhotoDirectoryWhenItIsSet() throws Exception {
		File photos = new File(ROOT, "photos");
		photos.mkdirs();
		System.setProperty("fileconn.dir.photos", "file:///c/photos/");
		// The directory must exist, since the missing-directory test expects a save there to fail.
		assertSavedPage(photos, 6);
	}

	@Test
	public void saveThatCannotBeWrittenKeepsTheError() throws Exception {
		System.setProperty("fileconn.dir.photos", "file:///c/missing/");
		Emulator.command(app, "Save");
		// finalRoot holds the target URL followed by " ### " when writing fails; the message shows
		// its value.
		assertTrue(app.finalRoot, app.finalRoot.startsWith("file:///c/missing/ ### "));
		assertFalse(new File(ROOT, "missing").exists());
		// The error is shown in an alert; its OK gives the screen back to the slideshow.
		Emulator.command(app, "OK");
		Emulator.await(() -> Emulator.current(app) instanceof DeepikaPadukone.CanvasKey);
	}

	private static void assertSavedPage(File directory, int page) throws Exception {
		// Names present before saving, so the check at 255 proves a new file was written.
		Set<String> before = new HashSet<String>(Arrays.asList(directory.list()));
		app.imageIndex = page;
		Emulator.command(app, "Save");
		File saved = new File(directory, app.fileName + ".png");
		assertFalse(before.contains(saved.getName()));
		assertTrue(saved.getPath(), saved.isFile());
		assertChunkCrcs(saved);

		Image shown = app.image[page];
		int width = shown.getWidth();
		int height = shown.getHeight();
		int[] expected = new int[width * height];
		// Both sides are ARGB ints, so equal arrays mean the same pixels, alpha included.
		shown.getRGB(expected, 0, width, 0, 0, width, height);
		BufferedImage png = ImageIO.read(saved);
		assertEquals(width, png.getWidth());
		assertEquals(height, png.getHeight());
		assertArrayEquals(expected, png.getRGB(0, 0, width, height, null, 0, width));
	}

	/** ImageIO does not check chunk CRCs: each one is checked here. */
	private static void assertChunkCrcs(File png) throws Exception {
		DataInputStream in = new DataInputStream(new FileInputStream(png));
		try {
			// Skips the 8-byte PNG signature.
			in.skipBytes(8);
			String type;
			do {
				// The length field counts only data; 4 more bytes hold the type, which the CRC
				// also covers.
				byte[] chunk = new byte[4 + in.readInt()];
				in.readFully(chunk);
				type = new String(chunk, 0, 4, "US-ASCII");
				CRC32 crc = new CRC32();
				crc.update(chunk);
				// CRC32.getValue is a long; the cast matches the signed int that readInt returns.
				assertEquals(type, (int) crc.getValue(), in.readInt());
			} while (!type.equals("IEND"));
		} finally {
			in.close();
		}
	}
}

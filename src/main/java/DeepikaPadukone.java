/*
 * Runs a gallery MIDlet: a full-screen canvas cycles through bundled photos, menu commands open
 * article forms that mix text with two pictures, and a Save command writes the current photo to
 * the file system as a PNG. startApp first runs the start ad through VservManager.showAtStart, and
 * builds the canvas through startMainApp only once VservManager.startMainApp is true. startMainApp
 * then starts two threads: Threadimage advances the slideshow every five seconds, and Imeithread
 * reads a device identifier from system properties and sends it in one HTTP request. imageIndex is
 * shared by the key handler, the slideshow thread and the save command. isfirstform is set false
 * while an article form is shown and true again on back, so the slideshow only repaints while the
 * canvas is showing.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class DeepikaPadukone extends MIDlet implements CommandListener {

	/**
	 * Builds a fresh end-ad table in the static videoHash and passes this MIDlet to
	 * VservManager.showAtEnd; the Exit command builds the same table, and the unconditional flag
	 * is not consulted.
	 */
	protected void destroyMainApp(boolean unconditional)
			throws MIDletStateChangeException {
		videoHash = new Hashtable();
		videoHash.put("staticAdOnlyOnFailure", "false");
		videoHash.put("zoneId", "YOUR_ZONE_ID");
		videoHash.put("viewMandatory", "true");
		videoHash.put("staticAdResource", "Your_Resource_Name.Extention");
		videoHash.put("supportedScreens",
				"352x288|300x250|216x162|168x126|120x90");
		videoHash.put("staticAdPosition", "0");
		videoHash.put("staticAdTemplate", "staticAd_end.txt");
		videoHash.put("showAds", "true");
		new VservManager(this, videoHash).showAtEnd();
	}

	/**
	 * Left empty; pauseApp reaches it only after VservManager.startMainApp is set.
	 */
	protected void pauseMainApp() {

	}

	/**
	 * addtoUI must run first because it creates Mainform, which startApp tests against null, and
	 * starts the slideshow; isfirstform is then set so the slideshow repaints, and the network
	 * report runs on its own thread so startApp returns without waiting on I/O.
	 */
	protected void startMainApp() throws MIDletStateChangeException {
		addtoUI();
		isfirstform = true;
		new Imeithread(this).start();

	}

	MIDlet mid;
	/**
	 * Null until addtoUI runs; startApp uses that null to build the UI only once, and
	 * commandAction compares the displayable against it to route canvas commands.
	 */
	private CanvasKey Mainform;

	/**
	 * Each command is matched in commandAction by identity, so these fields must keep the same
	 * objects that were added to Mainform.
	 */
	private Command save;
	private Command back1;
	private Command objCandidmomemt;
	private Command objTrivia;
	private Command objflashback;
	private Command objcontroversy;
	private Command objTakefive;
	private Command objoverview;
	private Command exit;

	/**
	 * Each article form is created anew when its command is chosen and emptied with deleteAll when
	 * back is pressed.
	 */
	private Form Overviewform, Takefiveform, Controversyform, Flashbackform,
			CandidMomentform, Triviaform;
	/**
	 * Nine slots filled by CanvasKey: slot 0 holds the splash picture and slots 1 to 8 the
	 * gallery.
	 */
	Image[] image;
	/**
	 * image1 and image2 are reloaded and reused by every article form; downloadImage is the
	 * picture that saveimagedata encodes.
	 */
	Image image1, image2, downloadImage;
	/**
	 * Starts at 0 to show the splash; the first step in either direction moves it into 1..8, and
	 * neither stepping method ever sets it back to 0.
	 */
	int imageIndex;
	/**
	 * finalRoot holds the save directory and, after a failed save, the error text that the alert
	 * shows; fileName holds the random number used as the PNG's base name.
	 */
	String finalRoot, fileName, heading, body1, body2;
	Key key;
	/**
	 * True only while the canvas is the current screen; the article branches clear it and the back
	 * branches set it again.
	 */
	boolean isfirstform;
	/**
	 * Static and rebuilt before each VservManager call, so the start-ad and end-ad settings never
	 * mix.
	 */
	static Hashtable videoHash;
	/**
	 * Static, so showAtStart is requested at most once per class load, however often the platform
	 * calls startApp before ads finish.
	 */
	static boolean startHit = false;

	/**
	 * Lower priority numbers ask the device to place a command earlier in the menu, so Overview
	 * comes first and Save last; imageIndex is reset so the new canvas opens on the splash
	 * picture.
	 */
	public void addtoUI() {
		imageIndex = 0;

		Mainform = new CanvasKey(this);
		objoverview = new Command("Overview", Command.ITEM, 1);
		exit = new Command("Exit", Command.CANCEL, 2);
		objCandidmomemt = new Command("CandidMomemt", Command.ITEM, 3);
		objflashback = new Command("Flashback", Command.ITEM, 4);
		objcontroversy = new Command("Controversy", Command.ITEM, 5);
		objTakefive = new Command("Takefive", Command.ITEM, 6);
		save = new Command("Save", Command.ITEM, 8);
		objTrivia = new Command("Trivia", Command.ITEM, 7);
		Mainform.addCommand(objoverview);
		Mainform.addCommand(exit);
		Mainform.addCommand(objCandidmomemt);
		Mainform.addCommand(objflashback);
		Mainform.addCommand(objcontroversy);
		Mainform.addCommand(objTakefive);
		Mainform.addCommand(save);
		Mainform.addCommand(objTrivia);
		Mainform.setCommandListener(this);

		Display.getDisplay(this).setCurrent(Mainform);

	}

	/**
	 * Slideshow canvas: its constructor loads every picture into the MIDlet's fields and starts
	 * the timer thread, and key presses step the shared index.
	 */
	static class CanvasKey extends Canvas {
		final DeepikaPadukone app;
		public CanvasKey(DeepikaPadukone app) {
			this.app = app;
			// Resetting here makes the first paint show the splash even when the canvas is
			// rebuilt.
			app.imageIndex = 0;
			// All nine loads share one try, so a failure stops at that picture and the later slots
			// stay null; the separate downloadImage copy of the last picture is the default for
			// saving until the Save command replaces it.
			try {
				app.image = new Image[9];
				app.image[0] = Image.createImage("/splash.jpg");
				app.image[1] = Image.createImage("/d1.jpg");
				app.image[2] = Image.createImage("/d2.jpg");
				app.image[3] = Image.createImage("/d3.jpg");
				app.image[4] = Image.createImage("/d4.jpg");
				app.image[5] = Image.createImage("/d5.jpg");
				app.image[6] = Image.createImage("/d6.jpg");
				app.image[7] = Image.createImage("/d7.jpg");
				app.image[8] = Image.createImage("/d8.jpg");
				app.downloadImage = Image.createImage("/d8.jpg");

			} catch (Exception e) {

				System.out.println("exception is here " + e);

			}
			// The thread starts inside the constructor, so the five-second timer runs from
			// construction, before addtoUI makes the canvas current.
			new Threadimage(this).start();

		}

		/**
		 * The screen is cleared to white before drawing, so a picture smaller than the canvas gets
		 * a white border; the picture is not scaled, so a larger one is cropped at the right and
		 * bottom.
		 */
		public void paint(Graphics g) {
			int width = getWidth();
			int height = getHeight();

			g.setColor(0xffffff);
			g.fillRect(0, 0, width, height);
			g.drawImage(app.image[app.imageIndex], 0, 0, Graphics.TOP
					| Graphics.LEFT);

		}

		/**
		 * Game actions map device keys to directions, so both the arrow keys and any number keys
		 * the device assigns to LEFT and RIGHT step the gallery; repaint is requested after every
		 * key, including unmapped ones.
		 */
		protected void keyPressed(int keycode) {
			int gameAction = getGameAction(keycode);

			switch (gameAction) {

			case RIGHT:
				setimages();
				break;
			case LEFT:
				setbackimages();
				break;
			default:
				break;

			}
			repaint();
		}

		// cycles through images 1..8; index 0 is the splash screen
		public synchronized void setimages() {
			// Synchronized on the canvas so the key handler and the timer thread cannot interleave
			// the check and the update; for example 8 becomes 1 and 3 becomes 4.
			if (app.imageIndex == 8)

				app.imageIndex = 1;

			else

				app.imageIndex++;

		}

		/**
		 * Wraps backwards: 5 becomes 4, 1 becomes 8, and the splash index 0 also becomes 8 because
		 * of the <= test.
		 */
		public synchronized void setbackimages() {
			if (app.imageIndex <= 1)

				app.imageIndex = 8;

			else

				app.imageIndex--;

		}

		/**
		 * Called by the timer thread so that no repaint is requested while an article form covers
		 * the canvas.
		 */
		public void repaintIfShown() {

			if (app.isfirstform) {

				repaint();
			}
		}

		/**
		 * Timer thread that wakes every five seconds for as long as the MIDlet runs, since the
		 * loop has no exit.
		 */
		public static class Threadimage extends Thread {
			final CanvasKey canvasKey;

			public Threadimage(CanvasKey canvasKey) {
				this.canvasKey = canvasKey;
			}

			public void run() {
				while (true) {
					try {
						// An interrupted sleep is only logged; the loop still repaints and
						// advances.
						Thread.sleep(5000);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// repaint only queues a paint request, so the frame actually drawn may already
					// show the index advanced on the next line; the index also keeps advancing
					// while a form is shown, so returning to the canvas lands on a later picture.
					canvasKey.repaintIfShown();
					canvasKey.setimages();

				}
			}
		}
	}

	/**
	 * Encodes downloadImage as a PNG and writes it to location + name + ".png". It returns true
	 * once the file is written. On failure it returns false, and the exception text is appended to
	 * finalRoot after " ### ".
	 */
	private boolean saveimagedata(String location, String name) {

		System.out.println("Imagedownload" + downloadImage);
		try {

			// One int per pixel in ARGB form; a 240 by 320 picture needs 76,800 entries.
			int[] rgb = new int[downloadImage.getHeight()
					* downloadImage.getWidth()];

			// The scan length equals the width, so the rows are packed end to end as PNG.toPNG
			// receives them with the width and height.
			downloadImage.getRGB(rgb, 0, downloadImage.getWidth(), 0, 0,
					downloadImage.getWidth(), downloadImage.getHeight());

			byte[] pngData = PNG.toPNG(downloadImage.getWidth(), downloadImage
					.getHeight(), rgb);

			System.out.println("LOCATION:" + location + "NAME:" + name + ".png");
			System.out.println("H = " + downloadImage.getHeight() + "  W=  "
					+ downloadImage.getWidth());
			if (location == null || location.equals("null")
					|| location.equals("")) {
				System.out.println("FILE:" + location);
				Enumeration drives = FileSystemRegistry.listRoots();
				String root = (String) drives.nextElement();
				location = "file:///" + root;

			}

			// Recorded before any file work so the error alert can show which directory was tried.
			finalRoot = location;

			System.out.println("FINALROOT:" + finalRoot + "image" + name
					+ "LOCATION:" + location);

			// The name is appended directly to location, so location must already end with a
			// slash.
			FileConnection file = (FileConnection) Connector.open(location
					+ name + ".png", Connector.READ_WRITE);
			try {
				// create throws if the file already exists, which the outer catch turns into a
				// false result with the error text.
				file.create();
				OutputStream os = file.openOutputStream();
				// The nested finally blocks close the stream and then the connection even when the
				// write throws.
				try {
					os.write(pngData);
				} finally {
					os.close();
				}
			} finally {
				file.close();
			}
			return true;

		} catch (Exception e) {
			// Appends to the directory recorded above, giving the alert text such as the path
			// followed by " ### " and the exception.
			finalRoot = finalRoot + " ### " + e.toString();

		}
		return false;

	}

	/**
	 * Routes first by the screen that raised the command and then by the command; every article
	 * branch builds a new form from heading, image1, body1, image2 and body2 in that order, adds a
	 * fresh back command and shows the form.
	 */
	public void commandAction(Command c, Displayable d) {

		if (d == Mainform) {
			if (c == objoverview) {
				Overviewform = new Form("Overview");

				heading = "  AN ACTOR TO RECKON WITH                                                        \n\n";
				body1 = "\r\n All that Deepika Padukone probably wanted was a profession "
						+ "that she really enjoyed, a life where she could have fun "
						+ "and some love that she could cherish, though not necessarily in the same "
						+ "order. In short, the dream and desire of any average young "
						+ "woman brought up in a cosmopolitan environment, to have all "
						+ "those luxuries to her disposal that a well-to-do family could "
						+ "afford to give her. Well, she got all of it along with name, "
						+ "fame, recognition and it’s fair share of controversies as "
						+ "well, but one doesn’t really see Deepika complaining. And "
						+ "why would she? After all, she bargained all that for it and "
						+ "for someone, who could well have been a sportswoman, finding "
						+ "limited attention for herself, today she is proudly seated "
						+ "in the Top-5 zone of leading actresses that Bollywood boasts "
						+ "of. Well, not a bad deal for a girl who is as straightforward, "
						+ "normal and well-behaved as one would want a heroine to be."
						+ "                                                                           \n\n";

				body2 = "\r\n Just like an Aishwarya Rai Bachchan or a Priyanka Chopra, she "
						+ "too took the route of modelling to establish a base for herself. "
						+ "No, she wasn’t competing in any beauty pageants but then she "
						+ "did enjoy her fair share of titles and crowns in the competition "
						+ "of beauty, brains and skills. She was clear about making it big in "
						+ "films and though one doesn’t see her making tall claims about "
						+ "‘acting was my only dream’ or ‘I had started preparing for it "
						+ "since childhood’, the fact remains that there was a journey that "
						+ "she was happy to take."
						+ "                                                                                      \r\n";
				Overviewform.append(heading);
				// back1 is replaced each time a form opens; the back branches compare against it,
				// which matches because only the form opened last is on screen.
				back1 = new Command("back", Command.BACK, 1);
				// A failed load is only printed, so image1 and image2 keep whatever the previous
				// section or session left in them.
				try {

					image1 = Image.createImage("/over1.jpg");
					image2 = Image.createImage("/over2.jpg");

				} catch (IOException ex) {
					ex.printStackTrace();

				}
				// Clearing the flag stops the slideshow thread from repainting the hidden canvas.
				isfirstform = false;

				Overviewform.addCommand(back1);

				Overviewform.setCommandListener(this);

				Overviewform.append(image1);

				Overviewform.append(body1);
				Overviewform.append(image2);
				Overviewform.append(body2);

				Display.getDisplay(this).setCurrent(Overviewform);
			} else if (c == objTakefive) {
				Takefiveform = new Form("TAKEFIVE");
				heading = "  DEEPIKA PADUKONE ANALYSES HER  CLOSEST TO HEART CHARACTERS                                                  \n\n";

				body1 = "\r\n 1.  OM SHANTI OM (2007)\n\r\n Director: Farah Khan\n\r\n"
						+ "“After the film’s success, at one of the press conferences,"
						+ " Shah Rukh Khan said, ‘If Deepika weren’t a part of OSO, the "
						+ "film wouldn’t have been what it was’. I think that was the "
						+ "biggest compliment for a newcomer like me. I’m indebted to "
						+ "Farah Khan for the rest of my life. I’m here because of her, "
						+ "and the fact that she gave me such a big film like OSO. It "
						+ "could have been a Shah Rukh Khan film. And I could just have "
						+ "been a little prop in it and would have still done the film. "
						+ "But the fact is that Farah gave me a role as important as SRK. "
						+ "I’ve become a lot more confident and free in front of the camera "
						+ "after working in OSO, all thanks to Farah and Shah Rukh. I’ll "
						+ "always be there for Farah whenever she needs me and I know she’ll "
						+ "always be there for me. The same goes for Shah Rukh. It’s been a "
						+ "beautiful journey from the time Farah offered me OSO till today. "
						+ "A lot has happened. Things have been moving very fast. I’m "
						+ "enjoying every moment of it.”                                                              "
						+ "                             \n\n2.  BACHNA AE HASEENO (2008)\n\r\n Director: Siddharth Anand\n\r\n"
						+ " “A week after OSO released, I started shooting for Chandni Chowk To"
						+ " China for few weeks. And later I was out of the country for six "
						+ "months to shoot for Bachna Ae Haseeno. I think we all - Ranbir,"
						+ " Bipasha Basu and Minissha Lamba had worked very hard but more "
						+ "than us, Ranbir and Siddharth have worked that little extra to "
						+ "add their best to the film. So, it was ridiculous when some "
						+ "people wrote that I shared cold vibes with Bipasha and Minissha"
						+ " while shooting the film, because all three of us got along like"
						+ " house on fire. We all had a blast during the publicity campaign"
						+ " of the film. I’m still in touch with Bipasha. We don’t get to"
						+ " meet very often but we try to be in touch with each other. I"
						+ " remember Ranbir and I had lot of fun shooting the song Khuda"
						+ " jaane in Sydney for almost 25 days. It was a nice experience"
						+ " because it was the first time that we both shot for a romantic"
						+ " song together. I’m so glad that music composers Vishal and"
						+ " Shekhar have managed to compose such a beautiful song for us"
						+ " with such meaningful lyrics.”"
						+ "                                                                                     "
						+ "\n\n3.  LOVE AAJ KAL (2009)\n\r\n Director: Imtiaz Ali\n\r\n"
						+ " “The audience expected Love Aaj Kal to be as good as Jab We"
						+ " Met or even better because it was directed by Imtiaz Ali. But"
						+ " honestly speaking, there was never any burden on us. We had"
						+ " no expectations but the film did well at the box office because"
						+ " we knew that we had made a good film, after working really hard"
						+ " as a team. The script demanded another girl in the film and"
						+ " Giselli Monteiro was roped in to play an equally important"
						+ " character. I had full faith in Imtiaz as a filmmaker. I know"
						+ " if he’s taken me in the film, he’s done it with good purpose."
						+ " I’m glad that Imtiaz thought that Saif and I could carry this"
						+ " film forward, and make a good pairing. Our performances were"
						+ " very real and relatable. We have tried to make our performances"
						+ " and lines as real and believable as possible. We had made them"
						+ " on our own. At no point did Saif and I felt like we were"
						+ " reciting a Hindi film dialogue. It was so natural. To the"
						+ " extent that even if I forgot what is in the script and I"
						+ " said something impromptu, I knew it was right and true to that"
						+ " moment.”                                                                                                        "
						+ "\n\n";
				body2 = "\r\n 4.  LAFANGEY PARINDEY (2010)\n\r\n Director: Pradeep Sarkar\n\r\n"
						+ " “Out of all the films that I have done, this role was the most"
						+ " challenging, as it required a lot of focus and concentration."
						+ " I had to observe a lot of blind people before I could play this"
						+ " role. I think I identified with my character Pinky because she "
						+ "was extremely self-assured, extremely confident, and knew exactly"
						+ " what she wanted. She was an ambitious girl who would never give"
						+ " up, which is exactly how I am. The biggest challenge was to"
						+ " pretend that I was not seeing. There were no supporting tools"
						+ " like black goggles or a stick with me to make it obvious that"
						+ " I am blind. It took around six months of reading and interacting"
						+ " with blind people. I had to get use to a lot of physical movements"
						+ ". It’s like you try to feel things around you without actually being"
						+ " able to see them. We met a lot of blind people. And it was not just"
						+ " for me, but also very important for Neil and the group of friends "
						+ "that I interacted with in the film. So I think it was a group process"
						+ " for all of us, which we thoroughly enjoyed.”"
						+ "                                                                                             \n\n"
						+ "5.  KHELEIN HUM JEE JAAN SEY (2010)\n\r\n Director: Ashutosh Gowariker\n\r\n"
						+ " “It was something so new and unique for me. I’m very grateful to"
						+ " Ashutosh Gowariker, who thought I was capable of carrying off"
						+ " such a powerful role. It was a dream come true and very important"
						+ " film of my career. My rapport with all my co-stars has been great."
						+ " Likewise, during the making of KHJJS, Abhishek Bachchan kept us in"
						+ " splits. I had a great time working on the film. It was my first "
						+ "period film. I’ve learnt a lot from Ashutosh Gowariker. He’s so"
						+ " sorted, clear-headed about what he wants from his actors. I wore"
						+ " a lot of cotton saris for the first time in this film, but I really"
						+ " loved the experience. Since it’s a period film, the presentation "
						+ "was totally different. The film had a Bengali milieu to it and I "
						+ "had to make sure that I carry the look well.” \r\n";

				isfirstform = false;

				Takefiveform.append(heading);
				back1 = new Command("back", Command.BACK, 1);
				try {

					image1 = Image.createImage("/take1.jpg");
					image2 = Image.createImage("/take2.jpg");

				} catch (IOException ex) {
					ex.printStackTrace();

				}

				Takefiveform.addCommand(back1);

				Takefiveform.setCommandListener(this);

				Takefiveform.append(image1);

				Takefiveform.append(body1);
				Takefiveform.append(image2);
				Takefiveform.append(body2);

				Display.getDisplay(this).setCurrent(Takefiveform);
			} else if (c == objcontroversy) {
				Controversyform = new Form("CONTROVERSY ");
				heading = "  THE CLAMOUR DOLL                                                                                      \n\n";
				body1 = "  The ex-files!\r\n\n"
						+ " Meanwhile, Deepika might not be single for too long. If the buzz "
						+ "is to be believed then she’s already dating another man - none "
						+ "other than ex-boyfriend Nihar Pandya! Looks like she’s come a full"
						+ " circle already! Whether she will publicly acknowledge him as the "
						+ "love of her life and tell him I Love You Sayonee is something only"
						+ " time will tell. Until then, knowing Deepika and her unconventional"
						+ " thinking, we’ll have enough juice from her life to fill these pages"
						+ " all over again!                                                  \n\n";
				body2 = "  Those ‘love’ly days!\r\n\n Within no time, everyone knew who the new man"
						+ " in Deepika’s life was. Apart from starring in Bachna Ae Haseeno, they"
						+ " also did commercials together (remember the series of cute Pepsi "
						+ "‘My Can’ commercials?), she was said to be a hit with Ranbir’s parents"
						+ " and she even tattooed ‘RK’ on the nape of her neck, a tattoo that "
						+ "exists in that same spot till today. It was only after they split "
						+ "that things tumbled out of the closet like the fact that it was "
						+ "Ranbir’s tryst with Katrina that made Deepika see red or Ranbir’s"
						+ " mom, Neetu Singh’s dislike for Deepika."
						+ "                                                                                \r\n";
				isfirstform = false;
				Controversyform.append(heading);

				back1 = new Command("back", Command.BACK, 1);
				try {

					image1 = Image.createImage("/contro1.jpg");
					image2 = Image.createImage("/contro2.jpg");
				} catch (IOException ex) {
					ex.printStackTrace();

				}

				Controversyform.addCommand(back1);
				Controversyform.setCommandListener(this);
				Controversyform.append(image1);
				Controversyform.append(body1);
				Controversyform.append(image2);
				Controversyform.append(body2);
				Display.getDisplay(this).setCurrent(Controversyform);

			} else if (c == objflashback) {

				Flashbackform = new Form("FLASHBACK");
				heading = "  DEEP THINKING WITH DEEPIKA                                                              \n\n";
				body1 = "\r\n Deepika says she didn’t have issues of fitting into this city nor"
						+ " did she have to go through customary relocating struggles even"
						+ " having spent her whole life in Bangalore. She admits she didn’t"
						+ " suffer the proverbial culture shock, “As a child, I used to"
						+ " travel to Mumbai as my mum and her family hail from this city."
						+ " And I used to spend all my December vacations here. I’m familiar"
						+ " with the city and the culture, so moving here wasn’t tough."
						+ " Although I live by myself here, I have a lot of extended family"
						+ " around - aunts, uncles, cousins.” Ask her about her upbringing"
						+ " and she explains that having a celeb father never got her, “a"
						+ " treatment of a celebkid. I never got away with tantrums. My"
						+ " folks were very liberal but at the same time very protective."
						+ " And I’m fortunate to have the upbringing my parents gave my"
						+ " sister and me.                                                                               \n\n";
				body2 = "\r\n We come to her personal life, something that has piqued"
						+ " everyone’s interest even beyond her professional life. It may seem"
						+ " today like she’s finally found her ground with Ranbir, what with her"
						+ " making Juliet like declarations in print regularly. But not so long"
						+ " ago, her boyfriends’ list was longer than Rapunzel’s braid. First"
						+ " there was Nihar Pandya who got replaced by Dhoni who got replaced "
						+ "by Yuvraj and it finally came down to Ranbir who seems to have pinned"
						+ " her down. What does she have to say about her reputation of a female"
						+ " Casanova? How does she deal with the tag of a man-eater? “I don’t"
						+ " have to deal with anything coz I find it really hilarious,” she "
						+ "laughs. For once it’s the woman who’s giving the men a chase rather"
						+ " than the other way around. “But it’s not true,” Deepika pleads"
						+ " unperturbed, “I really wish I had all these suitors but I don’t."
						+ "                                                                                 \r\n";
				isfirstform = false;

				Flashbackform.append(heading);
				back1 = new Command("back", Command.BACK, 1);
				try {

					image1 = Image.createImage("/flash1.jpg");
					image2 = Image.createImage("/flash2.jpg");
				} catch (IOException ex) {
					ex.printStackTrace();

				}
				Flashbackform.addCommand(back1);
				Flashbackform.setCommandListener(this);
				Flashbackform.append(image1);
				Flashbackform.append(body1);
				Flashbackform.append(image2);
				Flashbackform.append(body2);
				Display.getDisplay(this).setCurrent(Flashbackform);
			} else if (c == objCandidmomemt) {

				CandidMomentform = new Form("CANDIDMOMENT");
				heading = "  DEEP IMPACT                                                          \n\n";

				body1 = "\r\n Om Shanti Om was offered to her at the time when Shah Rukh "
						+ "Khan was fresh out of films like Don - The Chase Begins, Kabhi Alvida"
						+ " Naa Kehna and Paheli. None of them being quintessential romantic fi"
						+ " lms that one associates with Shah Rukh Khan, one would have expected "
						+ "him to play safe and choose a popular star heroine to play the role of"
						+ " Shanti. However, he, as well as second time director Farah Khan (post"
						+ " Main Hoon Na), were convinced that Deepika was the girl for the job and"
						+ " soon, her grooming kickstarted, full throttle. As it happened, the film"
						+ " was - as the cliché goes - a ‘dream start’ for her. She played a double role"
						+ " in the film (just like Shah Rukh Khan) and though one expected this to be an"
						+ " out-and-out ‘Om’ show, it turned out that ‘Shanti’ had a substantial part to"
						+ " play as well. Though she got an opportunity to play a contemporary girl as"
						+ " well, it was the 70s look that did the trick for Deepika. Right from Dhoom "
						+ "tana to Aankhon mein teri, she proved that she had it in her to be the quintessential Hindi film heroine."
						+ "                                                                                                        \n\n";

				body2 = "\r\n Before foraying into tinsel town, Deepika Padukone scorched the ramp"
						+ " as a supermodel. Being in the glamour business for quite some time now,"
						+ " Dippy knows what suits her perfect. Her signature style is simple and "
						+ "chic. The leggy lass is inspired by former the Miss World Sushmita Sen "
						+ "and admires her sense of style. For Deepika, comfort precedes style which"
						+ " is quite evident from the off screen appearances she makes in denims, "
						+ "short dresses and hot pants. She loves sea-greens, whites, LBDs and tan "
						+ "accessories. She carries Indian outfi ts with grace and elegance. In fact,"
						+ " she precisely is the only actress to make a Cannes Film Festival debut in a "
						+ "sari. She is someone who is not overtly brand conscious, doesn’t get carried "
						+ "away by the latest fad or trend. But, she defi nitely has it in her to set them."
						+ " Is it any surprise then that she was awarded the Stardust Style Icon Of The Year award this year?";

				isfirstform = false;
				CandidMomentform.append(heading);
				back1 = new Command("back", Command.BACK, 1);
				try {

					image1 = Image.createImage("/candid1.jpg");
					image2 = Image.createImage("/candid2.jpg");

				} catch (IOException ex) {
					ex.printStackTrace();

				}

				CandidMomentform.addCommand(back1);
				CandidMomentform.setCommandListener(this);
				CandidMomentform.append(image1);
				CandidMomentform.append(body1);
				CandidMomentform.append(image2);
				CandidMomentform.append(body2);

				Display.getDisplay(this).setCurrent(CandidMomentform);

			} else if (c == objTrivia) {
				Triviaform = new Form("TRIVIA");
				heading = "  5 THINGS YOU DIDN'T KNOW\n  ABOUT DEEPIKA PADUKONE                                                                   \n ";
				body1 = "\n\n 1. She’s very fond of south Indian snacks, especially idli and dosa."
						+ "\n\n2. She loves sipping coconut and lime water. It’s her favourite drink."
						+ "\n\n3. She’s very fond of old Hindi music.\n ";
				body2 = " \n4. Her favourite actors are Amitabh Bachchan, "
						+ "Aamir Khan and Brad Pitt."
						+ "\n\n5. Her favourite game is badminton. While in school,"
						+ " she played the sport at state level.\n";

				// Unlike the other sections, Trivia loads its pictures before clearing
				// isfirstform; the resulting form has the same layout.
				try {

					image1 = Image.createImage("/trivia1.jpg");
					image2 = Image.createImage("/trivia2.jpg");

				} catch (IOException ex) {
					ex.printStackTrace();

				}
				isfirstform = false;
				Triviaform.append(heading);
				back1 = new Command("back", Command.BACK, 1);
				Triviaform.addCommand(back1);
				Triviaform.setCommandListener(this);
				Triviaform.append(image1);
				Triviaform.append(body1);
				Triviaform.append(image2);
				Triviaform.append(body2);
				Display.getDisplay(this).setCurrent(Triviaform);
			} else if (c == exit) {
				// Same end-ad sequence as destroyMainApp; the shown code hands off to
				// VservManager.showAtEnd rather than destroying the MIDlet itself.
				videoHash = new Hashtable();
				videoHash.put("staticAdOnlyOnFailure", "false");
				videoHash.put("zoneId", "YOUR_ZONE_ID");
				videoHash.put("viewMandatory", "true");
				videoHash.put("staticAdResource", "Your_Resource_Name.Extention");
				videoHash.put("supportedScreens",
						"352x288|300x250|216x162|168x126|120x90");
				videoHash.put("staticAdPosition", "0");
				videoHash.put("staticAdTemplate", "staticAd_end.txt");
				videoHash.put("showAds", "true");
				new VservManager(this, videoHash).showAtEnd();

			} else if (c == save) {
				try {
					// Copies whatever picture the slideshow is showing at this moment, which may
					// be the splash picture if the user has not moved yet.
					downloadImage = Image.createImage(image[imageIndex]);

					System.out.println("DOWNLOAD_IMAGE" + downloadImage);

					String dir = FileSystemRegistry.listRoots().nextElement()
							.toString();
					// The photos directory comes from the device's fileconn.dir.photos property;
					// when that is null, saveimagedata falls back to the first file-system root.
					dir = System.getProperty("fileconn.dir.photos");

					finalRoot = dir;
					// Math.abs keeps most names free of a minus sign, but Integer.MIN_VALUE stays
					// negative, so a name can still start with one.
					fileName = "" + Math.abs(new Random().nextInt());

					// Only a failed save is reported: the alert shows finalRoot's directory and
					// error text, then the display returns to Mainform; a successful save shows
					// nothing.
					if (!saveimagedata(dir, fileName))
						Display.getDisplay(this).setCurrent(
								new Alert("Save", finalRoot, null, AlertType.ERROR), Mainform);

					System.out.println("saveImage" + downloadImage);

				} catch (Exception ex) {

					ex.printStackTrace();

				}
			}

		} else if (d == Overviewform) {
			// Every back branch empties its form, sets isfirstform so the slideshow repaints
			// again, and shows Mainform; the order of the first two steps differs between branches
			// without changing the result.
			if (c == back1) {
				Overviewform.deleteAll();

				isfirstform = true;
				Display.getDisplay(this).setCurrent(Mainform);

			}
		}

		else if (d == Takefiveform) {

			if (c == back1) {

				Takefiveform.deleteAll();

				isfirstform = true;
				Display.getDisplay(this).setCurrent(Mainform);
			}
		}

		else if (d == Controversyform) {
			if (c == back1) {
				isfirstform = true;

				Controversyform.deleteAll();
				Display.getDisplay(this).setCurrent(Mainform);

			}
		} else if (d == Flashbackform) {
			if (c == back1) {
				isfirstform = true;

				Flashbackform.deleteAll();
				Display.getDisplay(this).setCurrent(Mainform);
			}

		} else if (d == CandidMomentform) {

			if (c == back1) {
				isfirstform = true;

				CandidMomentform.deleteAll();
				Display.getDisplay(this).setCurrent(Mainform);
			}

		} else if (d == Triviaform) {
			if (c == back1) {
				isfirstform = true;

				Triviaform.deleteAll();
				Display.getDisplay(this).setCurrent(Mainform);

			}
		}

	}

	/**
	 * Pauses are ignored until VservManager.startMainApp is set.
	 */
	protected void pauseApp() {
		if (!VservManager.startMainApp) {
			return;
		}
		pauseMainApp();
	}

	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
		// All teardown goes through destroyMainApp, which shows the end ad.
		destroyMainApp(unconditional);
	}

	/**
	 * Sets starting values: finalRoot and fileName begin as empty strings, and isfirstform stays
	 * false until startMainApp shows the canvas.
	 */
	public void constructorMainApp() {
		imageIndex = 0;

		finalRoot = "";
		fileName = "";
		isfirstform = false;
	}

	/**
	 * The platform calls startApp again after every pause. Once VservManager.startMainApp is set,
	 * only the call that finds no canvas builds it and starts the Imeithread and the Threadimage; a
	 * resume keeps the screen shown. Before that, startHit lets only the first call reach
	 * showAtStart, and later calls return at once.
	 */
	protected void startApp() throws MIDletStateChangeException {
		if (VservManager.startMainApp) {
			if (Mainform == null)
				startMainApp();
		} else {
			if (startHit)
				return;

			startHit = true;
			// The start-ad table matches the end-ad table except that staticAdTemplate names the
			// start template.
			videoHash = new Hashtable();
			videoHash.put("staticAdOnlyOnFailure", "false");
			videoHash.put("staticAdTemplate", "staticAd_start.txt");
			videoHash.put("zoneId", "YOUR_ZONE_ID");
			videoHash.put("viewMandatory", "true");
			videoHash.put("staticAdPosition", "0");
			videoHash.put("staticAdResource", "Your_Resource_Name.Extention");
			videoHash.put("supportedScreens",
					"352x288|300x250|216x162|168x126|120x90");
			videoHash.put("showAds", "true");
			new VservManager(this, videoHash).showAtStart();
		}

	}

	/**
	 * One-shot background report: run builds the user-count URL from the device identifier and
	 * requests it once, ignoring the response.
	 */
	static class Imeithread extends Thread {

		final DeepikaPadukone app;

		public Imeithread(DeepikaPadukone app) {

			this.app = app;

		}

		public void run() {

			String imei = getIMEI();

			String userCountUrl;
			try {
				// usercount.server (host:port) points the report at another server.
				String server = System.getProperty("usercount.server");
				// Any failure while building or sending the request is swallowed by the empty
				// catch, so a failed report leaves no trace; platformId and applicationId are
				// fixed query values.
				userCountUrl = "http://" + (server == null ? "203.0.113.10:8080" : server)
						+ "/ApplicationUserCount/setUserDetails?uniqueId="
						+ imei + "&platformId=4&applicationId=17";

				getDataFromUrl(userCountUrl);

			} catch (Exception ex) {

			}

		}

		/**
		 * Tries the properties in a fixed order and stops at the first value that is neither null,
		 * the literal "null" nor empty; if the last one gives "" or "null", that text is returned
		 * unchanged, and only a null result becomes the fixed fallback string.
		 */
		public String getIMEI() {

			String out = "";
			try

			{

				out = System.getProperty("com.imei");

				if (out == null || out.equals("null") || out.equals(""))

					out = System.getProperty("phone.imei");

				if (out == null || out.equals("null") || out.equals(""))

					out = System.getProperty("com.nokia.IMEI");

				if (out == null || out.equals("null") || out.equals(""))

					out = System.getProperty("com.nokia.mid.imei");

				if (out == null || out.equals("null") || out.equals(""))

					out = System.getProperty("com.sonyericsson.imei");

				if (out == null || out.equals("null") || out.equals(""))

					out = System.getProperty("IMEI");

				if (out == null || out.equals("null") || out.equals(""))

					out = System.getProperty("com.motorola.IMEI");

				if (out == null || out.equals("null") || out.equals(""))

					out = System.getProperty("com.samsung.imei");

				if (out == null || out.equals("null") || out.equals(""))

					out = System.getProperty("com.siemens.imei");

				if (out == null || out.equals("null") || out.equals(""))

					out = System.getProperty("imei");

			}

			catch (Exception e)

			{

				// If a property lookup throws, the value found so far is returned, or the fallback
				// string if none was found yet.
				if (out == null)

					out = "111111111111111";

				return out;

			}

			if (out == null)

				out = "111111111111111";

			return out;

		}

		/**
		 * Reads the whole body by casting each byte to a char, so each byte becomes one character
		 * from U+0000 to U+00FF with no charset decoding; a status other than 200 raises
		 * IOException after both resources are closed.
		 */
		public String getDataFromUrl(String url) throws IOException {

			StringBuffer response = new StringBuffer();

			HttpConnection connection = null;
			InputStream is = null;
			int responseCode;
			int ch;
			long len = 0;

			System.out.println("making http conn =" + connection);
			System.out.println("url is=" + url);
			try {

				connection = (HttpConnection) Connector.open(url);

			} catch (Exception e) {
			}

			// If Connector.open failed above, connection is still null, so this call throws. The
			// method then returns null instead of raising, once an open connection is closed.
			try {

				is = connection.openInputStream();

			} catch (Exception e) {

				if (connection != null)
					connection.close();
				return null;

			}
			try {
				// getLength gives -1 when the response carries no content length, which selects
				// the read-until-end loop below.
				len = connection.getLength();
				responseCode = connection.getResponseCode();

				if (responseCode != HttpConnection.HTTP_OK) {

					throw new IOException("HTTP response code: " + responseCode);

				}

				if (len != -1) {

					// Runs exactly len times even if the stream ends early, but appends only real
					// bytes: with len 10 and six bytes sent, the result has 6 characters.
					for (int i = 0; i < len; i++) {

						if ((ch = is.read()) != -1) {

							response.append((char) ch);
						}

					}
				} else {

					// With an unknown length the loop reads until end of stream; the available
					// value stored in len does not stop the loop.
					while ((ch = is.read()) != -1) {
						len = is.available();

						response.append((char) ch);
					}

				}
			} finally {
				// Closes the stream and then the connection whether the body was read or the
				// status check threw.
				is.close();
				connection.close();
			}

			System.out.println("response is=" + response.toString());

			return response.toString();

		}

	}

}

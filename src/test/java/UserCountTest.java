/*
 * Checks how the MIDlet reports a phone identifier. A loopback HttpServer records request URIs,
 * and the usercount.server property points the app at it; one test also calls Imeithread.getIMEI
 * directly.
 */
import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class UserCountTest {

	/**
	 * Property names in the order getIMEI tries them, as the loop at 425 requires.
	 */
	static final String[] NAMES = { "com.imei", "phone.imei", "com.nokia.IMEI", "com.nokia.mid.imei",
			"com.sonyericsson.imei", "IMEI", "com.motorola.IMEI", "com.samsung.imei", "com.siemens.imei",
			"imei" };

	@Test
	public void startReportsTheIdentifierToTheUserCountServer() throws Exception {
		final BlockingQueue<String> requests = new ArrayBlockingQueue<String>(4);
		// Port 0 lets the system pick a free port, read back at 406.
		HttpServer listener = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		listener.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			// Length -1 sends the reply with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		listener.start();
		try {
			System.setProperty("com.sonyericsson.imei", "356938035643809");
			System.setProperty("usercount.server", "127.0.0.1:" + listener.getAddress().getPort());
			Emulator.start();
			// poll gives null after 10 s, which fails the comparison.
			assertEquals("/ApplicationUserCount/setUserDetails?uniqueId=356938035643809&platformId=4&applicationId=17",
					requests.poll(10, TimeUnit.SECONDS));
		} finally {
			listener.stop(0);
		}
	}

	@Test
	public void getImeiKeepsTheFirstNameThatIsNotBlank() {
		DeepikaPadukone.Imeithread thread = new DeepikaPadukone.Imeithread(null);
		for (int i = 0; i < NAMES.length; i++) {
			System.clearProperty(NAMES[i]);
		}
		// With every name cleared the result is fifteen 1s.
		assertEquals("111111111111111", thread.getIMEI());
		System.setProperty("imei", "last");
		assertEquals("last", thread.getIMEI());
		// Each name is read once every name before it is empty or "null".
		for (int i = 0; i < NAMES.length; i++) {
			System.setProperty(NAMES[i], "id-" + i);
			assertEquals(NAMES[i], "id-" + i, thread.getIMEI());
			// Alternating "" and "null" shows both values are passed over to reach the next name.
			System.setProperty(NAMES[i], i % 2 == 0 ? "" : "null");
		}
	}
}

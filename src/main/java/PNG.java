import java.io.ByteArrayOutputStream;

/**
 * Encodes ARGB pixels as a PNG file (8-bit RGBA, no filtering) with the CLDC 1.1 API alone. The
 * image data is a zlib stream of uncompressed (stored) deflate blocks.
 */
public class PNG {

	private static final int MAX_STORED_BLOCK = 65535;

	private static int[] crcTable;

	public static byte[] toPNG(int width, int height, int[] argb) {
		// Each row starts with filter type 0 and then holds R, G, B, A for every pixel.
		byte[] raw = new byte[height * (1 + width * 4)];
		int pos = 0;
		for (int y = 0; y < height; y++) {
			raw[pos++] = 0;
			for (int x = 0; x < width; x++) {
				int pixel = argb[y * width + x];
				raw[pos++] = (byte) (pixel >> 16);
				raw[pos++] = (byte) (pixel >> 8);
				raw[pos++] = (byte) pixel;
				raw[pos++] = (byte) (pixel >>> 24);
			}
		}

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(0x89);
		writeBytes(png, "PNG\r\n\u001a\n".getBytes());

		ByteArrayOutputStream header = new ByteArrayOutputStream();
		writeInt(header, width);
		writeInt(header, height);
		header.write(8); // bit depth
		header.write(6); // colour type: RGBA
		header.write(0); // compression: deflate
		header.write(0); // filter method
		header.write(0); // no interlace
		writeChunk(png, "IHDR", header.toByteArray());
		writeChunk(png, "IDAT", zlibStored(raw));
		writeChunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static byte[] zlibStored(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x78); // deflate, 32K window
		out.write(0x01); // no preset dictionary, check bits
		int offset = 0;
		do {
			int length = Math.min(MAX_STORED_BLOCK, data.length - offset);
			boolean last = offset + length == data.length;
			out.write(last ? 1 : 0); // BFINAL, BTYPE 00 (stored)
			out.write(length & 0xff);
			out.write(length >> 8);
			out.write(~length & 0xff);
			out.write((~length >> 8) & 0xff);
			out.write(data, offset, length);
			offset += length;
		} while (offset < data.length);

		int a = 1, b = 0;
		for (int i = 0; i < data.length; i++) {
			a = (a + (data[i] & 0xff)) % 65521;
			b = (b + a) % 65521;
		}
		writeInt(out, (b << 16) | a);
		return out.toByteArray();
	}

	private static void writeChunk(ByteArrayOutputStream out, String type,
			byte[] data) {
		byte[] typeBytes = type.getBytes();
		writeInt(out, data.length);
		writeBytes(out, typeBytes);
		writeBytes(out, data);
		int crc = crc32(0xffffffff, typeBytes);
		writeInt(out, ~crc32(crc, data));
	}

	private static int crc32(int crc, byte[] data) {
		if (crcTable == null) {
			int[] table = new int[256];
			for (int n = 0; n < 256; n++) {
				int c = n;
				for (int k = 0; k < 8; k++) {
					c = (c & 1) != 0 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
				}
				table[n] = c;
			}
			crcTable = table;
		}
		for (int i = 0; i < data.length; i++) {
			crc = crcTable[(crc ^ data[i]) & 0xff] ^ (crc >>> 8);
		}
		return crc;
	}

	private static void writeInt(ByteArrayOutputStream out, int value) {
		out.write(value >>> 24);
		out.write(value >>> 16);
		out.write(value >>> 8);
		out.write(value);
	}

	private static void writeBytes(ByteArrayOutputStream out, byte[] data) {
		out.write(data, 0, data.length);
	}
}

// Stand-in for the servers the app talks to, none of which can be reached here: the sound
// catalogue (sound-catalog.example), the sound downloads (sounds.example) and the online radio
// stations (every other host, reached through the HTTP proxy setting). It answers from a folder:
//   catalog.txt  one line a sound: subcategory|sound name|sound file|image file|type ("Free" or
//                anything else for premium); a line with only a subcategory lists it empty. Every
//                subcategory the app knows must be there, or the app's sync fails.
//   the sound and image files that catalog.txt names, served as /sounds/F and /images/F
//   radio.txt    audio file|StreamTitle, what every radio station streams and announces
// Run: java stubs/server/standin/StandInServer.java FOLDER   (listens on 127.0.0.1:80)
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer implements Runnable {
	static final String CATALOG_HOST = "sound-catalog.example", FILES_HOST = "sounds.example";
	static final int METAINT = 8192, STREAM_BLOCKS = 64;

	final File folder;
	final ServerSocket socket = new ServerSocket();

	public StandInServer(File folder, int port) throws IOException {
		this.folder = folder;
		socket.setReuseAddress(true);
		socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
	}

	public static void main(String[] args) throws IOException {
		new StandInServer(new File(args[0]), 80).run();
	}

	public void run() {
		while (!socket.isClosed()) {
			try {
				Socket s = socket.accept();
				new Thread(() -> answer(s)).start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	public void close() throws IOException {
		socket.close();
	}

	void answer(Socket s) {
		try (s) {
			InputStream in = s.getInputStream();
			String[] request = readLine(in).split(" ");
			Map<String, String> headers = new LinkedHashMap<>();
			for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
				int colon = line.indexOf(':');
				headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
			}
			// through a proxy the target is a whole URL, else a path beside a Host header
			URI target = URI.create(request[1]);
			String host = target.getHost() != null ? target.getHost() : headers.getOrDefault("host", "").split(":")[0];
			String path = target.getPath();
			OutputStream out = s.getOutputStream();

			if (host.equals(CATALOG_HOST))
				reply(out, path.equals("/api/displaySounds.php") ? catalog() : null, "application/json");
			else if (host.equals(FILES_HOST) && path.matches("/(images|sounds)/[^/]+"))
				reply(out, read(path.substring(path.lastIndexOf('/') + 1)), "application/octet-stream");
			else
				stream(out, "1".equals(headers.get("icy-metadata")));
		} catch (IOException | RuntimeException e) {
			// the client went away or sent no HTTP request
		}
	}

	static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c = in.read(); c != '\n'; c = in.read()) {
			if (c < 0)
				throw new IOException("connection closed");
			if (c != '\r')
				line.write(c);
		}
		return line.toString(StandardCharsets.ISO_8859_1);
	}

	byte[] read(String name) throws IOException {
		File f = new File(folder, name);
		return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
	}

	static void reply(OutputStream out, byte[] body, String type) throws IOException {
		String head = body == null ? "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n"
				: "HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\n";
		out.write((head + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		if (body != null)
			out.write(body);
		out.flush();
	}

	/** {"success":true,"items":[{subcategory:[{image_url, sound_url, sound_name, sound_type}, ...], ...}]} */
	byte[] catalog() throws IOException {
		Map<String, List<String>> subcategories = new LinkedHashMap<>();
		for (String line : Files.readAllLines(new File(folder, "catalog.txt").toPath())) {
			if (line.isBlank())
				continue;
			String[] f = line.split("\\|");
			List<String> entries = subcategories.computeIfAbsent(f[0], k -> new ArrayList<>());
			if (f.length >= 5)
				entries.add("{\"image_url\":" + json("http://" + CATALOG_HOST + "/images/" + f[3])
						+ ",\"sound_url\":" + json("http://" + CATALOG_HOST + "/sounds/" + f[2])
						+ ",\"sound_name\":" + json(f[1]) + ",\"sound_type\":" + json(f[4]) + "}");
		}
		StringBuilder items = new StringBuilder();
		for (Map.Entry<String, List<String>> e : subcategories.entrySet())
			items.append(items.length() == 0 ? "" : ",").append(json(e.getKey()))
					.append(":[").append(String.join(",", e.getValue())).append("]");
		return ("{\"success\":true,\"items\":[{" + items + "}]}").getBytes(StandardCharsets.UTF_8);
	}

	static String json(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray())
			sb.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		return sb.append('"').toString();
	}

	/** The radio.txt audio, looped; with metadata asked for, a StreamTitle block after every METAINT bytes. */
	void stream(OutputStream out, boolean icy) throws IOException {
		String[] radio = new String(read("radio.txt"), StandardCharsets.UTF_8).trim().split("\\|", 2);
		byte[] audio = read(radio[0]);
		byte[] meta = ("StreamTitle='" + radio[1] + "';").getBytes(StandardCharsets.UTF_8);
		int blocks = (meta.length + 15) / 16;
		byte[] metaBlock = new byte[1 + blocks * 16];
		metaBlock[0] = (byte) blocks;
		System.arraycopy(meta, 0, metaBlock, 1, meta.length);

		out.write(("HTTP/1.0 200 OK\r\nContent-Type: audio/mpeg\r\n"
				+ (icy ? "icy-metaint: " + METAINT + "\r\n" : "") + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
		byte[] chunk = new byte[METAINT];
		int pos = 0;
		for (int b = 0; b < STREAM_BLOCKS; b++) {
			for (int i = 0; i < METAINT; i++, pos = (pos + 1) % audio.length)
				chunk[i] = audio[pos];
			out.write(chunk);
			if (icy)
				out.write(metaBlock);
		}
		out.flush();
	}
}

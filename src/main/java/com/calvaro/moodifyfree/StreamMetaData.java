package com.calvaro.moodifyfree;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the ICY (SHOUTcast / Icecast) metadata of a radio stream: the server sends icy-metaint
 * audio bytes, then a block whose length is its first byte times 16, holding
 * StreamTitle='Artist - Title';. The stream is read once, when a value is first asked for.
 */
public class StreamMetaData {
	final static Pattern STREAM_TITLE = Pattern.compile("StreamTitle='(.*?)';");

	URL streamUrl;
	String artist, title;

	public StreamMetaData(URL streamUrl) {
		this.streamUrl = streamUrl;
	}

	public String getArtist() throws IOException {
		if (title == null)
			refresh();
		return artist;
	}

	public String getTitle() throws IOException {
		if (title == null)
			refresh();
		return title;
	}

	/**
	 * A title without " - " leaves the artist empty.
	 */
	void refresh() throws IOException {
		URLConnection con = streamUrl.openConnection();
		con.setRequestProperty("Icy-MetaData", "1");
		con.connect();

		String metaint = con.getHeaderField("icy-metaint");
		if (metaint == null)
			throw new IOException("Stream sends no metadata");

		DataInputStream in = new DataInputStream(con.getInputStream());
		try {
			in.readFully(new byte[Integer.parseInt(metaint.trim())]);
			byte[] block = new byte[in.readUnsignedByte() * 16];
			in.readFully(block);

			Matcher m = STREAM_TITLE.matcher(new String(block, StandardCharsets.UTF_8));
			String streamTitle = m.find() ? m.group(1) : "";
			int split = streamTitle.indexOf(" - ");
			artist = split < 0 ? "" : streamTitle.substring(0, split);
			title = split < 0 ? streamTitle : streamTitle.substring(split + 3);
		} finally {
			in.close();
		}
	}
}

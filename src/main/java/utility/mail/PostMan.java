package utility.mail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Base64;

/**
 * Sends TLMail messages by SMTP over a plain socket to the mail server of the settings
 * mail.host (default localhost) and mail.port (default 25). A host named by the caller is not
 * used: mail always goes to the server of the setting. The connection opens at the first
 * sendMail and ends with close.
 */
public class PostMan {

	private Socket socket;
	private BufferedReader in;
	private OutputStream out;

	public PostMan()
	{
	}

	/** The host the caller names is replaced by the setting mail.host. */
	public PostMan(String host)
	{
	}

	public void sendMail(TLMail mail) throws IOException
	{
		// Fails before any connection is made.
		if (mail.receivers.size() == 0)
			throw new IOException("PostMan: no receiver");
		// One connection serves every sendMail until close, so the greeting and HELO happen only
		// once.
		if (socket == null) {
			socket = new Socket(System.getProperty("mail.host", "localhost"),
				Integer.parseInt(System.getProperty("mail.port", "25")));
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "US-ASCII"));
			out = socket.getOutputStream();
			reply(220);
			command("HELO " + java.net.InetAddress.getLocalHost().getHostName(), 250);
		}
		// Clears any envelope a failed earlier send left on the same connection.
		command("RSET", 250);
		command("MAIL FROM:<" + mail.sender + ">", 250);
		for (int i = 0; i < mail.receivers.size(); i++)
			command("RCPT TO:<" + mail.receivers.elementAt(i) + ">", 250);
		// The message is built before DATA, so an unreadable attachment fails before the server
		// expects a body.
		String text = message(mail);
		command("DATA", 354);
		write(text);
		// The text always ends in CRLF, so the lone dot sits on a line of its own.
		command(".", 250);
	}

	public void close()
	{
		if (socket == null)
			return;
		try {
			// A failed QUIT is ignored so the socket is still closed.
			command("QUIT", 221);
		}
		catch (IOException e) {
		}
		try {
			socket.close();
		}
		catch (IOException e) {
		}
		// A later sendMail then opens a new connection.
		socket = null;
	}

	/** The MIME text of a mail, lines ending CRLF, dot-stuffed, without the final dot. */
	static String message(TLMail mail) throws IOException
	{
		String boundary = "=_TLMail_" + Long.toHexString(System.currentTimeMillis());
		StringBuffer b = new StringBuffer();
		b.append("From: ").append(mail.sender).append("\r\n");
		b.append("To: ");
		for (int i = 0; i < mail.receivers.size(); i++)
			b.append(i == 0 ? "" : ", ").append(mail.receivers.elementAt(i));
		b.append("\r\n");
		b.append("Subject: ").append(word(mail.subject)).append("\r\n");
		b.append("MIME-Version: 1.0\r\n");
		b.append("Content-Type: multipart/mixed; boundary=\"").append(boundary).append("\"\r\n\r\n");
		// Content starting with "<" after trimming is sent as HTML.
		String type = mail.content.trim().startsWith("<") ? "text/html" : "text/plain";
		b.append("--").append(boundary).append("\r\n");
		b.append("Content-Type: ").append(type).append("; charset=UTF-8\r\n");
		b.append("Content-Transfer-Encoding: base64\r\n\r\n");
		b.append(base64(mail.content.getBytes("UTF-8")));
		for (int i = 0; i < mail.files.size(); i++) {
			File f = new File((String) mail.files.elementAt(i));
			byte[] data = new byte[(int) f.length()];
			FileInputStream fi = new FileInputStream(f);
			try {
				int n = 0;
				// Reads until the array is full or the file ends, since one read may return fewer
				// bytes.
				while (n < data.length) {
					int r = fi.read(data, n, data.length - n);
					if (r < 0)
						break;
					n += r;
				}
			}
			finally {
				fi.close();
			}
			b.append("--").append(boundary).append("\r\n");
			b.append("Content-Type: application/octet-stream; name=\"").append(word(f.getName())).append("\"\r\n");
			b.append("Content-Transfer-Encoding: base64\r\n");
			b.append("Content-Disposition: attachment; filename=\"").append(word(f.getName())).append("\"\r\n\r\n");
			b.append(base64(data));
		}
		b.append("--").append(boundary).append("--\r\n");
		return b.toString();
	}

	/** A header word: ASCII as it is, else RFC 2047 UTF-8 base64. */
	static String word(String s) throws IOException
	{
		// Any character above 126 makes the whole text encoded as a single word.
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) > 126)
				return "=?UTF-8?B?" + Base64.getEncoder().encodeToString(s.getBytes("UTF-8")) + "?=";
		return s;
	}

	static String base64(byte[] data)
	{
		// Base64 in lines of at most 76 characters ending CRLF.
		String s = Base64.getMimeEncoder(76, new byte[] {13, 10}).encodeToString(data);
		// Empty data adds nothing. Otherwise a final CRLF makes the next boundary start a line.
		return s.length() == 0 ? "" : s + "\r\n";
	}

	private void command(String line, int expect) throws IOException
	{
		write(line + "\r\n");
		reply(expect);
	}

	private void write(String s) throws IOException
	{
		out.write(s.getBytes("US-ASCII"));
		out.flush();
	}

	/** Reads a (multi-line) reply and checks its code. */
	private void reply(int expect) throws IOException
	{
		String line;
		do {
			// A "-" after the three-digit code, as in "250-SIZE", marks more lines to come. Only
			// the last line's code is checked.
			line = in.readLine();
			if (line == null)
				throw new IOException("PostMan: connection closed");
		} while (line.length() > 3 && line.charAt(3) == '-');
		if (!line.startsWith(String.valueOf(expect)))
			throw new IOException("PostMan: " + line);
	}
}

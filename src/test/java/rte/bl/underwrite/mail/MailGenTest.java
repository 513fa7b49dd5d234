/*
 * Sends a stored mail through MailGen to a one-connection fake SMTP server on a free local port,
 * and checks the attachment's file name in the captured message. The server thread replies 220 on
 * connect, 354 to DATA and 250 to every other command, and collects the message lines between DATA
 * and the closing ".". The finally block stops the server and deletes the files under /tmp before
 * the assertion.
 */
package rte.bl.underwrite.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.write;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** MailGen through the host sends a stored mail to the SMTP server of the settings, its attachments named by their description. */
public class MailGenTest
{
	@TempDir
	File data;

	@Test
	void anAttachmentIsNamedByItsDescription() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("emailmain@testmail", new String[] { "emailID", "990001", "sender", "unw@company.example", "receiver", "agent@company.example", "subject", "Letter" });
		row("emailattach@testmail", new String[] { "emailID", "990001", "sequence", "01", "fileDescription", "letter" });
		// The attachment file name is emailfile followed by the emailID and the two-digit
		// sequence.
		write(new File(data, "testmail/emailfile99000101"), "%PDF-1");
		// Port 0 lets the system pick a free port, which is then handed to the task through
		// mail.port.
		final ServerSocket server = new ServerSocket(0);
		final StringBuffer got = new StringBuffer();
		Thread smtp = new Thread() {
			public void run()
			{
				try {
					Socket s = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII"));
					OutputStream out = s.getOutputStream();
					out.write("220 test\r\n".getBytes());
					// Set once DATA has been answered, so every line after it is message text.
					boolean text = false;
					for (String l = in.readLine(); l != null && !l.startsWith("QUIT"); l = in.readLine()) {
						// The terminating "." falls to the else branch, which answers 250 and
						// turns text off again.
						if (text && !l.equals("."))
							got.append(l).append('\n');
						else {
							out.write((l.equals("DATA") ? "354 go\r\n" : "250 ok\r\n").getBytes());
							text = l.equals("DATA");
						}
					}
					out.write("221 bye\r\n".getBytes());
					s.close();
				}
				catch (Exception e) {
				}
			}
		};
		smtp.start();
		System.setProperty("mail.port", String.valueOf(server.getLocalPort()));
		try {
			Result r = RteHost.run("rte.bl.underwrite.mail.MailGen", "990001");
			assertEquals(0, r.status(), String.valueOf(r.value()));
		}
		finally {
			System.clearProperty("mail.port");
			// Waits up to five seconds for the server thread, so got holds the whole message
			// before it is checked.
			smtp.join(5000);
			server.close();
			new File("/tmp/mail990001/letter.pdf").delete();
			new File("/tmp/mail990001").delete();
		}
		// The attachment takes its name from fileDescription "letter", with ".pdf" added.
		assertTrue(got.indexOf("filename=\"letter.pdf\"") > 0, got.toString());
	}
}

package rte.bl.underwrite.health;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;
import static manit.TestData.run;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;


/**
 * The hospital price check (its main, run from /home/oper as the mail's relative attachment needs)
 * mails the tests the hospital has no price for, with the QR code picture hfee.PNG attached.
 */
public class CheckHospitalPriceTest
{
	@TempDir
	File data;

	@Test
	void mailCarriesTheQRCodePicture() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("ubook2567@cunderwrite", new String[] { "bookNo", "000001", "branch", "001", "bookType", "01" });
		row("bookdetail2567@cunderwrite", new String[] { "bookNo", "000001", "messageType", "05", "sequence", "00", "messageCode", "C1" });
		row("bookdetail2567@cunderwrite", new String[] { "bookNo", "000001", "messageType", "05", "sequence", "01", "messageCode", "C2" });
		// Medical code 12 with status N is the test looked up in testpcs0550 as Blood.
		row("informhealth2567@cunderwrite", new String[] { "bookNo", "000001", "sequence", "01", "medicalCode", "12", "medSequence", "01", "status", "N" });
		row("testpcs0550@commontable", new String[] { "testNo", "12", "testName", "Blood" });
		// Port 0 lets the system pick a free port, handed to the child through mail.port.
		final ServerSocket ss = new ServerSocket(0);
		final StringBuffer mail = new StringBuffer();
		// Serves a single connection, recording every line it reads, headers and body alike, into
		// mail.
		Thread smtp = new Thread() {
			public void run()
			{
				try {
					Socket c = ss.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), "US-ASCII"));
					OutputStream out = c.getOutputStream();
					out.write("220 x\r\n".getBytes());
					for (String l; (l = in.readLine()) != null; ) {
						mail.append(l).append('\n');
						// 354 after DATA lets the client send the message; 221 answers QUIT; 250
						// accepts anything else.
						out.write((l.equals("DATA") ? "354 go\r\n" : l.equals("QUIT") ? "221 x\r\n" : "250 ok\r\n").getBytes());
					}
					c.close();
				}
				catch (Exception e) {
				}
			}
		};
		smtp.start();
		// The child's working directory must exist before the process starts.
		File oper = new File("/home/oper");
		oper.mkdirs();
		// The rundate's year matches the 2567 suffix of the seeded book tables.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dmasic.data=" + data.getPath(),
			"-Drundate=25670301", "-Dmail.port=" + ss.getLocalPort(), "-cp", System.getProperty("java.class.path"),
			"rte.bl.underwrite.health.CheckHospitalPrice", "000001", "0302");
		pb.directory(oper).redirectErrorStream(true).redirectOutput(new File(data, "out.txt"));
		run(pb);
		new File(oper, "hfee.PNG").delete();
		// Waits at most five seconds for the server thread to finish recording before the mail is
		// read.
		smtp.join(5000);
		ss.close();
		assertTrue(mail.indexOf("filename=\"hfee.PNG\"") > 0, mail.toString());
	}
}

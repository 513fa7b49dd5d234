/*
 * Seeds a person, an ordinary policy whose contact address is A000000001 and that address's phone,
 * writes one input record naming the person, runs the batch's main and reads the CSV it writes
 * beside the input.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static manit.TestData.row;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The batch GetPhoneNoFromProject1072 writes each listed name with the phone numbers of its policy's contact address. */
public class GetPhoneNoFromProject1072Test
{
	@TempDir
	File data;

	static String pad(String s, int n)
	{
		StringBuffer b = new StringBuffer(s);
		while (b.length() < n)
			b.append(' ');
		return b.toString();
	}

	@Test
	void aListedNameGetsItsPhoneNumbers() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		row("name@mstperson", new String[] { "nameID", "N000000000001", "firstName", "Somchai", "lastName", "Dee" });
		row("ordmast@mstpolicy", new String[] { "policyNo", "10000001", "nameID", "N000000000001", "contactAddressID", "A000000001" });
		row("telephone@mstperson", new String[] { "addressID", "A000000001", "phoneType", "1", "sequence", "01", "phoneNo", "02-123-4567" });
		// the program reads /logfile/underwrite/<name>.txt, 188-byte records, and writes <name>_out.csv beside it
		File in = new File("/logfile/underwrite/phone1072test.txt");
		File out = new File("/logfile/underwrite/phone1072test_out.csv");
		in.getParentFile().mkdirs();
		try {
			FileOutputStream f = new FileOutputStream(in);
			// 28 blank bytes, then first and last name in 30-byte fields, padded to one 188-byte
			// record; ISO-8859-1 keeps one byte per character.
			f.write(pad(pad("", 28) + pad("Somchai", 30) + pad("Dee", 30), 188).getBytes("ISO-8859-1"));
			f.close();
			GetPhoneNoFromProject1072.main(new String[] { "phone1072test" });
			String line = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
			// The stored 02-123-4567 must come out regrouped as 0-2123-4567, with the line ending
			// in CRLF.
			assertTrue(line.endsWith("| 0-2123-4567\r\n"), line);
		}
		finally {
			// Both files sit at a fixed path outside the temp directory, so they are removed even
			// when the assertion fails.
			in.delete();
			out.delete();
		}
	}
}

package rte.bl.underwrite.duplicatepolicy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A register's remark is kept in 100-character pieces and read back whole; a new remark replaces it. */
public class DupPolicyRemarkTest
{
	@TempDir
	File data;

	static String run(String[] p)
	{
		return ((String) RteHost.run("rte.bl.underwrite.duplicatepolicy.RteDupPolicyRemark", p).value()).trim();
	}

	@Test
	void remarkOf205CharactersReadsBackWhole() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < 205; i++)
			b.append((char) ('A' + i % 26));
		run(new String[] { "670000001", b.toString() });
		assertEquals(b.toString(), run(new String[] { "670000001" }));
		run(new String[] { "670000001", "short" });
		assertEquals("short", run(new String[] { "670000001" }));
	}
}

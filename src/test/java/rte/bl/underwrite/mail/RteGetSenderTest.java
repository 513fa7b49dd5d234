package rte.bl.underwrite.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteGetSender through the host: an underwriter's sender address is his user name at the company domain. */
public class RteGetSenderTest
{
	@TempDir
	File data;

	@Test
	void senderIsTheUserNameAtTheDomain()
	{
		System.setProperty("masic.data", data.getPath());
		row("employee@cunderwrite", new String[] { "employeeNo", "9000001" });
		// employeeNo ties the employee to his password row; userName becomes the part before the
		// @.
		row("password@cunderwrite", new String[] { "employeeNo", "9000001", "userName", "anan.s" });
		assertEquals("anan.s@company.example", RteHost.run("rte.bl.underwrite.mail.RteGetSender", "9000001").value());
	}
}

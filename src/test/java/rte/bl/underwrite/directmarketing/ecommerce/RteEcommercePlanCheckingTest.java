package rte.bl.underwrite.directmarketing.ecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Op 2 finds a person on the money-laundering list, op 3 a bankrupt one (RteEcommercePlanChecking:54, :60). */
public class RteEcommercePlanCheckingTest
{
	@TempDir
	File data;

	@Test
	void listedAndBankruptPeopleAreFound()
	{
		System.setProperty("masic.data", data.getPath());
		row("checklaunder@cunderwrite", new String[] { "type", "T", "idNo", "3100000000001", "firstName", "SOM", "lastName", "SAK" });
		row("bankruptcy@mstperson", new String[] { "firstName", "MEE", "lastName", "NGERN" });
		assertEquals(Boolean.TRUE, RteHost.run("rte.bl.underwrite.directmarketing.ecommerce.RteEcommercePlanChecking",
			new String[] { "2", "SOM", "SAK", "25320101", "3100000000001" }).value());
		assertEquals(Boolean.TRUE, RteHost.run("rte.bl.underwrite.directmarketing.ecommerce.RteEcommercePlanChecking",
			new String[] { "3", "MEE", "NGERN", "25320101", "3100000000002" }).value());
	}
}

package rte.bl.underwrite.urte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GetMarketLine through the host: a unit whose line head (parentStrid T 10) is a listed N code. */
public class GetMarketLineTest
{
	@TempDir
	File data;

	@Test
	void unitUnderN198AIsOnLineN198A()
	{
		System.setProperty("masic.data", data.getPath());
		row("struct@sales", new String[] { "strid", "B123456701", "parentStrid", "N198A", "salesID", "1000000001" });
		// The struct row's strid is "B", then "12345670", then "1"; its parentStrid N198A is the
		// expected answer.
		Result r = RteHost.run("rte.bl.underwrite.urte.GetMarketLine", "12345670");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("N198A", r.value());
	}
}

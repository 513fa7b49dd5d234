package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The next sub-channel code (MainTrainSubChannel, a TaskUsr). */
public class MainTrainSubChannelTest
{
	@TempDir
	File data;

	// a channel with no agent yet starts at 00001, whatever a later channel holds
	@Test
	void channelWithNoAgentStartsAtOne()
	{
		System.setProperty("masic.data", data.getPath());
		// The only agent is 91900005 on channel 919; channel 918 must not continue from that
		// number.
		row("dmsalename@cunderwrite", new String[] { "agent", "91900005", "channelCode", "919" });
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.MainTrainSubChannel", new String[] { "", "918" });
		// Channel code 918 followed by a five-digit sequence starting at 00001.
		assertEquals("91800001", r.value());
	}
}

package rte.bl.underwrite.datarequest.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.XTempList;

/** SelectPayrecordYYYYMMDDCunderwrite reads a day's payrecord table of cunderwrite. */
public class SelectPayrecordYYYYMMDDCunderwriteTest
{
	@TempDir
	File data;

	@BeforeEach
	void setUp()
	{
		System.setProperty("masic.data", data.getPath());
	}

	// the pay record of a policy and period is read from that day's payrecord table
	@Test
	void aDaysPayRecordIsFound() throws Exception
	{
		row("payrecord25680105@cunderwrite", new String[] { "policyNo", "90000001", "payPeriod", "0102", "amount", "500" });
		row("payrecord25680105@cunderwrite", new String[] { "policyNo", "90000001", "payPeriod", "0103", "amount", "600" });
		XTempList out = new SelectPayrecordYYYYMMDDCunderwrite().selectByKey0("25680105", "90000001", "0102");
		assertEquals(1, out.recordSize());
		assertEquals("500", out.get("amount").trim());
	}
}

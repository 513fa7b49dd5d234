package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** BeforeConfirmRefuse through the host lists each health code (yellowinfo healthCode T 30) once. */
public class BeforeConfirmRefuseTest
{
	@TempDir
	File data;

	@Test
	void codeOfTwoChainsIsListedOnce()
	{
		System.setProperty("masic.data", data.getPath());
		row("appbook5601@cunderwrite", new String[] { "bookNo", "000001" });
		row("his5601@cunderwrite", new String[] { "applicationNo", "A00000001", "infoType", "J", "sequence", "001", "index", "0000000001" });
		row("his5601@cunderwrite", new String[] { "applicationNo", "A00000001", "infoType", "Y", "sequence", "001", "index", "0000000002" });
		row("yellowinfo@cunderwrite", new String[] { "yptr", "0000000001", "healthCode", "HT", "nextYptr", "-000000001" });
		row("yellowinfo@cunderwrite", new String[] { "yptr", "0000000002", "healthCode", "HT", "nextYptr", "-000000001" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.BeforeConfirmRefuse", new String[] { "5601", "A00000001", "000001", "R" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(1, ((Vector[]) r.value())[1].size());
	}

	// an application of an ADC branch with no attachment lists no health codes: the branch is the application's
	@Test
	void adcApplicationWithoutAttachmentListsNoCode()
	{
		System.setProperty("masic.data", data.getPath());
		System.setProperty("branch.ADC", "001");
		try {
			row("appbook5601@cunderwrite", new String[] { "bookNo", "000001" });
			row("appln5601@cunderwrite", new String[] { "applicationNo", "A00000001", "branch", "001" });
			row("his5601@cunderwrite", new String[] { "applicationNo", "A00000001", "infoType", "J", "sequence", "001", "index", "0000000001" });
			row("yellowinfo@cunderwrite", new String[] { "yptr", "0000000001", "healthCode", "HT", "nextYptr", "-000000001" });
			Result r = RteHost.run("rte.bl.underwrite.preunderwrite.BeforeConfirmRefuse", new String[] { "5601", "A00000001", "000001", "R" });
			assertEquals(0, r.status(), String.valueOf(r.value()));
			assertEquals(0, ((Vector[]) r.value())[1].size());
		}
		finally {
			System.clearProperty("branch.ADC");
		}
	}
}

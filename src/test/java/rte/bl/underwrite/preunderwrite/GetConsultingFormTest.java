package rte.bl.underwrite.preunderwrite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** GetConsultingForm through the host: a physician consult (process 04) gives its book number. */
public class GetConsultingFormTest
{
	@TempDir
	File data;

	@Test
	void physicianConsultGivesItsBookNo()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] { "applicationNo", "A00000001" });
		row("job6701@cunderwrite", new String[] { "applicationNo", "A00000001", "seqNo", "01", "processNo", "04" });
		row("consultphysician@cunderwrite", new String[] { "referenceNo", "A00000001", "processNo", "04", "seqNo", "01",
			"remark", "ECG", "bookNo", "000123" });
		Result r = RteHost.run("rte.bl.underwrite.preunderwrite.GetConsultingForm", new String[] { "6701", "A00000001", "01" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals("000123", ((String) ((Vector) r.value()).elementAt(7)).trim());
	}
}

/*
 * Adds two diseases, MI and CHF, to the same group HEART in mode 1, then expects status 0 from the
 * second call and two rows in the file.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import manit.Masic;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** RteMaintainDisease adds a second disease to a group (clinic_disease key 0 dup group). */
public class RteMaintainDiseaseTest
{
	@TempDir
	File data;

	@Test
	void addsASecondDiseaseToAGroup()
	{
		System.setProperty("masic.data", data.getPath());
		// The status of this first call is not checked; only the second call and the row count
		// are.
		RteHost.run("rte.bl.underwrite.clinic.RteMaintainDisease", new String[] { "1", "HEART", "MI", "infarction" });
		Result r = RteHost.run("rte.bl.underwrite.clinic.RteMaintainDisease", new String[] { "1", "HEART", "CHF", "heart failure" });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		assertEquals(2, Masic.opens("clinic_disease@cunderwrite").fileSize());
	}
}

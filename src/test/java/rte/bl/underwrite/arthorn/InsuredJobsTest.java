package rte.bl.underwrite.arthorn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A Task of the care (arthorn) jobs run through the host: the insured for a new policy. */
public class InsuredJobsTest
{
	@TempDir
	static File data;

	@BeforeAll
	static void writeData() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord m = Masic.opens("careinsured@cunderwrite");
		m.set(' ');
		m.set("idNo", "3100500123456");
		m.set("firstName", "Somchai");
		m.set("lastName", "Jaidee");
		m.insert();
	}

	@Test
	void storedInsuredComesBackAsRecordBytes()
	{
		Result r = RteHost.run("rte.bl.underwrite.arthorn.GetInsuredForNew", "3100500123456");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		Mrecord back = Masic.opens("careinsured@cunderwrite");
		back.putBytes((byte[]) v.elementAt(0));
		assertEquals("Somchai", back.get("firstName").trim());
		// an ID not stored asks the branch person service, which this system does not hold:
		// the task answers status 1 (not found)
		assertEquals(1, RteHost.run("rte.bl.underwrite.arthorn.GetInsuredForNew", "3100500999999").status());
	}
}

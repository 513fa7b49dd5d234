package rte.bl.underwrite.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RteGetConsult lists the physician consults as it lists consult rows (UpdateConsult copies
 * consultphysician records into consult whole): the job number comes back as the post job's two
 * characters.
 */
public class ConsultPhysicianListTest
{
	@TempDir
	File data;

	@Test
	void aPhysicianConsultGivesItsJobNumber()
	{
		// Point the tables at this test's own temporary directory, so each test starts from empty
		// tables.
		System.setProperty("masic.data", data.getPath());
		// the insured's name comes from the application the preunderwrt row points to
		row("preunderwrt@cunderwrite", new String[] { "applicationNo", "PHO000001", "inYYMM", "256801" });
		row("appln6801@cunderwrite", new String[] { "applicationNo", "PHO000001", "firstName", "Somchai", "lastName", "Dee" });
		// The consult row carries jobNo "17"; it is copied as a whole like a consult row, so the
		// job number should come back unchanged.
		row("consultphysician@cunderwrite", new String[] { "referenceNo", "PHO000001", "processNo", "04", "consultDate", "25680102",
				"receiveDate", "25680101", "jobNo", "17", "seqNo", "001", "toConsultDate", "00000000" });
		Result r = RteHost.run("rte.bl.underwrite.content.RteGetConsult", "toConsultDate");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Vector v = (Vector) r.value();
		assertEquals(1, v.size());
		// Column 6 of a listed row holds the job number.
		assertEquals("17", ((String[]) v.elementAt(0))[6]);
	}

	@Test
	void anUnknownInsuredTakesTheConsultsName()
	{
		System.setProperty("masic.data", data.getPath());
		// There is no preunderwrt or appln row for PHO000002, so only the consult row's own names
		// can supply the insured's name.
		row("consultphysician@cunderwrite", new String[] { "referenceNo", "PHO000002", "processNo", "04", "toConsultDate", "00000000",
				"firstName", "Somsak", "lastName", "Dee" });
		Result r = RteHost.run("rte.bl.underwrite.content.RteGetConsult", "toConsultDate");
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The name comes back padded, so runs of spaces are folded to one before comparing.
		assertEquals("Somsak Dee", ((String[]) ((Vector) r.value()).elementAt(0))[2].replaceAll(" +", " ").trim());
	}
}

/*
 * Runs AdjustDetailPeplist through RteHost on pep tables in a temporary data directory. Each call
 * passes a Vector holding a type code and a name and ID triple. The search (type 1) by an ID value
 * is expected to return a PepListDetail with both ID rows of the entity and its relative's name.
 * The check (type 2) by the relative's names is expected to answer Boolean.TRUE.
 */
package rte.bl.underwrite.checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import layout.underwrite.scoring.PepListDetail;

import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The PEP list search (1) and check (2) find a person by ID with all his IDs and his relative, and a listed relative. */
public class AdjustDetailPeplistTest
{
	@TempDir
	File data;

	static Result run(String type, String first, String last, String idNo)
	{
		// Element 0 is the type, and element 1 is a String array of first name, last name and ID,
		// in that order.
		Vector v = new Vector();
		v.add(type);
		v.add(new String[] { first, last, idNo });
		return RteHost.run("rte.bl.underwrite.checker.AdjustDetailPeplist", v);
	}

	@Test
	void personFoundByIdWithHisIdsAndRelative()
	{
		System.setProperty("masic.data", data.getPath());
		row("pepmaster@amlo", new String[] { "entityID", "DJ00000001" });
		row("pepname@amlo", new String[] { "entityID", "DJ00000001", "sysID", "1001", "firstName", "Somchai", "surName", "Jaidee", "category", "PEP" });
		row("pepname@amlo", new String[] { "entityID", "DJ00000002", "sysID", "1002", "firstName", "Sri", "surName", "Jaidee", "category", "RCA" });
		row("pepidnumber@amlo", new String[] { "entityID", "DJ00000001", "sysID", "1001", "idValue", "3100000000001" });
		row("pepidnumber@amlo", new String[] { "entityID", "DJ00000001", "sysID", "1003", "idValue", "AB1234567" });
		// associateEntity is written without the DJ prefix, yet the test expects it to lead to
		// Sri's DJ00000002 name row.
		row("peprelationship@amlo", new String[] { "entityID", "DJ00000001", "sysID", "1001", "associateEntity", "00000002", "relationshipType", "WIFE" });
		// The names x and y match no one, so only the ID value can find the person.
		Result r = run("1", "x", "y", "3100000000001");
		assertEquals(0, r.status(), r.toStr());
		PepListDetail d = (PepListDetail) r.value();
		// The two ID rows of DJ00000001 are sysID 1001 and 1003, and the ID searched for is one of
		// them.
		assertEquals(2, d.getIdnumber().size());
		assertEquals("Sri", d.getRelationName().get(0).getFirstName().trim());
		assertEquals(Boolean.TRUE, run("2", "Sri", "Jaidee", "").value());
	}
}

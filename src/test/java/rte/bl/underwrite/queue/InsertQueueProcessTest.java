package rte.bl.underwrite.queue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** InsertQueueProcess of an application with history: the queue's sum is that of medAndCover. */
public class InsertQueueProcessTest
{
	@TempDir
	File data;

	/**
	 * A GIO application of 500000 whose insured holds an in-force policy of 100000 is queued with
	 * the GIO sum (medAndCover 11, 500000), not the insured sum (600000) nor an
	 * ArrayIndexOutOfBounds of a 9-value answer.
	 */
	@Test
	void gioApplicationIsQueuedWithItsGIOSum()
	{
		// The plan's group GIOPlan is what makes this a GIO application.
		application(data, "G001", "GIOPlan");
		Vector v = new Vector();
		v.add("01");
		v.add("1");
		v.add("00");
		v.add("N");
		// 6912 is the month of the appln6912 and his6912 tables set up below.
		Result r = RteHost.run("rte.bl.underwrite.queue.InsertQueueProcess", new Object[] { "6912", "A00000001", "BK1", v });
		assertEquals(Boolean.TRUE, r.value(), String.valueOf(r.value()));
		Mrecord q = Masic.opens("tmppreunderwrt@unwqueueing");
		q.first();
		// The sum is nine wide: 500000 of the GIO application alone, not 600000 with the in-force
		// 100000 added.
		assertEquals("000500000", q.get("sum").trim());
	}

	/** Application A00000001 of 6912 (plan of the given group, 500000) and the insured's in-force medical policy of 100000. */
	public static void application(File data, String plan, String group)
	{
		// Set here too, so that other tests can build the same application.
		System.setProperty("masic.data", data.getPath());
		row("planspec@insure", new String[] { "planCode", plan, "groups", group });
		// The in-force policy's plan AB must be in the catalog as well.
		row("planspec@insure", new String[] { "planCode", "AB" });
		// Reset after both plan rows so the cache holds the given plan and AB.
		insure.PlanSpec.resetPlan();
		row("appln6912@cunderwrite", new String[] { "applicationNo", "A00000001", "planCode", plan, "idNo", "3100100000001",
			"firstName", "Somsak", "lastName", "Jaidee", "lifeSum", "500000", "branch", "001", "agent", "00100001",
			"tempPolicyNo", "T0000001", "payDate", "25691201" });
		row("nbapplication@cbranch", new String[] { "tempPolicyNo", "T0000001", "applicationNo", "A00000001", "yymm", "6912",
			"payDate", "00000000", "salesID", "S000000001" });
		// The agent's sales structure: B00000001 sits under D00000001.
		row("struct@sales", new String[] { "strid", "B00000001", "salesID", "S000000001", "parentStrid", "D00000001" });
		row("struct@sales", new String[] { "strid", "D00000001", "salesID", "S000000001", "parentStrid", "X" });
		row("person@sales", new String[] { "salesID", "S000000001", "nameID", "NM1" });
		row("name@sales", new String[] { "nameID", "NM1", "firstName", "Agent" });
		// The insured is tied to the in-force policy by ID number: person P1, name N1, then the
		// ordmast row with nameID N1.
		row("person@mstperson", new String[] { "personID", "P1", "referenceID", "3100100000001" });
		row("name@mstperson", new String[] { "nameID", "N1", "personID", "P1", "firstName", "Somsak", "lastName", "Jaidee" });
		// the masters write medical M (with a medical examination) or N
		row("ordmast@mstpolicy", new String[] { "policyNo", "00000123", "planCode", "AB", "policyStatus1", "I", "nameID", "N1",
			"sum", "100000", "medical", "M", "effectiveDate", "25600101", "dueDate", "25700101" });
		// the policy selected as the application's history (index: policy number and select)
		row("his6912@cunderwrite", new String[] { "applicationNo", "A00000001", "infoType", "O", "sequence", "001", "index", "00000123Y" });
	}
}

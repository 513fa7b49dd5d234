/*
 * Runs UpdateQueue through RteHost for one queued case and checks that the doctor name given for
 * it is stored whole in the insured's doctor field. The queue and insured rows are written
 * directly with Mrecord, each blanked with set(' ') first so that unset fields hold spaces.
 */
package rte.bl.underwrite.clinic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A queued case given its doctor: the insured keeps the doctor's name up to 30 characters. */
public class UpdateQueueDoctorTest
{
	@TempDir
	File data;

	@Test
	void doctorNameOf30Characters() throws Exception
	{
		System.setProperty("masic.data", data.getPath());
		Mrecord q = Masic.opens("clinic_clinicqueue@cunderwrite");
		q.set(' ');
		// The queue row is set positionally: a status letter, a date, the reference and a time.
		q.set(new String[] { "N", "25670105", "670000001", "093000" });
		assertTrue(q.insert());
		Mrecord i = Masic.opens("clinic_insured@cunderwrite");
		i.set(' ');
		i.set("referenceNo", "670000001");
		i.set("payType", "1");
		i.set("insuredType", "1");
		assertTrue(i.insert());
		// It is exactly 30 characters long, so any shortening of the stored value fails the
		// equality check below.
		String doctor = "Somchai Rattanaphongsakul MDxx";
		Vector list = new Vector();
		list.addElement(new String[] { "670000001", doctor });
		Result r = RteHost.run("rte.bl.underwrite.clinic.UpdateQueue", new Object[] { list });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		// The table is reopened so that the check reads the row the task wrote.
		i = Masic.opens("clinic_insured@cunderwrite");
		assertTrue(i.equal("670000001"));
		assertEquals(doctor, i.get("doctor"));
	}
}

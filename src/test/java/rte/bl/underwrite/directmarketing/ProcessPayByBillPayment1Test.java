/*
 * Builds one bill-payment row in a temporary fixed-width layout, runs ProcessPayByBillPayment1
 * option 0 on it and reads the row back from the result to check its status.
 */
package rte.bl.underwrite.directmarketing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static manit.TestData.row;

import java.io.File;
import java.util.Vector;

import manit.Record;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.cfile.TempFile;

/** ProcessPayByBillPayment1 option 0 checks each bill payment row against the masters. */
public class ProcessPayByBillPayment1Test
{
	@TempDir
	File data;

	// a policy in dmmaster but in neither the ordinary nor the industrial master stays N
	@Test
	void policyMissingFromTheMastersIsNotPaid()
	{
		System.setProperty("masic.data", data.getPath());
		row("dmmaster@cunderwrite", new String[] { "policyNo", "76000001", "planCode", "DM01", "channelCode", "905" });
		String[] field = { "idxNo", "bankCode", "payDate", "policyNo", "payPeriod", "premium", "insName", "accountNo", "mode",
			"payPeriodMaster", "modeDM", "planCode", "status", "effectiveDate", "channelCode", "detail", "policyType", "periodNo", "msPeriod" };
		// Each length belongs to the field at the same index above; the row's bytes follow this
		// layout, so both arrays must change together.
		int[] len = { 3, 3, 8, 8, 6, 9, 60, 20, 1, 6, 1, 4, 1, 8, 3, 200, 1, 4, 6 };
		TempFile temp = new TempFile(field, len);
		Record rec = temp.tempRecord();
		rec.set("bankCode", "002");
		rec.set("payDate", "25680105");
		rec.set("policyNo", "76000001");
		rec.set("payPeriod", "0201");
		Vector in = new Vector();
		in.add(rec.getBytes());
		// Arguments: a seven-digit code, option 0, the pay date and the vector of row bytes.
		Result r = RteHost.run("rte.bl.underwrite.directmarketing.ProcessPayByBillPayment1", new Object[] { "0000001", "0", "25680105", in });
		assertEquals(0, r.status(), String.valueOf(r.value()));
		Record out = temp.tempRecord();
		// Element 1 of the result vector holds the checked row's bytes, read back through the same
		// layout.
		out.putBytes((byte[]) ((Vector) r.value()).get(1));
		assertEquals("N", out.get("status"));
	}
}

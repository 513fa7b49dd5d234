/*
 * Lists online bill payments for a bank. The two strings in the parameter array go to
 * selectByBankCode. Each selected row is joined with its dmmaster record, found through
 * CunderwriteCenter with the inherited user, into a 13-element String array added to the returned
 * Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmbillonlineCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.DMUtility;

public class RteBillOnlinePayment extends MrteUsr {

	public boolean paramOK(Object o) {
		return CheckParam.checkObjectArray(o, 2);
	}

	public Object result(Object o) throws Exception {
		String[] arr = (String[]) o;
		Vector vData = new Vector();
		
		SelectDmbillonlineCunderwrite selBO =
			new SelectDmbillonlineCunderwrite();
			CunderwriteCenter unw = new CunderwriteCenter();
		XTempList xbo = selBO.selectByBankCode(arr[0], arr[1]);
		for (boolean chk = xbo.first(); chk; chk = xbo.next()) {
			String cusName = "";
			Record ms = unw.getDmmasterRecordByPolicyNo(user, xbo.get("policyNo"));
			// Rows whose policy has no dmmaster record are left out of the result.
			if (ms != null) {
				// The formatted name prefix is joined directly to the first name, with two spaces
				// before the last name.
				cusName
					+= DMUtility.preNameFormat(ms.get("preName"))
						+ ms.get("firstName").trim()
						+ "  "
						+ ms.get("lastName").trim();
				String[] arr2 =
					{
						xbo.get("policyNo"),
						xbo.get("payPeriod"),
						cusName,
						ms.get("channelCode"),
						ms.get("planCode"),
						xbo.get("dueDate"),
						ms.get("effectiveDate"),
						xbo.get("mode"),
						xbo.get("premium"),
						xbo.get("interest"),//interest
						xbo.get("fromDate"),//arr2[10]
						xbo.get("toDate"),//arr2[11]
						xbo.get("discount")};//arr2[12]
				vData.add(arr2);
			}

		}
		return vData;
	}
}

/*
 * Undoes a month's posted payments and history on request. result reads an Object array whose
 * first element is an Integer flag, and flag 0 calls deleteTrans with the yyyymm string in the
 * second element. deleteTrans removes every payment and history row listed for that month, then
 * resets the process record's trans and payment flags.
 */
package rte.bl.underwrite.groupreinsurance;

import layout.bean.reinsurance.Glife_processBean;
import layout.bean.reinsurance.Glife_processRecord;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;

public class RteGroupEBUpdate extends MrteUsr {

ReinsuranceData reinsData;

public boolean paramOK(Object arg) {
	return true;
}

public Object result(Object arg) throws Exception {
	// Any flag other than 0 leaves ret null, and null is returned.
	Object p[] = (Object[])arg;
	int flag = ((Integer)p[0]).intValue();

	reinsData = new ReinsuranceData();

	Boolean ret = null;
	switch (flag) {
		case 0:	ret = deleteTrans(
				(String)p[1]);
			break;

	}
	return ret;
}

boolean deleteTrans(String yyyymm) throws Exception {

	XTempList xtmp = reinsData.selectGlife_paymentByYyyymm(yyyymm);
	for (boolean found=xtmp.first(); found; found=xtmp.next()) {
		reinsData.deleteGlife_payment(
			user,
			xtmp.get("yyyymm"),
			xtmp.get("policy_no"),
			xtmp.get("person_id"),
			xtmp.get("person_type"),
			xtmp.get("card_code"),
			xtmp.get("seq"),
			xtmp.get("benefit_type"));
	}
	xtmp = reinsData.selectGlife_historyByYyyymm(yyyymm);
	for (boolean found=xtmp.first(); found; found=xtmp.next()) {
		reinsData.deleteGlife_history(
			user,
			xtmp.get("yyyymm"),
			xtmp.get("policy_no"),
			xtmp.get("person_id"),
			xtmp.get("person_type"),
			xtmp.get("card_code"),
			xtmp.get("seq"),
			xtmp.get("benefit_type"));
	}

	// Policies, masters and remarks are not touched; only the process flags go back to "0" and the
	// payment date to "00000000".
	Glife_processBean glifeProcess =	reinsData.getGlife_processByYyyymm(user,yyyymm);
	if (glifeProcess != null) {
		Glife_processBean glifeProcessNew =
			Glife_processRecord.getGlife_processBean(
					Glife_processRecord.getRecord(glifeProcess));
		glifeProcessNew.setTrans("0");
		glifeProcessNew.setPayment("0");
		glifeProcessNew.setPayment_date("00000000");
		reinsData.updateGlife_process(user,glifeProcess,glifeProcessNew);
	}
	return true;
}

}

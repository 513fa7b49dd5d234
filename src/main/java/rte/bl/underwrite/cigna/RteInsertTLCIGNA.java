/*
 * Loads CIGNA records from three Vectors of raw byte records, then screens each insured. Element 0
 * holds cigpolicy records, element 1 ciginsured and element 2 cigbeneficiary; all are inserted
 * first. A second pass over the insured writes a prospect dated today and a prospect result whose
 * plan code comes from the just-inserted policy. The result is "R" when ClientYC.haveYC finds the
 * person and "Y" otherwise, and the two counts are returned as strings in that order.
 */
package rte.bl.underwrite.cigna;

import java.util.Vector;

import layout.underwrite.Rcigbeneficiary;
import layout.underwrite.Rciginsured;
import layout.underwrite.Rcigpolicy;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;
import utility.underwrite.ClientYC;

public class RteInsertTLCIGNA extends Mrte {
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 3);
	}
	public Object result(Object param) throws Exception {
		return inProcess((Vector[]) param);
	}
	public String[] inProcess(Vector[] vec) {
		Mrecord r_ciginsured = Masic.opens("ciginsured@cigna");
		Mrecord r_cigpolicy = Masic.opens("cigpolicy@cigna");
		Mrecord r_cigbeneficiary = Masic.opens("cigbeneficiary@cigna");
		Mrecord r_cigprospect = Masic.opens("cigprospect@cigna");
		Mrecord r_cigprospectresult = Masic.opens("cigprospectresult@cigna");
		Vector p_vec[] = (Vector[]) vec;
		int[] check = new int[]{ 0, 0 };
		//[0] = number of insured found by ClientYC.haveYC
        //[1] = number of insured not found
		for (int i = 0; i < p_vec.length; i++) {
			for (int m = 0; m < p_vec[i].size(); m++) {
				// The array index picks the layout, so any element past index 2 is read but never
				// inserted.
				switch (i) {
					case 0 :
						{
							Rcigpolicy rec_cigpolicy = new Rcigpolicy();
							rec_cigpolicy.setRecord((byte[]) p_vec[i].elementAt(m));
							r_cigpolicy.insert(rec_cigpolicy);
						}
						break;
					case 1 :
						{
							Rciginsured rec_ciginsured = new Rciginsured();
							rec_ciginsured.setRecord((byte[]) p_vec[i].elementAt(m));
							r_ciginsured.insert(rec_ciginsured);
						}
						break;
					case 2 :
						{
							Rcigbeneficiary rec_cigbeneficiary = new Rcigbeneficiary();
							rec_cigbeneficiary.setRecord((byte[]) p_vec[i].elementAt(m));
							r_cigbeneficiary.insert(rec_cigbeneficiary);
						}
						break;
				}
			}
		}
		// This pass must follow the inserts above, because the plan code is looked up in the
		// cigpolicy records they added.
		for (int n = 0; n < p_vec[1].size(); n++) {
			Rciginsured rec_ciginsured = new Rciginsured();
			rec_ciginsured.setRecord((byte[]) p_vec[1].elementAt(n));
			r_cigprospect.set("prospectID", rec_ciginsured.get("cignaPolicyNo"));
			r_cigprospect.set("checkDate", DateInfo.sysDate());
			r_cigprospect.set("firstName", rec_ciginsured.get("firstName"));
			r_cigprospect.set("lastName", rec_ciginsured.get("lastName"));
			r_cigprospect.set("birthDate", rec_ciginsured.get("birthDate"));
			r_cigprospect.set("idNo", rec_ciginsured.get("idNo"));
			// The checkDate stamped here is the key RteCheckAndApprovePolicy later uses to find
			// today's prospects.
			r_cigprospect.set("loadStatus", "Y");
			r_cigprospect.insert();
			// Only the result buffer is cleared, so planCode stays blank when no matching policy
			// is found.
			r_cigprospectresult.set(' ');
			r_cigprospectresult.set("prospectID", rec_ciginsured.get("cignaPolicyNo"));
			boolean FoundPlan = r_cigpolicy.equal(rec_ciginsured.get("transactionType") + rec_ciginsured.get("referenceNo") + rec_ciginsured.get("endorsementNo"));
			if (FoundPlan)
				r_cigprospectresult.set("planCode", r_cigpolicy.get("planCode"));
			boolean haveYC = ClientYC.haveYC(rec_ciginsured.get("idNo"), rec_ciginsured.get("firstName"), rec_ciginsured.get("lastName"), rec_ciginsured.get("birthDate"));
			if (haveYC) {
				r_cigprospectresult.set("result", "R");
				check[0] += 1;
			} else {
				r_cigprospectresult.set("result", "Y");
				check[1] += 1;
			}
			r_cigprospectresult.insert();
		}
		String[] a_txt = new String[]{ Integer.toString(check[0]), Integer.toString(check[1])};
		return a_txt;
	}
}

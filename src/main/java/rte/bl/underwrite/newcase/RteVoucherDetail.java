/*
 * Lists the payment lines of one submission at a branch. result scans every submit record of the
 * branch, and for each with the given submit number adds a three-string row (payment label, face
 * amount, trimmed description) for each detail line not marked cleared.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.M;

import rte.CheckParam;
import rte.Mrte;

import utility.branch.PayBy;
import utility.cfile.TempFile;

public class RteVoucherDetail extends Mrte{

public RteVoucherDetail(){
	super();
}
public boolean paramOK(Object input){
	return CheckParam.checkStringArray(input, 0);
}
public Object result(Object input) throws Exception{
	String[]	keys = (String[])input;
	String		branch = keys[0], submitNo = keys[1];
	Vector		result = new Vector();

	// Element 0 is an empty string, so payment rows start at index 1.
	result.add("");

	TempFile	submit = PaymentInfo.getAllSubmit(branch);
	boolean		isOk = submit.first();

	for(; isOk ; isOk = submit.next()){
		if(submit.get("submitNo").compareTo(submitNo) == 0){
			TempFile	detail = PaymentInfo.getPaymentDetail(submit.get("submitBranch"),
					submit.get("paymentID"), submit.get("submitNo"), submit.get("submitAmount"));
			boolean		isFine = detail.first();
			for(; isFine ; isFine = detail.next()){
				String[]	vouch = new String[3];
				if(detail.get("clearRecord").compareTo("Y") != 0){
					// Types other than M and C map payerFlag through PayBy.getDesc shifted down by
					// one, so flag 1 reads entry 0.
					if(detail.get("paymentType").compareTo("M") == 0)
						vouch[0] = M.stou("\u00e0\u00a7\u00d4\u00b9\u00ca\u00b4");
					else if(detail.get("paymentType").compareTo("C") == 0)
						vouch[0] = M.stou("\u00ba\u00d1\u00b5\u00c3\u00e0\u00a4\u00c3\u00b4\u00d4\u00b5");
					else
						vouch[0] = PayBy.getDesc(M.ctoi(detail.get("payerFlag"))-1);
					vouch[1] = detail.get("faceAmount");
					vouch[2] = detail.get("description").trim();
					result.add(vouch);
				}
			}
		}
	}
	return result;
}
}

/*
 * RTE entry point: result reads the policy number, receive date and job number from positions 1 to
 * 3 of the parameter array. It builds a DataRec from them, wraps it in a PostApp and returns that
 * object's Vector form.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import rte.CheckParam;
import rte.Mrte;

import utility.underwrite.worksheet.PostApp;

public class RteGetWorksheet extends Mrte {

	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj,0);
	}

	public Object result(Object obj) throws Exception {
		Object[] param = (Object[])obj;
		boolean cancel = param[0].equals(Boolean.TRUE);
		String policyNo = param[1].toString();
		String receiveDate = param[2].toString();
		String jobNo = param[3].toString();
		System.out.println("Create Data Rec");
		DataRec dr = new DataRec(policyNo,receiveDate,jobNo);
		System.out.println("Create Post App [RTE Side]");
		PostApp pa = new PostApp(dr);
		System.out.println("Convert to Vector");
		return pa.getVector();
	}
}

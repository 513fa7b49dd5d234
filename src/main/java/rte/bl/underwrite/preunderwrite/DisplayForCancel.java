/*
 * Gathers display data for one job step of an application. The application is found by reference
 * in the month's appln file and the job by reference plus sequence number; if either is missing,
 * the call exits with code 9.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.GetProcessDesc;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class DisplayForCancel extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object obj) throws Exception {
		String[] pr = (String[]) obj;
		String yymm = pr[0];
		String reference = pr[1];
		String seqNo = pr[2];

		Mrecord fap = CFile.opens("cunderwrite", "appln" + yymm);
		if (!fap.equal(reference))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd "), 9);

		Mrecord job = CFile.opens("cunderwrite", "job" + yymm);
		if (!job.equal(reference + seqNo))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00d1\u00e9\u00b9\u00b5\u00cd\u00b9"), 9);

		// The order is fixed: full name, process number, its description, send, psReceive and
		// return dates, remark, then the OTHER description from GetProcessDesc.
		Vector v = new Vector();
		v.addElement(UNW.getFullName(fap.copy()));
		v.addElement(job.get("processNo"));
		v.addElement(UNW.processDesc(job.get("processNo")));
		v.addElement(job.get("sendDate"));
		v.addElement(job.get("psReceiveDate"));
		v.addElement(job.get("returnDate"));
		v.addElement(job.get("remark"));
		v.addElement(new GetProcessDesc().getDesc(yymm, reference, seqNo, "OTHER"));

		return v;
	}

}

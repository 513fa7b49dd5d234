/*
 * Clears psReceiveDate on every job-month record of one application whose process number is 17.
 * result selects that application's rows in the given yymm job data and rebuilds each one as a
 * Record through getRecord. It then passes the old and changed beans to
 * CunderwriteCenter.updateJobYYMM, using the user inherited from MrteUsr. It always returns null.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.ArrayList;
import java.util.Iterator;

import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteUpdateFilePEHO extends MrteUsr {

public boolean paramOK(Object obj) {
	// Expects a String array of two elements: the yymm and the application number.
	return CheckParam.checkStringArray(obj, 2);
}

@Override
public Object result(Object p) throws Exception {
	String[] param = (String[]) p;
	String yymm = param[0];
	String applicationNo = param[1];
	System.out.println("yymm=" + yymm + "  applicationNo=" + applicationNo);
	CunderwriteCenter center = new CunderwriteCenter();
	XTempList xtl = new SelectJobYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
       
	Record rec;

	for (boolean nv = xtl.first(); nv; nv = xtl.next()) {
		rec = getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()), xtl);
    	JobYYMMBean jobYYMMBeanOld = JobYYMMRecord.getJobYYMMBean(rec);
    	String pno = jobYYMMBeanOld.getProcessNo().trim();
    	// The process number is trimmed before comparing, so padding around 17 still matches.
    	if (pno.compareTo("17") == 0){
	        // The changed bean comes from a second call on the same record, made after the old
	        // bean was taken.
	        JobYYMMBean jobYYMMBean = JobYYMMRecord.getJobYYMMBean(rec);
	        jobYYMMBean.setPsReceiveDate("00000000");
	        center.updateJobYYMM(user, yymm, jobYYMMBeanOld, jobYYMMBean);
    	}
	}
	return null;
}

/**
 * Copies every default field of xtl's current row into rec by name and returns rec.
 */
Record getRecord(Record rec, XTempList xtl) {
	Iterator it = ((ArrayList) xtl.getDefaultFields()).iterator();
	while (it.hasNext()) {
		String field = (String) it.next();
		rec.set(field, xtl.get(field));
	}
	return rec;
}

public static void main(String[] arg) {
	try {
		System.out.println("====>>start date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
		new RteUpdateFilePEHO().result(new String[] { "6102", "020795266" });
		System.out.println("====>>end date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
	} catch (Exception e) {
		System.out.println("Error : " + e.getMessage());
	}

}
}

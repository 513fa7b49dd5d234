/*
 * Lists applications that have waited at the PROPOSE_PHYSICIAN step for at least four working days
 * before a given date. result walks every pre-underwrite record and loads its job records by
 * application number. For each PROPOSE_PHYSICIAN job whose psReceiveDate passes M.itis with '0',
 * it looks up the employee and applicant through CunderwriteCenter, counts non-holiday days and
 * adds a seven-string row to the returned Vector. getRecord turns each temp-list row into a record
 * the bean converters accept.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RteSearchConsult extends MrteUsr {
	TempFile tmp;

	public boolean paramOK(Object p) {
		return p instanceof String;
	}

	public Object result(Object p) throws Exception {
		System.out.println("CALL RteSearchConsult");
		String date = (String) p;
		Vector vData = new Vector();

		CunderwriteCenter cintegration = new CunderwriteCenter();
		SelectPreunderwrtCunderwrite psPreunderwrt = new SelectPreunderwrtCunderwrite();
		SelectJobYYMMCunderwrite psJobYYMM = new SelectJobYYMMCunderwrite();

		XTempList tlPreunderwrt = psPreunderwrt.selectAll();
		XTempList tlJobYYMM;
		for (boolean b=tlPreunderwrt.first();b; b=tlPreunderwrt.next()) {
			PreunderwrtBean bean = PreunderwrtRecord.getPreunderwrtBean(getRecord(PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance()),tlPreunderwrt));
			// The YYMM argument is inYYMM with its first two characters dropped, so inYYMM must
			// hold at least two characters.
			tlJobYYMM = psJobYYMM.selectByApplicationNo(bean.getInYYMM().substring(2), bean.getApplicationNo());
			for(boolean s=tlJobYYMM.first();s; s=tlJobYYMM.next()) {
				JobYYMMBean beant = JobYYMMRecord.getJobYYMMBean(getRecord(JobYYMMRecord.getRecord(JobYYMMBean.newInstance()),tlJobYYMM));
				
				if (beant.getProcessNo().equals(ProcessID.PROPOSE_PHYSICIAN)&&M.itis(beant.getPsReceiveDate(),'0')){
					EmployeeBean tmpEmployee = cintegration.getEmployeeByEmployeeNo(user,bean.getEmployeeID());
					// Jobs whose employee or application cannot be found are skipped rather than
					// reported.
					if (tmpEmployee == null) continue;
					ApplnYYMMBean applnbean = cintegration.getApplnYYMMByApplicationNo(user,bean.getInYYMM().substring(2),bean.getApplicationNo());
					if (applnbean == null) continue;
					// count working days from the send date up to the given date
					int c=0;
					String d = beant.getSendDate();
					// Counts each day from the send date onward, skipping holidays, while d ranks
					// before date under M.cmps; e.g. three non-holiday days give c = 3, and no row
					// is added.
					while (M.cmps(d,date) < 0) {
						if(!DateInfo.isHoliday(d)) c++;
						d = DateInfo.nextDay(d, 1);
					}
					
					if(c >= 4) {
					String data[]={
							tmpEmployee.getSection(),
							tmpEmployee.getPosition(),
							tmpEmployee.getFirstName(),
							bean.getApplicationNo(),
							Prename.getAbb(applnbean.getPreName())+applnbean.getFirstName()+"  "+applnbean.getLastName(),
							beant.getSendDate(),
							M.itoc(c)};
					vData.addElement(data);				
					System.out.println(bean.getApplicationNo()+":"+tmpEmployee.getEmployeeNo());
					}
				}
			}
		}

		return vData;
	}

	/**
	 * Copies each default field of the current row of f, by name, into rec and returns that same
	 * rec.
	 */
	Record getRecord(Record rec, XTempList f) {
		ArrayList array = f.getDefaultFields();
		Iterator iter = array.iterator();
		while(iter.hasNext())
		{
			String key = (String)iter.next();
			rec.set(key,f.get(key));
		}
		return rec;
	}

	public static void main(String[] args) throws Exception {
		String date = DateInfo.sysDate();
		RteSearchConsult ast = new RteSearchConsult();
		ast.result(date);
	}

}

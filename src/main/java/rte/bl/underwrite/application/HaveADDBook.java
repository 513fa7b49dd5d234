/*
 * Answers whether an application both mentions ADD and has a received process-10 step. result
 * unpacks a two-string parameter (year-month, application number) and passes it to getADD, which
 * scans that month's job records for the application.
 */
package rte.bl.underwrite.application;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class HaveADDBook extends Mrte{

	public boolean paramOK(Object p) {
		return CheckParam.checkStringArray(p, 2);
	}

	public Object result(Object p) throws Exception {
		String [] x = (String [])p;
		String yymm = x[0];
		String appno = x[1];
		return getADD(yymm,appno);
	}

	public Boolean getADD(String YYMM,String applicationNo) throws Exception{
		boolean haveADD = false;
		boolean receiveBK= false;
		boolean  b;
		String s;
		Mrecord jb = CFile.opens("job"+YYMM+"@unwapplication");
			// The loop stops as soon as applicationNo changes, so only this application's run of
			// records is read; the two flags may be set by different records.
			for (b = jb.great(applicationNo);b && jb.get("applicationNo").compareTo(applicationNo)==0;b=jb.next()) {
			s = jb.get("remark");
			if (s.indexOf("ADD")>=0) haveADD = true;
			s = jb.get("processNo");
			// A receive is counted only for processNo "10" and only when M.itis does not report
			// psReceiveDate as all '0'.
			if (s.compareTo("10")==0 && (!M.itis(jb.get("psReceiveDate"),'0')))  receiveBK = true;
		}
		System.out.println("GETADD - "+haveADD+" "+receiveBK);
		b = haveADD && receiveBK;
		return new Boolean(b);
	}

}

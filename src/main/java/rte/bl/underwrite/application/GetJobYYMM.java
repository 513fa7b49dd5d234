/*
 * Lists every job of one application in a period's job file as {processNo, sendDate,
 * psReceiveDate} arrays, in key order. result takes {yymm, appno} and passes them to getJob.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class GetJobYYMM extends Mrte {

  public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
  }

	public Object result(Object param) throws Exception {
		String[] array = (String[])param;
		String yymm = array[0];
		String appno = array[1];

		return getJob(yymm,appno);
	}

	public Vector getJob(String yymm,String appno) throws Exception {
		Mrecord job = CFile.opens("job"+yymm+"@unwapplication");
		Vector v = new Vector();
		try {
			// An application with no jobs yields an empty vector, and the finally block closes the
			// file even when a read throws.
			boolean ok = job.great(appno);
			while(ok && job.get("applicationNo").compareTo(appno) == 0) {
			  v.add(new String[]{ job.get("processNo"),job.get("sendDate"),job.get("psReceiveDate") });
			  ok = job.next();
			}
		} finally {
			job.close();
		}
		return v;
	}
}

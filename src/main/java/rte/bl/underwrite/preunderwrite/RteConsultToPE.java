/*
 * Lists the earlier consultation steps of one application that were sent to an employee holding
 * position "PE". par[0] picks the suffix of the job and appln files, and par[1] is the application
 * number. Job rows are read from that key until applicationNo changes, and only rows with one of
 * five propose or consult process IDs are examined. The employee number is taken from the remark
 * and looked up in the employee file. Each match adds the string "sendDate:psReceiveDate:calDay
 * value:employeeNo" to the returned Vector.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RteConsultToPE extends Mrte {

	public boolean paramOK(Object par) {
		return par instanceof String[];
	}
	public Object result(Object par) throws Exception {
	  return searchConsultPE((String[])par);
	  
	}
	Vector searchConsultPE(String[] par) throws Exception {
		Vector forDialog = new Vector();
		Mrecord jobRec = Masic.opens(new StringBuffer().append("job").append(par[0]).append("@cunderwrite").toString());
		Mrecord appRec = Masic.opens(new StringBuffer().append("appln").append(par[0]).append("@cunderwrite").toString());
		Mrecord empRec = Masic.opens("employee@cunderwrite");
			// Lookups by employee number below use key 2 of the employee file.
			empRec.start(2);
			boolean ok;
			// Stops at the first row whose applicationNo differs from par[1].
			for (ok = jobRec.great(par[1]);ok;ok = jobRec.next()) {
				if ((jobRec.get("applicationNo").compareTo(par[1]) != 0))
					break;
				   if ((jobRec.get("processNo").compareTo(ProcessID.PROPOSE_SUPERVISOR) == 0)||
					   (jobRec.get("processNo").compareTo(ProcessID.PROPOSE_INVESTIGATION) == 0)||
					   (jobRec.get("processNo").compareTo(ProcessID.PROPOSE_REQUEST_HISTORY) == 0)||
					   (jobRec.get("processNo").compareTo(ProcessID.CONSULT_PROPOSE_PHYSICIAN) == 0)||
					   (jobRec.get("processNo").compareTo(ProcessID.PROPOSE_CONCLUDE) == 0)) {
					// Rows whose remark contains this fixed marker are skipped.
					if (jobRec.get("remark").indexOf(M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1")) >= 0) continue;
					if (jobRec.get("remark").indexOf("/") >= 0) {
							// The employee number is the third '/'-separated part. A remark with
							// only one '/' gives fewer than three parts and throws
							// ArrayIndexOutOfBoundsException.
							String[] sp = jobRec.get("remark").split("/");
							if (empRec.equal(sp[2]))
								if (empRec.get("position").compareTo("PE") == 0) {
								   forDialog.add(jobRec.get("sendDate")+":"+jobRec.get("psReceiveDate")+":"+DateInfo.calDay(jobRec.get("sendDate"),jobRec.get("psReceiveDate"))+":"+empRec.get("employeeNo"));
								}
								
					} else {
							// Otherwise the number follows a three-character marker. A marker at
							// index 0 is not accepted, because st must be greater than 0.
							int st = jobRec.get("remark").indexOf(M.stou("\u00a4\u00d8\u00b3"));
							if (st > 0) {
								// Skips the marker and takes the first space-separated token. If a
								// space follows the marker right away, that token is empty and the
								// row is skipped.
								String[] sp = jobRec.get("remark").substring(st+3).split(" ");
								if (sp[0].trim().length() == 0) continue;
								if (empRec.equal(sp[0]))
									if (empRec.get("position").compareTo("PE") == 0) {
										forDialog.add(jobRec.get("sendDate")+":"+jobRec.get("psReceiveDate")+":"+DateInfo.calDay(jobRec.get("sendDate"),jobRec.get("psReceiveDate"))+":"+empRec.get("employeeNo"));
									
									}
							}		
					}
				   }
				}
			appRec.close();
			jobRec.close();
			empRec.close();
		return forDialog;
	}
}

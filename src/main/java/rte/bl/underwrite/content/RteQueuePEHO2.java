/*
 * For each String array in the input Vector, finds the application whose number is element 0 in
 * the monthly appln files, starting from a period taken from today's date and stepping back one
 * month per miss, for up to six periods. If the record names an underwriter, that code is resolved
 * through EmployeePosition.getUnderwrt; otherwise a pre-underwriting queue record is built and
 * handed to JobDistributor. The field hpol carries the open application record from result into
 * insertTempPre. The returned Vector holds one underwriter string per application found, and
 * applications not found add nothing.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.contentreport.EmployeePosition;
import rte.bl.underwrite.queue.JobDistributor;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteQueuePEHO2 extends Mrte {
	Mrecord hpol;

	public boolean paramOK(Object obj) {
		return obj instanceof Vector;
	}

	public Object result(Object obj) throws Exception {
		System.out.println("in RteQueuePEHO.............................................");
		Vector v = (Vector) obj;
		Vector returnVect = new Vector();
		for (int i = 0; i < v.size(); i++) {
			boolean isQueue = false;
			String[] applicationNo = (String[]) v.elementAt(i);
			String underwriter = "";
			String policyperiod = "";
			String sysDate = DateInfo.sysDate();
			// sysDate is read as YYYYMMDD, so substring(6) is the day. A day of "11" or later
			// keeps the current month and an earlier day uses the month before; for example
			// 20240315 gives 202403, while 20240305 gives prevMonth("202402"-bound input
			// "202403").
			if ("11".compareTo(sysDate.substring(6)) <= 0) {
				policyperiod = sysDate.substring(0, 6);
			} else {
				policyperiod = prevMonth(sysDate.substring(0, 6));
			}
			try {
				// The instance is discarded; building it here turns a constructor failure into an
				// "Error : " exception before any file is opened.
				EmployeePosition emp = new EmployeePosition();
			} catch (Exception al) {
				throw new Exception("Error : " + al.getMessage());
			}
			System.out.println("polperiod == " + policyperiod);
			int ct = 0;
			// Each miss closes the file and moves policyperiod back one month, so at most six
			// files are tried; after six misses isQueue stays false.
			while (ct < 6) {
				try {
					// The file name uses the YYMM part of the period, e.g. 202403 opens
					// appln2403@unwapplication.
					hpol = CFile.opens("appln" + policyperiod.substring(2, 6) + "@unwapplication");
					if ((hpol == null) || (hpol.lastError() != 0)) {
						throw new Exception(M.stou("Can not opne File appln") + policyperiod.substring(2, 6));
					}
					System.out.println("open file appln" + policyperiod.substring(2, 6) + " ........... success");
					if (!hpol.equal(applicationNo[0])) {
						hpol.close();
						ct++;
						policyperiod = prevMonth(policyperiod);
						continue;
					}
					// "0000000" marks an application with no underwriter assigned yet.
					if (hpol.get("underwriter").compareTo("0000000") != 0) { // if underwriter
																				// is already
																				// assigned
						underwriter = EmployeePosition
								.getUnderwrt(hpol.get("underwriter"), true);
						hpol.close();
						isQueue = true;
					} else {
						try {

							// insertTempPre reads totalSum and score from hpol, so it must run
							// before hpol.close().
							underwriter = insertTempPre(policyperiod,
									applicationNo[0]);
							hpol.close();
							isQueue = true;
						} catch (Exception e) {
							throw new Exception("Error : 2 " + e.getMessage());
						}
					}
					break;
				} catch (Exception e) {
					throw new Exception("Error 3 : " + e.getMessage());
				}

			} // while (ct<6)
			if (isQueue)
				returnVect.addElement(underwriter);
		} // for
		return returnVect;
	}

	/**
	 * Clears the record buffer and fills a tmppreunderwrt row with the application number, today's
	 * date, process "03", the six-character period, sum and quota from hpol's current record and
	 * reserve "2", then returns what distributePre returns for it.
	 */
	String insertTempPre(String inYym, String apln) throws Exception {
		System.out.println("in queueing ref ======================" + apln);
		Mrecord temp = CFile.opens("tmppreunderwrt@unwqueueing");
		if ((temp != null) && (temp.lastError() == 0)) {
			temp.set('0');
			temp.set("applicationNo", apln);
			temp.set("receiveDate", DateInfo.sysDate());
			temp.set("processNo", "03");
			temp.set("inYYMM", inYym.substring(0, 6));
			temp.set("sum", hpol.get("totalSum"));
			temp.set("quota", hpol.get("score"));
			temp.set("reserve", "2");
			JobDistributor jd = new JobDistributor(manit.rte.UserInfo.getInstance());
			System.out.println("start queueing................");
			return jd.distributePre(temp);
		} else
			throw new Exception("Can not open File tmppreunderwrt@unwqueueing");
	}

	private String prevMonth(String month) {
		String msub = month.substring(4);
		String ysub = month.substring(0, 4);
		String next_month = M.dec(msub);
		// When the month part comes back as "00" it becomes "12" and the same call is applied to
		// the year part.
		if (next_month.compareTo("00") == 0) {
			next_month = "12";
			ysub = M.dec(ysub);
		}
		return ysub + next_month;
	}
}

/*
 * Collects policies as a Vector of byte arrays, one per record. It keeps only policies with no
 * imagePNG2/updatePNG record or with an all-zero createDate there. result first fills a temp file
 * keyed by type and policy number. In mode P it holds the single policy found by TskSearchSpec.
 * Otherwise insertDate fills it from the daily file of one date, or of each date the copy queue
 * has not reached, keeping only listed types on server forServer.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.MasicSpec;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.policy.DocumentType;
import utility.underwrite.policy.SearchAttr;

public class TskImageVector extends Mrte {
	Mrecord temp;

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 0);
	}

	/**
	 * Server wanted by insertDate, read from data[3] only outside mode P; getServer yields 1, 2 or
	 * 3, so any other value matches no policy.
	 */
	int forServer = 0;

	public Object result(Object param) throws Exception {
		String[] data = (String[]) param;
		makeTemp();
		String ttname = temp.name();
		if (data[0].compareTo("P") == 0) {
			String key = data[2];
			SearchAttr search = (SearchAttr) new TskSearchSpec().result(new String[] { "000", key });
			temp.set("policyType", DocumentType.PLAN_CHAR[search.planType]);
			temp.set("policyNo", search.policyNo);
			temp.set("yymm", search.yymm);
			temp.set("applicationNo", search.appno);
			temp.set("insuredName", search.insuredName);
			temp.insert();
		} else {
			Mrecord copyQueue;
			String NL = data[1];
			String key = data[2];
			forServer = M.ctoi(data[3]);
			if (M.itis(key, '0')) {
				copyQueue = CFile.opens("cunderwrite", "laser_copyqueue");
				if (copyQueue.first()) {
					String brr = DateInfo.sysDate();
					// last bounds the catch-up loop: each date from the queue's nextDate up to and
					// including last is read, and the first date past it is stored back as
					// nextDate so the next run resumes there without repeating a day.
					String last = M.nextdate(brr, -12);
					for (key = copyQueue.get("nextDate"); M.cmps(key, last) <= 0; key = M.nextdate(key, 1))
						insertDate(NL, key);
					copyQueue.set("nextDate", key);
					copyQueue.update();
				}
			} else
				insertDate(NL, key);
		}
		Mrecord mrecVector = CFile.opens("imagePNG2", "updatePNG");

		Vector v = new Vector();
		boolean ok = temp.first();
		while (ok) {
			// skip policies whose image already has a create date
			if (mrecVector.equal(temp.get("policyNo")) && !M.itis(mrecVector.get("createDate"), '0')) {
				ok = temp.next();
			} else {

				Mrecord tmp = temp.copy();
				v.add(tmp.getBytes());
				ok = temp.next();

			}
		}

		// The temp file is closed and deleted here, so its name is never returned and the Vector
		// is the only result.
		temp.close();

		Masic.remove(ttname);

		return v;
				
				}
   /******************
	 * adds the policies of the daily file for date whose policy type is in NL
	 * and whose image server is forServer
	 ******************/
	private void insertDate(String NL, String date) throws Exception {
		Mrecord underwriteTmp = CFile.opens("cunderwrite", "daily" + date.substring(0, 6));
		underwriteTmp.start(2);
		String key = date.substring(6);
		// Key 2 is positioned at the first record for the policy date, and the loop stops at the
		// first record with a different policyDate.
		boolean ok = underwriteTmp.equal(key);
		while (ok && (underwriteTmp.get("policyDate").compareTo(key) == 0)) {
			if (NL.indexOf(underwriteTmp.get("policyType")) >= 0 && getServer(underwriteTmp.get("policyNo")) == forServer) {
				temp.set("policyType", underwriteTmp.get("policyType"));
				temp.set("policyNo", underwriteTmp.get("policyNo"));
				temp.set("yymm", underwriteTmp.get("yymm"));
				temp.set("applicationNo", underwriteTmp.get("applicationNo"));
				temp.set("insuredName", underwriteTmp.get("insuredName"));
				temp.insert();
			}
			ok = underwriteTmp.next();
		}
	}
   /******************
	 * image server (1 to 3) of a policy number
	 ******************/
	private int getServer(String policyNo) {
		// policyNo mod 6000 as four digits, server taken from the first digit
		String walk = M.setlen(M.ltoc(Long.parseLong(policyNo) % 6000), 4);
		// Example: policy number 12345678 gives 12345678 mod 6000 = 3678, first digit 3, so server
		// 2; first digits 4 and 5 fall to the default and give 3. A non-numeric policy number
		// makes Long.parseLong throw out of result.
		int server = Integer.parseInt(walk.substring(0, 1));
		switch (server) {
			case 0:
			case 1:
				return 1;
			case 2:
			case 3:
				return 2;
			default:
				return 3;
		}
	}

	private void makeTemp() {
		Layout layout = new Layout();
		layout.field("policyType", 'T', 1);
		layout.field("policyNo", 'T', 8);
		layout.field("yymm", 'T', 4);
		layout.field("applicationNo", 'T', 9);
		layout.field("insuredName", 'T', 90);
		MasicSpec spec = new MasicSpec(layout);
		spec.addKey(false, false);
		spec.addSegment("policyType");
		spec.addSegment("policyNo");
		temp = Masic.makeTemp("rptcunw", spec);
	}

}

/*
 * Rebuilds print-queue rows in polqueuei for a region from its issued policy-number ranges. result
 * stores the region and the two start numbers in fields, opens the cancellation and ns101 files,
 * and then runs getInd. getInd gathers policy numbers from the ipolrange file, finds each policy's
 * application through getApp, and inserts a row when the application's branch belongs to the
 * region. The returned Vector lists only the policy numbers that failed, each prefixed with ***.
 * The fields must be set and the files opened before getInd runs, since getInd and getApp read
 * them.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/** 
 * Input = String regionCode
 *         String start policy  
 *         String start health
 *         String[] status
 */
public class HelpQueueI extends Mrte {


	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 4);
	}
	
	public Object result(Object p) throws Exception {
		System.out.println("A = 1");
		Object[] param = (Object[])p;
		regionCode = param[0].toString();
		startP = param[1].toString();
		startH = param[2].toString();
		String[] status = (String[])param[3];
				
		System.out.println("A = 2");
		openFiles();
		getInd(status);
			
		System.out.println("A = 3");
		System.out.println("error size= " + vList.size());
		return vList;
	}
	
	/**
	 * Runs result for region P03 with an all-zero health start, so only the policy-range pass
	 * produces numbers.
	 */
	public static void main(String[] arg) {
		try {
			Object[] p = new Object[3];
			p[0] = "P03";
			p[1] = "42157299";
			p[2] = "00000000";
			Object[] q = new Object[4];
			q[0] = "P03";
			q[1] = "42157299";
			q[2] = "00000000";
			q[3] = new String[] {"0","0","0","0","0","0"};
			new HelpQueueI().result(q);
		}
		catch (Exception e) {
			System.out.println("Exception = " + e.getMessage());
		}
	}

	private Vector vList = new Vector();
	private Mrecord fcan;
	private Mrecord fns;
	private String regionCode;
	private String startP;
	private String startH;
	
	private void openFiles() throws Exception {
		fcan = CFile.opens("unwunderwrt", "cancelnewpolicy");
		fns = CFile.opens("unwnctrans", "ns101");
	}

	/**
	 * Resolves a policy to its yymm and application record. A cancelled policy is followed to its
	 * ns101 transaction keyed by uScore plus the temporary policy number. An all-zero application
	 * number there gives null, and an application other than the cancelled one is located by
	 * searchTransByApp. Other policies are looked up by searchTransaction with 15. Null is also
	 * returned when the appln file for yymm has no such application.
	 */
	private Object[] getApp(String uScore, String polNo) throws Exception {
		String yymm = null;
		String appNo = null;
		if (fcan.equal(polNo)) {
			if (fns.equal(uScore + fcan.get("tempPolicyNo"))) {
				if (M.itis(fns.get("applicationNo"), '0'))
					return null;
				if (M.cmps(fcan.get("applicationNo"), fns.get("applicationNo")) == 0) {
					yymm = fcan.get("yymm");
					appNo = fcan.get("applicationNo");
				}
				else {
					yymm = URTE.searchTransByApp(fns.get("applicationNo"));
					appNo = fns.get("applicationNo");
				}
			}
		}
		else {
			String[] tryInquiry = new SearchTransByPolicy().searchTransaction(15,polNo);
			System.out.println("FOUND = " + polNo);
			yymm = tryInquiry[0];
			appNo = tryInquiry[1];
		}
		Mrecord rec = CFile.opens("unwmainapplication", "appln" + yymm);
		try {
			if (rec.equal(appNo)) 
				return new Object[] {yymm, rec.copy()};
			else
				return null;
		}
		finally {
			rec.close();
		}
	}
	
	private String[] field = new String[] {
			"cardFlag",
			"policyFlag",
			"cashFlag",
			"endorseFlag",
			"insuredFlag",
			"taxFlag"};

	private void getInd(String[] status) throws Exception {
		System.out.println("hqi 1");
		// Throws when the region has no sub-branches, so nothing is queued for it.
		Vector vBranch = new GetSubBranch().getSubBranch(regionCode);
		System.out.println("hqi 2");
		Vector indPol = new Vector();

		Mrecord f = CFile.opens("unwpolicy", "polqueuei");
		Mrecord fr = CFile.opens("unwrange", "ipolrange");

		// An all-zero startP skips the region's policy ranges; startH does the same below for the
		// ranges of region 001.
		if (!M.itis(startP, '0')) {
			boolean found = fr.equalGreat(regionCode);
			while (found && fr.get("portBranch").compareTo(regionCode) == 0) {
					System.out.println("hqi 3 " + fr.get("portBranch") + " " + fr.get("start") + " " + fr.get("max"));
				// Ranges marked R, or whose max is below the start number, are skipped. Each other
				// range adds every number from the later of start and startP up to one below
				// current. For example, start 100, startP 105 and current 108 add 105, 106 and
				// 107.
				if (fr.get("useFlag").compareTo("R") != 0
					&& M.cmps(fr.get("max"), startP) >= 0) {
					System.out.println("hqi 4 " + fr.get("portBranch") + " " + fr.get("start") + " " + fr.get("max"));
					String start = fr.get("start");
					String end = M.dec(fr.get("current"));
					if (M.cmps(fr.get("start"), startP) < 0)
						start = startP;
					while (M.cmps(start, end) <= 0) {
						System.out.println("hqi 5 " + start);
						indPol.addElement(start);
						start = M.inc(start);
					}
				}
				found = fr.next();
			}
		}
		
		if (!M.itis(startH, '0')) {
			// The same scan repositions the shared range cursor on the ranges of region 001, using
			// startH.
			boolean found = fr.equalGreat("001");
			while (found && fr.get("portBranch").compareTo("001") == 0) {
				if (fr.get("useFlag").compareTo("R") != 0
					&& M.cmps(fr.get("max"), startH) >= 0) {
					String start = fr.get("start");
					String end = M.dec(fr.get("current"));
					if (M.cmps(fr.get("start"), startH) < 0)
						start = startH;
					while (M.cmps(start, end) <= 0) {
						indPol.addElement(start);
						start = M.inc(start);
					}
				}
				found = fr.next();
			}
		}

		for (int i = 0; i < indPol.size(); i++) {
			String polNo = indPol.elementAt(i).toString();
			String yymm = null;
			try {
				// A null from getApp makes aa[0] throw, so that policy is reported with *** like
				// any other failure.
				Object[] aa = getApp("XXX", polNo);
				yymm = aa[0].toString();
				Record app = (Record)aa[1];
				// Only the first matching sub-branch inserts a row; applications from branches
				// outside the region are skipped without being reported.
				for (int j = 0; j < vBranch.size(); j++) {
					if (app.get("branch").compareTo(vBranch.elementAt(j).toString()) == 0) {
						f.set('0');
						f.set("regionCode", regionCode);
						f.set("rpNo", polNo);
						f.set("policyNo", polNo);
						f.set("appNo", app.get("applicationNo"));
						f.set("yymm", yymm);
						f.set("cancelFlag","N");
						// status needs at least six entries, mapped in field order.
						for (int k = 0; k < field.length; k++)
							f.set(field[k], status[k]);
						f.insert();
						break;
					}
				}
			}
			catch(Exception e){
				vList.addElement("***" + polNo);
			}
		}
	}
}

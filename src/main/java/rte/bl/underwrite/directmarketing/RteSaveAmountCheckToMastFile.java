/*
 * Batch task that walks one channel's cancelled direct-marketing policies and, for those whose
 * cancel date falls within a date window, writes a cancel status into the matching ordmast or
 * indmast record. It then flags the cancel row in reserve so that the same row is not applied
 * twice. execute takes channel code, start date and end date as a String array, builds fresh
 * data-access objects in the instance fields and calls updateToMast. updateToMast picks the master
 * by policy-number prefix and calls updateOrdMaster or updateIndMaster. An exception that reaches
 * execute becomes a Result with its message and code -1; success returns Boolean true with code 0.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.CanceldmpolicyBean;
import layout.bean.cunderwrite.CanceldmpolicyRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectCanceldmpolicyCunderwrite;

import utility.cfile.XTempList;

public class RteSaveAmountCheckToMastFile implements TaskUsr {
	
	/**
	 * These fields are set by execute and read by the update methods, so those methods depend on
	 * execute having run first.
	 */
	UserInfo user;
	CunderwriteCenter unw = new CunderwriteCenter();
	PolicyData polData;
	SelectCanceldmpolicyCunderwrite selCDP;

	public Result execute(UserInfo user, Object obj) {
		String[] parameter = (String[]) obj;
		boolean chkMast = false;
		Result result = null;

		try {
			System.out.println(" =========== RteSaveAmountCheckToMastFile ================== ");

			this.user = user;
			// Replaces the instance built when the field was initialized, so each run works with a
			// new CunderwriteCenter.
			unw = new CunderwriteCenter();

			polData = new PolicyData();
			selCDP = new SelectCanceldmpolicyCunderwrite();

			updateToMast(parameter[0], parameter[1], parameter[2]);

			System.out.println(" =============================================== ");
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		
		return new Result(new Boolean(true), 0);
	}
	
	public void updateToMast(String channelCode, String startDate, String endDate)
		throws Exception {
		
		// A single Record is created here and passed to getRecord for every matching row below.
		Record cancelPol =
			CanceldmpolicyRecord.getRecord(CanceldmpolicyBean.newInstance());
		XTempList xcancelPol = selCDP.selectByChannelCode(channelCode);

		boolean ok = xcancelPol.first();
		while (ok) {

			// A row passes when M.cmps(startDate, cancelDate) is not positive and M.cmps(endDate,
			// cancelDate) is not negative; any other row is only stepped past.
			if (M.cmps(startDate, xcancelPol.get("cancelDate")) <= 0
				&& M.cmps(endDate, xcancelPol.get("cancelDate")) >= 0) {

				String typeOfPolicy = "O";
				// A policy number whose first two characters after trimming are 92 goes to
				// indmast, and every other number goes to ordmast. A trimmed number shorter than
				// two characters throws from substring and ends the run with -1.
				if (M.cmps(xcancelPol.get("policyNo").trim().substring(0, 2), "92") == 0)
					typeOfPolicy = "I";

				System.out.println(" --policyNo " + xcancelPol.get("policyNo"));
				System.out.println(" ---------------- >>> typeOfPolicy : " + typeOfPolicy);

				if (typeOfPolicy.compareTo("O") == 0) {
					updateOrdMaster(startDate, xcancelPol.getRecord(cancelPol));
				} else {
					updateIndMaster(startDate, xcancelPol.getRecord(cancelPol));
				}

				ok = xcancelPol.next();

			} else {
				ok = xcancelPol.next();
			}

		}

	}

	public void updateOrdMaster(String date, Record cancelPol) 
			throws Exception { 
		
		Record ordmast =
			polData.getOrdmastRecordByPolicyNo(user, cancelPol.get("policyNo"));

		// A reserve of M marks a cancel row already applied, so it is skipped; a policy with no
		// ordmast record is skipped as well.
		if (ordmast != null && !cancelPol.get("reserve").equals("M")) {
			OrdmastBean oordbean = OrdmastRecord.getOrdmastBean(ordmast);
			CanceldmpolicyBean ocdpbean = CanceldmpolicyRecord.getCanceldmpolicyBean(cancelPol);

			// Status A or B sets policyStatus1 to '#' and status C sets it to 'X'. In every case
			// the old policyStatus1 moves into policyStatus2 and the cancel date becomes
			// policyStatusDate1. Any other status changes nothing.
			if (cancelPol.get("cancelStatus").equals("A") || cancelPol.get("cancelStatus").equals("B") ) {
			
				ordmast.set("policyStatus2", ordmast.get("policyStatus1"));
				ordmast.set("policyStatus1", "#");
				ordmast.set("policyStatusDate1", cancelPol.get("cancelDate")); 

				boolean updateOrd = false;
				// A failed master update is caught here and leaves updateOrd false, so reserve is
				// not set and a later run covering the same window processes the row again.
				try {
					OrdmastBean nordbean = OrdmastRecord.getOrdmastBean(ordmast);
					polData.updateOrdmast(user, oordbean, nordbean);
					updateOrd = true;
				} catch (Exception e) {
				} 
			
				if (updateOrd) {
					// Setting reserve only after the master update succeeded is what keeps a rerun
					// from shifting the status a second time, which would overwrite policyStatus2
					// with '#' or 'X'.
					cancelPol.set("reserve", "M");
					CanceldmpolicyBean ncdpbean = CanceldmpolicyRecord.getCanceldmpolicyBean(cancelPol);
					unw.updateCanceldmpolicy(user, ocdpbean, ncdpbean);
				}
			
			} else if (cancelPol.get("cancelStatus").equals("C")) {
				ordmast.set("policyStatus2", ordmast.get("policyStatus1"));
				ordmast.set("policyStatus1", "X"); 
				ordmast.set("policyStatusDate1", cancelPol.get("cancelDate")); 
				
				boolean updateOrd = false;
				try {
					OrdmastBean nordbean = OrdmastRecord.getOrdmastBean(ordmast);
					polData.updateOrdmast(user, oordbean, nordbean);
					updateOrd = true;
				} catch (Exception e) {
				} 

				if (updateOrd) {
					cancelPol.set("reserve", "M");
					CanceldmpolicyBean ncdpbean = CanceldmpolicyRecord.getCanceldmpolicyBean(cancelPol);
					unw.updateCanceldmpolicy(user, ocdpbean, ncdpbean);
				}
			}
		}
	}

	public void updateIndMaster(String date, Record cancelPol) 
			throws Exception { 
		
		Record indmast =
			polData.getIndmastRecordByPolicyNo(user, cancelPol.get("policyNo"));

		// Follows the same steps as updateOrdMaster, applied to the indmast record through
		// updateIndmast.
		if (indmast != null && !cancelPol.get("reserve").equals("M")) {
			IndmastBean oindbean = IndmastRecord.getIndmastBean(indmast);
			CanceldmpolicyBean ocdpbean = CanceldmpolicyRecord.getCanceldmpolicyBean(cancelPol);

			if (cancelPol.get("cancelStatus").equals("A") || cancelPol.get("cancelStatus").equals("B") ) {
			
				indmast.set("policyStatus2", indmast.get("policyStatus1"));
				indmast.set("policyStatus1", "#");
				indmast.set("policyStatusDate1", cancelPol.get("cancelDate")); 
				boolean updateInd = false;
				
				try {
					IndmastBean nindbean = IndmastRecord.getIndmastBean(indmast);
					polData.updateIndmast(user, oindbean, nindbean);
					updateInd = true;
				} catch (Exception e) {
				} 
				
				if (updateInd) {
					cancelPol.set("reserve", "M");
					CanceldmpolicyBean ncdpbean = CanceldmpolicyRecord.getCanceldmpolicyBean(cancelPol);
					unw.updateCanceldmpolicy(user, ocdpbean, ncdpbean);
				}
			} else if (cancelPol.get("cancelStatus").equals("C")) {
				indmast.set("policyStatus2", indmast.get("policyStatus1"));
				indmast.set("policyStatus1", "X"); 
				indmast.set("policyStatusDate1", cancelPol.get("cancelDate")); 
				
				boolean updateInd = false;
				try {
					IndmastBean nindbean = IndmastRecord.getIndmastBean(indmast);
					polData.updateIndmast(user, oindbean, nindbean);
					updateInd = true;
				} catch (Exception e) {
				} 

				if (updateInd) {
					cancelPol.set("reserve", "M");
					CanceldmpolicyBean ncdpbean = CanceldmpolicyRecord.getCanceldmpolicyBean(cancelPol);
					unw.updateCanceldmpolicy(user, ocdpbean, ncdpbean);
				}
			}
		}
	}
}

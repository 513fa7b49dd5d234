/*
 * Builds a reconciliation row for each input of policy number, pay period and pay date. Each row
 * is nine strings: the three inputs, the pay period and pay date from the recurring record, the
 * same pair from the policy master (ordmast, else indmast), and the pair from the first paid
 * receipt row. result casts the parameter to a Vector of String[] and returns a Vector of rows in
 * input order. A source with no data leaves its zero-filled defaults in the row.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;
import utility.underwrite.DMUtility;

public class CheckFileRecuring extends MrteUsr {

	/**
	 * Accepts anything; a parameter that is not a Vector fails in result with a
	 * ClassCastException.
	 */
	public boolean paramOK(Object o) {
		return true;
	}
	
	public Object result(Object o) throws Exception {
		System.out.println("CheckFileRecuring");
		Vector vData = (Vector)o;
		System.out.println("vData " + vData.size());
		return checkFile(vData);
	}
	
	Vector checkFile(Vector vData ) throws Exception {
		
		PolicyData polData = new PolicyData();
		BillingCollectionData billData = new BillingCollectionData();
		CunderwriteCenter unwCenter = new CunderwriteCenter();
		Vector vRes = new Vector();
		for (int i=0; i<vData.size(); i++) {
			
			// Each element must be a String[] holding at least the policy number, pay period and
			// pay date.
			String data[] = (String[])vData.get(i);
			String policyNo = data[0];
			String payPeriod = data[1];
			String payDate = data[2];
			
			// These defaults reach the output whenever their source has no match; rPayPeriod has
			// four zeros where the other period defaults have six.
			String rPayPeriod = "0000";
			String rPayDate = "00000000";
			String msPayPeriod = "000000";
			String msPayDate = "00000000";
			
			String rpPayPeriod = "000000"; // ค่างวดจ่ายเบี้ยที่ออกจาก server core
			String rpPayDate = "00000000";
			
			XTempList receipt = null;
			Record dmrecuring = unwCenter.getDmrecuringRecordByPolciyNo(user,policyNo,payPeriod);			
			if(dmrecuring != null){
				rPayPeriod = dmrecuring.get("payPeriod");
				rPayDate = dmrecuring.get("payDate");				
			}
			
			// ที่ orctrl 
			Record ord = polData.getOrdmastRecordByPolicyNo(user,policyNo);
			if(ord != null){
					receipt = billData.selectOrctrlByPayPeriod(policyNo,payPeriod);
					msPayPeriod = ord.get("payPeriod");
					msPayDate = ord.get("payDate");
			}
			else{
				// หาที่ indmast
				Record ind = polData.getIndmastRecordByPolicyNo(user, policyNo);
				if(ind == null)
				{
					// Neither master has the policy, so a row of defaults is emitted and the
					// receipt scan is skipped.
					vRes.add(new String[]{policyNo,payPeriod,payDate,rPayPeriod,rPayDate,msPayPeriod,msPayDate,rpPayPeriod,rpPayDate});
					continue;
				}
								
				receipt = billData.selectIrctrlByPayPeriod(policyNo,payPeriod);
				msPayPeriod = ind.get("payPeriod");
				msPayDate = ind.get("payDate");
				
			}			
			
			// The scan stops at the first row whose policy or pay period differs; if no paid row
			// is found, rpPayPeriod and rpPayDate keep their defaults.
			boolean ok = receipt.first();
            while(ok && M.cmps(policyNo,receipt.get("policyNo")) == 0 && M.cmps(payPeriod,receipt.get("payPeriod")) == 0){
            	// DM individual plans are matched without comparing payment mode.
            	if(DMUtility.isDMIndPlanByPolicy(policyNo))
            	{
            		if(receipt.get("policyNo").equals(policyNo) && receipt.get("payPeriod").equals(payPeriod) && receipt.get("currentStatus").equals("P")){
                	    rpPayPeriod = receipt.get("payPeriod");
                	    rpPayDate = receipt.get("payDate");
                		break;
                	}
            	}
            	else
            	{
            		// ord is non-null only on the ordmast path. A policy that was read from
            		// indmast has no ordmast mode to compare, so the mode check is skipped.
            		if((ord == null || M.cmps(ord.get("mode"), receipt.get("mode")) == 0) && receipt.get("policyNo").equals(policyNo) && receipt.get("payPeriod").equals(payPeriod) && receipt.get("currentStatus").equals("P")){
                	    rpPayPeriod = receipt.get("payPeriod");
                	    rpPayDate = receipt.get("payDate");
                		break;
                	}
            	}
            	
            	ok = receipt.next();
            }			
			
			// One row per input element, so the output keeps the input's size and order.
			vRes.add(new String[]{policyNo,payPeriod,payDate,rPayPeriod,rPayDate,msPayPeriod,msPayDate,rpPayPeriod,rpPayDate});
		}
		
		return vRes;
	}

	
}

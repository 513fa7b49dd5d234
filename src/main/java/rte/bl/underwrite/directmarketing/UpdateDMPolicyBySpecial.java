package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Random;
import java.util.Vector;

import layout.bean.dmapp.DmticketproBean;
import layout.bean.dmapp.DmticketproRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.DmappCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmrenewstoreCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmticketproDmapp;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class UpdateDMPolicyBySpecial {
	
	UserInfo user = UserInfo.getInstance();
	PolicyData policyData = new PolicyData();
	CunderwriteCenter cunCenter = new CunderwriteCenter();
	DmappCenter dmappCenter = new DmappCenter();
	BillingCollectionData billData = new BillingCollectionData();
	SelectDmticketproDmapp selTicket = new SelectDmticketproDmapp();
	SelectDmrenewstoreCunderwrite selStore = new SelectDmrenewstoreCunderwrite();
	
	public void searchProcess(String toDate) throws Exception {
		
		Vector vSend = new Vector();
		int item = 0;
		int count = 0;
		
		// Find amount that required in this year.
		XTempList xtmpStore = selStore.selectBetweenIssueDate(toDate.substring(0, 4) + "0101", "99999999");
		for (boolean w = xtmpStore.first(); w; w = xtmpStore.next()) {
			if (xtmpStore.get("renewType").charAt(0) == '1' &&
				M.cmps(xtmpStore.get("issueDate"), toDate) <= 0 &&
				M.cmps(xtmpStore.get("endDate"), toDate) >= 0)
				item = M.ctoi(xtmpStore.get("amount"));
		}
		
		// Find count record that is in this month.
		XTempList xtmpTicket = selTicket.selectAll();
		for (boolean x= xtmpTicket.first(); x; x = xtmpTicket.next()) {
			if (xtmpTicket.get("yyyymm").equals(toDate.substring(0, 6)) &&
				xtmpTicket.get("type").charAt(0) == 'S')
				count++;
		}
		
		System.out.println("item : " + item + " count : " + count);
		if (count >= item) return; // check new amount for this month.
		
		// Collect candidate policies from ordmast
		System.out.println("> ord <");
		XTempList xtmpOrdmast = policyData.selectOrdmastBetweenPolicyNo("90\u0000", "90\uffff");
		for (boolean x = xtmpOrdmast.first(); x && xtmpOrdmast.get("policyNo").charAt(0) == '9'; x = xtmpOrdmast.next()) {
			if (xtmpOrdmast.get("policyNo").startsWith("91")) continue;
			if (xtmpOrdmast.get("policyStatus1").charAt(0) != 'I') continue;
			if (xtmpOrdmast.get("mode").charAt(0) != '1' &&
				xtmpOrdmast.get("mode").charAt(0) != '2' &&
				xtmpOrdmast.get("mode").charAt(0) != '4') continue;
			if (!xtmpOrdmast.get("payDate").equals(toDate)) continue;
			
			// Check Due Date and Paid Date
			String dueDate = Insure.dueDate(xtmpOrdmast.get("mode"), xtmpOrdmast.get("effectiveDate"), xtmpOrdmast.get("payPeriod"));
			if(M.cmps(toDate.substring(0, 6), dueDate.substring(0,6)) != 0) continue;

			Record dmmast = cunCenter.getDmmasterRecordByPolicyNo(user, xtmpOrdmast.get("policyNo"));
			if (dmmast != null &&
				dmmast.get("paymentType").charAt(0) == '2' &&
				dmmast.get("mobilePhone").trim().length() == 10 &&
				!M.itis(dmmast.get("mobilePhone"), '0') &&
				!M.itis(dmmast.get("mobilePhone").substring(3), '0')
				) {
				Record dmticket = dmappCenter.getDmticketproRecordByNameID(user, xtmpOrdmast.get("nameID"));
				if(dmticket != null) continue;
				
				String cusName = DMUtility.getMasterName(xtmpOrdmast.get("policyNo"));
				
				System.out.println("policyNo : " + xtmpOrdmast.get("policyNo") + " payDate : " + xtmpOrdmast.get("payDate") + " dueDate : " + dueDate);
				String[] arr = {xtmpOrdmast.get("nameID"),
								xtmpOrdmast.get("policyNo"),
								xtmpOrdmast.get("payPeriod"),
								cusName,
								dueDate,
								xtmpOrdmast.get("payDate"),
								xtmpOrdmast.get("lifePremium"),
								"S",
								toDate.substring(0, 6),
								DateInfo.sysDate()
							   };
				vSend.add(arr);
			}
			
		}
		
		if (vSend.size() > item) {
			Vector randomNo = randomProcess(item - count, vSend);
			for (int i = 0; i < randomNo.size(); i++) {
				String no = ((Integer)randomNo.elementAt(i)).toString();
				String[] arr = (String[])vSend.get(M.ctoi(no));
				Record dmticket = DmticketproRecord.getRecord(DmticketproBean.newInstance());
				dmticket.set("nameID", arr[0]);
				dmticket.set("policyNo", arr[1]);
				dmticket.set("payPeriod", arr[2]);
				dmticket.set("name", arr[3]);
				dmticket.set("dueDate", arr[4]);
				dmticket.set("payDate", arr[5]);
				dmticket.set("premium", arr[6]);
				dmticket.set("type", arr[7]);
				dmticket.set("yyyymm", arr[8]);
				dmticket.set("runDate", arr[9]);
				dmappCenter.insertDmticketpro(user, DmticketproRecord.getDmticketproBean(dmticket));
			}
		} else {
			for (int w = 0; w < vSend.size() && count < item; w++, count++) {
				String[] arr = (String[])vSend.get(w);
				Record dmticket = DmticketproRecord.getRecord(DmticketproBean.newInstance());
				dmticket.set("nameID", arr[0]);
				dmticket.set("policyNo", arr[1]);
				dmticket.set("payPeriod", arr[2]);
				dmticket.set("name", arr[3]);
				dmticket.set("dueDate", arr[4]);
				dmticket.set("payDate", arr[5]);
				dmticket.set("premium", arr[6]);
				dmticket.set("type", arr[7]);
				dmticket.set("yyyymm", arr[8]);
				dmticket.set("runDate", arr[9]);
				dmappCenter.insertDmticketpro(user, DmticketproRecord.getDmticketproBean(dmticket));
			}
		}
	}
	
	public boolean checkBranch(String policyNo, String payPeriod, String rpNo) throws Exception {
		
		Record receipt = null;
		
		if (policyNo.startsWith("92")) {
			receipt = billData.getIrctrlRecordByPolicyNo(user, policyNo, payPeriod, rpNo);
		} else {
			receipt = billData.getOrctrlRecordByPolicyNo(user, policyNo, payPeriod, rpNo);
		}
		
		if (receipt == null) return false;
		if (receipt.get("submitBranch").startsWith("801")) return false;
		if (receipt.get("submitBranch").startsWith("000")) return false;
		if (Branch.isFinanceBranch(receipt.get("submitBranch")) &&
			!receipt.get("submitBranch").startsWith("002")) return false;
		if (Branch.isNonAgent(receipt.get("submitBranch"))) return true;
		
		return true;
	}
	
	Vector randomProcess(int amount, Vector vfile) {
		Random r = new Random();
		int num = 0;
		Vector v = new Vector();
		int count = 0;
		
		int maxRecord = vfile.size();
		System.out.println("maxRecord = " + maxRecord);
		for (int i = 0; count < maxRecord; i++) {
			num = r.nextInt(maxRecord); // random number from 0 to maxRecord - 1
			if (!v.contains(new Integer(num))) {
				count++;
				v.add(new Integer(num));
				System.out.println(num);
				if (count == amount) return v;
			}
		}
		return v;
	}
	
	public static void main(String args[]) {
		try {
			String toDate = DateInfo.sysDate();
			if (args.length > 0) toDate = args[0];
			System.out.println("run toDate : " + toDate);
			
			// Skip dates before 25570501
			if (M.cmps(toDate, "25570501") < 0) return;
			
			UpdateDMPolicyBySpecial upfile = new UpdateDMPolicyBySpecial();
			upfile.searchProcess(toDate);
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
			System.exit(1);
		}
	}
}

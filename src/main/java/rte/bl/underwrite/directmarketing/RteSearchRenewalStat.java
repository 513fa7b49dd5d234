/*
 * Builds renewal statistics for direct-marketing policies. It first collects policies from ordmast
 * (numbers 90000000 to 91999999) and indmast (92000000 to 92999999) whose due period is at or
 * after "255510". It then reads their receipts from orctrl, irctrl and the year tables named with
 * the yyyy argument. Each receipt is added twice: once into tp, totalled by payment month and
 * channel, and once into tmp, broken down by plan type, mode, timeliness and channel. Both
 * TempFiles are rebuilt on each result call and are shared with the two addTemp overloads, so
 * addTemp only works after result has created them.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.Branch;

public class RteSearchRenewalStat extends MrteUsr {
	/**
	 * tmp totals count and premium keyed by plan type, mode, pay timeliness and payment channel.
	 */
	TempFile tmp,tp;	// tp holds totals by month and payment type
	
	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	/**
	 * The argument is a year string, appended to orctrl and irctrl to name the yearly receipt
	 * tables. The result is a Vector holding the tmp rows first and the tp rows second.
	 */
	public Object result(Object o) throws Exception {
		String yyyy = (String)o;
		Vector v = new Vector();	
		
		// The key is month followed by paymentType, so a lookup with month+payment finds a row
		// directly.
		tp = new TempFile(new String[]{"month","paymentType","num","premium"},new int[]{2,1,9,15});
		tp.setNoOfKey(1);
		tp.setKey(0,new String[]{"month","paymentType"});
		
		tmp = new TempFile(new String[]{"type","mode","num","premium","payment","pay"},new int[]{1,1,6,9,1,1});
		tmp.setNoOfKey(1);
		// The key order (type, mode, pay, payment) differs from the field order. The lookup in
		// addTemp concatenates its values in this key order.
		tmp.setKey(0, new String[]{"type","mode","pay","payment"});
		
		CunderwriteCenter unw = new CunderwriteCenter();
		PolicyData polData = new PolicyData();
		BillingCollectionData billData = new BillingCollectionData();
		
		/*** create all policy groups ***/
		String [] m = {"ord","ind"};
		for (int i=0;i<2;i++){
			int count = 0;
			XTempList xmst = null;
			if (i==0){
				xmst = polData.selectOrdmastBetweenPolicyNo("90000000","91999999");
			}else{
				xmst = polData.selectIndmastBetweenPolicyNo("92000000","92999999");
			}
			// great("9") positions at the first key after "9". The loop stops at the first policy
			// number not starting with '9'.
			for (boolean ok=xmst.great("9");ok;ok = xmst.next()){
				if (xmst.get("policyNo").charAt(0)!='9') break;
				String due;
				if (i==0){
					due = xmst.get("dueDate").substring(0,6);
				}else {
					due = xmst.get("payPeriod");
				}
				// This is a plain string comparison. ordmast supplies the first six characters of
				// dueDate and indmast supplies payPeriod.
				if (M.cmps(due,"255510")>=0){
					count++;
					v.addElement(new String[]{xmst.get("policyNo"),xmst.get("policyStatus1"),xmst.get("planCode")});
				}
			}
			System.out.println(m[i]+"  count : "+count);
		}	// end for 
		System.out.println(" Total policy : "+v.size());
		/*** pick up premium paid for all groups including orctrl, irctrl, yyyy orctrl and irctrl ***/
		String [] re = {"orctrl","irctrl","orctrl"+yyyy,"irctrl"+yyyy};
		for (int i=0;i<4;i++){
			System.out.println("open : "+re[i]+"@receipt");
			for (int j=0;j<v.size();j++){
				String[] str = (String[])v.elementAt(j);
				String policyNo = str[0];
				String status = str[1];
				String planCode = str[2];
				XTempList xrpt = null;
				if (i==0){
					xrpt = billData.selectOrctrlByPolicyNo(policyNo);
				}else if (i==1){
					xrpt = billData.selectIrctrlByPolicyNo(policyNo);
				}else if (i==2){
					xrpt = billData.selectOrctrlYYYYByPolicyNo(yyyy,policyNo);
				}else{
					xrpt = billData.selectIrctrlYYYYByPolicyNo(yyyy,policyNo);
				}
				for (boolean ok=xrpt.first();ok;ok=xrpt.next()){
					String mode = "";
					// Passes 0 and 2 read mode from the receipt itself. Passes 1 and 3 take it
					// from dmmaster, leaving it blank when there is no record.
					if (i==0 || i==2){
						mode = xrpt.get("mode");
					}else{
						Record dm = unw.getDmmasterRecordByPolicyNo(user, xrpt.get("policyNo"));
						if (dm!=null){
							mode = dm.get("mode");
						}
					}
					String dueDate = Insure.dueDate(mode, xrpt.get("effectiveDate"), xrpt.get("payPeriod"));
					String payDate = xrpt.get("payDate");
					String pay = "";
					// Pay code "2" marks a due year before "2555" on a policy whose status starts
					// with I, J, A or L. Otherwise the receipt is "0" when payDate is later than
					// dueDate and "1" when it is not. Example: payDate 25551015 against due
					// 25551001 gives "0".
					if (M.cmps(dueDate.substring(0,4),"2555") <0 &&
					   (status.charAt(0)=='I' || status.charAt(0)=='J' ||
					    status.charAt(0)=='A' || status.charAt(0)=='L')){
					   	pay = "2";
					}
					if (pay.trim().length()==0){
						if (M.cmps(xrpt.get("payDate"),dueDate)>0){
							pay = "0";	// ชำระล่าช้า
						}else{
							pay = "1";	// ชำระปกติ
						}
					}
					String payment = " ";
					String submitBranch = xrpt.get("submitBranch");
					// Only branch 801 takes its payment channel from dmmaster; if dmmaster is
					// missing or its type is not 1 to 3, payment stays blank and is totalled in
					// rows of its own (an empty one would match any payment type by key prefix).
					if (xrpt.get("submitBranch").equals("801")){
						Record dm = unw.getDmmasterRecordByPolicyNo(user, xrpt.get("policyNo"));
						if (dm!=null){
							if (dm.get("paymentType").charAt(0)=='1'){
								payment = "1";	// CC
							}else if (dm.get("paymentType").charAt(0)=='2'){
								payment = "2";	// DD
							}else if (dm.get("paymentType").charAt(0)=='3'){
								payment = "3";
							}
						}
					}else{
						payment = "4";
					}
					// The plan type defaults to "O". DM IND plans become "I" and DM PA plans
					// become "P".
					String type = "O";
					if (PlanType.isDMINDPlan(planCode)){
						type = "I";
					}else if (PlanType.isDMPAPlan(planCode)){
						type = "P";
					}
					int n=0;
					String num="1";
					/*** monthly mode: sum the consecutive records of the same policy ***/
					String pol = policyNo;
					String premium = xrpt.get("premium");
					// For individual monthly-mode receipts, consecutive rows of the same policy
					// are summed and the cursor is advanced through them. If n/12 at two decimals
					// and at zero decimals compare equal, the group counts as n/12 with premium at
					// 95% of the sum. Example: 12 rows of 100 give sum 1200, num n/12 and premium
					// 1140. Otherwise num is n and premium is the plain sum.
					if ((i==1||i==3) && mode.equals("1")){
						String sum = "0";
						while (pol.equals(policyNo)){
							System.out.println(xrpt.get("policyNo")+" "+type+"  "+mode+"  "+Insure.dueDate(mode, xrpt.get("effectiveDate"), xrpt.get("payPeriod")));
							n++;
							sum = M.addnum(sum, xrpt.get("premium"));
							xrpt.next();
							pol = xrpt.get("policyNo");
						}
						premium = M.multiply(sum,"0.95",2);
						num = M.divide(M.itoc(n), "12", 2);
						String nn = M.divide(M.itoc(n), "12", 0);
						System.out.println("num="+num+"  nn="+nn+"  premium="+premium+"  n="+n);
						if (M.cmps(num,nn)!=0) {
							num = M.itoc(n);
							premium = sum;
							System.out.println("/*-*/   num="+num+"  premium="+premium);
						}
						// Stepping back lets the outer loop's next() land on the first row of the
						// following policy instead of skipping it.
						xrpt.previous();	// back to prev
					}
					// add for total payment
					addTemp(payment,premium,num,payDate.substring(4,6),submitBranch);
					// add for break down payment type
					addTemp(type,mode,pay,payment,premium,num);
				}
			}
		}
		/*** collect summary of contain in tmp ***/
		Vector vall = new Vector();
		Vector vreturn = new Vector();
		// Only tmp rows go into vreturn; tp rows are collected into vtotal below.
		for (boolean ok=tmp.first();ok;ok=tmp.next()){
			System.out.println(tmp.get("type")+"  "+tmp.get("mode")+"  "+tmp.get("pay")+"  "+tmp.get("payment")+"  "+tmp.get("num")+"  "+tmp.get("premium"));
			vreturn.addElement(new String[]{tmp.get("type"),tmp.get("mode"),tmp.get("pay"),tmp.get("payment"),tmp.get("num"),tmp.get("premium")});
		}
		Vector vtotal = new Vector();
		for (boolean ok=tp.first();ok;ok=tp.next()){
			vtotal.addElement(new String[]{tp.get("month"),tp.get("paymentType"),tp.get("num"),tp.get("premium")});
		}
		System.out.println("Size tmp = "+tmp.fileSize());
		System.out.println("Size v = "+vreturn.size());
		vall.add(vreturn);
		vall.add(vtotal);
		return vall;
	}
	
	/*** add to total temp with parameter ***/
	void addTemp(String payment, String premium, String num, String month, String branch){
		// payment is blank for branch 801 without a dmmaster type.
		if (payment.startsWith("4") && Branch.isNonAgent(branch)){
			// Channel 4 from a branch that Branch.isNonAgent accepts is counted as channel 5
			// instead.
			payment = "5";	// Non-Agent Center
		}
		// A missing row is created with all fields initialised to '0', so addnum starts from zero.
		// Example: two 500 receipts in month "03" on channel "1" leave num 2 and premium 1000.
		boolean ok = tp.equal(month+payment);
		if (!ok){
			tp.newRecord();
			tp.initRecord('0');
			tp.set("month",month);
			tp.set("paymentType",payment);
		}
		tp.set("num",M.addnum(tp.get("num"),num));
		tp.set("premium",M.addnum(tp.get("premium"), premium));
		
		if (!ok){
			tp.add();
		}else{
			tp.update();
		}
	}
	/*** add to tmp with parameter ***/
	void addTemp(String type, String mode, String pay, String payment, String premium, String num){
		// tok decides between add for a new key and update for an existing one. Either way, num
		// and premium accumulate the passed values.
		boolean tok = tmp.equal(type+mode+pay+payment);
		if (!tok){
			tmp.newRecord();
			tmp.initRecord('0');
			tmp.set("type",type);
			tmp.set("mode",mode);
			tmp.set("pay", pay);
			tmp.set("payment", payment);
		}
		tmp.set("num",M.addnum(tmp.get("num"),num));
		tmp.set("premium",M.addnum(tmp.get("premium"),premium));
		
		if (!tok){
			tmp.add();
		}else{
			tmp.update();
		}
	}
	/**
	 * Runs the statistics for "2555" and prints only the exception message on failure.
	 */
	public static void main(String [] args){
		try{
			new RteSearchRenewalStat().result("2555");
		}catch(Exception e){
			System.out.println("Error "+e.getMessage());
		}
	}
}

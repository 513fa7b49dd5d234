/*
 * Classifies direct-marketing plan codes against DMUtility's tax, PA and industrial plan lists,
 * estimates a yearly premium, and fills Swing combo boxes and table rows for choosing a plan, a
 * status or a sales channel. getEstimatePremium maps the plan type to an order or industrial flag
 * and reads the pay period through getPayPeriod. It then fetches the master premium from DMUtility
 * and scales it by payment mode in calEstimate. The combo helpers clear the component passed in
 * before refilling it. setDMChannel runs a remote task and leaves the combo unchanged when that
 * task reports a nonzero status.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanSpec;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JComboBox;

import manit.M;
import manit.Mtable;
import manit.Record;
import manit.rte.RemoteTask;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;

import utility.support.StatusPolicy;
import utility.underwrite.DMUtility;

public class BlDirectSaleInfo {

	/**
	 * Returns "TAX", "PA" or "IND" for the first list that contains planCode, checked in that
	 * order, so a code present in several lists gets the earlier label; an unknown code yields an
	 * empty string.
	 */
	public static String itIsPlan(String planCode) {
		String typeOfPolicy = "";
		for (int j = 0; j < DMUtility.taxPlan.length; j++) {
			if (M.cmps(planCode, DMUtility.taxPlan[j].trim()) == 0) {
				typeOfPolicy = "TAX";
				break;
			}
		}
		// A later list is searched only while no label has been found.
		if (typeOfPolicy.trim().length() ==0) {
			for (int k = 0; k < DMUtility.paPlan.length; k++) {
				if (M.cmps(planCode, DMUtility.paPlan[k].trim()) == 0) {
					typeOfPolicy = "PA";
					break;
				}
			}
		}
		if (typeOfPolicy.trim().length() ==0) {
			for (int i = 0; i < DMUtility.indPlan.length; i++) {
				if (M.cmps(planCode, DMUtility.indPlan[i].trim()) == 0) {
					typeOfPolicy = "IND";
					break;
				}
			}
		}
		return typeOfPolicy;
	}
	/*+++++++++++++++++++++++++++++++++++++++ calculate EstimatePremium  +++++++++++++++++++++++++++++++++*/
	public static String getEstimatePremium(String policyNo, String mode, String typeOfPolicy) throws Exception {
		// Returned when typeOfPolicy matches none of the three labels, for example the empty
		// result itIsPlan gives for an unknown code.
		String estimatePremium = "000000000";
		//	+++++++	ตรวจสอบ policy ว่าเป็น order/ind
		String typeOfPol = "";
		// TAX and PA are looked up as order ("O"); anything else, including an empty type, is
		// looked up as industrial ("I").
		if(typeOfPolicy.compareTo("TAX")== 0 ||  typeOfPolicy.compareTo("PA") ==0 ){
			typeOfPol = "O";
		}else{
			typeOfPol = "I";
		}
		//		+++++++	หาจำนวน payPeriod 
		String payPeriod = getPayPeriod(policyNo, typeOfPolicy);
		System.out.println(" ROJADMUtility.getMasterPremium Before : policyNo = "+policyNo+ " payPeriod = " + payPeriod+ " typeOfPol "+typeOfPol);
		String premiumDM = DMUtility.getMasterPremium(typeOfPol, policyNo,payPeriod);
		System.out.println(" ROJADMUtility.getMasterPremium After : " + premiumDM);
		//	ตรวจสอบ planCode ว่า เป็น order / ind plan 
		if(typeOfPolicy.compareTo("TAX")== 0 ){
			estimatePremium = calEstimate(mode, premiumDM); 
		}else if(typeOfPolicy.compareTo("PA")==0){
			estimatePremium = calEstimate(mode, premiumDM); 
		}else if(typeOfPolicy.compareTo("IND")==0){
			estimatePremium = calEstimate(mode, premiumDM);
		}
		System.out.println(" ROJA_EestimatePremium = " + estimatePremium);
		return estimatePremium;
	}
	/*+++++++++++++++++++++++++++++++ getPayPeriod  ++++++++++++++++++++++++++++++++++*/
	public static String getPayPeriod(String policyNo, String typeOfPolicy) throws Exception {
		// Kept when no order record is found; a missing industrial record gives a six-digit zero
		// string instead.
		String payPeriod = "0000";
		PolicyData polData = new PolicyData();
		UserInfo user = UserInfo.getInstance();
		//		+++++++	หาจำนวน payPeriod
		if(typeOfPolicy.compareTo("TAX")== 0 ||  typeOfPolicy.compareTo("PA") ==0 ){
			Record ordRec = polData.getOrdmastRecordByPolicyNo(user,policyNo);
			if (ordRec != null) payPeriod = ordRec.get("payPeriod").trim();
		}else{
			Record indRec = polData.getIndmastRecordByPolicyNo(user,policyNo);
			if(indRec != null){
				payPeriod = indRec.get("payPeriod").trim();
			}else{
				payPeriod = "000000";
			}
		}
		return payPeriod;
	}
	
	/**
	 * Turns a per-installment premium into a yearly figure by the first character of mode: '0'
	 * times 12, '1' unchanged, '2' times 2, '3' times 4, '4' times 3. For example mode "2" with
	 * premium "1500" gives 3000. An empty mode or any other leading character returns the
	 * nine-zero default.
	 */
	public static String calEstimate(String mode, String premium) throws Exception {
		String estimatePremium = "000000000";
		if (mode.length() > 0) {
		char ch = mode.charAt(0);
		switch (ch) {
			case '0': 	estimatePremium = M.multiply("12", premium,0); break;
			case '1': 	estimatePremium = premium;  break;
			case '2': 	estimatePremium = M.multiply("2",premium,0); break;
			case '3': 	estimatePremium = M.multiply("4",premium,0); break;
			case '4': 	estimatePremium = M.multiply("3",premium,0); break;
			}
		}
		return estimatePremium;
	}
	
	/*++++++++++++++++  setCboBoxDefualtPlanDirectMarketing +++++++++++++++++++++++*/
	public static Object[] loadDSMPlan() {
		// Gathers the trimmed tax, PA and industrial codes and sorts them together, so the three
		// groups end up interleaved in string order; a code that appears in several lists is kept
		// once per list.
		Vector v = new Vector();
		for (int i=0; i<DMUtility.taxPlan.length;i++){
			v.addElement(DMUtility.taxPlan[i].trim());
		} 
		for (int i=0; i<DMUtility.paPlan.length;i++){
			v.addElement(DMUtility.paPlan[i].trim());
		} 
		for (int i = 0; i < DMUtility.indPlan.length; i++) {
			v.addElement(DMUtility.indPlan[i].trim());
		}
		Object[] ar = new Object[v.size()];
		for (int i=0; i<v.size(); i++) ar[i] = (String)v.elementAt(i);
		Arrays.sort(ar);
		return ar;
	}
	
	
	/*+++++++++++++      setCboBoxDefualtPlanDirectMarketing  ++++++++++++++++++++   */
	//คัดเลือกกรมม์การ DirectSale
	public static void setDSMPlan(JComboBox cb) {
		// Clearing first stops repeated calls from stacking entries; the placeholder always sits
		// at index 0, ahead of the sorted codes.
		if(cb.getItemCount() > 0) 
			cb.removeAllItems();
		cb.addItem(M.stou("- ระบุ -"));
		Object[] a = loadDSMPlan();
		for (int i = 0; i < a.length; i++) {
			String strPlan = (String) a[i];
			cb.addItem(strPlan);
		}
	}
	
	/**
	 * Each element is a two-item array holding the PlanSpec plan name at index 0 and the trimmed
	 * code at index 1; getPaPlan and getIndPlan build the same shape from their own lists.
	 */
	public static Vector getTaxPlan(){
		String[] ar ;
		Vector v = new Vector();
			for (int i=0; i<DMUtility.taxPlan.length; i++){
				ar = new String[]{"",""};
				ar[0] = PlanSpec.getPlan(DMUtility.taxPlan[i].trim()).name();
				ar[1] = DMUtility.taxPlan[i].trim();
				v.addElement(ar);
			} 
		return v;
	}
	
	public static Vector getPaPlan(){
		String[] ar ;
		Vector v = new Vector();
			for (int i=0; i<DMUtility.paPlan.length; i++){
				ar = new String[]{"",""};
				ar[0] = PlanSpec.getPlan(DMUtility.paPlan[i].trim()).name();
				ar[1] = DMUtility.paPlan[i].trim();
				v.addElement(ar);
			} 
		return v;
	}
	
	
	public static Vector getIndPlan(){
		String[] ar ;
		Vector v = new Vector();
		for (int i=0; i<DMUtility.indPlan.length; i++) {
			ar = new String[]{"",""};
			ar[0] = PlanSpec.getPlan(DMUtility.indPlan[i].trim()).name();
			ar[1] = DMUtility.indPlan[i].trim();
			v.addElement(ar);
		}
		
		return v;
	}
	
	/**
	 * Uses String.compareTo rather than the comparison in itIsPlan, so planCode must be non-null
	 * and must equal a trimmed entry exactly.
	 */
	public static boolean isPAPlan(String planCode) {
		boolean yes = false;
		for (int j = 0; j < DMUtility.paPlan.length; j++) {
			if (planCode.compareTo(DMUtility.paPlan[j].trim()) == 0) {
				yes = true;
				break;
			}
		}
		return yes;
	}
	/*+++++++++++++++++++++++++++++++  setComboStatusOfPolicy  ++++++++++++++++++++++++++++++++++*/
	public static void setComboStatusOfPolicy(Mtable tb,Object[] len, boolean order, int columnStatus,int columnName) {
		// Appends one row per entry of StatusPolicy.status, copying its first two columns into row
		// positions 1 and 2; the rest of the thirteen-element row keeps its defaults.
		String[][] status = StatusPolicy.status;
		for (int i = 0; i < status.length; i++) {
			Object[] ob = { "0", "", "", "0", "", "", "", "", "", "", "","","0" };
			if (order) {
				// With order set, position 0 gets M.inc applied to the loop index; otherwise it is
				// blank.
				ob[0] = M.inc(i + ""); 
			}else{
				ob[0] = "";
			}
			ob[1] = status[i][0]; 
			ob[2] = status[i][1]; 
			tb.appendRow(ob);
		}
	}
	
	/*+++++++++++++++  setDMChannel +++++++++++++++++++++++++++*/
	public static void setDMChannel(JComboBox cb) {
		RemoteTask task = new RemoteTask("blcunderwrite");
		Result res = task.exec("rte.bl.underwrite.directmarketing.RteGetChannel", "");
		System.out.println("result status of RteGetChannel= res.status - >" + res.status());
		// A nonzero status returns before the combo is touched, so its previous items stay.
		if (res.status() != 0) return;
		
		// The result is read as a Vector whose first element is the Vector of channels, each added
		// after the placeholder.
		Vector vtemp = (Vector) res.value();
		Vector vchannel = (Vector) vtemp.elementAt(0);
		if(cb.getItemCount() > 0)
		cb.removeAllItems();
		cb.addItem(M.stou("---------- โปรดระบุช่องทางการขาย ----------"));
		for(int i =0; i < vchannel.size(); i++) {
			cb.addItem(vchannel.elementAt(i));
		}
	}
}

/*
 * Static helpers for direct-sale screens built on the plan code lists DMUtility.taxPlan, paPlan
 * and indPlan. They turn the lists into name/code pairs and classify a code as TAX, PA or IND.
 * They also fill combo boxes with sorted codes or with channels fetched from a remote task.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanSpec;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JComboBox;

import manit.M;
import manit.Mtable;
import manit.rte.RemoteTask;
import manit.rte.Result;

import utility.support.StatusPolicy;
import utility.underwrite.DMUtility;

public class DirectSaleInfo {
	public DirectSaleInfo() {
	}

	/**
	 * Each element is a String[2] of the PlanSpec plan name and the trimmed code, in list order;
	 * getPaPlan and getIndPlan build the same pairs.
	 */
	public static Vector getTaxPlan() {
		Vector vt = new Vector();
		for(int i=0;i<DMUtility.taxPlan.length;i++) {
			String[] data = {"",""};
			data[0] = PlanSpec.getPlan(DMUtility.taxPlan[i].trim()).name();
			data[1] = DMUtility.taxPlan[i].trim();		
			vt.addElement(data);			
		}
		return vt;
	}

	public static Vector getPaPlan() {
		Vector vt = new Vector();
		for(int i=0;i<DMUtility.paPlan.length;i++) {
			String[] data = {"",""};
			data[0] = PlanSpec.getPlan(DMUtility.paPlan[i].trim()).name();
			data[1] = DMUtility.paPlan[i].trim();		
			vt.addElement(data);			
		}
		return vt;
	}

	public static Vector getIndPlan() {
		Vector vt = new Vector();
		for(int i=0;i<DMUtility.indPlan.length;i++) {
			String[] data = {"",""};
			data[0] = PlanSpec.getPlan(DMUtility.indPlan[i].trim()).name();
			data[1] = DMUtility.indPlan[i].trim();		
			vt.addElement(data);			
		}
		return vt;
	}
	
	public static boolean isPAPlan(String planCode) {
		boolean pa = false;
		for(int i=0;i<DMUtility.paPlan.length;i++) {
			// Exact compareTo against the trimmed entry means a planCode with surrounding spaces
			// never matches.
			if ( planCode.compareTo(DMUtility.paPlan[i].trim()) == 0 ) {
				pa = true;
				break;
		  }
		}
		return pa;		
	}

	/**
	 * สำรวจว่ารหัสแผนคืออะไร ?
	 * @param planCode
	 * @return TAX,PA,IND
	 */
	public static String itIsPlan(String planCode) {
		// Lists are checked as TAX, PA, IND and the first match wins; an unknown code returns an
		// empty string.
		String plan = "";
		for(int i=0;i<DMUtility.taxPlan.length;i++) {
			if ( M.cmps(planCode,DMUtility.taxPlan[i].trim()) == 0 ) {
				plan = "TAX";
				break;
			}
		}
		if ( plan.trim().length() == 0 ) {
			for(int i=0;i<DMUtility.paPlan.length;i++) {
				if ( M.cmps(planCode,DMUtility.paPlan[i].trim()) == 0 ) {				
					plan = "PA";
					break;
				}
			}			
		}
		if ( plan.trim().length() == 0 ) {
			for(int i=0;i<DMUtility.indPlan.length;i++) {
				if ( M.cmps(planCode,DMUtility.indPlan[i].trim()) == 0 ) {				
					plan = "IND";
					break;
				}
			}						
		}
		return plan;
	}
  
	public static Object[] loadDSMPlan() {
		Vector vt = new Vector();
		for(int i=0;i<DMUtility.taxPlan.length;i++) {
			vt.addElement(DMUtility.taxPlan[i].trim());
		}
		for(int i=0;i<DMUtility.paPlan.length;i++) {
			vt.addElement(DMUtility.paPlan[i].trim());
		}
		for(int i=0;i<DMUtility.indPlan.length;i++) {
			vt.addElement(DMUtility.indPlan[i].trim());
		}
		// copy to array object
		Object[] plans = new Object[vt.size()];
		for(int i=0;i<vt.size();i++) {
			plans[i] = (String)vt.elementAt(i);
		}
		// The three lists are merged before sorting, so a code present in two lists appears twice.
		Arrays.sort(plans);
		return plans;
	}
  
	public static void setDSMPlan(JComboBox comboPlan) {
		if ( comboPlan.getItemCount() > 0 ) comboPlan.removeAllItems();
		// A fixed first entry precedes the codes, so a plan's combo index is one more than its
		// array index.
		comboPlan.addItem(M.stou("- \u00c3\u00d0\u00ba\u00d8 -"));
		Object[] plans = loadDSMPlan();
		for(int i=0;i<plans.length;i++) {
			comboPlan.addItem((String)plans[i]);
		}
	}

	/**
	 * ให้ความหมายสถานะของ Policy
	 */
	public static void setComboStatusOfPolicy(Mtable tab,Object[] columnNames,boolean addZero,int marginRows,int adjRow) {
		String[][] status = StatusPolicy.status;
		for(int i=0;i<status.length;i++) {
			// Each row has 13 columns. Column 0 is M.inc of the loop index when addZero is set,
			// else blank, and columns 1 and 2 come from the status table.
			Object[] data = {"0","","","0","","","","","","","","","0"};
			if ( addZero ) {
        data[0] = M.inc(i+"");
      } else {
				data[0] = "";
			}
			data[1] = status[i][0];
			data[2] = status[i][1];
			tab.appendRow(data);
		}
	}
	public static void setDMChannel(JComboBox comboChannel) {
		Result res = new RemoteTask("blcunderwrite").exec("rte.bl.underwrite.directmarketing.RteGetChannel","");
		System.out.println("result status of RteGetChannel"+"= res.status - >"+res.status());
		// A nonzero status leaves the combo untouched; on success the channels are the first
		// element of the returned Vector, added after a fixed heading item.
		if ( res.status() != 0 ) {
			return;
		}else{
			Vector vt = (Vector)((Vector)res.value()).elementAt(0);
			if ( comboChannel.getItemCount() > 0 ) comboChannel.removeAllItems();
			comboChannel.addItem(M.stou("---------- \u00e2\u00bb\u00c3\u00b4\u00c3\u00d0\u00ba\u00d8\u00aa\u00e8\u00cd\u00a7\u00b7\u00d2\u00a7\u00a1\u00d2\u00c3\u00a2\u00d2\u00c2 ----------"));
			for(int i=0;i<vt.size();i++) {
				comboChannel.addItem(vt.elementAt(i));
			}			
		}		
	}
}

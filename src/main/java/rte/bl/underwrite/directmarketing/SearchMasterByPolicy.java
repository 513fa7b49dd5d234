/*
 * Finds the direct-marketing master row for a policy number and returns it as record bytes in a
 * vector. The vector is empty when no row matches, and paramOK accepts only a String.
 */
package rte.bl.underwrite.directmarketing;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmmasterRecord;

import manit.Record;

import rte.Mrte;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.XTempList;

public class SearchMasterByPolicy extends Mrte {

	public boolean paramOK(Object param) {
		if (param instanceof String) {
			return true;
		}
		return false;
	}

	public Object result(Object param) throws Exception {
		Vector vFile = new Vector();
		String policyNo = (String) param; // key
		// The policy number is trimmed before the lookup, so surrounding spaces do not prevent a
		// match.
		XTempList mas =  new SelectDmmasterCunderwrite().selectByPolicyNo(policyNo.trim());
		if(mas.first()){
			vFile.add(getRecord(mas).copy().getBytes());
			return vFile;
		}else{
			return vFile;
		}
	}
	
	/**
	 * Copies each default field of the list's current row into a new direct-marketing master
	 * record.
	 */
	private Record getRecord(XTempList xtl) throws Exception {
		ArrayList<String> field = xtl.getDefaultFields();
		Record rec =DmmasterRecord.getRecord(DmmasterBean.newInstance());
		for(String f:field){
			rec.set(f,xtl.get(f));
		}
		return rec;
	}
}

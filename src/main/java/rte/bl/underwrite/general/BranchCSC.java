/*
 * Lists the branch codes whose branch size is "C". The rows come from HRData as a temporary list
 * and are copied one by one into BranchsizeBean objects; main prints the resulting list.
 */
package rte.bl.underwrite.general;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.braadmin.BranchsizeBean;
import layout.bean.braadmin.BranchsizeRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.HRData;

import utility.cfile.XTempList;

public class BranchCSC extends MrteUsr {

	public static void main(String[] args) {
		try {
			Object o = new BranchCSC().result(null);
			if (o == null) {
				throw new Exception("Value is Null");
			}
			String[] branch = (String[]) o;
			for (int i = 0; i < branch.length; i++) {
				System.out.println(branch[i]);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public BranchCSC() {
	}

	public boolean paramOK(Object param) {
		return true;
	}

	public Object result(Object param) throws Exception {

		XTempList h = new HRData().selectBranchsizeByBranchSize("C");

		Vector v = new Vector();
		BranchsizeBean riBean = null;
		// Each row is copied into a record built from a fresh BranchsizeBean via getRecord before
		// it becomes a bean, so no two beans share state.
		for (boolean b = h.first(); b; b = h.next()) {
			riBean = BranchsizeRecord.getBranchsizeBean(getRecord(
					BranchsizeRecord.getRecord(BranchsizeBean.newInstance()), h));
			v.add(riBean.getBranchCode());
		}

		// An empty result returns null rather than an empty array, and main treats that as an
		// error.
		if(v.isEmpty()) {return null;}
		
		String token[] = new String[v.size()];

		for (int i = 0; i < v.size(); i++) {

			token[i] = v.get(i).toString();
		}

		return token;
	}

	/**
	 * Copies every default field of the list's current row into record by name and returns that
	 * same record.
	 */
	Record getRecord(Record record, XTempList l) {
		ArrayList flds = l.getDefaultFields();
		for (Iterator iter = flds.iterator(); iter.hasNext();) {
			String f = (String) iter.next();
			record.set(f, l.get(f));
		}
		return record;
	}
}

/*
 * Sums actualAmount of the tlfund rows for six fixed plan codes, each looked up by primary key
 * through TlfundDAO, and returns the total as a string built with M.addnum from an empty start.
 */
package rte.bl.underwrite.newmis;

import layout.bean.cunderwrite.TlfundBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.TlfundDAO;

public class SearchNewSum extends MrteUsr {
	@Override
	public boolean paramOK(Object param){
		// A String is required, but result never reads it.
		return param instanceof String;
	}

	@Override
	public Object result(Object param) throws Exception{
		String[] s = {"EN33", "EN34", "EN35", "EN15", "EN39", "EN40"};
		TlfundDAO data = new TlfundDAO(user);
		String total = "";
		System.out.println("----------");
		for(int i = 0; i < s.length; i++){
			PrimaryKey key = new PrimaryKey();
			key.addKey("planCode", s[i]);
			// One primary-key lookup per plan code, in the order listed.
			TlfundBean tKey = (TlfundBean) data.equal(key);
			System.out.println(tKey.getActualAmount());
			total = M.addnum(total, tKey.getActualAmount());
		}
		return total;
	}
}

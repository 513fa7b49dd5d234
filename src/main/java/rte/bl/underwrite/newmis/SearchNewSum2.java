/*
 * Adds the tlfund actualAmount for keys ZT and ZS with M.addnum, skipping any key that is not
 * found, and returns the sum as a string; the String parameter is not read.
 */
package rte.bl.underwrite.newmis;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchNewSum2 extends Mrte {
	@Override
	public boolean paramOK(Object param){
		return param instanceof String;
	}

	@Override
	public Object result(Object param) throws Exception{
		Mrecord tlfund = Masic.opens("tlfund@cunderwrite");
		String[] s = {"ZT", "ZS"};
		String total = "";
		for(int i = 0; i < s.length; i++){
			if(tlfund.equal(s[i])){
				total = M.addnum(total, tlfund.get("actualAmount"));
			}
		}
		return total;
	}
}

/*
 * Lists distributors whose structure ID, in mode 3, or parent structure ID, in other modes, starts
 * with a given prefix. Each hit is returned as "full name[strID]" in key order, or null when
 * nothing matches.
 */
package rte.bl.underwrite.ul;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class TskChannelSales extends Mrte {
	public static void main(String args[]){
		String gstr = args[0];
		Result ret = new TskChannelSales().execute(new Object[]{Integer.valueOf(3), gstr});
		System.out.println("Result status = "+ret.status());
		if(ret.status() == 0){
			String[] v = (String[])ret.value();
			for(int i=0;v != null && i < v.length;i++)
				System.out.println("Res "+i+" "+v[i]);
		}else
			System.out.println("Message Value = "+ret.value().toString());
	}		
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param,2);
	}
	public Object result(Object param) throws Exception {
		Object[] p = (Object[])param;
		int mode = ((Integer)p[0]).intValue();
		String gstr = p[1].toString();
		Mrecord cunderwrite = CFile.opens("cunderwrite","distributor");
		// The mode is also the key number, so the prefix test must check the field that key sorts
		// by. Otherwise the scan could stop early or run past the matches.
		String field = mode == 3 ? "strID" : "parentStrID";
		cunderwrite.start(mode);
		// equalGreat positions at the first key not below gstr. The loop stops at the first key
		// without the prefix; for example, prefix "B01" would take "B010" and "B011" and stop at
		// "B02".
		boolean found = cunderwrite.equalGreat(gstr);
		Vector v = new Vector();
		while(found && cunderwrite.get(field).startsWith(gstr)){
			v.add(UNW.getFullName(cunderwrite).trim()+"["+cunderwrite.get("strID")+"]");
			found = cunderwrite.next();
		}
		// Returns null, not an empty array, when nothing matches, which is why main checks v for
		// null.
		if(v.isEmpty()) return null;
		String ret[] = new String[v.size()];
		for(int i=0;i < ret.length;i++) ret[i] = v.get(i).toString();
		return ret;
	}
}

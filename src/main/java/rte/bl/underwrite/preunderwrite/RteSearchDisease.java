/*
 * Searches MIB disease entries and returns [mibCode, mibName] string pairs in a Vector. A type
 * starting with 'C' does one lookup through CunderwriteCenter keyed by the name value. Any other
 * type scans all entries for a case-insensitive substring of that name.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.MibdiseaseBean;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectMibdiseaseCunderwrite;

import utility.cfile.XTempList;

public class RteSearchDisease extends MrteUsr{
	
	public boolean paramOK(Object p){
		return CheckParam.checkStringArray(p,2);
	}
	
	public Object result(Object p) throws Exception{
		String values[] = (String []) p;
		String typ = values[0];
		String mibname = values[1];
		Vector vData = new Vector();
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		String[] data;
		XTempList tmp;
		
		if (typ.charAt(0)=='C'){
			MibdiseaseBean bean = cunderwrite.getMibdisease(user,mibname);
			if(bean!=null) {
				data=new String[]{
					bean.getMibCode(),bean.getMibName()};
				vData.addElement(data);
			}
		}else{
			SelectMibdiseaseCunderwrite ps = new SelectMibdiseaseCunderwrite();
			tmp = ps.selectAll();
			for(boolean b =tmp.first(); b ; b = tmp.next()){
				// An empty mibname is found at index 0 of every name, so it returns every entry.
				if (tmp.get("mibName").toUpperCase().indexOf(mibname.toUpperCase())>=0){
					data=new String[]{
					tmp.get("mibCode"),tmp.get("mibName")};
					vData.addElement(data);
				}	
			}
		}
		
		return vData;
	}

}

/*
 * Returns every row of the testpcs0550 table as a Vector of four-string arrays when called through
 * Mrte with three arguments. Test number, name and rate fill the first three slots, and the fourth
 * is always "0".
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class LoadTestpcs extends Mrte {
	 /**
	  * result casts the three elements to two Strings and a Boolean, in that order.
	  */
	 public boolean paramOK(Object arg) { return CheckParam.checkObjectArray(arg,3); }

	 public Object result(Object arg) throws Exception {
			Object[] obj = (Object[])arg;
		return getLoadTestpcs((String)obj[0],(String)obj[1],((Boolean)obj[2]).booleanValue());
	 }

	 Vector getLoadTestpcs(String Code,String Name,boolean asample) throws Exception {
	 System.out.println("getLoadTestpcs");
		Vector forReturn = new Vector(); 
		Mrecord mtablepcs = null;
		Mrecord mtableMaster = null;
		String[] buf;

		try {
		mtablepcs = Masic.opens("testpcs0550@commontable");
		mtableMaster = Masic.opens("pehotestlist@cunderwrite");
		System.out.println("only = "+asample);				
		boolean inside = mtablepcs.first();
		while(inside){
		System.out.println("getdata");				
			buf = new String[4];
			buf[0] = mtablepcs.get("testNo");
			buf[1] = mtablepcs.get("testName");
			buf[2] = mtablepcs.get("rate");
			buf[3] = "0";
			forReturn.addElement(buf);
		inside = mtablepcs.next();}
System.out.println("forReturn ="+forReturn.size());
		return forReturn;
		} finally {
			if (mtablepcs != null) mtablepcs.close();
			if (mtableMaster != null) mtableMaster.close();
		}
	}


}

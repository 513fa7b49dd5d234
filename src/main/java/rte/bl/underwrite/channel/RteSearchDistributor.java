/*
 * Looks up one distributor and returns it together with its chain of parent rows. The first
 * element is a 13-slot array with slots 0 to 9 filled. Each later element holds strID, joined name
 * and salesID, first for the distributor itself and then for each parent found by strID.
 */
package rte.bl.underwrite.channel;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchDistributor extends Mrte {

	public Object result(Object obj) throws Exception {
		System.out.println("----------- RteSearchDistributor --------------");
		String[] s = (String[])obj;
		String type = s[0].trim();
		String key = s[1].trim();
		Vector v = new Vector();
		Mrecord r = CFile.opens("distributor@cunderwrite");
		
		// 'l' picks index 1, which the update routine searches by license; 's' picks index 3
		// (strID); 'd' picks index 0; anything else picks index 2 (employee ID).
		if(type.charAt(0) == 'l')
			r.start(1);
		else if(type.charAt(0) == 's') 
			r.start(3);
		else if(type.charAt(0) == 'd') 
			r.start(0);
		else
			r.start(2);
		
		System.out.println("Type = "+type+"  ---> "+key);	
						
		String[] sEmp = new String[13];
		if(r.equal(key)) {
			sEmp[0] = r.get("salesID"); // 0
			sEmp[1] = r.get("preName");
			sEmp[2] = r.get("firstName");
			sEmp[3] = r.get("lastName");
			sEmp[4] = r.get("license");
			sEmp[5] = r.get("validDate");
			sEmp[6] = r.get("employeeID");
			sEmp[7] = r.get("strID");
			sEmp[8] = r.get("parentStrID"); // 8
			sEmp[9] = r.get("type"); // 9
			v.addElement(sEmp);
		}
		r.start(3);
		// With no match the vector comes back empty. The parent walk stops at the first
		// parentStrID that has no row.
		if(sEmp[7] == null)
			return v;
		if(r.equal(sEmp[7])) {
			v.addElement(new String[]{r.get("strID"), 
						 r.get("preName").trim()+r.get("firstName").trim()+"  "+r.get("lastName").trim(),
						 r.get("salesID")});
			while(r.equal(r.get("parentStrID")))
				v.addElement(new String[]{r.get("strID"), 
						 r.get("preName").trim()+r.get("firstName").trim()+"  "+r.get("lastName").trim(),
						 r.get("salesID")});	
		}	
		
		
		return v;
	} 
}

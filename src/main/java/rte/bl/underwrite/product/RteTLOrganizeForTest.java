/*
 * Builds either a list of section codes with their organization names, or a list of directory
 * employees under those sections minus those already present in the securable file. result takes
 * its sections from the parameter when the mode is "1"; for any other mode it reads every
 * sectionCode from the section-authorization file. For each section, getUser appends that
 * section's directory users to the shared vemployee vector, and matching securable rows are then
 * removed again. Mode "0" returns {section, name} pairs; every other mode returns vemployee.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.Mrecord;

import myldap.TLdap;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteTLOrganizeForTest extends Mrte 
{
	/**
	 * Rebuilt on each result call, filled by getUser with {first, second attribute} pairs, and
	 * pruned in result.
	 */
	Vector vemployee;
	
	public boolean paramOK(Object param) 
	{
		return CheckParam.checkObjectArray(param, 2);
	}

	public Object result(Object param) throws Exception
	{
		Object[] prm = (Object[])param;
		String m = (String)prm[0];
		String[] os;
				
		if (m.equals("1")) {
			String[] oss = (String[])prm[1];
			os = oss;
			
			System.out.println(">>>>> search employee for "+os[0]);
		}
		else {
			Mrecord sectionAuth = CFile.opens("sectionauthorize@cunderwrite");
			int cnt = 0;
			// Sized from the file's record count so that each sectionCode read by the loop below
			// gets its own slot.
			String[] strs = new String[(int)sectionAuth.fileSize()];			
			for (boolean eof = sectionAuth.first(); eof; eof = sectionAuth.next()) {				
				strs[cnt++] = sectionAuth.get("sectionCode");
			}
			os = strs;
			System.out.println(">>>>> search section "+os.length);
			for (int i=0; i<os.length; i++) {
				System.out.println("> "+os[i]);
			}			
		}					
		
		Mrecord organize = CFile.opens("tlorganize@srvpayroll");
		Mrecord securable = CFile.opens("securable@cunderwrite");
		
		Vector vosection = new Vector();
		Vector vgroup = new Vector();
		vemployee = new Vector();
			
		// Called before the organize.equal(section) lookups further down, which rely on the key
		// chosen here.
		organize.start(1);
		// initial section
		for (int i=0; i<os.length; i++) {
			vosection.addElement(os[i]);
		}
			
		for (int i=0; i<os.length; i++) {
				// getUser appends this section's users to the end of vemployee, so they fill its
				// last vuser.size() slots.
				Vector vuser = getUser(os[i]);
				// Reads securable rows from great(section) onward while sectionCode still equals
				// this section.
				boolean gt = securable.great(os[i]);
				while (gt && securable.get("sectionCode").equals(os[i])) {					
					if (vuser.contains(securable.get("employeeID"))) {
						// get index of user
						int row = vuser.indexOf(securable.get("employeeID"));
						// users of earlier sections come before this section's users in vemployee
						int offset = vemployee.size() - vuser.size();
						// Removing from both vectors keeps the offset correct for the next match:
						// with 3 earlier entries plus A and B the offset is 3, and dropping B
						// removes index 4, which leaves sizes 4 and 1 and the offset still 3.
						vuser.remove(row);
						vemployee.remove(offset + row);						
					}
				gt = securable.next();
			}				
			for (int j=0; j<vuser.size(); j++) {
			}																			
		}
		Vector vresult = new Vector();
		// Pairs every section with its organization name, or with an empty string when no
		// organization record matches.
		for (int i = 0; i< vosection.size(); i++) {
			String section = (String) vosection.elementAt(i);			
			String name = "";
			if (organize.equal(section)) {
				name = organize.get("name");
			}			
			String[] vec = {section, name};
			vresult.addElement(vec);
		}
		
		if (m.equals("0")) {
			return vresult;
		}		
		else {
			return vemployee;
		}
																																										
	}
	
	/**
	 * Asks the directory for users under the given unit, stores each {first, second attribute} in
	 * vemployee and returns only the first attributes; a directory error is printed and leaves
	 * whatever was collected so far, possibly nothing.
	 */
	Vector getUser(String ou) 
	{
		Vector vuser = new Vector();
		try {
			TLdap tp = new TLdap("user.one");
			Vector name = tp.getUserAttributesUnderOU(ou);			
			for (int i=0; i < name.size(); i++) {
                String[] tmp = (String[])name.elementAt(i);
                vuser.addElement(tmp[0]);
                vemployee.addElement(new String[]{tmp[0], tmp[1]});
            }
		}
		catch (Exception e) {
			System.out.println("Error Test TLdap "+e.getMessage());
		}
		
		return vuser;
	}	

	public static void main(String[] args) 
	{
		// args[0] is the mode; both possible results hold String[] pairs, so the print loop works
		// for either.
		String[] test = {"2104"};		
		
		try {
			RteTLOrganizeForTest tlorg = new RteTLOrganizeForTest();
			String a = args[0];
			Object tmp = tlorg.result(new Object[]{a, test});
			Vector tp = (Vector)tmp;
			for (int i = 0; i < tp.size();i++) {
				String[] p = (String[])tp.elementAt(i);
				System.out.println(p[0]+":"+p[1]);
			}
		}
		catch (Exception e) {
			System.out.println("Error RteTLOrganizeForTest "+e.getMessage());
		}	
	}
}

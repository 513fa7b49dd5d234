/*
 * Lists sections, or their employees, after removing employees recorded in the securable file.
 * result receives {mode, section codes}: mode "1" uses the given codes, and any other mode reads
 * every code from sectionauthorize. For each section, getUser fetches employees from LDAP and
 * appends them to the shared vemployee, and securable entries for that section are then removed
 * from both lists. Mode "0" returns {code, name} pairs, with names taken from tlorganize, for
 * sections that kept at least one employee; every other mode returns vemployee.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.Mrecord;

import myldap.TLdap;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteTLOrganize extends Mrte {
	
	/**
	 * Collects {id, second attribute} pairs for all sections, in LDAP order. It is reset on each
	 * result call because getUser appends to it.
	 */
	Vector vemployee ;
	
	/**
	 * Passes the check to CheckParam with an expected length of 2.
	 */
	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj, 2);
	}
	
	public Object result(Object obj) throws Exception {
		Object[] objtmp = (Object[]) obj ;
		
		String section = (String) objtmp[0];
		String[] uSection = null;
		
		if(section.equals("1")) {
			uSection = (String[]) objtmp[1] ;
			System.out.println(">>>>> search employee for " + uSection[0]);
		} else {
			Mrecord sectionAuthorize = CFile.opens("sectionauthorize@cunderwrite") ;
			int i = 0 ;
			// The array is sized from the record count before the scan fills it in file order.
			uSection = new String[(int)sectionAuthorize.fileSize()]  ;
			
			boolean _sectionAuthorize = sectionAuthorize.first() ;
			while(_sectionAuthorize) {
				uSection[i++] =	sectionAuthorize.get("sectionCode") ;
				_sectionAuthorize = sectionAuthorize.next() ;
			}
			
			System.out.println(">>>>> search section " + uSection.length);
			for(int m = 0 ;m < uSection.length ; m++) { 
				System.out.println("> " + uSection[m]);
			}
		}
		
		Mrecord tlOrganize = CFile.opens("tlorganize@srvpayroll") ;
		Mrecord securable = CFile.opens("securable@cunderwrite") ;
		
		Vector vno = new Vector();
		Vector vemp = new Vector();
		
		vemployee = new Vector();
			
		// Index 1 serves the equal(no) lookups that find section names.
		tlOrganize.start(1) ; 
		
		for(int i = 0 ; i < uSection.length ; i++) {
			vno.addElement(uSection[i]);
		}
	
		for(int i = 0 ; i < uSection.length ; i++) {
			// position in vemployee where this section's employees begin
			int start = vemployee.size() ;
			// getUser appends to vemployee in the same order as the vemp it returns. Position id
			// in vemp therefore matches start + id in vemployee, and removing from both keeps them
			// aligned.
			vemp = getUser(uSection[i]) ;
			
			boolean _securable = securable.great(uSection[i]);
			while(_securable) {
				// Walks this section's securable entries and stops at the first entry for another
				// section.
				if(!securable.get("sectionCode").equals(uSection[i])) break ;
				
				if(vemp.contains(securable.get("employeeID"))) {
					int id = vemp.indexOf(securable.get("employeeID")) ;
					vemp.remove(id);
					vemployee.remove(start + id) ;
				}
				
				_securable = securable.next() ;
			}
			
			for(int m = 0 ; m < vemp.size() ; m++) {
			}
	
			// Removes the first matching code, so a section left with no employees gets no name
			// entry.
			if(vemp.size() == 0) {
				vno.remove(uSection[i]);
			}
		}
		
		Vector vname = new Vector();
		
		for (int i = 0; i < vno.size(); i++) {
			String no = (String) vno.elementAt(i) ;
			String name = "";

			// The name stays empty when tlorganize has no record for the code.
			if(tlOrganize.equal(no)) {
				name = tlOrganize.get("name");
			}
			vname.addElement(new String[] {no,name});
		}
		
		if(section.equals("0"))
			return vname ;
		else
			return vemployee ;
	}
		
	/**
	 * Returns the LDAP user ids under unitCode and also appends {id, second attribute} pairs to
	 * vemployee. An LDAP error is printed and whatever was collected so far is returned.
	 */
	Vector getUser(String unitCode) {
		TLdap tldap = null;
		Vector vattr = null;
		Vector vemp = new Vector();
		String[] data = null;
		try {
			tldap = new TLdap("appuser");
			vattr = tldap.getUserAttributesUnderOU(unitCode);
			for (int i = 0; i < vattr.size(); i++) {
				data = (String[]) vattr.elementAt(i);
				vemp.addElement(data[0]);
				vemployee.addElement(new String[] {data[0],data[1]});
			}
		} catch (Exception e) {
			System.out.println("Error Test TLdap " + e.getMessage());
		}
		return vemp;
	}
	
	/**
	 * argv[0] is the mode and the section list is fixed. Both possible results hold two-element
	 * String arrays, so the same print loop serves either.
	 */
	public static void main(String[] argv) {
		
		String[] data = new String[] {"2104"};
		
		try {
			Vector vec = (Vector)new RteTLOrganize().result(new Object[] {argv[0],data});
			
			for(int i = 0 ;i < vec.size() ; i++) {
				String[] tmp = (String[]) vec.elementAt(i);
				System.out.println(tmp[0]+":"+tmp[1]);
			}
		} catch(Exception e) {
			System.out.println("Error RteTLOrganize " + e.getMessage()); 
		}
	}
}

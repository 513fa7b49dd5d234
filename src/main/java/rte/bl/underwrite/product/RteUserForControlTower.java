/*
 * Lists securable records for one section, or every record when the section is blank. For a blank
 * section each row is {employeeID, access, sectionCode, section name}, with the name looked up in
 * the organization file through getSectionName. Otherwise rows carry only the first three values
 * and no name lookup is made.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteUserForControlTower extends Mrte 
{
	Mrecord org;
	
	public boolean paramOK(Object param) 
	{
        return param instanceof String;	
	}
	
	public Object result(Object param) throws Exception 
	{
		String section = (String)param;
		
		Mrecord sec = CFile.opens("securable@cunderwrite");
		
		org = CFile.opens("tlorganize@srvpayroll");
		org.start(1);
		
		Vector vec = new Vector();
		
		if (section.trim().length() == 0) {
			boolean eof = sec.first();
			while (eof) {
				String[] str = new String[4];
				str[0] = sec.get("employeeID");
				str[1] = sec.get("access");
				str[2] = sec.get("sectionCode");
				str[3] = getSectionName(sec.get("sectionCode"));
				
				vec.addElement(str);
				eof = sec.next();
			}
		}
		else {
			// Reads from great(section) onward while sectionCode still equals the requested
			// section, so only that section's rows are collected.
			boolean great = sec.great(section);
			while (great && sec.get("sectionCode").equals(section)) {
				String[] str = new String[3];
				str[0] = sec.get("employeeID");
				str[1] = sec.get("access");
				str[2] = sec.get("sectionCode");
				vec.addElement(str);
				great = sec.next();
			}
		}
				
		return vec;
	}
	
	/**
	 * Depends on org, which result opens and positions, so it is only usable during result;
	 * returns an empty string when no organization record matches.
	 */
	String getSectionName(String section) 
	{
		String name = "";
		if (org.equal(section)) {
			name = org.get("name");
		}	
		
		return name;				
	}

}

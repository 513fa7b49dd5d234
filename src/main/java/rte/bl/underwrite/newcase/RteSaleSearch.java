/*
 * Searches sales staff by first-name prefix and returns one array per match: sales ID, high
 * structure, deposit number, full name, license number and license expiry.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class RteSaleSearch extends Mrte {
	public boolean paramOK(Object obj){
			return CheckParam.checkStringArray(obj,0);
	}
	public Object result(Object obj) throws Exception{
			String s[] = (String[])obj;
			String branch	= s[0];
			String fname	= s[1];
			String lname	= s[2];
			Mrecord name 		= CFile.opens("sales","name");
			Mrecord  person 	= CFile.opens("sales","person");
			Mrecord license	= CFile.opens("license","license");
			name.start(2);
			boolean ok=name.equalGreat(fname);
			Vector<String[]> ret = new Vector<String[]>();
			// The loop ends at the first name that no longer starts with fname, relying on index 2
			// ordering after equalGreat.
			for(;ok&&name.get("firstName").startsWith(fname);ok=name.next()){
					// An empty lname matches only blank last names; otherwise last names match by
					// prefix, and the person must exist in the given branch.
					if( 
						name.get("lastName").startsWith(lname) &&
						(lname.length()!=0 || name.get("lastName").trim().length()==0)&&
						person.equal(name.get("salesID")) && 
						person.get("branchCode").compareTo(branch)==0 ){
						// License number and expiry stay "" and "00000000" unless a license record
						// exists for the person's citizen ID.
						String one[] = {person.get("salesID"),person.get("highStrid"),
						person.get("depositNo"),UNW.getFullName(name),"","00000000"};
						if (license.equal(person.get("citizenID"))){
								one[4] = license.get("licenseNo");
								one[5] = license.get("expireDate");
						}
						ret.add(one);
			}	}
			return ret;
		}}

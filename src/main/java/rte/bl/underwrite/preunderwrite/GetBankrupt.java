/*
 * Checks a person against the bankruptcy file and the insolvent-policy file, by optional ID number
 * and by a list of first and last name pairs. It returns two strings: [0] holds the inforceDate of
 * the last bankruptcy match and [1] the dataDate of the last insolvency match whose status is not
 * C. Each slot keeps its M.clears('0', 8) default when nothing matches.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class GetBankrupt extends Mrte {

	/**
	 * Accepts a Vector of names on its own, or an Object[2] of an ID and a Vector; each name entry
	 * is a String[] of first name and last name.
	 */
	public boolean paramOK(Object param) {
		if(param instanceof Vector) return true;
		
		if ( ! CheckParam.checkObjectArray(param,2) ) return false;

		Object[] o = (Object[])param;
		if((o[0] instanceof String) && (o[1] instanceof Vector) ) return true;
		return false;
	}

	public Object result(Object param) throws Exception {
		DateInfo.nextYear(DateInfo.sysDate(),-3);
		System.out.println("s1");
		new Vector();
		System.out.println("s2");
		String idNo = null;
		System.out.println("s3");
		Vector name;

		if(param instanceof Vector)
			name =(Vector)param;
		else{
			Object[] o = (Object[])param;
			idNo = (String)o[0].toString();
			name = (Vector)o[1];
		}

		Mrecord rrb =  CFile.opens("mstperson","bankruptcy");

		System.out.println("s4");
		String[] checkPerson= {M.clears('0',8),M.clears('0',8)};


		if( idNo != null){
			// Index 2 is searched by idNo, then index 0 is restored for the name lookup below,
			// which positions on the first name.
			rrb.start(2);
			boolean f = rrb.equal(idNo);
			// For ID matches, only records with a blank courtName set the date.
			while(f && rrb.get("idNo").compareTo(idNo) == 0) {
				if ( rrb.get("courtName").trim().length() == 0)
					checkPerson[0] = rrb.get("inforceDate");
				f = rrb.next();
			}
			rrb.start(0);
		}
		System.out.println("s5 "+name.size());
		for (int nn = 0; nn < name.size(); nn++) {
			String[] nm = (String[]) name.get(nn);
			System.out.println(nm[0] + " " + nm[1] );
			boolean ok = rrb.equal(nm[0]);
			// Walks every record whose trimmed first name equals the entry's; the last name is
			// also compared trimmed.
			while (ok && rrb.get("firstName").trim().compareTo(nm[0].trim()) == 0) {
				if (rrb.get("lastName").trim().compareTo(nm[1].trim())  == 0) {
					if ( rrb.get("courtName").trim().length() == 0)
						checkPerson[0] = rrb.get("inforceDate");
					checkPerson[0] = rrb.get("inforceDate");
				}
				ok = rrb.next();
			}
		}
		System.out.println("s6");
		Mrecord inso =  CFile.opens("srvservice","insolventpolicy");
		if( idNo != null){
			inso.start(2);
			// equalGreat positions at the first key not below idNo; the loop stops as soon as idNo
			// differs.
			boolean f = inso.equalGreat(idNo);
			while(f && inso.get("idNo").compareTo(idNo) == 0) {

				if( inso.get("status").compareTo("C") != 0)
					checkPerson[1] = inso.get("dataDate");
				f = inso.next();
			}
		}
		System.out.println("s7");

		// Index 1 is keyed by the first name passed through fillString to width 30, then the last
		// name; the same key is built from each record, so only exact pairs match.
		inso.start(1);
		for (int nn = 0; nn < name.size(); nn++) {
			String[] nm = (String[]) name.get(nn);
			String in = TextUtility.fillString(nm[0],30,false)+nm[1];
			boolean ok = inso.equalGreat(in);
			while (ok && (TextUtility.fillString(inso.get("firstName"),30,false)+inso.get("lastName")).compareTo(in) == 0) {
				if( inso.get("status").compareTo("C") != 0)
					checkPerson[1] = inso.get("dataDate");
				ok = inso.next();
			}
		}

		return checkPerson;
	}
}

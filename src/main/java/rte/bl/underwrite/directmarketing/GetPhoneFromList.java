/*
 * Looks up a direct marketing list entry by first and last name and returns it together with that
 * person's phone records. The key is both names padded to 30 characters each. The first list file
 * is tried before the second, and a miss in both throws. The result is a two-element Vector array:
 * index 0 holds the list record's bytes and index 1 the phone records' bytes.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.support.TextUtility;

/**
 * Get the DM list record and phone records of a name
 */

public class GetPhoneFromList {
	public boolean paramOK(Object o) {
		// String Array : firstName, lastName
		return CheckParam.checkStringArray( o, 2 );
	}

	public Object result(Object o) throws Exception {
		String[] param = (String[]) o;
		String firstName = param[0];
		String lastName = param[1];
		Mrecord dmlist1 = CFile.opens( "dmlistname1@cunderwrite" );
		Mrecord dmlist2 = CFile.opens( "dmlistname2@cunderwrite" );
		Mrecord phone = CFile.opens( "dmlistphone@cunderwrite" );
		Vector[] vDetail = new Vector[2];
		Vector vList = new Vector();
		Vector vPhone = new Vector();
		boolean st = false;
		String key = TextUtility.fillString(firstName,30,false)
						+TextUtility.fillString(lastName,30,false);


		if(dmlist1.equal(key)){
			vList.add(dmlist1.copy().getBytes());				
		}else if(dmlist2.equal(key)){
			vList.add(dmlist2.copy().getBytes());
		}else{
			throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"));
		}
		System.out.println("key\t:\t"+key);
		st = phone.equalGreat(key);
		System.out.println("st\t:\t"+st);
		// Phone records are read from the first key at or after the padded names and collected
		// while both trimmed names still match; the first mismatch ends the scan.
		while(st){
			if((firstName.equals(phone.get("firstName").trim()))&&(lastName.equals(phone.get("lastName").trim()))){
				vPhone.add(phone.copy().getBytes());
			}else{
				break;
			}
			st = phone.next();
		}
		vDetail[0] = vList;
		vDetail[1] = vPhone;
		return vDetail;
	}

}

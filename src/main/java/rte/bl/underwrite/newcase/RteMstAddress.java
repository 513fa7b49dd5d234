/*
 * Collects distinct addresses for one or more master IDs. Each of the MasterFiles.MST_TYPE master
 * types is searched, and the contact and local address IDs from every hit are gathered once each.
 * Each gathered ID is then read from the address file and turned into a string array with
 * CFile.toString. Addresses for which M.itis(tumbon, '0') holds are skipped, and two addresses
 * equal in columns 1 to 3 count as one.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;

public class RteMstAddress extends Mrte {

	@Override
	public boolean paramOK(Object obj) {
		return (obj instanceof String 
			|| obj instanceof Vector);
	}

	@Override
	public Object result(Object obj) throws Exception {
		String[] masterID = null;
		System.out.println("Object is null " + (obj == null));
		if (obj != null) {
			System.out.println("Class = " + obj.getClass().getName());
		}
		// A single String becomes a one-element ID array; otherwise every Vector element is
		// converted with toString.
		if (obj instanceof String) {
			masterID = new String[] {obj.toString()};
		} else {
			Vector v = (Vector)obj;
			masterID = new String[v.size()];
			for (int i = 0; i < masterID.length; i++)
				masterID[i] = v.get(i).toString();
		}
		MasterFiles master = new MasterFiles();
		Vector addressID = new Vector();
		for (int i = 0; i < MasterFiles.MST_TYPE; i++) {
			Record[] m = master.searchMaster(i, masterID);
			System.out.println("Master = null " + (m == null));
			// A null result means that master type had no hits, and the inner loop is skipped.
			if (m != null) {
				System.out.println("Length = " + m.length);
			}
			for (int j = 0; m != null && j < m.length; j++) {
				System.out.println("Master Rec = " + (m[j] == null));
				if (!addressID.contains(m[j].get("contactAddressID")))
					addressID.add(m[j].get("contactAddressID"));
				if (!addressID.contains(m[j].get("localAddressID")))
					addressID.add(m[j].get("localAddressID"));
			}
		}
		Vector v = new Vector();
		for (int i = 0; i < addressID.size(); i++) {
			if (addressID.get(i) != null) {
				Record r = master.address(addressID.get(i).toString());
				if (r != null && !M.itis(r.get("tumbon"), '0')) {
					String[] s = CFile.toString(r);
					boolean inArray = false;
					// Only columns 1 to 3 are compared, so the first address seen with those
					// values is the one kept.
					for (int k = 0; k < v.size(); k++) {
						String[] check = (String[])v.get(k);
						if (check[1].compareTo(s[1]) == 0
								&& check[2].compareTo(s[2]) == 0
								&& check[3].compareTo(s[3]) == 0) 
							inArray = true;
					}
					if (!inArray) v.add(s);
				}
			}
		}
		return v;
	}

}

/*
 * Lists the telephone numbers of one address ID as arrays of a blank, the phone type, the number
 * and the extension. Only the first record for each number is kept.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.Record;

import rte.Mrte;

public class RteMstPhoneNo extends Mrte {

	@Override
	public boolean paramOK(Object obj) {
		return (obj instanceof String);
	}

	@Override
	public Object result(Object obj) throws Exception {
		String addressID = obj.toString();
		System.out.println("Search AddressID = " + addressID);
		MasterFiles master = new MasterFiles();

		Record[] recs = master.telephone(addressID);
		Vector v = new Vector();
		for (int i = 0; recs != null && i < recs.length; i++) {
			String phoneType = recs[i].get("phoneType");
			// A number starting with 08 that is ten characters long after trimming is reported as
			// type M, whatever phoneType is stored.
			if (recs[i].get("phoneNo").startsWith("08")
					&& recs[i].get("phoneNo").trim().length() == 10) phoneType = "M";
			boolean inArray = false;
			String[] s = {"", phoneType, recs[i].get("phoneNo"), recs[i].get("extension")};
			for (int j = 0; j < v.size(); j++) {
				String[] check = (String[])v.get(j);
				if (s[2].compareTo(check[2]) == 0)
					inArray = true;
			}
			if (!inArray) v.add(s);
		}
		return v;
	}

}

/*
 * Searches master name records by a text and returns one six-field array per hit: nameID, preName,
 * firstName and lastName, then birthDate and sex from the person record of the name's personID. A
 * null search result gives an empty Vector.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.Record;

import rte.Mrte;

public class RteMstName extends Mrte {

	@Override
	public boolean paramOK(Object obj) {
		return (obj instanceof String);
	}

	@Override
	public Object result(Object obj) throws Exception {
		String search = obj.toString();
		MasterFiles master = new MasterFiles();
		
		Record[] recs = master.searchName(search, (String[][])null);
		Vector v = new Vector();
		for (int i = 0; recs != null && i < recs.length; i++) {
			v.add(getItem(master.personRec(recs[i].get("personID")), recs[i]));
		}
		return v;
	}

	private String[] getItem(Record personRec, Record nameRec) {
		String[] s = new String[6];
		s[0] = nameRec.get("nameID");
		s[1] = nameRec.get("preName");
		s[2] = nameRec.get("firstName");
		s[3] = nameRec.get("lastName");
		s[4] = personRec.get("birthDate");
		s[5] = personRec.get("sex");
		return s;
	}

}

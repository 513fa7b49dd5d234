/*
 * Looks up a person by first and last name and returns that name record plus every phone record
 * filed under the same name. result expects a String array holding the first name and then the
 * last name. It returns an array of two vectors: index 0 holds one name record's bytes and index 1
 * the matching phone records.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

class SearchListname extends Mrte {
	public boolean paramOK(Object obj) {
		return true;
	}
	public Object result(Object obj) throws Exception {
		String[] para = (String[]) obj;
		String name = para[0],lname = para[1];
		Mrecord dmlistname01 = CFile.opens("dmlistname1@cunderwrite");
		Mrecord dmlistname02 = CFile.opens("dmlistname2@cunderwrite");
		Mrecord dmlistphone = CFile.opens("dmlistphone@cunderwrite");
		String key = null;
		boolean ok = false;
		Vector<byte[]>[] vResult = new Vector[2];
		for (int i = 0; i < vResult.length; i++) {
			vResult[i] = new Vector<byte[]>();
		}
		// key is first name and last name, each padded to 30 characters
		key =  TextUtility.fillString(name,30,false) + TextUtility.fillString(lname,30,false);
		if (dmlistname01.equal(key)) {
			// The first name file is tried first, so the second is only read when the first lacks
			// the key.
			vResult[0].add(dmlistname01.copy().getBytes());
		}else if (dmlistname02.equal(key)) {
			vResult[0].add(dmlistname02.copy().getBytes());
		}else{
			// The name is in neither name file, so the lookup fails with an exception and no phone
			// search runs.
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"));
		}
		// equalGreat positions on the first key at or after the name key. The loop keeps reading
		// while the trimmed names still match, so an empty result just leaves vResult[1] empty.
		ok = dmlistphone.equalGreat(key);
		while(ok && name.equals(dmlistphone.get("firstName").trim()) && lname.equals(dmlistphone.get("lastName").trim())) {
			vResult[1].add(dmlistphone.copy().getBytes());
			ok = dmlistphone.next();
		}
		return vResult;
	}
}

/*
 * Takes a first name, last name and date of birth and returns an array of three vectors, ordered
 * as ordinary, industrial and whole-life masters. As written, each of the three getters returns
 * null, so the array holds three nulls.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import rte.Mrte;

/**
 * SearchMasterByName search Master by Name
 */
public class SearchMasterByName extends Mrte {
public boolean paramOK(Object obj) {
	return true;
}
public Object result(Object obj) throws Exception {
	String[] para = (String[]) obj;
	// The parameter must be a String array with at least three entries, otherwise indexing fails
	// before any lookup runs.
	System.out.println("====================para={"+para[0]+"= "+para[1]+"= "+para[2]+"}");

	Vector<byte[]> ord = this.getORDMaster(para[0], para[1], para[2]);
	Vector<byte[]> ind = this.getINDMaster(para[0], para[1], para[2]);
	Vector<byte[]> whl = this.getWHLMaster(para[0], para[1], para[2]);

	return new Vector[]{ord, ind, whl};
}

public Vector getWHLMaster(String name, String lname, String dob) throws Exception {
	return null;
}

public Vector getORDMaster(String name, String lname, String dob) throws Exception {
	return null;
}

public Vector getINDMaster(String name, String lname, String dob) throws Exception {
	return null;
}
}

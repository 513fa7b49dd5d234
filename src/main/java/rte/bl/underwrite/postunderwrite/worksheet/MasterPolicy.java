/*
 * Wraps the master, rider and extra premium files for one policy type, plus the certificate detail
 * file for type 'M'. File names are chosen by the type character, and a type with no rider or
 * extra file gets a null Mrecord. Type 'M' records are keyed by a plan code prefix, so getMaster
 * and getDetCert try each code from PWS.getPlanCL.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.underwrite.worksheet.PWS;

public class MasterPolicy {

	private char policyType;
	Mrecord master;
	Mrecord rider;
	Mrecord extra;
	Mrecord dcert;

/**
 * Types 'M' and 'W' get no rider file, and 'M' gets no extra premium file.
 */
public MasterPolicy(char type) throws Exception {
	this.policyType = type;
	this.master = openMasterFile(masterFileName());
	this.rider = openMasterFile(riderFileName());
	this.extra = openMasterFile(extraFileName());
	this.dcert = null;
	if(type == 'M') this.dcert = CFile.opens("mortgage", "detcert");
}
private Mrecord openMasterFile(String name) throws Exception {
	if(name == null) return null;
	return CFile.opens(name);
}
/**
 * Copies consecutive master records whose nameID matches, read on key 1, then switches back to key
 * 0.
 */
public Vector searchByNameID(String nameID) throws Exception {
	Vector v = new Vector();
	master.start(1);
	boolean has = master.equal(nameID);
	while(has && master.get("nameID").compareTo(nameID) == 0) {
		v.add(master.copy());
		has = master.next();
	}
	master.start(0);

	return v;
}
public char policyType() {
	return policyType;
}
/**
 * For type 'M', the first plan code in getPlanCL order whose prefix plus the number is found wins.
 * For other types, a record whose policyStatus1 starts with 'P' is treated as not found.
 */
public Record getMaster(String policyNo) {
	if(this.policyType == 'M') {
		// certificates are keyed by plan code followed by the number
		String cl[] = PWS.getPlanCL();
		for(int i=0; i<cl.length; i++) {
			if(master.equal(cl[i] + policyNo)) {
				return master.copy();
			}
		}
	}else {
		boolean has = master.equal(policyNo);
		if(has) {
			String status = master.get("policyStatus1");
			if(status.charAt(0) != 'P') {
				return master.copy();
			}
		}
	}
	return null;
}
public Record getDetCert(String policyNo) {
	if(this.policyType != 'M') return null;
	String cl[] = PWS.getPlanCL();
	for(int i=0; i<cl.length; i++) {
		if(dcert.equal(cl[i] + policyNo)) {
			return dcert.copy();
		}
	}
	return null;
}
public Vector getRider(String policyNo) {
	return PWS.getRecordVector(rider, "policyNo", policyNo);
}
public Vector getExtra(String policyNo) {
	return PWS.getRecordVector(extra, "policyNo", policyNo);
}
/**
 * Any type not listed gives null, which openMasterFile turns into a null Mrecord.
 */
private String masterFileName() {
	String file = null;
	switch(policyType) {
		case 'I' : file = "indmast@mstpolicy"; break;
		case 'M' : file = "cert@mortgage"; break;
		case 'O' : file = "ordmast@mstpolicy"; break;
		case 'U' : file = "universallife@universal"; break;
		case 'W' : file = "whlmast@mstpolicy"; break;
	}
	return file;
}
private String riderFileName() {
	String file = null;
	switch(policyType) {
		case 'I' : file = "indrider@mstpolicy"; break;
		case 'O' : file = "rider@mstpolicy"; break;
		case 'U' : file = "ulrider@universal"; break;
	}
	return file;
}
private String extraFileName() {
	String file = null;
	switch(policyType) {
		case 'U' : file = "ulextrapremium@universal"; break;
		case 'I' :
		case 'O' :
		case 'W' : file = "extrapremium@mstpolicy"; break;
	}
	return file;
}
}

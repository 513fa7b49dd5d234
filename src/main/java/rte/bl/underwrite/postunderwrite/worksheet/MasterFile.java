/*
 * Gives one access point to the master policy, person and related files. It holds one MasterPolicy
 * per PWS.ALL_TYPE entry and picks one by type character. Name and person lookups go to
 * MasterPerson, while the impairment, guardian, dependent, family and bank master files are read
 * directly. searchNameID followed by searchMaster turns a reference number and name into policies
 * of every type.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.underwrite.worksheet.PWS;

public class MasterFile {

	private MasterPolicy master[];
	private MasterPerson person;
	private Mrecord impair;
	private Mrecord parent;
	private Mrecord depend;
	private Mrecord family;
	private Mrecord bnkmst;

public MasterFile() throws Exception {
	this.impair = CFile.opens("cunderwrite", "impairment");
	this.parent = CFile.opens("mstpolicy", "guardian");
	this.depend = CFile.opens("mstpolicy", "dependent");
	this.family = CFile.opens("mstpolicy", "familypolicy");
	this.bnkmst = CFile.opens("adc", "bankmaster");
	this.person = new MasterPerson();

	// The array follows PWS.ALL_TYPE, so getPolicyType tries the types in that order.
	this.master = new MasterPolicy[PWS.ALL_TYPE.length];
	for(int i=0; i<this.master.length; i++) {
		this.master[i] = new MasterPolicy(PWS.ALL_TYPE[i]);
	}
}
/**
 * Finds the bank master record on key 2 and returns null when there is none. Switching back to key
 * 0 leaves the default key for other reads.
 */
public Record getBankMaster(String mpno) throws Exception {
	Record rec = null;
	bnkmst.start(2);
	boolean has = bnkmst.equal(mpno);
	if(has) rec = bnkmst.copy();
	bnkmst.start(0);
	return rec;
}
public Record getDetCert(String policyNo) throws Exception {
	// Certificate detail exists only for type 'M', so the 'M' MasterPolicy is always asked.
	char type = 'M';
	MasterPolicy mp = getMasterPolicy(type);
	return mp.getDetCert(policyNo);
}
public Vector searchNameID(String refNo, String fn, String ln) {
	return person.searchNameID(refNo, fn, ln);
}
/**
 * Returns one pair per type, a Character and a vector of master records, even when the vector is
 * empty. DataRec reads the type back from the first element.
 */
public Vector searchMaster(Vector vNameID) throws Exception {
	Vector v = new Vector();
	for(int i=0; i<PWS.ALL_TYPE.length; i++) {
		Vector vRec = searchMaster(PWS.ALL_TYPE[i], vNameID);
		v.add(new Object[]{new Character(PWS.ALL_TYPE[i]), vRec});
	}
	return v;
}
public Vector searchMaster(char type, Vector vNameID) throws Exception {
	Vector v = new Vector();
	for(int i=0; i<vNameID.size(); i++) {
		String nameID = vNameID.get(i).toString();
		MasterPolicy mp = getMasterPolicy(type);
		Vector vRec = mp.searchByNameID(nameID);
		v.addAll(vRec);
	}
	return v;
}
public Record getFamilyRec(String policyNo) {
	return family.equal(policyNo) ? family.copy() : null;
}
public Record getParentRec(String policyNo) {
	return parent.equal(policyNo) ? parent.copy() : null;
}
/**
 * Pairs each dependent record of the owner with its name record and that name's person record, as
 * a three-element array of dependent, name and person.
 */
public Vector getDependent(String owner) {
	Vector v = PWS.getRecordVector(depend, "policyNo", owner);
	Vector rc = new Vector();
	for(int i=0; i<v.size(); i++) {
		Record lrec = (Record)v.get(i);
		Record nrec = getNameRec(lrec.get("nameID"));
		Record prec = getPersonRec(nrec.get("personID"));
		rc.add(new Record[]{lrec, nrec, prec});
	}
	return rc;
}
public Record getNameRec(String nameID) {
	return person.getNameRec(nameID);
}
public Record getPersonRec(String personID) {
	return person.getPersonRec(personID);
}
/**
 * The first type in ALL_TYPE order whose getMaster finds the number wins, and a blank is returned
 * when none does. Because getMaster rejects non-'M' records whose status starts with 'P', such a
 * policy is not matched by its type.
 */
public char getPolicyType(String policyNo) {
	for(int i=0; i<master.length; i++) {
		Record rec = master[i].getMaster(policyNo);
		if(rec != null) return master[i].policyType();
	}
	return ' ';
}
/**
 * Reads impairment records from the first key not below the owner, for as long as referenceNo
 * still equals the owner.
 */
public Vector getImpairment(String owner) {
	Vector v = new Vector();
	String seq = null;
	boolean has = impair.equalGreat(owner);
	while(has && impair.get("referenceNo").compareTo(owner) == 0) {
		if(seq != null && seq.compareTo(impair.get("riderSequence")) == 0) {
			v.setElementAt(impair.copy(), v.size()-1);
		}else {
			v.add(impair.copy());
		}
		has = impair.next();
	}
	return v;
}
public Record getMasterRec(char type, String policyNo) {
	MasterPolicy mp = getMasterPolicy(type);
	return mp.getMaster(policyNo);
}
public Vector getExtra(char type, String policyNo) {
	MasterPolicy mp = getMasterPolicy(type);
	return mp.getExtra(policyNo);
}
public Vector getRider(char type, String policyNo) {
	MasterPolicy mp = getMasterPolicy(type);
	return mp.getRider(policyNo);
}
/**
 * Returns null for a type that is not in ALL_TYPE.
 */
private MasterPolicy getMasterPolicy(char type) {
	for(int i=0; i<master.length; i++) {
		if(master[i].policyType() == type) return master[i];
	}
	return null;
}
}

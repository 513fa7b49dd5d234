/*
 * Turns a reference number or a name into name IDs, and fetches name and person records, using the
 * person, compensateid and name files. compensateid links other IDs to a reference number:
 * searchPersonID follows those links from a reference number, and getPersonRec swaps a linked ID
 * back to its reference number. Every search switches its file back to key 0 when done.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.CitizenID;

public class MasterPerson {

	private Mrecord person;
	private Mrecord compen;
	private Mrecord name;

public MasterPerson() throws Exception {
	this.person = CFile.opens("mstperson", "person");
	this.compen = CFile.opens("mstperson", "compensateid");
	this.name = CFile.opens("mstperson", "name");
}
public Record getNameRec(String nameID) {
	return name.equal(nameID) ? name.copy() : null;
}
/**
 * If the person's referenceID is a key of compensateid's default index, it is replaced in the
 * cursor by that record's referenceID before the copy is taken.
 */
public Record getPersonRec(String personID) {
	Record rec = null;
	if(person.equal(personID)) {
		if(compen.equal(person.get("referenceID"))) {
			person.set("referenceID", compen.get("referenceID"));
		}
		rec = person.copy();
	}
	return rec;
}
/**
 * IDs found through the reference number come first. IDs found by name are appended only if not
 * already present.
 */
public Vector searchNameID(String refNo, String fn, String ln) {
	Vector v = new Vector();
	Vector vPersonID = searchPersonID(refNo);
	for(int i=0; i<vPersonID.size(); i++) {
		String pID = vPersonID.get(i).toString();
		Vector vNameID = searchNameID(pID);
		v.addAll(vNameID);
	}
	Vector vNameID = searchNameID(fn, ln);
	for(int i=0; i<vNameID.size(); i++) {
		if(!v.contains(vNameID.get(i))) v.add(vNameID.get(i));
	}
	return v;
}
public Vector searchNameID(String firstName, String lastName) {
	firstName = firstName.trim();
	lastName = lastName.trim();
	Vector v = new Vector();
	// search by the longer of the two names, then match the other one
	int sizeF = firstName.length(), sizeL = lastName.length();
	// Keys 2 and 3 index the first and last name, and equal lengths choose the last name. For
	// example, a 4-character first name and a 9-character last name search key 3.
	int position = sizeF > sizeL ? 2 : 3;
	String key = sizeF > sizeL ? "firstName" : "lastName";
	String key2 = sizeF > sizeL ? "lastName" : "firstName";
	String search = sizeF > sizeL ? firstName : lastName;
	String search2 = sizeF > sizeL ? lastName : firstName;

	name.start(position);
	boolean has = name.equal(search);
	while(has && name.get(key).trim().compareTo(search) == 0) {
		if(name.get(key2).trim().compareTo(search2) == 0) {
			v.add(name.get("nameID"));
		}
		has = name.next();
	}
	name.start(0);
	return v;
}
public Vector searchNameID(String personID) {
	Vector v = new Vector();
	name.start(1);
	boolean has = name.equal(personID);
	while(has && name.get("personID").compareTo(personID) == 0) {
		v.add(name.get("nameID"));
		has = name.next();
	}
	name.start(0);
	return v;
}
/**
 * An undefined reference number gives an empty vector. Otherwise it collects the person whose
 * referenceID equals refNo on key 1, plus the persons whose referenceID equals any compensate ID
 * recorded for refNo.
 */
public Vector searchPersonID(String refNo) {
	Vector v = new Vector();
	if(CitizenID.isUndefined(refNo)) return v;
	person.start(1);
	if(person.equal(refNo)) {
		v.add(person.get("personID"));
	}
	Vector vCompen = searchCompensateID(refNo);
	for(int i=0; i<vCompen.size(); i++) {
		if(person.equal(vCompen.get(i).toString())) v.add(person.get("personID"));
	}
	person.start(0);
	return v;
}
public Vector searchCompensateID(String refNo) {
	Vector v = new Vector();
	compen.start(1);
	boolean has = compen.equal(refNo);
	while(has && compen.get("referenceID").compareTo(refNo) == 0) {
		v.add(compen.get("compensateID"));
		has = compen.next();
	}
	compen.start(0);
	return v;
}
}

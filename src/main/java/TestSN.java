/*
 * Collects the policy numbers tied to one reference ID in two passes. First it follows person rows
 * with that reference to their names and then to their policies. Next it follows the compensation
 * rows with that reference to their persons, names and policies. Only policies whose status is in
 * the accepted set are kept, and any policy with no application record is reported.
 */
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

class  TestSN {
  public static void main (String arg[]){
  	
  	Masic.opens("firstissue@mstpolicy");
  	String ageNo = "1111111111111";
  	Mrecord app = Masic.opens("nbapplication@cbranch");
	app.start(3);
  	Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
	ordmast.start(1);
  	Mrecord person = Masic.opens("person@mstperson");
	person.start(1);
  	Mrecord name = Masic.opens("name@mstperson");
	name.start(1);
  	Mrecord comp = Masic.opens("compensateid@mstperson");
	comp.start(1);
	Vector v = new Vector();
  	for (boolean ok1=person.equal(ageNo);ok1 && person.get("referenceID")
		.compareTo(ageNo) == 0;ok1=person.next()) {
		for (boolean ok2=name.equal(person.get("personID"));ok2 && name.get("personID")
			.compareTo(person.get("personID")) == 0;ok2=name.next()) {
			for (boolean ok3=ordmast.equal(name.get("nameID"));ok3 && name.get("nameID")
				.compareTo(ordmast.get("nameID")) == 0;ok3=ordmast.next()) {
		System.out.println(ordmast.get("policyNo")+" "+ordmast.get("planCode")+" "+person.get("referenceID"));
				// A status is kept when it appears in "IEARUL", for example "A" gives index 2,
				// while "X" gives -1 and is dropped.
				if ("IEARUL".indexOf(ordmast.get("policyStatus1")) < 0) continue;
				if (!app.equal(ordmast.get("policyNo")))
					System.out.println("No app  "+ordmast.get("policyNo"));
				v.add(ordmast.get("policyNo"));
			}
		}
	}
  	for (boolean ok0=comp.equal(ageNo);ok0 && comp.get("referenceID")
		.compareTo(ageNo) == 0;ok0=comp.next()) {
			// Prints whether both the compensation person and that person's name can be found.
			System.out.println("Comp 1 "+(person.equal(comp.get("compensateID")) && name.equal(person.get("personID")))+" "+comp.get("referenceID"));
			if (!person.equal(comp.get("compensateID"))) continue;
			for (boolean ok2=name.equal(person.get("personID"));ok2 && name.get("personID")
				.compareTo(person.get("personID")) == 0;ok2=name.next()) {
			for (boolean ok3=ordmast.equal(name.get("nameID"));ok3 && name.get("nameID")
				.compareTo(ordmast.get("nameID")) == 0;ok3=ordmast.next()) {
				System.out.println("Comp 3");
				if ("IEARUL".indexOf(ordmast.get("policyStatus1")) < 0) continue;
				if (!app.equal(ordmast.get("policyNo")))
					System.out.println("No app  "+ordmast.get("policyNo"));
				// Policies already found in the first pass are not added a second time.
				if (v.contains(ordmast.get("policyNo"))) continue;
				System.out.println("COMP : "+ordmast.get("policyNo")+" "+ordmast.get("planCode"));
				v.add(ordmast.get("policyNo"));
			}
		}
	}
}
}

/*
 * Records an ID number in the checklaunder table and flags that person's policies. The constructor
 * stops at once if an entry keyed "N" plus the ID already exists. Otherwise it looks up the person
 * for the given ID and, in a second pass, for its compensate ID. It walks every name row of that
 * person and gathers policy numbers from four policy masters, each tagged with a table letter.
 * Each gathered policy that is not in an excluded status is set to status N with its old status
 * fields saved, then one checklaunder row is inserted per name found, or one row from the
 * arguments when none was found.
 */
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.prename.Prename;
import utility.support.DateInfo;

class GenLaunder {
  /**
   * Takes the ID from the first argument and the source from the second. The birth date is all
   * zeros and the names are empty, so they only reach the table when no name row is found. Any
   * exception, including a missing argument, ends the run with no output.
   */
  public static void main(String args[]) {
       try {
            new GenLaunder(args[0], "00000000", "", "", args[1]);
       }
       catch (Exception e) {
       }
  }
  
  GenLaunder(String idNo, String birthDate, String fName, String lName, String source) {    
      boolean p = false, n = false;
      Mrecord launder = Masic.opens("checklaunder@cunderwrite");
      // Keys in checklaunder are the type letter followed by the ID, matching the "N" rows
      // inserted at the end, so rerunning with an ID already entered under this type does nothing.
      if (launder.equal("N"+idNo)) {
      	System.out.println("IDNo Exist !!");
      	return;
      } 
      
      Mrecord name = Masic.opens("name@mstperson");
      name.start(1);  
      Mrecord person= Masic.opens("person@mstperson");
      person.start(1);  		
      Mrecord comp = Masic.opens("compensateid@mstperson");
      comp.start(1);
      
      Mrecord indmast = Masic.opens("indmast@mstpolicy");
      indmast.start(1);
      Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
      ordmast.start(1);
      Mrecord whlmast = Masic.opens("whlmast@mstpolicy");
      whlmast.start(1);
      Mrecord universal = Masic.opens("universallife@universal");
      universal.start(1);
      Mrecord mst = Masic.opens("cert@mortgage");
      mst.start(1);
      String today = DateInfo.sysDate();
      String nextdate = manit.M.nextdate(today,1);
      
      Record p2 = null;	
      String id = null;
      Vector v = new Vector();
      Vector vn = new Vector();
      // Pass 0 searches with the given ID. Pass 1 replaces idNo with the compensateID stored for
      // it and searches again, or ends the loop when no compensate entry exists. The replacement
      // is kept, so when a compensate entry exists the checklaunder rows below store the
      // compensate ID rather than the argument.
      for (int j = 0; j < 2; j++) {
	if (j == 1) {
	    // Find compensate ID
	    if (comp.equal(idNo)) {
	        idNo = comp.get("compensateID");	
	    }
	    else
	    	break;
	}
	System.out.println( " j = " +j + " " + idNo);
	// A missing person skips to the next pass rather than stopping, so a compensate ID can still
	// be used when the given ID has no person row.
	if (!person.equal(idNo)) {
		System.out.println( " NO This IDNo " );
     	   continue;
        }
      // keep only the first person record found
        if (p2 == null)
           p2 = person.copy();
    
        System.out.println("n - " + name.equal(person.get("personID")));
  	// Walks name rows from the first match for as long as personID stays equal, so every name of
  	// the person is visited; for each name, the four inner loops read a policy master in the same
  	// way by nameID.
  	for (n = name.equal(person.get("personID"));
		n && name.get("personID").compareTo(person.get("personID")) == 0;
		n = name.next() ) {
		Record n1 = name.copy();
		if (!vn.contains(n1)) 
		    vn.add(n1);
	    	// Each policy number is stored with a leading letter for its master (I, O, W or U) so
	    	// the update step can pick the table again; the same policy can be added more than
	    	// once.
	    	for (p = indmast.equal(name.get("nameID"));
			p && indmast.get("nameID").compareTo(name.get("nameID")) == 0;
	    		p = indmast.next() ) {
			id = "I" + indmast.get("policyNo");
			v.add(id);
			System.out.println("I - " +  indmast.get("policyNo") + " " + name.get("firstName") + " " + indmast.get("planCode") );
            
	    	}
	    	System.out.println("on - " + ordmast.equal(name.get("nameID")));
	    	for (p = ordmast.equal(name.get("nameID"));
  	  		p && ordmast.get("nameID").compareTo(name.get("nameID")) == 0;
	    		p = ordmast.next() ) {
            	id = "O" + ordmast.get("policyNo");
			v.add(id);
			System.out.println("O - " +  ordmast.get("policyNo")+ " " + name.get("firstName") + " " + ordmast.get("planCode") );
	    	}
            
	    	for (p = whlmast.equal(name.get("nameID"));
  	  		p && whlmast.get("nameID").compareTo(name.get("nameID")) == 0;
	    		p = whlmast.next() ) { 
			id = "W" + whlmast.get("policyNo");  
			v.add(id);
			System.out.println("W - " +  whlmast.get("policyNo")+ " " + name.get("firstName") + " " + whlmast.get("planCode") );
	    	}
	    	for (p = universal.equal(name.get("nameID"));
  	  		p && universal.get("nameID").compareTo(name.get("nameID")) == 0;
	    		p = universal.next() ) {
			id = "U" + universal.get("policyNo");
			v.add(id);
			System.out.println("U - " +  universal.get("policyNo")+ " " + name.get("firstName") + " " + universal.get("planCode") );  
	    	}	    	   
	}
      }
      
	    
      if (!v.isEmpty()) {
	// A policy that appears several times is handled only at its first position: with v = [I1, O2,
	// I1], index 2 finds indexOf at 0 and is skipped.
	for (int i = 0; i < v.size(); i++) {
	    String pid = (String) v.elementAt(i);
	    if (v.indexOf(pid) != i)
	    	continue;
	    Mrecord p4 = null;
	    System.out.println("mst1 - " + pid);
	    // The leading letter chooses the master to update, and start(0) is called on it before the
	    // lookup by the policy number that follows the letter.
	    switch (pid.substring(0, 1).charAt(0)) {
		case 'I' : 	p4 = indmast;
					break;
		case 'W' : 	p4 = whlmast;
					break;
 		case 'U' : 	p4 = universal;
					break;
		case 'M' : 	p4 = mst;
					break;	
		case 'O' : 	p4 = ordmast;
					break;
	    }
	    p4.start(0);
	    if (p4.equal(pid.substring(1))) {
	    	System.out.println("mst - " + p4.get("policyStatus1"));
		// Policies whose policyStatus1 appears in this status string are left unchanged.
		if ("DSM#*Z".indexOf(p4.get("policyStatus1")) >= 0)		   
		   continue;
		 	 
		// The copy is taken before any set, so the old values saved below are the ones read from
		// the table.
		Record temp = p4.copy();   
		p4.set("policyStatus1", "N");
		p4.set("policyStatusDate1", DateInfo.sysDate());
		p4.set("policyStatus2", source);
		p4.set("policyStatusDate2", DateInfo.sysDate()); 
		// for undo
		p4.set("oldPolicyStatus1", temp.get("policyStatus1"));
		p4.set("oldPolicyStatusDate1", temp.get("policyStatusDate1"));
		p4.set("oldPolicyStatus2", temp.get("policyStatus2"));
		p4.set("oldPolicyStatusDate2", temp.get("policyStatusDate2"));
		
	    
		System.out.println("update - " + p4.update());  
	    }
	}	
      }
      if (!vn.isEmpty()) {
	  for (int i = 0; i < vn.size(); i++) {
	     Record n1 = (Record) vn.elementAt(i);
            
	     // One row is inserted per distinct name record. birthDate comes from the first person
	     // record, which is always set when a name was collected, because names are only read
	     // after a person match.
	     launder.set("type", "N");
	     launder.set("idNo", idNo);
	     String prename = Prename.getAbb(n1.get("preName"));
	     launder.set("preName", prename); // for thai
           
	     launder.set("firstName", n1.get("firstName").trim());
	     launder.set("lastName", n1.get("lastName").trim());
	     launder.set("birthDate", p2.get("birthDate"));
	     // loadDate is today moved by one through M.nextdate.
	     launder.set("transactionDate", today);
	     launder.set("loadDate", nextdate);
	     launder.set("source", source);				
	     launder.insert();
  	  }
      }
      else {
	  // With no name found, a single row is built from the constructor arguments and a fixed
	  // prename string.
	  launder.set("type", "N");
	  launder.set("idNo", idNo);
	  launder.set("preName", M.stou("\u00a4\u00d8\u00b3")); // for thai
	  launder.set("firstName", fName);
	  launder.set("lastName", lName);
	  launder.set("birthDate", birthDate);
	  launder.set("transactionDate", today);
	  launder.set("loadDate", nextdate);
	  launder.set("source", source);				
	  launder.insert();
      }
     }
}

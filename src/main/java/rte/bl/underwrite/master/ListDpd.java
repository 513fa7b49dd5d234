/*
 * Inserts dependent records for the policy named by the first argument. Each dependent not in
 * status T gets a row whose nameID is the second element returned by GetNewPerson.generate, and
 * whose status date and start date are both the policy's effective date.
 */
package rte.bl.underwrite.master;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.underwrite.NewTransactionClient;

class ListDpd{
public static void main(String[] args) {
	Vector vector = null;
 try{
 	GetNewPerson client = new GetNewPerson();
 	NewTransactionClient ntc = new NewTransactionClient();
 	Mrecord dpd = Masic.opens("dependent@mstpolicy");
 	vector = ntc.searchOrdByPolicy("test", args[0]);
 	if(vector.isEmpty()){ 
 		System.out.println("IS Empty!!!");
 		System.exit(0);
 		}
 
	// Element 1 holds the policy record and element 8 the list of dependents.
	Record rtOrdPolicy = (Record) vector.elementAt(1);
 	Vector dbl = (Vector) vector.elementAt(8);
 	for( int i = 0; i < dbl.size(); i++){
 		Record temp1 = (Record) dbl.elementAt(i);
 		if(temp1.get("status").charAt(0) == 'T') continue;
 		 dpd.set(' ');
 		 dpd.set("policyNo", rtOrdPolicy.get("policyNo"));
 		 dpd.set("dependentType", temp1.get("type"));
 		 dpd.set("sequence", temp1.get("sequence"));
 		 String temp2[] = client.generate(temp1,"D",temp1.get("sex"));
 		 dpd.set("nameID",temp2[1]);
 		 dpd.set("age",temp1.get("age"));
 		 dpd.set("status", temp1.get("status"));
 		 dpd.set("statusDate", rtOrdPolicy.get("effectiveDate"));
 		 dpd.set("startDate", rtOrdPolicy.get("effectiveDate"));
 		 dpd.insert();
 	}
  }catch(Exception e){
  	System.out.println("E = " + e.getMessage());
  }	
		 
	}
}

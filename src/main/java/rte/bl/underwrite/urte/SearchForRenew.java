/*
 * Builds a renewal search record for a policy. The policy must be in the renewal file and in the
 * policy master; otherwise an `UnwException` with code 2 is thrown. The record has fixed fields of
 * 8 + 3 + 4 + 20 + 30 + 30 = 95 characters. It holds the plan code from the renewal row, the
 * branch from the master and the name parts from name1ord or name2ord. `result` returns its bytes.
 */
package rte.bl.underwrite.urte;

import manit.Layout;
import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;

/**
 *	search form
 */
 
public class SearchForRenew extends Mrte {
	public boolean paramOK(Object param) {
		return param instanceof String; 
	}
	
	public Object result(Object param) throws Exception {
		return searchForRenew(param.toString()).getBytes();
	}
	
	public Record searchForRenew(String policyNo) throws Exception {
	
		System.out.println("- SearchForRenew : for "+policyNo);
		System.out.println("- SearchForRenew : open file");
		
		Mrecord rekpfile = CFile.opens("unwrenewal","rekpfile");
		// The renewal row must exist first; its plan code is used below.
		if(!rekpfile.equal(policyNo)) {
			throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e3\u00b9\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00e8\u00cd\u00cd\u00d2\u00c2\u00d8"),2);
		}
		// check in ordmast 
		Mrecord ordmast = CFile.opens("thailife","ordmast");
		// The policy master supplies the branch, so a policy missing there is rejected as well.
		if(!ordmast.equal(policyNo)) {
			throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e3\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1"),2);
		}
		
		Layout layout = new Layout();
		layout.field("policyNo",'T',8);
		layout.field("branch",'T',3);
		layout.field("planCode",'T',4);
		layout.field("preName",'T',20);
		layout.field("firstName",'T',30);
		layout.field("lastName",'T',30);
		
		Record rec = new Record();
		rec.setLayout(layout);
		rec.setBuffer();
		// Blank-fills the buffer so the name fields stay spaces when no name record is found.
		rec.set(' ');
		
		rec.set("policyNo",policyNo);
		// The plan code comes from the renewal row rather than the master.
		rec.set("planCode",rekpfile.get("planCode"));
		rec.set("branch",ordmast.get("branch"));
		
		Mrecord name1ord = CFile.opens("thailife","name1ord");
		// name1ord takes priority; name2ord is opened only when name1ord has no row for the
		// policy.
		if(name1ord.equal(policyNo)) {
			
			rec.set("preName",name1ord.get("preName"));
			rec.set("firstName",name1ord.get("firstName"));
			rec.set("lastName",name1ord.get("lastName"));
			
		}
		else {
			Mrecord name2ord = CFile.opens("thailife","name2ord");
			if(name2ord.equal(policyNo)) {
				
				rec.set("preName",name2ord.get("preName"));
				rec.set("firstName",name2ord.get("firstName"));
				rec.set("lastName",name2ord.get("lastName"));
				
			}
		}
				
		return rec;	
		
	}
}

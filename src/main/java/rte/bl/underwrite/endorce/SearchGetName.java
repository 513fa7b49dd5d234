/*
 * Looks up an employee number in the employee file and returns the first and last name separated
 * by a space, or throws an exception when no record matches.
 */
package rte.bl.underwrite.endorce;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchGetName extends Mrte {

	public SearchGetName() {
		super();
	}

	public boolean paramOK(Object obj) {
		return (obj instanceof String);
	}
	
	String name = "";
	public Object result(Object obj) throws Exception {
		String empNo = (String) obj;
		System.out.println(empNo);
		Mrecord mrecord = Masic.opens("employee@cunderwrite");

			 // The employee number is used as the key exactly as given, without padding.
			 if( mrecord.equal(empNo) ){
				name = mrecord.get("firstName") + " " + mrecord.get("lastName");
				System.out.println("----------------------- 1");
			  return name;
			 } else {
				System.out.println("----------------------- 2");
			throw new Exception (M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00bc\u00d9\u00e9\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
			 }
	
	}

}

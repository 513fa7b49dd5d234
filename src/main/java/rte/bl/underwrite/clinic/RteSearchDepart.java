/*
 * Lists the employees of company "T5" from the clinic employee file, reading forward from the seek
 * for "T5" until the company changes. Each employee becomes a pair of employee ID and first name
 * joined to the trimmed last name.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteSearchDepart extends Mrte {

	public RteSearchDepart() {
		super();
	}
	public boolean paramOK(Object param) {
		return true;
	}

	public Object result(Object param) throws Exception {

		Vector res=new Vector() ;
	     Mrecord ds=Masic.opens("clinic_employee@cunderwrite");
	     boolean fund=ds.great("T5");
	  while (fund){
	    if ( M.cmps( ds.get("company"),"T5" ) !=0 ) break;
	    String[] list={ds.get("employeeID") ,ds.get("firstName")+ds.get("lastName").trim()};
	    res.addElement( list );
	    fund=ds.next();
	  }
	     return res;
	}
}

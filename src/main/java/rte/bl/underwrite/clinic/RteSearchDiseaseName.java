/*
 * Scans the whole disease file and returns "diseaseEng : diseaseName" for each record whose name
 * or English name contains the given text. Matching is case-sensitive, and an empty string matches
 * every record.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchDiseaseName extends Mrte {
	public RteSearchDiseaseName() {
		super();	}
	public boolean paramOK(Object param) {
		return param instanceof String ;
	}

	public Object result(Object param) throws Exception {
   String Dx=(String)param ;
		Mrecord disease = CFile.opens("clinic_disease@cunderwrite");

		Vector res=new Vector();
		 System.out.println("Dx="+Dx) ;
		boolean found ;
		found=disease.first();
  		while (found) {
   int op=disease.get("diseaseName").indexOf(Dx) ;
   int op2=disease.get("diseaseEng").indexOf(Dx) ;
   if ( op >= 0 || op2>=0 )
			res.addElement(new String(
				disease.get("diseaseEng") + " : " + disease.get("diseaseName")));
	  found=disease.next();
		}
		return res;
	}
}

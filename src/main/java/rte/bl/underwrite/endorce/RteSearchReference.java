/*
 * Lists the impairment rows for one reference number, each as an eight-element string array:
 * reference, rider sequence, effective date, three message lines, inform ID and operator ID. The
 * last two come from the endorsement-collect record keyed by the padded reference plus the rider
 * sequence. Any exception is printed and swallowed, so the caller receives whatever rows were
 * collected before it.
 */
package rte.bl.underwrite.endorce;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.TextUtility;

public class RteSearchReference extends Mrte {

	Mrecord impair,endorce;

	/* (non-Javadoc)
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object arg0) {

		return arg0 instanceof String;
	}
	Vector v = new Vector();
	String refNo="";
	String rider="";
	String eff="";
	String mes1="";
	String mes2="";
	String mes3="";
	String informID="";
	String operatorID="";
	/* (non-Javadoc)
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object arg0) throws Exception {
		try{
			//--------- Key ---------
			String key = (String)arg0;
			//------------------------
			System.out.println(" referenceNo : " + key);
			
			impair = Masic.opens("impairment@cunderwrite");
			endorce = Masic.opens("endorcecollect@cunderwrite");

			// The loop ends at the first row whose referenceNo differs from the key, so only exact
			// matches are listed.
			for(boolean ok = impair.equalGreat(key); ok && key.equals(impair.get("referenceNo")); ok = impair.next()){
				String[] tmp = new String[8];
				
				System.out.println(">>>> " + impair.get("referenceNo"));
				System.out.println(">>>> " + impair.get("effectiveDate"));
				// The reference is trimmed here and padded back to nine characters for the
				// endorsement key.
				refNo = impair.get("referenceNo").trim();
				rider = impair.get("riderSequence");	
				eff = impair.get("effectiveDate");
				mes1 = impair.get("messageLine1");
				mes2 = impair.get("messageLine2");
				mes3 = impair.get("messageLine3");
				
				if(endorce.equal(TextUtility.fillString(refNo, 9, false)+rider)){
					informID = endorce.get("informID");
					operatorID = endorce.get("operatorID");
				}
				tmp[0] = refNo;
				tmp[1] = rider;
				tmp[2] = eff;
				tmp[3] = mes1;
				tmp[4] = mes2;
				tmp[5] = mes3;
				tmp[6] = informID;
				tmp[7] = operatorID;
				v.add(tmp);
			}

		}catch(Exception e){
			System.out.println("Error : " + e.getMessage());
		}
		return v;
	}
}

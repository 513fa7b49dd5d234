/*
 * Deletes either a whole clinic sick case or one of its detail lines, and puts stock back into
 * clinic_medicalsupplies. result takes four strings: type, sickCode, medicine and amount. Type '1'
 * deletes the clinic_sick record and then walks its clinic_sickdetail rows. Type '2' deletes one
 * detail row, matched by medicine name and amount. A removed row's amount is added onto the first
 * supply record with the same medicalCode whose reserve flag starts with '0'; getCode maps a name
 * to a medicalCode through index 1 of clinic_medicalname, giving "" when nothing matches.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteDeleteSickDetail extends Mrte  {

	// parameter : type+sickCode+medicine+amount
	public RteDeleteSickDetail () {
	}

	public boolean paramOK (Object param) {
		return CheckParam.checkObjectArray (param ,4 ) ;
	}

	public Object result (Object param) throws Exception {

		String []paramStr = (String []) param ;
		String type = paramStr [0] ;
		String sickCode = paramStr [1] ;
		String medicine = paramStr [2] ;
		String amount = paramStr [3] ;
		System.out.println ("======== RteDeleteSickDetail ========   ") ;

		Mrecord rSick = CFile.opens ("clinic_sick@cunderwrite") ;
		Mrecord rDetail = CFile.opens ("clinic_sickdetail@cunderwrite") ;
		Mrecord rSpl = CFile.opens ("clinic_medicalsupplies@cunderwrite") ;
		// The supply searches below all run on index 3, which is selected once here.
		rSpl.start (3) ;

		System.out.println ("type="+type+"   sickCode="+sickCode+"   medicine="+medicine) ;
		boolean found ;
		// This lookup also leaves rSick on the sick record, so the type '2' branch can read its
		// checkType field without another search.
		rSick.equal (sickCode) ; // setindex
		if ((type.charAt (0)=='1')) { // ลบ patient
			if (rSick.equal (sickCode)) { // setindex
				if (!rSick.delete ()) 
					throw new Exception (M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!")) ;
				// The detail walk starts at great(sickCode) and ends at the first row whose
				// sickCode differs.
				found = rDetail.great (sickCode) ;
				while (found && sickCode.equals (rDetail.get("sickCode"))) { // first field of index
					// give the amount of this detail back to clinic_medicalsupplies
					if (rDetail.get("medicalCode").trim().length()==0) {
						if (!rDetail.delete ())
							throw new Exception (M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!")) ;
					}
					// Only the first supply record flagged reserve '0' gets the amount added back; the
					// scan ends there or at the first record with a different medicalCode.
					found = rSpl.great (rDetail.get("medicalCode")) ; // first field of index is medicalCode
					while (found && rSpl.get("medicalCode").equals (rDetail.get("medicalCode"))) {
						if (rSpl.get("reserve").charAt(0)=='0') {
							rSpl.set ("amount" ,M.addnum (rSpl.get("amount") ,rDetail.get("amount"))) ;
							System.out.println ("amount="+rSpl.get("amount")) ;
							if (!rSpl.update ())
								throw new Exception (M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!")) ;
							if (!rDetail.delete ())
								throw new Exception (M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!")) ;
							break ;
						}
						found = rSpl.next () ;
					}
					found = rDetail.next () ;
				}
			}
		}
		else if (type.charAt (0)=='2') { // ลบ medicine
			found = rDetail.great (sickCode) ;
			while (found && sickCode.equals (rDetail.get("sickCode"))) {
				// includ symtom and medical
				// find medicalcode from medicine 
				String medCode = getCode (medicine) ;
				System.out.println ("medCode="+medCode) ;
				if (medCode.trim().length()==0) {
					// With an empty medCode, the first row is deleted here only when the third
					// character of checkType is 'Y'; otherwise the loop goes on and compares each
					// row's trimmed medicalCode with "".
					if ((rSick.get("checkType").charAt(2)=='Y')) {
						if (!rDetail.delete ()) {
							throw new Exception (M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!")) ;
						}
						break ;
					}
				}
				if (rDetail.get("medicalCode").trim().equals(medCode.trim())) {
					// Only the first row that matches on both medicalCode and amount under M.cmps
					// is handled; the break after its delete ends the walk.
					if ((M.cmps (amount,rDetail.get("amount"))==0)) {
						found = rSpl.great (rDetail.get("medicalCode")) ;
						while (found && rSpl.get("medicalCode").equals (rDetail.get("medicalCode"))) {
							if (rSpl.get("reserve").charAt(0)=='0') {
								rSpl.set ("amount" ,M.addnum (rSpl.get("amount") ,rDetail.get("amount"))) ;
								System.out.println ("amount="+rSpl.get("amount")) ;
								if (!rSpl.update ())
									throw new Exception (M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!")) ;
								break ;
							}
							else // reserve not OK, move to the next record in clinic_medicalsupplies
								found = rSpl.next () ;
						}
						if (!rDetail.delete ()) {
							throw new Exception (M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!")) ;
						}
						break ;
					}
				}
				found = rDetail.next () ;
			}
		}
		// True comes back whenever nothing threw, including an unknown type or no matching record.
		return new Boolean(true) ;
	}
	String getCode (String medName) throws Exception {
		Mrecord rMedical = CFile.opens ("clinic_medicalname@cunderwrite") ;
		rMedical.start (1) ;
		if (rMedical.equal (medName))
			return rMedical.get("medicalCode") ;
		else
			return "" ;
	}
}

/*
 * Rebuilds the "05" medical-inform entries of one application book from two temporary files: a
 * person file and an inform-detail file. It first deletes the book's existing entries from the
 * book-detail, other-text and inform-health files. It then walks the persons, writing test rows
 * and per-person book-detail and text rows, and adds up the test rates into totalExpense. It ends
 * with a "00" header row, then closes and removes both temporary files.
 */
package rte.bl.underwrite.medinform;

import insure.MedicalCondition;

import layout.underwrite.Rmedinform;
import layout.underwrite.Rmedperson;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.Imed;
import utility.underwrite.MedID;
import utility.underwrite.Umed;

public class MdUpdate extends Mrte {
	public boolean companyExpense ;
	public String totalExpense = "0" ;

	public boolean paramOK (Object pRequest) {
		return CheckParam.checkObjectArray (pRequest, 0) ;
	}

	/**
	 * The request array holds appno, bookno, the person file name, the inform file name, gcode and
	 * a Boolean company-expense flag, in that order; a non-Boolean at index 5 throws
	 * ClassCastException.
	 */
	public Object result (Object pRequest) throws Exception {
		System.out.println("md update 1") ;
		Object [] a = (Object[]) pRequest ;
		String appno = a[0].toString() ;
		String bookno = a[1].toString() ;
		System.out.println("md update 2") ;
		String medperson = a[2].toString() ;
		String informfile = a[3].toString() ;
		System.out.println("md update 3") ;
		String gcode = a[4].toString() ;
		System.out.println("md update 4") ;
		this.companyExpense = ((Boolean) a[5]) .booleanValue() ;
		System.out.println("md update 5 " + this.companyExpense) ;

		// bno keeps the book number as given, before any leading "B" is stripped, so documentNo is
		// cleared only for purely numeric book numbers.
		String bno = bookno ;
		Mrecord apdt = null ;
		Mrecord otxt = null ;
		Mrecord imed = null ;

		System.out.println("md update 6") ;
		Mrecord mdperson = Masic.opent(medperson, new Rmedperson().layout()) ;
		Mrecord informdet = Masic.opent(informfile, new Rmedinform().layout()) ;
		System.out.println("md update 7 " + appno + " " + bookno) ;
		// A "B" book uses files suffixed by the application number, and its keys use the number
		// without the "B".
		if (bookno.startsWith("B")) {
			System.out.println("md update 8") ;
			apdt = CFile.opens(
					"cunderwrite", "appbookdetail" + appno) ;
			
			otxt = CFile.opens(
					"cunderwrite", "appothertext" + appno) ;
			
			imed = CFile.opens(
					"cunderwrite", "appinformhealth" + appno) ;
			bookno = bookno.substring(1) ;
			
		} else {
			String ano = appno ;
			if (appno.compareTo("5555") == 0) {
				ano = "2555" ;
			}
			System.out.println("md update 9") ;
			apdt = CFile.opens(
					"cunderwrite", "bookdetail" + ano) ;
			otxt = CFile.opens(
					"cunderwrite", "othertext" + ano) ;
			imed = CFile.opens(
					"cunderwrite", "informhealth" + ano) ;
		}
		System.out.println("md update 10") ;
		while (apdt.equalGreat (bookno + "05") && apdt.get("bookNo").compareTo(bookno) == 0 && apdt.get("messageType").compareTo("05") == 0 ) apdt.delete() ;
		while (otxt.equalGreat (bookno + "05") && otxt.get("bookNo").compareTo(bookno) == 0 && otxt.get("messageType").compareTo("05") == 0 ) otxt.delete() ;
		while (imed.equalGreat (bookno) && imed.get("bookNo").compareTo(bookno) == 0) imed.delete() ;
      
		System.out.println("md update 11") ;
		
		Record [] recs = Imed.getPerson(mdperson) ;
		String seq = "01" ;
		
		System.out.println("md update 12") ;
		for (int i = 0 ; i < recs.length ; i++) {
			
			String tp = recs[i].get("personType") ;
			// Unknown person types fall back to "DP00" plus the type, e.g. type "2" gives "DP002".
			String mc = tp.compareTo("I") == 0 ? MedID.INSURED :
								tp.compareTo("P") == 0 ? MedID.PARENT : 
								tp.compareTo("F") == 0 ? MedID.FATHER : 
								tp.compareTo("M") == 0 ? MedID.MOTHER : "DP00" + tp ;
								
			// A person type with no record in the person file is skipped and takes no sequence
			// number.
			if (mdperson.equal(tp)) {
				System.out.println("md update 13") ;
				// inform health detail
				String mseq = "01" ;
				boolean haveDetail = false ;
				for (boolean b = informdet.equalGreat(tp) ; b && informdet.get("personType").compareTo(tp) == 0 ;
							b = informdet.next()) {
					// Rows with status T or C are neither written nor counted in the expense.
					if (informdet.get("status").compareTo("T") != 0 &&
						informdet.get("status").compareTo("C") != 0) {
						
						haveDetail = true ;
						
						imed.set("bookNo", bookno) ;
						imed.set("sequence", seq) ;
						imed.set("medSequence", mseq) ;
						imed.set("medicalCode", informdet.get("testNo")) ;
						imed.set("detail", informdet.get("detail")) ;
						imed.set("status", Umed.isGroupTest(informdet.get("testNo")) ? "G" : "N") ;
						if (M.numeric(bno)) {
							imed.set("documentNo", "") ;
						}
						totalExpense = M.addnum (totalExpense, informdet.get("rate")) ;
						
						// The copy is inserted after the group's member rows, so its detail can
						// carry their sequence range.
						Record rec = imed.copy() ;
						
						mseq = M.inc(mseq) ;
						String smseq = mseq ;
						// Example, if M.inc and M.dec step by one: a group row at 01 moves mseq to
						// 02, three members take 02, 03 and 04, and the group detail becomes
						// "0204" plus its text; the next test starts at 05.
						if (Umed.isGroupTest(informdet.get("testNo"))) {
							String [] medcode = MedicalCondition.getGroupDetail(gcode, rec.get("medicalCode")) ;
							for (int j = 0 ; j < medcode.length ; j++) {
								imed.set("bookNo", bookno) ;
								imed.set("sequence", seq) ;
								imed.set("medSequence", mseq) ;
								imed.set("medicalCode", medcode[j]) ;
								imed.set("detail", "") ;
								imed.set("status", "N") ;
								if (M.numeric(bno)) {
									imed.set("documentNo", "") ;
								}
								imed.insert() ;
								mseq = M.inc(mseq) ;
							}
							String emseq = M.dec(mseq) ;
							rec.set("detail", smseq + emseq + rec.get("detail").trim()) ;
						}
						imed.insert(rec) ;
					}	
				}
				System.out.println("md update 14") ;
				// seq advances only when a person gets book-detail and text rows.
				if (haveDetail == false && mdperson.get("PHO").compareTo("N") == 0) {
				// ไม่ต้องสร้าง detail
				} else {
					apdt.set("bookNo", bookno) ;
					apdt.set("messageType", "05") ;
					apdt.set("sequence", seq) ;
					// The code joins the person code with the NPO, PHO, MA and death flags.
					apdt.set("messageCode", mc + mdperson.get("NPO") + mdperson.get("PHO") + 
												mdperson.get("MA") + mdperson.get("death")) ;
					apdt.set("reserve", "") ;
					apdt.insert() ;
					
					
					otxt.set("bookNo", bookno) ;
					otxt.set("messageType", "05") ;
					otxt.set("sequence", seq) ;
					if (mdperson.get("MA").compareTo("Y") == 0) {
						otxt.set("message", mdperson.get("personName").trim() + "#" + mdperson.get("doctorCode")) ;
					} else {
						otxt.set("message", mdperson.get("personName").trim()) ;
					}
					otxt.insert() ;
					
					seq = M.inc(seq) ;
					System.out.println("md update 15") ;
				}
			}
		}
		if (M.cmps(seq, "01") > 0) {
			apdt.set("bookNo", bookno) ;
			apdt.set("messageType", "05") ;
			apdt.set("sequence", "00") ;
			apdt.set("messageCode", this.companyExpense ? "C" : "I" ) ;
			apdt.insert() ;
		}
		// The temporary files are closed before they are removed.
		informdet.close() ;
		mdperson.close() ;
		Masic.remove(informfile) ;
		Masic.remove(medperson) ;
		return null ;
	}
}

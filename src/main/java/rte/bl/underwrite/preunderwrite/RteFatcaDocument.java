/*
 * Reads or rewrites the FATCA status and document list of one reference number. The first
 * character of element 0 of the request Vector picks the action: '1' looks up the insured's name,
 * the FATCA status and, for status U or N, the document rows; '2' stores a new status and replaces
 * every document row with the supplied list. Both paths key the fatca and fatcadocument files by
 * the same reference number. The search path also keys nbapplication and nbinsured by that number.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class RteFatcaDocument extends Mrte {

	public boolean paramOK(Object pObj) {

		return pObj instanceof Vector ;
	}

	/**
	 * A save, or any first character other than '1', returns the empty Vector created here.
	 */
	public Object result(Object arg0) throws Exception {

		Vector vFatca = (Vector)arg0 ;
		Vector vResult = new Vector();

		String psProcessCode = (String)vFatca.get(0);

		if (psProcessCode.charAt(0) == '1') {
			vResult = searchProcess(vFatca);

		}else if (psProcessCode.charAt(0) == '2') {
			saveProcess(vFatca);
		}

		return vResult ;
	}

	/**
	 * Expects code, referenceNo, status and a Vector of String[3] rows (documentType, evidence,
	 * useDate); nothing is written when no fatca record matches.
	 */
	public void saveProcess(Vector pvFatca) throws Exception{

		String psReferenceNO = (String)pvFatca.get(1);
		String psStatus = (String)pvFatca.get(2);
		Vector vDoc = (Vector)pvFatca.get(3);

		Mrecord fatca = (Mrecord)CFile.opens("fatca@amlo");
		Mrecord fatcadocument = (Mrecord)CFile.opens("fatcadocument@amlo");

		if(fatca.equal(psReferenceNO)){

			fatca.set("status",psStatus);
			fatca.update();

			// Old rows are deleted first, so the saved list replaces them rather than adding to
			// them; the scan stops at the first row with another referenceNo.
			for(boolean r = fatcadocument.equalGreat(psReferenceNO);r  &&  psReferenceNO.equals(fatcadocument.get("referenceNo")); r=fatcadocument.next() ){
				fatcadocument.delete();
			}

			for(int z = 0 ; z < vDoc.size() ; z++ ){
				System.out.println("z : "+z+" vDoc size : "+vDoc.size());
				String[] row = (String[]) vDoc.get(z);
				// Sequence numbers count from 1 and are fitted to two characters, so the third row
				// is stored from M.itoc(3).
				String seq = M.setlen(M.itoc(z+1), 2);
				fatcadocument.set("referenceNo" ,psReferenceNO);
			    fatcadocument.set("seq",seq);
				fatcadocument.set("documentType",row[0]);
				fatcadocument.set("evidence",row[1]);
				fatcadocument.set("useDate",row[2]);
				fatcadocument.insert();

			}

		}

	}

	/**
	 * Returns name, status and a Vector of document rows, or an empty Vector if the application,
	 * fatca or insured record is missing; the rows are read only for status U or N.
	 */
	public Vector searchProcess(Vector pvFatca) throws Exception{

		String psReferenceNO = (String)pvFatca.get(1);

		String[] row ;

		Vector vResult = new Vector();
		Vector vDoc = new Vector();

		Mrecord	insured 	= (Mrecord)CFile.opens("nbinsured@cbranch");
		Mrecord application = (Mrecord)CFile.opens("nbapplication@cbranch");
		application.start(0);
		Mrecord fatca = (Mrecord)CFile.opens("fatca@amlo");
		Mrecord fatcadocument = (Mrecord)CFile.opens("fatcadocument@amlo");


		if( application.equal(psReferenceNO) ){
			if( fatca.equal(psReferenceNO) ){
				if( insured.equal(psReferenceNO) ){
					vResult.add( DMUtility.preNameFormat(insured.get("preName").trim()) + insured.get("firstName").trim() + "  " + insured.get("lastName").trim());
					vResult.add(fatca.get("status"));
					if(fatca.get("status").charAt(0) == 'U' || fatca.get("status").charAt(0) == 'N'){
						for(boolean r = fatcadocument.equalGreat(psReferenceNO); r && psReferenceNO.equals(fatcadocument.get("referenceNo")); r=fatcadocument.next()){
							row = new String[3];
							row[0] = fatcadocument.get("documentType");
							row[1] = fatcadocument.get("evidence");
							row[2] = fatcadocument.get("useDate");
							vDoc.add(row);
						}
					}
				vResult.add(vDoc);
				}
			}
		}

		return vResult ;
	}

}

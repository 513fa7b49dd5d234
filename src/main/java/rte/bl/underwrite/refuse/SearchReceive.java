/*
 * Lists the store rows still out (status Y) for a document number. The refuse ID comes from the
 * document type: for type 3 it is taken from the refuse record matching the first letterpool row
 * selected by forAr; for type 4 the document number is the refuse ID itself. Matching refusestore
 * rows are then scanned, and each Y row is returned as `[runningID, type, status, refuseID]`, the
 * array shape `RteUpdateReceive` reads its first two entries from.
 */
package rte.bl.underwrite.refuse;

import java.util.Vector;

import layout.bean.cumis.RefusestoreBean;
import layout.bean.cumis.RefusestoreRecord;
import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.LetterpoolRecord;
import layout.bean.cunderwrite.RefuseBean;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectLetterpoolCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefusestoreCumis;

import utility.cfile.XTempList;

public class SearchReceive extends MrteUsr {

	static final long serialVersionUID = 25550720001L;

	/**
	 * The parameter is the document number as a single String.
	 */
	public boolean paramOK(Object o) {
		return (o instanceof String);
	}

	/**
	 * Field Vector that each Y row is appended to and that is returned.
	 */
	Vector v = new Vector();
	String refuseID = "";

	public Object result(Object param) throws Exception {
		System.out.println("========== RTE SearchRecive ==========");

		String docNo = (String) param;
		CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
		SelectLetterpoolCunderwrite ltp = new SelectLetterpoolCunderwrite();
		SelectRefusestoreCumis stoer = new SelectRefusestoreCumis();

		System.out.println("docNo >>>>> " + docNo);
		// This local shadows the `refuseID` field, so the field is never changed here.
		String refuseID = "";
		String documentType = "";

		Record record2 = null;

		DocumentBean document = cunderwriteCenter.getDocumentByDocumentNo(user, docNo);

		if (document != null) {
			System.out.println("documentType : " + document.getDocumentType());
			documentType = document.getDocumentType();
			if (documentType.compareTo("3") == 0) {
				System.out.println("type 33333333333333333333333333333333333333");
				XTempList xlis1 = ltp.selectByForAr(docNo);
				// only the first letter is used
				for (boolean ok = xlis1.first(); ok;) {
					record2 = LetterpoolRecord.getRecord(LetterpoolBean.newInstance());
					LetterpoolBean ap = LetterpoolRecord.getLetterpoolBean(xlis1.getRecord(record2));

					RefuseBean refuse = cunderwriteCenter.getRefuseByReferenceNo(user, ap.getReferenceNo());
					if (refuse != null) {
						refuseID = refuse.getRefuseId();
						System.out.println("refuseID " + refuseID);
					}
					break;
				}
			}
			if (documentType.compareTo("4") == 0) {
				System.out.println("type 44444444444444444444444444444444444444");
				refuseID = docNo;
			}
		}
		XTempList xlis = stoer.selectByRefuseID(refuseID);
		boolean ok = xlis.first();
		// Stops at the end of the list or at the first row whose refuseID differs, so only the
		// leading run of matching rows is read.
		while (ok && refuseID.compareTo(xlis.get("refuseID")) == 0) {
			Record recordStore = RefusestoreRecord.getRecord(RefusestoreBean.newInstance());
			RefusestoreBean refusestore= RefusestoreRecord.getRefusestoreBean(xlis.getRecord(recordStore));
			if (refusestore.getStatus().compareTo("Y") == 0) {
				// The order is runningID, type, status, refuseID, which differs from the order
				// `SearchRefuseForDlg` uses.
				String set[] = new String[4];

				set[0] = refusestore.getRunningID();
				set[1] = refusestore.getType();
				set[2] = refusestore.getStatus();
				set[3] = refusestore.getRefuseID();
				System.out.println("runningID : : : : : " + set[0]);
				System.out.println("type : : : : : : " + set[1]);
				System.out.println("status : : : : : : " + set[2]);

				v.add(set);
			}
			ok = xlis.next();
		}
		return v;
	}
}

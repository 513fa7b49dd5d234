/*
 * Collects store rows for a dialog. The parameter is `[docno, ty]`, and the first character of
 * `ty` selects the search. With 'I' it goes from letterpool rows by forAr to refuse records by
 * reference number and then to their store rows. With 'C' the number is taken as a refuse ID and a
 * missing refuse record raises an exception. Rows of every status are added as `[refuseID,
 * runningID, type, status]`; any other `ty` returns the Vector as it stands.
 */
package rte.bl.underwrite.refuse;

import java.util.Vector;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectLetterpoolCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefusestoreCumis;

import utility.cfile.XTempList;

public class SearchRefuseForDlg extends MrteUsr {
	static final long serialVersionUID = 25550720001L;

	/**
	 * Expects a String array of two elements.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	XTempList letterSel, refuseSel, storeSel;
	Vector v = new Vector();
	SelectRefusestoreCumis srf;
	SelectLetterpoolCunderwrite ltp;
	SelectRefuseCunderwrite ref;

	public Object result(Object param) throws Exception {
		System.out.println("========== SearchRefuseForDlg ==========");

		String as[] = (String[]) param;
		String docno = as[0];
		String ty = as[1];
		srf = new SelectRefusestoreCumis();
		ltp = new SelectLetterpoolCunderwrite();
		ref = new SelectRefuseCunderwrite();
		System.out.println("docno > > > " + docno);
		System.out.println("ty > > > " + ty);

		// An empty `ty` makes `charAt(0)` throw before any search runs.
		switch (ty.charAt(0)) {
		case 'I':
			v = searchIC(docno);
			break;

		case 'C':
			v = searchCancel(docno);
			break;
		default:

			break;
		}
		return v;
	}

	public Vector searchIC(String args) throws Exception {
		System.out.println("========== searchIC ==========");
		System.out.println("docno : " + args);
		letterSel = ltp.selectByForAr(args);
		// Reads letters while forAr still equals the document number, so one document can
		// contribute rows from several references.
		for (boolean ok1 = letterSel.first(); ok1 && letterSel.get("forAr").compareTo(args) == 0; ok1 = letterSel.next()) {
			String refNo = letterSel.get("referenceNo");
			refuseSel = ref.selectByReferenceNo(refNo);
			// A reference with no refuse selection is skipped, and the loop moves to the next
			// letter.
			if (refuseSel != null) {
				storeSel = srf.selectByRefuseID(refuseSel.get("refuseId"));
				// Reads store rows while their refuseID matches the refuse record's refuseId; rows
				// are added whatever their status.
				for (boolean ok2 = storeSel.first(); ok2 && refuseSel.get("refuseId").compareTo(storeSel.get("refuseID")) == 0; ok2 = storeSel.next()) {
					String[] set = new String[4];
					set[0] = storeSel.get("refuseID");
					set[1] = storeSel.get("runningID");
					set[2] = storeSel.get("type");
					set[3] = storeSel.get("status");
					v.add(set);

				}

			}
		}
		return v;
	}

	public Vector searchCancel(String args) throws Exception {
		System.out.println("========== searchCancel ==========");
		System.out.println("docno : " + args);
		refuseSel = ref.selectByRefuseID(args);
		// Unlike `searchIC`, a missing refuse record is an error here; the exception message is
		// built with `M.stou`.
		if (refuseSel != null) {
			System.out.println("+++++++++++++++++++");
			storeSel = srf.selectByRefuseID(refuseSel.get("refuseId"));
			for (boolean ok3 = storeSel.first(); ok3 && refuseSel.get("refuseId").compareTo(storeSel.get("refuseID")) == 0; ok3 = storeSel.next()) {
				String[] set = new String[4];
				set[0] = storeSel.get("refuseID");
				set[1] = storeSel.get("runningID");
				set[2] = storeSel.get("type");
				set[3] = storeSel.get("status");
				v.add(set);
			}
		} else {
			throw new Exception(M.stou("ไม่พบเลขที่ยกเลิกที่ระบุ"));
		}
		return v;
	}

	public static void main(String[] args) {
		SearchRefuseForDlg s = new SearchRefuseForDlg();
		try {
			s.result(new String[] { "5013121", "I" });
			s.searchIC("5013121");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Reads or replaces the bank-refund record stored under a refund ID, passing the record to and
 * from the caller as raw bytes. result picks the job from the first Vector entry. On the save path
 * result must run first, because it sets both bkDAO and rbk, which saveBenefitDetail relies on.
 * The search path builds its own DAO, so searchBenefitDetail needs no earlier state.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmrefundbankBean;
import layout.bean.cunderwrite.DmrefundbankRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmrefundbankDAO;

public class RteDMRefundBank extends MrteUsr {

	Record rbk;

	DAOInterface bkDAO;

	public boolean paramOK(Object o) {
		if (o instanceof Vector)
			return true;
		return false;
	}

	/**
	 * Entries are the job code, the refund ID and, for a save, the record bytes. Job "1" searches
	 * and any other code saves; the refund ID is trimmed on both paths.
	 */
	public Object result(Object o) throws Exception {

		bkDAO = new DmrefundbankDAO(user);

		Vector param = (Vector) o;
		String jobList = (String) param.get(0);
		String refundID = (String) param.get(1);
		if (jobList.equals("1")) {
			return searchBenefitDetail(refundID.trim());
		} else {
			DmrefundbankBean bk = DmrefundbankBean.newInstance();
			// An empty bean is turned into a Record and then overwritten with the caller's bytes,
			// so those bytes must follow the record layout.
			rbk = DmrefundbankRecord.getRecord(bk);
			rbk.putBytes((byte[]) param.get(2));
			return saveBenefitDetail(refundID.trim());
		}

	}

	/**
	 * Replaces the row rather than updating it: the old row for the ID is deleted, the new one
	 * inserted, then read back. "0" means the row is found after the insert, "1" that it is not;
	 * DAO exceptions reach the caller.
	 */
	public String saveBenefitDetail(String refundID) throws Exception {

		String statusCode = "0";
		PrimaryKey pky = new PrimaryKey();

		pky.addKey("refundID", refundID);

		bkDAO.delete(pky);

		bkDAO.insert(DmrefundbankRecord.getDmrefundbankBean(rbk));

		DmrefundbankBean bean = (DmrefundbankBean) bkDAO.equal(pky);

		if (bean != null)
			return statusCode;
		else
			return "1";
	}

	/**
	 * Returns a Vector with one byte array when a row exists for the ID, or an empty Vector when
	 * none does.
	 */
	public Vector searchBenefitDetail(String refundID) throws Exception {

		Vector file = new Vector();

		bkDAO = new DmrefundbankDAO(user);

		PrimaryKey pky = new PrimaryKey();

		pky.addKey("refundID", refundID);

		DmrefundbankBean beanbk = (DmrefundbankBean) bkDAO.equal(pky);

		if (beanbk != null) {
			Record rBank = DmrefundbankRecord.getRecord(beanbk);
			file.add(rBank.getBytes());
		}

		return file;
	}

}

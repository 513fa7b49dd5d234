package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.BanktransferBean;
import layout.bean.cunderwrite.BanktransferRecord;
import layout.bean.cunderwrite.Clinic_clinicqueueBean;
import layout.bean.cunderwrite.Clinic_clinicreferenceBean;
import layout.bean.cunderwrite.Clinic_detaillabBean;
import layout.bean.cunderwrite.ConfuseIDYYMMBean;
import layout.bean.cunderwrite.ConfuseIdYYMMBean;
import layout.bean.cunderwrite.DmlistnameYYYYBean;
import layout.bean.cunderwrite.DmlistnameYYYYRecord;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmrenewstoreBean;
import layout.bean.cunderwrite.DmrenewstoreRecord;
import layout.bean.cunderwrite.DmrnpaymentYYMMBean;
import layout.bean.cunderwrite.DmrnpaymentYYMMRecord;
import layout.bean.cunderwrite.DmrppaymentBean;
import layout.bean.cunderwrite.DmrppaymentRecord;
import layout.bean.cunderwrite.DmsalechannelBean;
import layout.bean.cunderwrite.DmsalechannelRecord;
import layout.bean.cunderwrite.FamilypolicyYYMMBean;
import layout.bean.cunderwrite.LastpersonBean;
import layout.bean.cunderwrite.LastpersonRecord;
import layout.bean.cunderwrite.PensionbenefitBean;
import layout.bean.cunderwrite.PolicyprintqBean;
import layout.bean.cunderwrite.PolicyprintqRecord;
import layout.bean.cunderwrite.PolicyprintseqBean;
import layout.bean.cunderwrite.PolicyprintseqRecord;
import layout.bean.cunderwrite.Privilege_exerciseBean;
import layout.bean.cunderwrite.Privilege_exerciseRecord;
import layout.bean.cunderwrite.Privilege_mainsaleBean;
import layout.bean.cunderwrite.Privilege_salestransBean;
import layout.bean.cunderwrite.Region_approveYYMMBean;
import layout.bean.cunderwrite.Region_approveYYMMRecord;
import layout.bean.cunderwrite.Region_forwardappBean;
import layout.bean.cunderwrite.Region_forwardappRecord;
import layout.bean.cunderwrite.Region_forwardbookBean;
import layout.bean.cunderwrite.Region_forwardbookRecord;
import layout.bean.cunderwrite.RenewpremiumBean;
import layout.bean.cunderwrite.RenewpremiumRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.BanktransferDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_clinicqueueDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_clinicreferenceDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_detaillabDAO;
import rte.bl.dataaccess.cunderwrite.ConfuseIDYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmlistnameYYYYDAO;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.dataaccess.cunderwrite.DmrenewstoreDAO;
import rte.bl.dataaccess.cunderwrite.DmrnpaymentYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmrpinterestDAO;
import rte.bl.dataaccess.cunderwrite.DmrppaymentDAO;
import rte.bl.dataaccess.cunderwrite.DmsalechannelDAO;
import rte.bl.dataaccess.cunderwrite.FamilypolicyYYMMDAO;
import rte.bl.dataaccess.cunderwrite.LastpersonDAO;
import rte.bl.dataaccess.cunderwrite.PolicyprintqDAO;
import rte.bl.dataaccess.cunderwrite.PolicyprintseqDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_exerciseDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_mainsaleDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_salestransDAO;
import rte.bl.dataaccess.cunderwrite.Region_approveYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Region_forwardappDAO;
import rte.bl.dataaccess.cunderwrite.Region_forwardbookDAO;
import rte.bl.dataaccess.cunderwrite.RenewpremiumDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmlistnameYYYYCunderwrite;

import utility.cfile.XTempList;

// Data-access methods that insert, update, delete and look up underwriting records
// through the DAO layer.
public class CunderwriteCenter {

	/**
	 * The class has no fields. Every method builds a fresh DAO from the given user, so no state
	 * carries from one call to the next.
	 */
	public void insertClinic_clinicreference(UserInfo user, Clinic_clinicreferenceBean bean) throws Exception {
		DAOInterface dao = new Clinic_clinicreferenceDAO(user);
		dao.insert(bean);
	}

	public void insertClinic_clinicqueue(UserInfo user, Clinic_clinicqueueBean bean) throws Exception {
		DAOInterface dao = new Clinic_clinicqueueDAO(user);
		dao.insert(bean);
	}

	public void insertClinic_detaillab(UserInfo user, Clinic_detaillabBean bean) throws Exception {
		DAOInterface dao = new Clinic_detaillabDAO(user);
		dao.insert(bean);
	}


	/**
	 * All four key parts are needed to name the row. yymm is passed to the DAO rather than added
	 * to the key.
	 */
	public void deleteConfuseidYYMM(UserInfo user, String yymm, String applicationNo, String referenceNo, String hPerson, String person) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);
		key.addKey("referenceNo", referenceNo);
		key.addKey("hPerson", hPerson);
		key.addKey("person", person);

		DAOInterface dao = new ConfuseIDYYMMDAO(user, yymm);
		dao.delete(key);
	}

	public void insertConfuseidYYMM(UserInfo user, String yymm, ConfuseIdYYMMBean bean) throws Exception {
		DAOInterface dao = new ConfuseIDYYMMDAO(user, yymm);
		dao.insert(bean);
	}

	/**
	 * The two ConfuseID inserts take beans whose class names differ only in letter case. Both go
	 * through ConfuseIDYYMMDAO with the given yymm.
	 */
	public void insertConfuseiDYYMM(UserInfo user, String yymm, ConfuseIDYYMMBean bean) throws Exception {
		DAOInterface dao = new ConfuseIDYYMMDAO(user, yymm);
		dao.insert(bean);
	}

	/**
	 * Returns null when no row matches, so callers must check for null. The bean is converted to a
	 * Record only when present. yymm goes to the DAO constructor, not into the key.
	 */
	public Record getRegion_approveYYMMRecordByApplicationNo(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);

		DAOInterface dao = new Region_approveYYMMDAO(user, yymm);
		Region_approveYYMMBean bean = (Region_approveYYMMBean) dao.equal(key);
		return (bean == null) ? null : Region_approveYYMMRecord.getRecord(bean);
	}

	public void deleteRegion_approveYYMM(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);

		DAOInterface dao = new Region_approveYYMMDAO(user, yymm);
		dao.delete(key);
	}

	public void insertRegion_approveYYMM(UserInfo user, String yymm, Region_approveYYMMBean bean) throws Exception {

		DAOInterface dao = new Region_approveYYMMDAO(user, yymm);
		dao.insert(bean);
	}

	/**
	 * regionCode, yyyy and bookNo together name one book. Returns null when it is absent.
	 */
	public Record getRegion_forwardbookRecordByBookNo(UserInfo user, String regionCode, String yyyy, String bookNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("regionCode", regionCode);
		key.addKey("yyyy", yyyy);
		key.addKey("bookNo", bookNo);

		DAOInterface dao = new Region_forwardbookDAO(user);
		Region_forwardbookBean bean = (Region_forwardbookBean) dao.equal(key);
		return (bean == null) ? null : Region_forwardbookRecord.getRecord(bean);
	}

	public void insertregion_forwardbook(UserInfo user, Region_forwardbookBean bean) throws Exception {
		DAOInterface dao = new Region_forwardbookDAO(user);
		dao.insert(bean);
	}

	/**
	 * Returns the bean itself, or null when nothing matches. Callers that need a Record can use
	 * getRegion_forwardappRecordByTempPolicyNo with the same four values.
	 */
	public Region_forwardappBean getRegion_forwardappByTempPolicyNo(UserInfo user, String regionCode, String yyyy, String bookNo, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("regionCode", regionCode);
		key.addKey("yyyy", yyyy);
		key.addKey("bookNo", bookNo);
		key.addKey("tempPolicyNo", tempPolicyNo);
		Region_forwardappDAO dao = new Region_forwardappDAO(user);
		Region_forwardappBean bean = (Region_forwardappBean) dao.equal(key);
		return bean;
	}

	/**
	 * Same four-part key as getRegion_forwardappByTempPolicyNo, but the bean is wrapped as a
	 * Record, or null is returned when absent.
	 */
	public Record getRegion_forwardappRecordByTempPolicyNo(UserInfo user, String regionCode, String yyyy, String bookNo, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("regionCode", regionCode);
		key.addKey("yyyy", yyyy);
		key.addKey("bookNo", bookNo);
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new Region_forwardappDAO(user);
		Region_forwardappBean bean = (Region_forwardappBean) dao.equal(key);
		return (bean == null) ? null : Region_forwardappRecord.getRecord(bean);
	}

	/**
	 * This overload keys on branch and tempPolicyNo, not the four-part
	 * regionCode/yyyy/bookNo/tempPolicyNo key of the overload above. Like that one, it returns
	 * null when equal() finds nothing.
	 */
	public Record getRegion_forwardappRecordByTempPolicyNo(UserInfo user, String branch, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("branch", branch);
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new Region_forwardappDAO(user);
		Region_forwardappBean bean = (Region_forwardappBean) dao.equal(key);
		return (bean == null) ? null : Region_forwardappRecord.getRecord(bean);
	}

	public void updateRegion_forwardapp(UserInfo user, Region_forwardappBean oldBean, Region_forwardappBean newBean) throws Exception {
		// The key is built from oldBean, so the row is found by its stored values even when
		// newBean changes regionCode, yyyy, bookNo or tempPolicyNo. A null oldBean throws
		// NullPointerException here, before any DAO is created.
		PrimaryKey key = new PrimaryKey();
		key.addKey("regionCode", oldBean.getRegionCode());
		key.addKey("yyyy", oldBean.getYyyy());
		key.addKey("bookNo", oldBean.getBookNo());
		key.addKey("tempPolicyNo", oldBean.getTempPolicyNo());

		Region_forwardappDAO dao = new Region_forwardappDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void insertRegion_forwardapp(UserInfo user, Region_forwardappBean bean) throws Exception {
		Region_forwardappDAO dao = new Region_forwardappDAO(user);
		dao.insert(bean);
	}

	public void insertFamilypolicyYYMM(UserInfo user, String yymm, FamilypolicyYYMMBean bean) throws Exception {
		DAOInterface dao = new FamilypolicyYYMMDAO(user, yymm);
		dao.insert(bean);
	}

	public Record getRenewpremiumRecordByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new RenewpremiumDAO(user);
		RenewpremiumBean bean = (RenewpremiumBean) dao.equal(key);
		return (bean == null) ? null : RenewpremiumRecord.getRecord(bean);
	}

	/**
	 * Bean variant of getRenewpremiumRecordByTempPolicyNo. It returns null when no row has this
	 * tempPolicyNo.
	 */
	public RenewpremiumBean getRenewpremiumByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new RenewpremiumDAO(user);
		RenewpremiumBean bean = (RenewpremiumBean) dao.equal(key);
		return bean;
	}

	public void deleteRenewpremium(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new RenewpremiumDAO(user);
		dao.delete(key);
	}

	public void insertRenewpremium(UserInfo user, RenewpremiumBean bean) throws Exception {
		DAOInterface dao = new RenewpremiumDAO(user);
		dao.insert(bean);
	}

	public Record getBanktransferRecordByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new BanktransferDAO(user);
		BanktransferBean bean = (BanktransferBean) dao.equal(key);
		return (bean == null) ? null : BanktransferRecord.getRecord(bean);
	}

	/**
	 * Bean variant of getBanktransferRecordByTempPolicyNo. It returns null when no row has this
	 * tempPolicyNo.
	 */
	public BanktransferBean getBanktransferByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new BanktransferDAO(user);
		BanktransferBean bean = (BanktransferBean) dao.equal(key);
		return bean;
	}

	public void deleteBanktransfer(UserInfo user, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		DAOInterface dao = new BanktransferDAO(user);
		dao.delete(key);
	}

	public void insertBanktransfer(UserInfo user, BanktransferBean bean) throws Exception {
		DAOInterface dao = new BanktransferDAO(user);
		dao.insert(bean);
	}

	public Record getPrivilege_exerciseRecordByKeyReference(UserInfo user, String keyReference) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("keyReference", keyReference);

		DAOInterface dao = new Privilege_exerciseDAO(user);
		Privilege_exerciseBean bean = (Privilege_exerciseBean) dao.equal(key);
		return (bean == null) ? null : Privilege_exerciseRecord.getRecord(bean);
	}

	/**
	 * Only keyReference from oldBean forms the key, so the row is located by its old value even if
	 * newBean carries a different one. A null oldBean throws NullPointerException before the
	 * update.
	 */
	public void updatePrivilege_exercise(UserInfo user, Privilege_exerciseBean oldBean, Privilege_exerciseBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("keyReference", oldBean.getKeyReference());

		DAOInterface dao = new Privilege_exerciseDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void insertPrivilege_exercise(UserInfo user, Privilege_exerciseBean bean) throws Exception {
		DAOInterface dao = new Privilege_exerciseDAO(user);
		dao.insert(bean);
	}

	public void deletePrivilege_exercise(UserInfo user, String keyReference) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("keyReference", keyReference);

		DAOInterface dao = new Privilege_exerciseDAO(user);
		dao.delete(key);
	}

	public Record getDmrenewstoreRecordByStoreID(UserInfo user, String storeID) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("storeID", storeID);

		DAOInterface dao = new DmrenewstoreDAO(user);
		DmrenewstoreBean bean = (DmrenewstoreBean) dao.equal(key);
		return (bean == null) ? null : DmrenewstoreRecord.getRecord(bean);
	}

	/**
	 * The key is storeID taken from oldBean, so a storeID change in newBean is applied to the row
	 * found under the old value.
	 */
	public void updateDmrenewstore(UserInfo user, DmrenewstoreBean oldBean, DmrenewstoreBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("storeID", oldBean.getStoreID());

		DAOInterface dao = new DmrenewstoreDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void insertDmrenewstore(UserInfo user, DmrenewstoreBean bean) throws Exception {
		DAOInterface dao = new DmrenewstoreDAO(user);
		dao.insert(bean);
	}

	public void insertPrivilege_salestrans(UserInfo user, Privilege_salestransBean bean) throws Exception {
		DAOInterface dao = new Privilege_salestransDAO(user);
		dao.insert(bean);
	}

	/**
	 * yymm goes to the DAO and applicationNo is the only key part. Returns null when nothing
	 * matches.
	 */
	public Record getDmrnpaymentYYMMRecordByApplicationNo(UserInfo user, String yymm, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo", applicationNo);

		DAOInterface dao = new DmrnpaymentYYMMDAO(user, yymm);
		DmrnpaymentYYMMBean bean = (DmrnpaymentYYMMBean) dao.equal(key);
		return (bean == null) ? null : DmrnpaymentYYMMRecord.getRecord(bean);
	}

	/**
	 * Returns null when no row matches rpNo.
	 */
	public Record getDmrppaymentRecordByRpNo(UserInfo user, String rpNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("rpNo", rpNo);
		// Key number 2 makes equal() search on that alternate key. Without it the lookup would use
		// the DAO's default key, and rpNo would be matched against whatever fields that key holds.
		key.setKeyNumber(2);

		DAOInterface dao = new DmrppaymentDAO(user);
		DmrppaymentBean bean = (DmrppaymentBean) dao.equal(key);
		return (bean == null) ? null : DmrppaymentRecord.getRecord(bean);
	}

	/**
	 * policyNo, payDate and type together make the delete key. All three are passed as strings.
	 */
	public void deleteDmrpinterest(UserInfo user, String policyNo, String payDate, String type) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("payDate", payDate);
		key.addKey("type", type);

		DAOInterface dao = new DmrpinterestDAO(user);
		dao.delete(key);
	}

	public Record getDmsalechannelRecordByChannelCode(UserInfo user, String channelCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("channelCode", channelCode);

		DAOInterface dao = new DmsalechannelDAO(user);
		DmsalechannelBean bean = (DmsalechannelBean) dao.equal(key);
		return (bean == null) ? null : DmsalechannelRecord.getRecord(bean);
	}

	/**
	 * Matches on firstName and lastName together. To list every row sharing one lastName, use
	 * selectDmlistnameYYYYByLastName instead.
	 */
	public Record getDmlistnameYYYYRecordLastName(UserInfo user, String yymm, String firstName, String lastName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("firstName", firstName);
		key.addKey("lastName", lastName);

		DAOInterface dao = new DmlistnameYYYYDAO(user, yymm);
		DmlistnameYYYYBean bean = (DmlistnameYYYYBean) dao.equal(key);
		return (bean == null) ? null : DmlistnameYYYYRecord.getRecord(bean);
	}

	/**
	 * Unlike the other methods here, this one takes no UserInfo. It returns the XTempList from the
	 * selector as it comes.
	 */
	public XTempList selectDmlistnameYYYYByLastName(String yymm, String lastName) throws Exception {
		SelectDmlistnameYYYYCunderwrite sel = new SelectDmlistnameYYYYCunderwrite();
		return sel.selectByLastName(yymm, lastName);
	}

	public void deleteDmlistnameYYYY(UserInfo user, String yymm, String firstName, String lastName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("firstName", firstName);
		key.addKey("lastName", lastName);

		DAOInterface dao = new DmlistnameYYYYDAO(user, yymm);
		dao.delete(key);
	}

	/**
	 * The key is referenceNo read from oldBean, so a null oldBean fails here before the DAO is
	 * created.
	 */
	public void updataDmmaster(UserInfo user, DmmasterBean oldBean, DmmasterBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", oldBean.getReferenceNo());

		DAOInterface dao = new DmmasterDAO(user);
		dao.update(oldBean, newBean, key);
	}

	/**
	 * The key is tempPolicyNo read from oldBean, so the row is located by the value it held before
	 * the update.
	 */
	public void UpdatePensionbenefit(UserInfo user, PensionbenefitBean oldBean, PensionbenefitBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", oldBean.getTempPolicyNo());

		DAOInterface dao = new DmmasterDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public Record getPolicyprintseqRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new PolicyprintseqDAO(user);
		PolicyprintseqBean bean = (PolicyprintseqBean) dao.equal(key);
		return (bean == null) ? null : PolicyprintseqRecord.getRecord(bean);
	}

	public Record getPolicyprintqRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new PolicyprintqDAO(user);
		PolicyprintqBean bean = (PolicyprintqBean) dao.equal(key);
		return (bean == null) ? null : PolicyprintqRecord.getRecord(bean);
	}

	public void deletePolicyprintq(UserInfo user, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new PolicyprintqDAO(user);
		dao.delete(key);
	}

	public void insertPolicyprintq(UserInfo user, PolicyprintqBean bean) throws Exception {
		DAOInterface dao = new PolicyprintqDAO(user);
		dao.insert(bean);
	}

	public void insertPrivilege_mainsale(UserInfo user, Privilege_mainsaleBean bean) throws Exception {
		DAOInterface dao = new Privilege_mainsaleDAO(user);
		dao.insert(bean);
	}

	/**
	 * salesID and projectNo together make the delete key.
	 */
	public void deletePrivilege_mainsale(UserInfo user, String salesID, String projectNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("salesID", salesID);
		key.addKey("projectNo", projectNo);

		DAOInterface dao = new Privilege_mainsaleDAO(user);
		dao.delete(key);
	}

	/**
	 * The four values together form the key, so a partial set finds nothing. Returns null when no
	 * row matches.
	 */
	public Record getLastpersonRecordByLevel(UserInfo user, String jobNo, String whichUnderwrt, String position, String level) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("jobNo", jobNo);
		key.addKey("whichUnderwrt", whichUnderwrt);
		key.addKey("position", position);
		key.addKey("level", level);

		DAOInterface dao = new LastpersonDAO(user);
		LastpersonBean bean = (LastpersonBean) dao.equal(key);
		return (bean == null) ? null : LastpersonRecord.getRecord(bean);
	}

	/**
	 * All four key parts come from oldBean, so newBean may change jobNo, whichUnderwrt, position
	 * or level while the old row is still found.
	 */
	public void updateLastperson(UserInfo user, LastpersonBean oldBean, LastpersonBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("jobNo", oldBean.getJobNo());
		key.addKey("whichUnderwrt", oldBean.getWhichUnderwrt());
		key.addKey("position", oldBean.getPosition());
		key.addKey("level", oldBean.getLevel());

		DAOInterface dao = new LastpersonDAO(user);
		dao.update(oldBean, newBean, key);
	}

	public void insertLastperson(UserInfo user, LastpersonBean bean) throws Exception {
		DAOInterface dao = new LastpersonDAO(user);
		dao.insert(bean);
	}

}

package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.CanceldetailBean;
import layout.bean.cunderwrite.CanceldetailRecord;
import layout.bean.cunderwrite.ChequewarningBean;
import layout.bean.cunderwrite.Clinic_basemedicalBean;
import layout.bean.cunderwrite.Clinic_basemedicalRecord;
import layout.bean.cunderwrite.Clinic_checkupBean;
import layout.bean.cunderwrite.Clinic_clinicqueueBean;
import layout.bean.cunderwrite.Clinic_clinicreferenceBean;
import layout.bean.cunderwrite.Clinic_detaillabBean;
import layout.bean.cunderwrite.Clinic_ekgfileBean;
import layout.bean.cunderwrite.Clinic_ekgfileRecord;
import layout.bean.cunderwrite.Clinic_engnameBean;
import layout.bean.cunderwrite.Clinic_hivfileBean;
import layout.bean.cunderwrite.Clinic_insuredBean;
import layout.bean.cunderwrite.Clinic_insuredaddressBean;
import layout.bean.cunderwrite.Clinic_labfileBean;
import layout.bean.cunderwrite.Clinic_priceBean;
import layout.bean.cunderwrite.Clinic_saledetailBean;
import layout.bean.cunderwrite.Clinic_saledetailRecord;
import layout.bean.cunderwrite.Clinic_sickekgfileBean;
import layout.bean.cunderwrite.Clinic_sicklabfileBean;
import layout.bean.cunderwrite.Clinic_sickrunBean;
import layout.bean.cunderwrite.Clinic_xrayfileBean;
import layout.bean.cunderwrite.Clinic_xrayreferenceBean;
import layout.bean.cunderwrite.ClinicconsultBean;
import layout.bean.cunderwrite.Extendforns101Bean;
import layout.bean.cunderwrite.Extendforns101Record;
import layout.bean.cunderwrite.FreelookBean;
import layout.bean.cunderwrite.GlaccBean;
import layout.bean.cunderwrite.OthertextYYYYBean;
import layout.bean.cunderwrite.OthertextYYYYRecord;
import layout.bean.cunderwrite.ServicealterationBean;
import layout.bean.cunderwrite.ServicealterationRecord;
import layout.bean.cunderwrite.ServicecancelBean;
import layout.bean.cunderwrite.ServicecancelRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.CanceldetailDAO;
import rte.bl.dataaccess.cunderwrite.ChequewarningDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_basemedicalDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_checkupDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_clinicqueueDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_clinicreferenceDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_detaillabDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_ekgfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_engnameDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_hivfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insuredDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insuredaddressDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_labfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_priceDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_saledetailDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickekgfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sicklabfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickrunDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_xrayfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_xrayreferenceDAO;
import rte.bl.dataaccess.cunderwrite.ClinicconsultDAO;
import rte.bl.dataaccess.cunderwrite.Extendforns101DAO;
import rte.bl.dataaccess.cunderwrite.FreelookDAO;
import rte.bl.dataaccess.cunderwrite.GlaccDAO;
import rte.bl.dataaccess.cunderwrite.OthertextYYYYDAO;
import rte.bl.dataaccess.cunderwrite.ServicealterationDAO;
import rte.bl.dataaccess.cunderwrite.ServicecancelDAO;

/**
 * Data-access helpers for underwriting records, covering lookups, inserts,
 * updates and deletes across several beans.
 */
public class CunderwriteCenter {

	public Clinic_ekgfileBean getClinic_ekgfileByEkgNo(UserInfo userInfo, String ekgNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("ekgNo", ekgNo);
		Clinic_ekgfileDAO dao = new Clinic_ekgfileDAO(userInfo);
		// If equal yields null, the cast passes it through, so callers of these bean lookups must
		// check for null before use.
		return (Clinic_ekgfileBean) dao.equal(pkey);
	}

	public Clinic_ekgfileBean getClinic_ekgfileByReferenceNo(UserInfo userInfo, String referenceNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("referenceNo", referenceNo);
		// Key number 1 is chosen here, while getClinic_ekgfileByEkgNo leaves the default key.
		// Removing this line would make the referenceNo value be looked up under the default key
		// instead.
		pkey.setKeyNumber(1);
		Clinic_ekgfileDAO dao = new Clinic_ekgfileDAO(userInfo);
		return (Clinic_ekgfileBean) dao.equal(pkey);
	}

	public Record getClinic_ekgfileRecordByReferenceNo(UserInfo userInfo, String referenceNo) throws Exception {
		Clinic_ekgfileBean bean = getClinic_ekgfileByReferenceNo(userInfo, referenceNo);
		// The Record is built only when a bean was found; otherwise null is returned, so getRecord
		// is never given null.
		return bean != null ? Clinic_ekgfileRecord.getRecord(bean) : null;
	}

	/**
	 * This lookup uses hivNo, the same field that updateClinic_hivfile keys on.
	 */
	public Clinic_hivfileBean getClinic_hivfileByHivNo(UserInfo userInfo, String hivNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("hivNo", hivNo);
		Clinic_hivfileDAO dao = new Clinic_hivfileDAO(userInfo);
		return (Clinic_hivfileBean) dao.equal(pkey);
	}

	public Clinic_saledetailBean getClinic_saledetailByreferenceNo(UserInfo userInfo, String referenceNo)
			throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		// This lookup uses referenceNo, the same field that updateClinic_saledetail builds from
		// obean.
		pkey.addKey("referenceNo", referenceNo);
		Clinic_saledetailDAO dao = new Clinic_saledetailDAO(userInfo);
		return (Clinic_saledetailBean) dao.equal(pkey);
	}

	public Record getClinic_saledetailRecordByreferenceNo(UserInfo userInfo, String referenceNo) throws Exception {
		Clinic_saledetailBean bean = getClinic_saledetailByreferenceNo(userInfo, referenceNo);
		return bean != null ? Clinic_saledetailRecord.getRecord(bean) : null;
	}

	public Clinic_basemedicalBean getClinic_basemedicalByreferenceNo(UserInfo userInfo, String referenceNo)
			throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		// This lookup uses referenceNo, the same field that updateClinic_basemedical keys on.
		pkey.addKey("referenceNo", referenceNo);
		Clinic_basemedicalDAO dao = new Clinic_basemedicalDAO(userInfo);
		return (Clinic_basemedicalBean) dao.equal(pkey);
	}

	public Record getClinic_basemedicalRecordByreferenceNo(UserInfo userInfo, String referenceNo) throws Exception {
		Clinic_basemedicalBean bean = getClinic_basemedicalByreferenceNo(userInfo, referenceNo);
		return bean != null ? Clinic_basemedicalRecord.getRecord(bean) : null;
	}

	/**
	 * The checkType, year and month triple matches the key that updateClinic_clinicreference
	 * builds, so a bean read here can be passed back there as obean.
	 */
	public Clinic_clinicreferenceBean getClinic_clinicreferenceByMonth(UserInfo userInfo, String checkType,
			String year, String month) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("checkType", checkType);
		pkey.addKey("year", year);
		pkey.addKey("month", month);
		Clinic_clinicreferenceDAO dao = new Clinic_clinicreferenceDAO(userInfo);
		return (Clinic_clinicreferenceBean) dao.equal(pkey);
	}

	/**
	 * Nothing here checks for an existing row before inserting. Duplicate keys are left to the
	 * DAO.
	 */
	public void insertGlacc(UserInfo userInfo, GlaccBean bean) throws Exception {
		DAOInterface dao = new GlaccDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_checkup(UserInfo userInfo, Clinic_checkupBean bean) throws Exception {
		DAOInterface dao = new Clinic_checkupDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_ekgfile(UserInfo userInfo, Clinic_ekgfileBean bean) throws Exception {
		DAOInterface dao = new Clinic_ekgfileDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_engname(UserInfo userInfo, Clinic_engnameBean bean) throws Exception {
		DAOInterface dao = new Clinic_engnameDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_saledetail(UserInfo userInfo, Clinic_saledetailBean bean) throws Exception {
		DAOInterface dao = new Clinic_saledetailDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_hivfile(UserInfo userInfo, Clinic_hivfileBean bean) throws Exception {
		DAOInterface dao = new Clinic_hivfileDAO(userInfo);
		dao.insert(bean);
	}

	public Record getExtendforns101RecordByTempPolicyNo(UserInfo userInfo, String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// This is a single-field key on tempPolicyNo. The result is null when no bean matches, and
		// a Record otherwise.
		key.addKey("tempPolicyNo", tempPolicyNo);
		Extendforns101DAO dao = new Extendforns101DAO(userInfo);
		Extendforns101Bean bean = (Extendforns101Bean) dao.equal(key);
		return bean != null ? Extendforns101Record.getRecord(bean) : null;
	}

	/**
	 * This is keyed by policyNo alone, the same key that updateServicecancel builds from obean.
	 */
	public Record getServicecancelRecordByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		ServicecancelDAO dao = new ServicecancelDAO(userInfo);
		ServicecancelBean bean = (ServicecancelBean) dao.equal(key);
		return bean == null ? null : ServicecancelRecord.getRecord(bean);
	}

	public void insertServicecancel(UserInfo userInfo, ServicecancelBean bean) throws Exception {
		ServicecancelDAO dao = new ServicecancelDAO(userInfo);
		dao.insert(bean);
	}

	public void updateServicecancel(UserInfo userInfo, ServicecancelBean obean, ServicecancelBean nbean)
			throws Exception {
		// Update keys are always built from obean and never from nbean. This lets nbean carry
		// changed key values and still reach the stored row. Every update method below follows
		// this rule.
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("policyNo", obean.getPolicyNo());
		ServicecancelDAO dao = new ServicecancelDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_insured(UserInfo userInfo, Clinic_insuredBean obean, Clinic_insuredBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		Clinic_insuredDAO dao = new Clinic_insuredDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinicconsult(UserInfo userInfo, ClinicconsultBean obean, ClinicconsultBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		// The key has three parts, all taken from obean. Changing yymm or receiveDocDate in nbean
		// therefore still targets the stored row.
		pKey.addKey("yymm", obean.getYymm());
		pKey.addKey("receiveDocDate", obean.getReceiveDocDate());
		ClinicconsultDAO dao = new ClinicconsultDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_price(UserInfo userInfo, Clinic_priceBean obean, Clinic_priceBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// The row is located by list alone.
		pKey.addKey("list", obean.getList());
		Clinic_priceDAO dao = new Clinic_priceDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_sickrun(UserInfo userInfo, Clinic_sickrunBean obean, Clinic_sickrunBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// The same checkType, year and month triple is used by getClinic_sickrunRunning. All three
		// come from obean.
		pKey.addKey("checkType", obean.getCheckType());
		pKey.addKey("year", obean.getYear());
		pKey.addKey("month", obean.getMonth());
		Clinic_sickrunDAO dao = new Clinic_sickrunDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public Clinic_sickrunBean getClinic_sickrunRunning(UserInfo userInfo, String checkType, String year,
			String month) throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("checkType", checkType);
		pKey.addKey("year", year);
		pKey.addKey("month", month);
		Clinic_sickrunDAO dao = new Clinic_sickrunDAO(userInfo);
		// This calls getRunning rather than equal, with the same checkType, year and month triple
		// that updateClinic_sickrun keys on. Whatever the DAO returns, including null, is passed
		// back unchanged.
		Clinic_sickrunBean bean = (Clinic_sickrunBean) dao.getRunning(pKey);
		return bean;
	}

	public void updateClinic_sickekgfile(UserInfo userInfo, Clinic_sickekgfileBean obean, Clinic_sickekgfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("ekgNo", obean.getEkgNo());
		Clinic_sickekgfileDAO dao = new Clinic_sickekgfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_sicklabfile(UserInfo userInfo, Clinic_sicklabfileBean obean, Clinic_sicklabfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("labNo", obean.getLabNo());
		Clinic_sicklabfileDAO dao = new Clinic_sicklabfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_xrayreference(UserInfo userInfo, Clinic_xrayreferenceBean obean,
			Clinic_xrayreferenceBean nbean) throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// The row is located by year alone. Any other field in nbean is changed on the row found
		// by that year.
		pKey.addKey("year", obean.getYear());
		Clinic_xrayreferenceDAO dao = new Clinic_xrayreferenceDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_labfile(UserInfo userInfo, Clinic_labfileBean obean, Clinic_labfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("labNo", obean.getLabNo());
		Clinic_labfileDAO dao = new Clinic_labfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_basemedical(UserInfo userInfo, Clinic_basemedicalBean obean, Clinic_basemedicalBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		Clinic_basemedicalDAO dao = new Clinic_basemedicalDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_insuredaddress(UserInfo userInfo, Clinic_insuredaddressBean obean,
			Clinic_insuredaddressBean nbean) throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		Clinic_insuredaddressDAO dao = new Clinic_insuredaddressDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_clinicreference(UserInfo userInfo, Clinic_clinicreferenceBean obean,
			Clinic_clinicreferenceBean nbean) throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("checkType", obean.getCheckType());
		pKey.addKey("year", obean.getYear());
		pKey.addKey("month", obean.getMonth());
		Clinic_clinicreferenceDAO dao = new Clinic_clinicreferenceDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_clinicqueue(UserInfo userInfo, Clinic_clinicqueueBean obean, Clinic_clinicqueueBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// The row is located by the old status alone, so nbean may hold a different status and the
		// key still comes from obean.
		pKey.addKey("status", obean.getStatus());
		Clinic_clinicqueueDAO dao = new Clinic_clinicqueueDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_engname(UserInfo userInfo, Clinic_engnameBean obean, Clinic_engnameBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		Clinic_engnameDAO dao = new Clinic_engnameDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_ekgfile(UserInfo userInfo, Clinic_ekgfileBean obean, Clinic_ekgfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("ekgNo", obean.getEkgNo());
		Clinic_ekgfileDAO dao = new Clinic_ekgfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_xrayfile(UserInfo userInfo, Clinic_xrayfileBean obean, Clinic_xrayfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("xrayNo", obean.getXrayNo());
		Clinic_xrayfileDAO dao = new Clinic_xrayfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_hivfile(UserInfo userInfo, Clinic_hivfileBean obean, Clinic_hivfileBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("hivNo", obean.getHivNo());
		Clinic_hivfileDAO dao = new Clinic_hivfileDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_saledetail(UserInfo userInfo, Clinic_saledetailBean obean, Clinic_saledetailBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("referenceNo", obean.getReferenceNo());
		Clinic_saledetailDAO dao = new Clinic_saledetailDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public void updateClinic_detaillab(UserInfo userInfo, Clinic_detaillabBean obean, Clinic_detaillabBean nbean)
			throws Exception {
		// The key has three parts (labNo, list and labDate), all read from obean, so a change to
		// any of them in nbean still finds the original row.
		PrimaryKey pKey = new PrimaryKey();
		pKey.addKey("labNo", obean.getLabNo());
		pKey.addKey("list", obean.getList());
		pKey.addKey("labDate", obean.getLabDate());
		Clinic_detaillabDAO dao = new Clinic_detaillabDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	/**
	 * Despite the name, the key is policyNo plus sequenceNo, and both must match. When nothing
	 * matches, the result is null.
	 */
	public Record getCanceldetailRecordByPolicyNo(UserInfo userInfo, String policyNo, String sequenceNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("sequenceNo", sequenceNo);
		CanceldetailDAO dao = new CanceldetailDAO(userInfo);
		CanceldetailBean bean = (CanceldetailBean) dao.equal(key);
		return bean == null ? null : CanceldetailRecord.getRecord(bean);
	}

	public void insertCanceldetail(UserInfo userInfo, CanceldetailBean bean) throws Exception {
		CanceldetailDAO dao = new CanceldetailDAO(userInfo);
		dao.insert(bean);
	}

	public void updateCanceldetail(UserInfo userInfo, CanceldetailBean obean, CanceldetailBean nbean) throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// This is the same policyNo and sequenceNo pair as the canceldetail lookup, taken from
		// obean.
		pKey.addKey("policyNo", obean.getPolicyNo());
		pKey.addKey("sequenceNo", obean.getSequenceNo());
		CanceldetailDAO dao = new CanceldetailDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

	public OthertextYYYYBean getOthertextYYYYBySequence(UserInfo userInfo, String yyyy, String bookNo,
			String messageType, String sequence) throws Exception {
		// yyyy is not a key field; it goes to the DAO constructor. A lookup, insert, update or
		// delete of one row must pass the same yyyy, because the key built below holds only
		// bookNo, messageType and sequence.
		OthertextYYYYDAO dao = new OthertextYYYYDAO(userInfo, yyyy);
		PrimaryKey k = new PrimaryKey();
		k.addKey("bookNo", bookNo);
		k.addKey("messageType", messageType);
		k.addKey("sequence", sequence);

		return (OthertextYYYYBean) dao.equal(k);
	}

	public Record getOthertextYYYYRecordBySequence(UserInfo userInfo, String yyyy, String bookNo, String messageType,
			String sequence) throws Exception {
		OthertextYYYYBean bean = getOthertextYYYYBySequence(userInfo, yyyy, bookNo, messageType, sequence);
		return bean == null ? null : OthertextYYYYRecord.getRecord(bean);
	}

	/**
	 * No key is built for insert, so the bean's own fields and the yyyy-bound DAO decide where the
	 * row goes.
	 */
	public void insertOthertextYYYY(UserInfo userInfo, String yyyy, OthertextYYYYBean bean) throws Exception {
		new OthertextYYYYDAO(userInfo, yyyy).insert(bean);
	}

	public void deleteOthertextYYYY(UserInfo userInfo, String yyyy, String bookNo, String messageType, String sequence)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", bookNo);
		key.addKey("messageType", messageType);
		key.addKey("sequence", sequence);

		// Delete needs all three key parts. yyyy chooses the DAO here just as it does in the
		// lookup.
		new OthertextYYYYDAO(userInfo, yyyy).delete(key);
	}

	public void updateOthertextYYYY(UserInfo userInfo, String yyyy, OthertextYYYYBean oldBean,
			OthertextYYYYBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("bookNo", oldBean.getBookNo());
		key.addKey("messageType", oldBean.getMessage());
		key.addKey("sequence", oldBean.getSequence());

		new OthertextYYYYDAO(userInfo, yyyy).update(oldBean, newBean, key);
	}

	public FreelookBean getFreelookByPolicyNo(UserInfo userInfo, String policyNo) throws Exception {
		FreelookDAO dao = new FreelookDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);

		return (FreelookBean) dao.equal(k);
	}

	public void insertChequewarning(UserInfo userInfo, ChequewarningBean chequewarningBean) throws Exception {
		new ChequewarningDAO(userInfo).insert(chequewarningBean);
	}

	/**
	 * The key needs alterationCode as well as policyNo. The result is null when no row matches
	 * both.
	 */
	public Record getServicealterationRecordByPolicyNo(UserInfo userInfo, String policyNo, String alterationCode)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("alterationCode", alterationCode);
		ServicealterationDAO dao = new ServicealterationDAO(userInfo);
		ServicealterationBean bean = (ServicealterationBean) dao.equal(key);

		return bean == null ? null : ServicealterationRecord.getRecord(bean);
	}

	public void insertServicealteration(UserInfo userInfo, ServicealterationBean bean) throws Exception {
		ServicealterationDAO dao = new ServicealterationDAO(userInfo);
		dao.insert(bean);
	}

	public void updateServicealteration(UserInfo userInfo, ServicealterationBean obean, ServicealterationBean nbean)
			throws Exception {
		PrimaryKey pKey = new PrimaryKey();
		// This is the same policyNo and alterationCode pair as the servicealteration lookup, taken
		// from obean.
		pKey.addKey("policyNo", obean.getPolicyNo());
		pKey.addKey("alterationCode", obean.getAlterationCode());
		ServicealterationDAO dao = new ServicealterationDAO(userInfo);
		dao.update(obean, nbean, pKey);
	}

}

/*
 * Reads, inserts, updates and deletes policy-related rows for the underwriting data-request layer
 * through two kinds of access. The first kind is list queries. Each creates a new
 * Select...Srvservice object and returns its XTempList unchanged. The second kind is keyed access.
 * Each builds a PrimaryKey from its arguments, creates a new DAO bound to the caller's UserInfo
 * (sometimes with an extra string such as yyyymmdd, tttt, yyyy or open), and calls equal, insert,
 * update or delete. The Record-returning variants wrap the bean with the matching Record.getRecord
 * and turn a null bean into a null result. Nothing is cached between calls, so calls need no
 * particular order, and every exception from the DAOs or select objects reaches the caller.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.srvservice.AlbenfYYYYMMDDBean;
import layout.bean.srvservice.AlitrnYYYYMMDDBean;
import layout.bean.srvservice.AlitrnYYYYMMDDRecord;
import layout.bean.srvservice.AlnameYYYYMMDDBean;
import layout.bean.srvservice.AlnameYYYYMMDDRecord;
import layout.bean.srvservice.AlnmbnYYYYMMDDBean;
import layout.bean.srvservice.AlnmbnYYYYMMDDRecord;
import layout.bean.srvservice.AlotrnYYYYMMDDBean;
import layout.bean.srvservice.AlotrnYYYYMMDDRecord;
import layout.bean.srvservice.AlriderYYYYMMDDBean;
import layout.bean.srvservice.AlriderYYYYMMDDRecord;
import layout.bean.srvservice.BttrfbankBean;
import layout.bean.srvservice.BttrfbankRecord;
import layout.bean.srvservice.BttrfmasterBean;
import layout.bean.srvservice.BttrfmasterRecord;
import layout.bean.srvservice.DelegateBean;
import layout.bean.srvservice.DelegateRecord;
import layout.bean.srvservice.DocborrowBean;
import layout.bean.srvservice.FloodYYYYBean;
import layout.bean.srvservice.FloodYYYYRecord;
import layout.bean.srvservice.IreYYYYMMDDBean;
import layout.bean.srvservice.IreYYYYMMDDRecord;
import layout.bean.srvservice.ReYYYYMMDDBean;
import layout.bean.srvservice.ReYYYYMMDDRecord;
import layout.bean.srvservice.RpdetYYYYMMDDBean;
import layout.bean.srvservice.RpdetYYYYMMDDRecord;
import layout.bean.srvservice.StatusueBean;
import layout.bean.srvservice.StatusueRecord;
import layout.bean.srvservice.TempreferenceidBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.srvservice.AlbenfYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.AlitrnYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.AlnameYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.AlnmbnYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.AlotrnYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.AlriderYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.BttrfbankDAO;
import rte.bl.dataaccess.srvservice.BttrfmasterDAO;
import rte.bl.dataaccess.srvservice.DelegateDAO;
import rte.bl.dataaccess.srvservice.DocborrowDAO;
import rte.bl.dataaccess.srvservice.FloodYYYYDAO;
import rte.bl.dataaccess.srvservice.IpmYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.IreYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.IrpYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.PmYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.ReYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.RpYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.RpdetYYYYMMDDDAO;
import rte.bl.dataaccess.srvservice.StatusueDAO;
import rte.bl.dataaccess.srvservice.SvauthorizedtransDAO;
import rte.bl.dataaccess.srvservice.TempreferenceidDAO;
import rte.bl.underwrite.datarequest.external.SelectAlbenfYYYYMMDDSrvservice;
import rte.bl.underwrite.datarequest.external.SelectAlnameYYYYMMDDSrvservice;
import rte.bl.underwrite.datarequest.external.SelectAlnmbnYYYYMMDDSrvservice;
import rte.bl.underwrite.datarequest.external.SelectAlriderYYYYMMDDSrvservice;
import rte.bl.underwrite.datarequest.external.SelectBttransferTTTTSrvService;
import rte.bl.underwrite.datarequest.external.SelectCounterofferSrvservice;
import rte.bl.underwrite.datarequest.external.SelectInsolventpeopleSrvService;
import rte.bl.underwrite.datarequest.external.SelectInsolventpolicySrvservice;
import rte.bl.underwrite.datarequest.external.SelectIpmYYYYMMDDSrvservice;
import rte.bl.underwrite.datarequest.external.SelectIrpYYYYMMDDSrvservice;
import rte.bl.underwrite.datarequest.external.SelectRpTNNNNNNNNSrvservice;
import rte.bl.underwrite.datarequest.external.SelectRpdetYYYYMMDDSrvservice;
import rte.bl.underwrite.datarequest.external.SelectSendsmsalertYYYYSrvservice;
import rte.bl.underwrite.datarequest.external.SelectSrtraniYYYYMMDDSrvservice;
import rte.bl.underwrite.datarequest.external.SelectSrtranoYYYYMMDDSrvservice;
import rte.bl.underwrite.datarequest.external.SelectSvauthorizedtransSrvservice;
import rte.bl.underwrite.datarequest.external.SelectTpmYYYYMMDDSrvservice;

import utility.cfile.XTempList;

/**
 * Holds no fields, so every method stands alone and builds its own DAO or select object on each
 * call.
 */
public class POSData {
	public POSData() {

	}

	/**
	 * Passes idNo straight to selectByIdNo on a fresh select object; no validation or null check
	 * happens here.
	 */
	public XTempList selectInsolventpeopleByIdNo(String idNo) throws Exception {
		XTempList xtl;
		SelectInsolventpeopleSrvService sel = new SelectInsolventpeopleSrvService();
		xtl = sel.selectByIdNo(idNo);

		return xtl;

	}

	/**
	 * Matches on firstName as given; compare with selectInsolventpeopleByStartWithFirstName, which
	 * calls selectStartWithFirstName instead.
	 */
	public XTempList selectInsolventpeopleByFirstName(String firstName)
			throws Exception {
		XTempList xtl;
		SelectInsolventpeopleSrvService sel = new SelectInsolventpeopleSrvService();
		xtl = sel.selectByFirstName(firstName);

		return xtl;

	}

	/**
	 * Calls selectStartWithFirstName, the prefix counterpart of selectInsolventpeopleByFirstName.
	 */
	public XTempList selectInsolventpeopleByStartWithFirstName(String firstName)
			throws Exception {
		XTempList xtl;
		SelectInsolventpeopleSrvService sel = new SelectInsolventpeopleSrvService();
		xtl = sel.selectStartWithFirstName(firstName);

		return xtl;

	}

	/**
	 * Same id lookup as selectInsolventpeopleByIdNo but against SelectInsolventpolicySrvservice.
	 */
	public XTempList selectInsolventpolicyByIdNo(String idNo) throws Exception {
		XTempList xtl;
		SelectInsolventpolicySrvservice sel = new SelectInsolventpolicySrvservice();
		xtl = sel.selectByIdNo(idNo);

		return xtl;

	}

	/**
	 * Both names go to selectByName in the order firstName, lastName; swapping the arguments
	 * changes the query.
	 */
	public XTempList selectInsolventpolicyByName(String firstName,
			String lastName) throws Exception {
		XTempList xtl;
		SelectInsolventpolicySrvservice sel = new SelectInsolventpolicySrvservice();
		xtl = sel.selectByName(firstName, lastName);

		return xtl;

	}

	/**
	 * Only the first name is passed; the last-name variant below uses selectStartWithLastName.
	 */
	public XTempList selectInsolventpolicyStartWithFirstName(String firstName)
			throws Exception {
		XTempList xtl;
		SelectInsolventpolicySrvservice sel = new SelectInsolventpolicySrvservice();
		xtl = sel.selectStartWithFirstName(firstName);

		return xtl;

	}

	public XTempList selectInsolventpolicyStartWithLastName(String lastName)
			throws Exception {
		XTempList xtl;
		SelectInsolventpolicySrvservice sel = new SelectInsolventpolicySrvservice();
		xtl = sel.selectStartWithLastName(lastName);

		return xtl;

	}

	/**
	 * yyyymmdd is passed ahead of policyNo to selectByPolicyNo; the select object decides how it
	 * is used.
	 */
	public XTempList selectsrtraniYYYYMMDDByPolicyno(String yyyymmdd,
			String policyNo) throws Exception {
		XTempList xtl;
		SelectSrtraniYYYYMMDDSrvservice sel = new SelectSrtraniYYYYMMDDSrvservice();
		xtl = sel.selectByPolicyNo(yyyymmdd, policyNo);

		return xtl;
	}

	/**
	 * Same shape as selectsrtraniYYYYMMDDByPolicyno but on SelectSrtranoYYYYMMDDSrvservice.
	 */
	public XTempList selectsrtranoYYYYMMDDByPolicyno(String yyyymmdd,
			String policyNo) throws Exception {
		XTempList xtl;
		SelectSrtranoYYYYMMDDSrvservice sel = new SelectSrtranoYYYYMMDDSrvservice();
		xtl = sel.selectByPolicyNo(yyyymmdd, policyNo);

		return xtl;
	}

	/**
	 * Narrows the policy query by operationType; the arguments reach selectByOperationType in the
	 * order tttt, operationType, policyNo.
	 */
	public XTempList selectBttransferTTTT(String tttt, String operationType,
			String policyNo) throws Exception {
		SelectBttransferTTTTSrvService sel = new SelectBttransferTTTTSrvService();
		return sel.selectByOperationType(tttt, operationType, policyNo);
	}

	/**
	 * Same select object as selectBttransferTTTT without the operationType filter.
	 */
	public XTempList selectBttransferTTTTByPolicyNo(String tttt,
			String policyNo) throws Exception {
		SelectBttransferTTTTSrvService sel = new SelectBttransferTTTTSrvService();
		return sel.selectByPolicyNo(tttt, policyNo);
	}

	/**
	 * The key holds only policyNo. If equal yields no bean, the result is null; otherwise the bean
	 * is wrapped by StatusueRecord.getRecord.
	 */
	public Record getStatusueRecordByPolicyNo(UserInfo user, String policyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new StatusueDAO(user);
		StatusueBean bean = (StatusueBean) dao.equal(key);
		return bean == null ? null : StatusueRecord.getRecord(bean);
	}

	/**
	 * Keys are added in the order divisionCode, borrowID, borrowDate, policyType, policyNo, and no
	 * key number is set. The bean is returned as is, so callers must handle null.
	 */
	public DocborrowBean getDocborrowByDivisionCode(UserInfo user,
			String divisionCode, String borrowID, String borrowDate,
			String policyType, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("divisionCode", divisionCode);
		key.addKey("borrowID", borrowID);
		key.addKey("borrowDate", borrowDate);
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new DocborrowDAO(user);
		DocborrowBean bean = (DocborrowBean) dao.equal(key);
		return bean;
	}

	/**
	 * The parameter order differs from getDocborrowByDivisionCode, with borrowDate first. The key
	 * leaves out policyType and adds the remaining four fields in that new order.
	 */
	public DocborrowBean getDocborrowByPolicyNo(UserInfo user,
			String borrowDate, String divisionCode, String borrowID,
			String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("borrowDate", borrowDate);
		key.addKey("divisionCode", divisionCode);
		key.addKey("borrowID", borrowID);
		key.addKey("policyNo", policyNo);
		// Selects key number 1 for this lookup. getDocborrowByDivisionCode leaves the key number
		// unset and keys on five fields.
		key.setKeyNumber(1);
		DAOInterface dao = new DocborrowDAO(user);
		DocborrowBean bean = (DocborrowBean) dao.equal(key);
		return bean;
	}

	/**
	 * The three arguments reach selectByServiceType unchanged and in the same order.
	 */
	public XTempList selectSvauthorizedtransByServiceType(String serviceType,
			String policyType, String policyNo) throws Exception {
		SelectSvauthorizedtransSrvservice sel = new SelectSvauthorizedtransSrvservice();
		return sel.selectByServiceType(serviceType, policyType, policyNo);
	}

	/**
	 * Keys on transactionDate then policyNo with no key number set. getBttrfmasterByPayDate uses
	 * payDate with key number 2 instead.
	 */
	public BttrfmasterBean getBttrfmasterByTransactionDate(UserInfo user,
			String transactionDate, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("transactionDate", transactionDate);
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new BttrfmasterDAO(user);
		BttrfmasterBean bean = (BttrfmasterBean) dao.equal(key);
		return bean;
	}

	/**
	 * Reuses getBttrfmasterByTransactionDate so both methods share one key definition. A null bean
	 * gives null; otherwise a BttrfmasterRecord is built from it.
	 */
	public Record getBttrfmasterRecordByTransactionDate(UserInfo user,
			String transactionDate, String policyNo) throws Exception {
		BttrfmasterBean bean = getBttrfmasterByTransactionDate(user,
				transactionDate, policyNo);
		return bean != null ? BttrfmasterRecord.getRecord(bean) : null;
	}

	/**
	 * Same table as getBttrfmasterByTransactionDate but matched through payDate.
	 */
	public BttrfmasterBean getBttrfmasterByPayDate(UserInfo user,
			String payDate, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("payDate", payDate);
		key.addKey("policyNo", policyNo);
		// Key number 2 is set here. The transaction-date lookup sets none, so the two lookups
		// differ both in field and in key number.
		key.setKeyNumber(2);
		DAOInterface dao = new BttrfmasterDAO(user);
		BttrfmasterBean bean = (BttrfmasterBean) dao.equal(key);
		return bean;
	}

	/**
	 * Delegates to getBttrfmasterByPayDate and converts only a non-null bean.
	 */
	public Record getBttrfmasterRecordByPayDate(UserInfo user, String payDate,
			String policyNo) throws Exception {
		BttrfmasterBean bean = getBttrfmasterByPayDate(user, payDate, policyNo);
		return bean != null ? BttrfmasterRecord.getRecord(bean) : null;
	}

	/**
	 * Same two-field key as getBttrfmasterByTransactionDate, read through BttrfbankDAO.
	 */
	public BttrfbankBean getBttrfbankByTransactionDate(UserInfo user,
			String transactionDate, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("transactionDate", transactionDate);
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new BttrfbankDAO(user);
		BttrfbankBean bean = (BttrfbankBean) dao.equal(key);
		return bean;
	}

	/**
	 * Null in, null out. Otherwise BttrfbankRecord.getRecord wraps the bean.
	 */
	public Record getBttrfbankRecordByTransactionDate(UserInfo user,
			String transactionDate, String policyNo) throws Exception {
		BttrfbankBean bean = getBttrfbankByTransactionDate(user,
				transactionDate, policyNo);
		return bean != null ? BttrfbankRecord.getRecord(bean) : null;
	}

	/**
	 * Lists rows for one policy; selectAlnameYYYYMMDDByInputDate narrows the same select object by
	 * inputDate.
	 */
	public XTempList selectAlnameYYYYMMDDByPolicyNo(String yyyymmdd,
			String policyNo) throws Exception {
		SelectAlnameYYYYMMDDSrvservice sel = new SelectAlnameYYYYMMDDSrvservice();
		return sel.selectByPolicyNo(yyyymmdd, policyNo);
	}

	public XTempList selectAlnameYYYYMMDDByInputDate(String yyyymmdd,
			String policyNo, String inputDate) throws Exception {
		SelectAlnameYYYYMMDDSrvservice sel = new SelectAlnameYYYYMMDDSrvservice();
		return sel.selectByInputDate(yyyymmdd, policyNo, inputDate);
	}

	/**
	 * The four-part key (policyNo, inputDate, personType, sequence) is the same one built by
	 * getAlnameYYYYMMDDRecordBySequence and deleteAlnameYYYYMMDD. A change to the key layout has
	 * to be made in all three.
	 */
	public AlnameYYYYMMDDBean getAlnameYYYYMMDD(UserInfo user, String yyyymmdd,
			String policyNo, String inputDate, String personType,
			String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		key.addKey("personType", personType);
		key.addKey("sequence", sequence);
		// yyyymmdd goes to the DAO constructor rather than into the key.
		DAOInterface dao = new AlnameYYYYMMDDDAO(user, yyyymmdd);
		return (AlnameYYYYMMDDBean) dao.equal(key);
	}

	/**
	 * Repeats the key of getAlnameYYYYMMDD instead of calling it, then wraps the bean. For
	 * example, a lookup whose equal yields null returns null, not an empty Record.
	 */
	public Record getAlnameYYYYMMDDRecordBySequence(UserInfo user,
			String yyyymmdd, String policyNo, String inputDate,
			String personType, String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		key.addKey("personType", personType);
		key.addKey("sequence", sequence);
		DAOInterface dao = new AlnameYYYYMMDDDAO(user, yyyymmdd);
		AlnameYYYYMMDDBean bean = (AlnameYYYYMMDDBean) dao.equal(key);
		return bean == null ? null : AlnameYYYYMMDDRecord.getRecord(bean);
	}

	/**
	 * Inserts the caller's bean as given; this method sets no key fields.
	 */
	public void insertAlnameYYYYMMDD(UserInfo user, String yyyymmdd,
			AlnameYYYYMMDDBean bean) throws Exception {
		new AlnameYYYYMMDDDAO(user, yyyymmdd).insert(bean);
	}

	/**
	 * Deletes by the same four-part key used for reading, so a bean read through getAlnameYYYYMMDD
	 * can be removed with its own key values.
	 */
	public void deleteAlnameYYYYMMDD(UserInfo user, String yyyymmdd,
			String policyNo, String inputDate, String personType,
			String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		key.addKey("personType", personType);
		key.addKey("sequence", sequence);
		DAOInterface dao = new AlnameYYYYMMDDDAO(user, yyyymmdd);
		dao.delete(key);
	}

	/**
	 * Keys on policyType and policyNo, with tttt handed to the DelegateDAO constructor. A null
	 * bean gives null.
	 */
	public Record getDelegateTTTTRecordByPolicyNo(UserInfo user, String tttt,
			String policyType, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);
		DelegateDAO dao = new DelegateDAO(user, tttt);
		DelegateBean bean = (DelegateBean) dao.equal(key);
		return bean != null ? DelegateRecord.getRecord(bean) : null;
	}

	/**
	 * The key comes from obean, not nbean, so the update targets the row matching the old
	 * policyType and policyNo even if nbean carries new values. obean must be non-null, or
	 * getPolicyType throws NullPointerException before any DAO is made.
	 */
	public void updateDelegateTTTT(UserInfo user, String tttt, DelegateBean obean,
			DelegateBean nbean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyType", obean.getPolicyType());
		key.addKey("policyNo", obean.getPolicyNo());
		DelegateDAO dao = new DelegateDAO(user, tttt);
		dao.update(obean, nbean, key);
	}

	/**
	 * Calls selectByPolicyType with policyType and policyNo in that order.
	 */
	public XTempList selectCounterofferSrvservice(String policyType,
			String policyNo) throws Exception {
		SelectCounterofferSrvservice sel = new SelectCounterofferSrvservice();
		return sel.selectByPolicyType(policyType, policyNo);
	}

	/**
	 * yyyy goes to the FloodYYYYDAO constructor; the key is policyType then policyNo. A null bean
	 * gives null.
	 */
	public Record getFloodYYYYRecordByPolicyType(UserInfo user, String yyyy,
			String policyType, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new FloodYYYYDAO(user, yyyy);
		FloodYYYYBean bean = (FloodYYYYBean) dao.equal(key);
		return bean != null ? FloodYYYYRecord.getRecord(bean) : null;
	}

	/**
	 * The four-part delete key (serviceType, policyType, policyNo, requestDate) goes one field
	 * further than selectSvauthorizedtransByServiceType's arguments, adding requestDate.
	 */
	public void deleteSvauthorizedtrans(UserInfo user, String serviceType,
			String policyType, String policyNo, String requestDate)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("serviceType", serviceType);
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);
		key.addKey("requestDate", requestDate);
		SvauthorizedtransDAO dao = new SvauthorizedtransDAO(user);
		dao.delete(key);
	}

	/**
	 * open goes to the DAO constructor; the key is policyNo, transactionDate, sequence.
	 */
	public Record getIreYYYYMMDDRecordByPolicyNo(UserInfo user, String open,
			String policyNo, String transactionDate, String sequence)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("transactionDate", transactionDate);
		key.addKey("sequence", sequence);
		DAOInterface dao = new IreYYYYMMDDDAO(user, open);
		IreYYYYMMDDBean bean = (IreYYYYMMDDBean) dao.equal(key);
		return bean != null ? IreYYYYMMDDRecord.getRecord(bean) : null;
	}

	/**
	 * Uses the same three-part key as getIreYYYYMMDDRecordByPolicyNo, so a row found there can be
	 * deleted with identical arguments.
	 */
	public void deleteIreYYYYMMDD(UserInfo user, String open, String policyNo,
			String transactionDate, String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("transactionDate", transactionDate);
		key.addKey("sequence", sequence);
		DAOInterface dao = new IreYYYYMMDDDAO(user, open);
		dao.delete(key);
	}

	/**
	 * Builds ReYYYYMMDDDAO from both policyType and open; policyType is not part of the key
	 * itself. The key matches the Ire lookup's three fields.
	 */
	public Record getTreYYYYMMDDRecordByPolicyNo(UserInfo user,
			String policyType, String open, String policyNo,
			String transactionDate, String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("transactionDate", transactionDate);
		key.addKey("sequence", sequence);
		DAOInterface dao = new ReYYYYMMDDDAO(user, policyType, open);
		ReYYYYMMDDBean bean = (ReYYYYMMDDBean) dao.equal(key);
		return bean != null ? ReYYYYMMDDRecord.getRecord(bean) : null;
	}

	/**
	 * Mirrors getTreYYYYMMDDRecordByPolicyNo's DAO and key but deletes instead of reading.
	 */
	public void deleteTreYYYYMMDD(UserInfo user, String policyType,
			String open, String policyNo, String transactionDate,
			String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("transactionDate", transactionDate);
		key.addKey("sequence", sequence);
		DAOInterface dao = new ReYYYYMMDDDAO(user, policyType, open);
		dao.delete(key);
	}

	/**
	 * Adds payPeriod between transactionDate and sequence, unlike the Ire and Ipm deletes that key
	 * on three fields.
	 */
	public void deleteIrpYYYYMMDD(UserInfo user, String open, String policyNo,
			String transactionDate, String payPeriod, String sequence)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("transactionDate", transactionDate);
		key.addKey("payPeriod", payPeriod);
		key.addKey("sequence", sequence);
		DAOInterface dao = new IrpYYYYMMDDDAO(user, open);
		dao.delete(key);
	}

	/**
	 * Same four-part key as deleteIrpYYYYMMDD, but the RpYYYYMMDDDAO also takes policyType.
	 */
	public void deleteTrpYYYYMMDD(UserInfo user, String policyType,
			String open, String policyNo, String transactionDate,
			String payPeriod, String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("transactionDate", transactionDate);
		key.addKey("payPeriod", payPeriod);
		key.addKey("sequence", sequence);
		DAOInterface dao = new RpYYYYMMDDDAO(user, policyType, open);
		dao.delete(key);
	}

	/**
	 * Three-part key like deleteIreYYYYMMDD, applied through IpmYYYYMMDDDAO.
	 */
	public void deleteIpmYYYYMMDD(UserInfo user, String open, String policyNo,
			String transactionDate, String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("transactionDate", transactionDate);
		key.addKey("sequence", sequence);
		DAOInterface dao = new IpmYYYYMMDDDAO(user, open);
		dao.delete(key);
	}

	/**
	 * Same key as deleteIpmYYYYMMDD; PmYYYYMMDDDAO additionally takes policyType.
	 */
	public void deleteTpmYYYYMMDD(UserInfo user, String policyType,
			String open, String policyNo, String transactionDate,
			String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("transactionDate", transactionDate);
		key.addKey("sequence", sequence);
		DAOInterface dao = new PmYYYYMMDDDAO(user, policyType, open);
		dao.delete(key);
	}

	/**
	 * Lists rows by policyNo and transactionDate, with open passed first as the select object
	 * expects.
	 */
	public XTempList selectIrpYYYYMMDDSrvserviceByPolicyNo(String open,
			String policyNo, String transactionDate) throws Exception {
		SelectIrpYYYYMMDDSrvservice sel = new SelectIrpYYYYMMDDSrvservice();
		return sel.selectByPolicyNo(open, policyNo, transactionDate);
	}

	/**
	 * tnnnnnnnn is passed through unchanged as the first argument.
	 */
	public XTempList selectRpTNNNNNNNNSrvserviceByPolicyNo(String tnnnnnnnn,
			String policyNo, String transactionDate) throws Exception {
		SelectRpTNNNNNNNNSrvservice sel = new SelectRpTNNNNNNNNSrvservice();
		return sel.selectByPolicyNo(tnnnnnnnn, policyNo, transactionDate);
	}

	/**
	 * Same argument shape as selectIrpYYYYMMDDSrvserviceByPolicyNo.
	 */
	public XTempList selectIpmYYYYMMDDSrvserviceByPolicyNo(String open,
			String policyNo, String transactionDate) throws Exception {
		SelectIpmYYYYMMDDSrvservice sel = new SelectIpmYYYYMMDDSrvservice();
		return sel.selectByPolicyNo(open, policyNo, transactionDate);
	}

	/**
	 * Takes policyType ahead of open, matching the PmYYYYMMDDDAO constructor order used by
	 * deleteTpmYYYYMMDD.
	 */
	public XTempList selectTpmYYYYMMDDSrvserviceByPolicyNo(String policyType,
			String open, String policyNo, String transactionDate)
			throws Exception {
		SelectTpmYYYYMMDDSrvservice sel = new SelectTpmYYYYMMDDSrvservice();
		return sel.selectByPolicyNo(policyType, open, policyNo, transactionDate);
	}

	/**
	 * Five-part key in the order policyType, policyNo, payPeriod, sequence, seqNo, with open
	 * passed to the DAO. A null bean gives null.
	 */
	public Record getRpdetYYYYMMDDRecordByPolicyNo(UserInfo user, String open,
			String policyType, String policyNo, String payPeriod,
			String sequence, String seqNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);
		key.addKey("payPeriod", payPeriod);
		key.addKey("sequence", sequence);
		key.addKey("seqNo", seqNo);
		DAOInterface dao = new RpdetYYYYMMDDDAO(user, open);
		RpdetYYYYMMDDBean bean = (RpdetYYYYMMDDBean) dao.equal(key);
		return bean != null ? RpdetYYYYMMDDRecord.getRecord(bean) : null;
	}

	/**
	 * Uses the same five-part key as getRpdetYYYYMMDDRecordByPolicyNo.
	 */
	public void deleteRpdetYYYYMMDD(UserInfo user, String open,
			String policyType, String policyNo, String payPeriod,
			String sequence, String seqNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);
		key.addKey("payPeriod", payPeriod);
		key.addKey("sequence", sequence);
		key.addKey("seqNo", seqNo);
		DAOInterface dao = new RpdetYYYYMMDDDAO(user, open);
		dao.delete(key);
	}

	/**
	 * Lists all rows for a policyType and policyNo, with no payPeriod or sequence filter.
	 */
	public XTempList selectRpdetYYYYMMDDSrvserviceByPolicyType(String open,
			String policyType, String policyNo) throws Exception {
		SelectRpdetYYYYMMDDSrvservice sel = new SelectRpdetYYYYMMDDSrvservice();
		return sel.selectByPolicyType(open, policyType, policyNo);
	}

	/**
	 * Three-part key of policyType, policyNo and inputDate. The bean, possibly null, is returned
	 * unwrapped.
	 */
	public AlotrnYYYYMMDDBean getAlotrnYYYYMMDDByInputDate(UserInfo user,
			String yyyymmdd, String policyType, String policyNo, String inputDate)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		DAOInterface dao = new AlotrnYYYYMMDDDAO(user, yyyymmdd);
		AlotrnYYYYMMDDBean bean = (AlotrnYYYYMMDDBean) dao.equal(key);
		return bean;
	}

	/**
	 * Delegates to getAlotrnYYYYMMDDByInputDate so both share one key definition. Only a non-null
	 * bean is converted.
	 */
	public Record getAlotrnYYYYMMDDRecordByInputDate(UserInfo user,
			String yyyymmdd, String policyType, String policyNo,
			String inputDate) throws Exception {
		AlotrnYYYYMMDDBean bean = getAlotrnYYYYMMDDByInputDate(user, yyyymmdd,
				policyType, policyNo, inputDate);
		return bean == null ? null : AlotrnYYYYMMDDRecord.getRecord(bean);
	}

	/**
	 * Inserts the bean as supplied through a new DAO bound to yyyymmdd.
	 */
	public void insertAlotrnYYYYMMDD(UserInfo user, String yyyymmdd, 
			AlotrnYYYYMMDDBean bean) throws Exception {
		new AlotrnYYYYMMDDDAO(user, yyyymmdd).insert(bean);
	}

	/**
	 * Deletes with the same key fields as getAlotrnYYYYMMDDByInputDate.
	 */
	public void deleteAlotrnYYYYMMDDByInputDate(UserInfo user,
			String yyyymmdd,  String policyType, String policyNo,
			String inputDate) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		DAOInterface dao = new AlotrnYYYYMMDDDAO(user, yyyymmdd);
		dao.delete(key);
	}

	/**
	 * Lists the riders for a policy and inputDate, without a riderType filter.
	 */
	public XTempList selectAlriderYYYYMMDDByInputDate(String yyyymmdd,
			String policyNo, String inputDate) throws Exception {
		SelectAlriderYYYYMMDDSrvservice sel = new SelectAlriderYYYYMMDDSrvservice();
		return sel.selectByInputDate(yyyymmdd, policyNo, inputDate);
	}

	/**
	 * Key of policyNo, inputDate and riderType. The bean is returned as is, so it may be null.
	 */
	public AlriderYYYYMMDDBean getAlriderYYYYMMDD(UserInfo user,
			String yyyymmdd, String policyNo, String inputDate, String riderType)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		key.addKey("riderType", riderType);
		DAOInterface dao = new AlriderYYYYMMDDDAO(user, yyyymmdd);
		AlriderYYYYMMDDBean bean = (AlriderYYYYMMDDBean) dao.equal(key);
		return bean;
	}

	/**
	 * Rebuilds the key from getAlriderYYYYMMDD rather than calling it. Key changes have to be
	 * mirrored here and in deleteAlriderYYYYMMDD.
	 */
	public Record getAlriderYYYYMMDDRecordByRiderType(UserInfo user,
			String yyyymmdd,  String policyNo, String inputDate,
			String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		key.addKey("riderType", riderType);
		DAOInterface dao = new AlriderYYYYMMDDDAO(user, yyyymmdd);
		AlriderYYYYMMDDBean bean = (AlriderYYYYMMDDBean) dao.equal(key);
		return bean == null ? null : AlriderYYYYMMDDRecord.getRecord(bean);
	}
	/**
	 * Straight insert through a new AlriderYYYYMMDDDAO.
	 */
	public void insertAlriderYYYYMMDD(UserInfo user,
			String yyyymmdd, AlriderYYYYMMDDBean bean) throws Exception {
		new AlriderYYYYMMDDDAO(user, yyyymmdd).insert(bean);
	}

	/**
	 * Same three-part key as the rider reads.
	 */
	public void deleteAlriderYYYYMMDD(UserInfo user,
			String yyyymmdd, String policyNo,
			String inputDate, String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		key.addKey("riderType", riderType);
		DAOInterface dao = new AlriderYYYYMMDDDAO(user, yyyymmdd);
		dao.delete(key);
	}

	/**
	 * Two-part key of policyNo and inputDate; a null bean gives null.
	 */
	public Record getAlitrnYYYYMMDDRecordByInputDate(UserInfo user,
			String yyyymmdd, String policyNo, String inputDate) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		DAOInterface dao = new AlitrnYYYYMMDDDAO(user, yyyymmdd);
		AlitrnYYYYMMDDBean bean = (AlitrnYYYYMMDDBean) dao.equal(key);
		return bean == null ? null : AlitrnYYYYMMDDRecord.getRecord(bean);
	}

	/**
	 * Matches getAlitrnYYYYMMDDRecordByInputDate's key, so a row read there can be deleted with
	 * the same values.
	 */
	public void deleteAlitrnYYYYMMDDByInputDate(UserInfo user,
			String yyyymmdd, String policyNo, String inputDate) 
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		DAOInterface dao = new AlitrnYYYYMMDDDAO(user, yyyymmdd);
		dao.delete(key);
	}

	/**
	 * Same effect as the other inserts, written with an explicit DAOInterface variable.
	 */
	public void insertAlitrnYYYYMMDD(UserInfo user, String yyyymmdd,
			AlitrnYYYYMMDDBean bean) throws Exception {
		DAOInterface dao = new AlitrnYYYYMMDDDAO(user, yyyymmdd);
		dao.insert(bean);
	}
	
	/**
	 * Four-part key in the order policyType, policyNo, inputDate, personType. A null bean gives
	 * null.
	 */
	public Record getAlnmbnYYYYMMDDRecordByPersonType(UserInfo user,
			String yyyymmdd, String policyType, String policyNo,
			String inputDate, String personType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		key.addKey("personType", personType);
		DAOInterface dao = new AlnmbnYYYYMMDDDAO(user, yyyymmdd);
		AlnmbnYYYYMMDDBean bean = (AlnmbnYYYYMMDDBean) dao.equal(key);
		return bean == null ? null : AlnmbnYYYYMMDDRecord.getRecord(bean);
	}

	/**
	 * Filters the list by inputDate; selectAlnmbnYYYYMMDDByPolicyNo omits that filter.
	 */
	public XTempList selectAlnmbnYYYYMMDDByInputDate(String yyyymmdd,
			String policyType, String policyNo, String inputDate)
			throws Exception {
		SelectAlnmbnYYYYMMDDSrvservice sel = new SelectAlnmbnYYYYMMDDSrvservice();
		return sel.selectByInputDate(yyyymmdd, policyType, policyNo, inputDate);
	}

	/**
	 * Returns rows for the policy across every inputDate the select object finds.
	 */
	public XTempList selectAlnmbnYYYYMMDDByPolicyNo(String yyyymmdd,
			String policyType, String policyNo) throws Exception {
		SelectAlnmbnYYYYMMDDSrvservice sel = new SelectAlnmbnYYYYMMDDSrvservice();
		return sel.selectByPolicyNo(yyyymmdd, policyType, policyNo);
	}

	/**
	 * Inserts the bean unchanged through a DAO bound to yyyymmdd.
	 */
	public void insertAlnmbnYYYYMMDD(UserInfo user, String yyyymmdd,
			AlnmbnYYYYMMDDBean bean) throws Exception {
		new AlnmbnYYYYMMDDDAO(user, yyyymmdd).insert(bean);
	}

	/**
	 * Deletes by the same four fields read in getAlnmbnYYYYMMDDRecordByPersonType.
	 */
	public void deleteAlnmbnYYYYMMDD(UserInfo user, String yyyymmdd,
			String policyType, String policyNo, String inputDate,
			String personType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyType", policyType);
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		key.addKey("personType", personType);
		DAOInterface dao = new AlnmbnYYYYMMDDDAO(user, yyyymmdd);
		dao.delete(key);
	}
	/**
	 * Lists rows by policyNo and inputDate; there is no single-row getter for this table here.
	 */
	public XTempList selectAlbenfYYYYMMDDByInputDate(String yyyymmdd,
			String policyNo, String inputDate) throws Exception {
		SelectAlbenfYYYYMMDDSrvservice sel = 
			new SelectAlbenfYYYYMMDDSrvservice();
		return sel.selectByInputDate(yyyymmdd, policyNo, inputDate);
	}

	/**
	 * Straight insert through a new AlbenfYYYYMMDDDAO.
	 */
	public void insertAlbenfYYYYMMDD(UserInfo user, String yyyymmdd,
			AlbenfYYYYMMDDBean bean) throws Exception {
		new AlbenfYYYYMMDDDAO(user, yyyymmdd).insert(bean);
	}
	
	/**
	 * The key adds sequence to policyNo and inputDate, so one call removes at most the row
	 * matching all three.
	 */
	public void deleteAlbenfYYYYMMDD(UserInfo user, String yyyymmdd,
			String policyNo, String inputDate, String sequence) 
    			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);
		key.addKey("sequence", sequence);
		DAOInterface dao = new AlbenfYYYYMMDDDAO(user, yyyymmdd);
		dao.delete(key);
	}

	/**
	 * TempreferenceidDAO takes only the user and no suffix string.
	 */
	public void insertTempreferenceid(UserInfo user,TempreferenceidBean bean)
																throws Exception
	{
		new TempreferenceidDAO(user).insert(bean);
	}

	/**
	 * yyyy goes first, then policyNo, to selectByPolicyNo.
	 */
	public XTempList SelectSendsmsalertYYYYSrvserviceByPolicyNo(String yyyy,
			String policyNo) throws Exception {
		SelectSendsmsalertYYYYSrvservice  sel = 
			new SelectSendsmsalertYYYYSrvservice();
		return sel.selectByPolicyNo(yyyy, policyNo);
	}

	/**
	 * Narrows SelectSendsmsalertYYYYSrvserviceByPolicyNo by dueDate.
	 */
	public XTempList SelectSendsmsalertYYYYSrvserviceByDueDate(String yyyy, 
			String policyNo,String dueDate) throws Exception {
		SelectSendsmsalertYYYYSrvservice  sel = 
			new SelectSendsmsalertYYYYSrvservice();
		return sel.selectByDueDate(yyyy, policyNo, dueDate);
	}

	/**
	 * Pairs with the two Docborrow getters, inserting through a DAO built with the user alone.
	 */
	public  void insertDocborrow(UserInfo user,DocborrowBean bean)throws Exception {
		new DocborrowDAO(user).insert(bean);
	}

	
}

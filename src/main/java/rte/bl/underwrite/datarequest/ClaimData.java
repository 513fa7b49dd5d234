/*
 * Gives claim code one stateless entry point to many claim files, creating a new DAO or selector
 * per call. Keyed lookups build a PrimaryKey and call equal on a DAO, often bound to a period such
 * as yymm, then return the bean or turn it into a Record, giving null when equal gives null. List
 * queries delegate to Select classes and return their XTempList unchanged, and inserts and updates
 * pass beans straight to the DAO, with updates finding the row by fields of the old bean.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.cclaim.BlunitBean;
import layout.bean.cclaim.BlunitRecord;
import layout.bean.cclaim.EclmYYMMBean;
import layout.bean.cclaim.EclmYYMMRecord;
import layout.bean.cclaim.ExcinsurBean;
import layout.bean.cclaim.IacmYYMMBean;
import layout.bean.cclaim.IacmYYMMRecord;
import layout.bean.cclaim.OacmYYMMBean;
import layout.bean.cclaim.OacmYYMMRecord;
import layout.bean.cclaim.OiceffectiveBean;
import layout.bean.cclaim.OrspYYMMBean;
import layout.bean.cclaim.OrspYYMMRecord;
import layout.bean.cclaim.OvspYYMMBean;
import layout.bean.cclaim.OvspYYMMRecord;
import layout.bean.cclaim.PaidYYBean;
import layout.bean.cclaim.RejYYMMBean;
import layout.bean.cclaim.RejYYMMRecord;
import layout.bean.cclaim.UnpaidYYBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cclaim.BlunitDAO;
import rte.bl.dataaccess.cclaim.EclmYYMMDAO;
import rte.bl.dataaccess.cclaim.ExcinsurDAO;
import rte.bl.dataaccess.cclaim.IacmYYMMDAO;
import rte.bl.dataaccess.cclaim.OacmYYMMDAO;
import rte.bl.dataaccess.cclaim.OiceffectiveDAO;
import rte.bl.dataaccess.cclaim.OrspYYMMDAO;
import rte.bl.dataaccess.cclaim.OvspYYMMDAO;
import rte.bl.dataaccess.cclaim.PaidYYDAO;
import rte.bl.dataaccess.cclaim.RejYYMMDAO;
import rte.bl.dataaccess.cclaim.UnpaidYYDAO;
import rte.bl.underwrite.datarequest.external.SelectClaimCclaim;
import rte.bl.underwrite.datarequest.external.SelectDetclaimTTTYYMMCclaim;
import rte.bl.underwrite.datarequest.external.SelectDthTTTTYYMMCclaim;
import rte.bl.underwrite.datarequest.external.SelectExcinsurCclaim;
import rte.bl.underwrite.datarequest.external.SelectExcriderCclaim;
import rte.bl.underwrite.datarequest.external.SelectOacmYYMMCclaim;
import rte.bl.underwrite.datarequest.external.SelectPaidTYYCclaim;
import rte.bl.underwrite.datarequest.external.SelectUnpaidTYYCclaim;
import rte.bl.underwrite.datarequest.external.SelectVoiTTTTYYMMCclaim;
import rte.bl.underwrite.datarequest.external.selectChgorderCclaim;

import utility.cfile.XTempList;

public class ClaimData {
	
	/**
	 * Passes the bean to insert on an OiceffectiveDAO opened with the caller's UserInfo.
	 */
	public void insertOiceffective(UserInfo userInfo, OiceffectiveBean bean) throws Exception {
		OiceffectiveDAO dao = new OiceffectiveDAO(userInfo);
		dao.insert(bean);
	}
	
	/**
	 * Picks the monthly file from yymm and looks up one record by policy number, accident date and
	 * receive date; a found bean becomes a Record through IacmYYMMRecord.getRecord, and no match
	 * gives null, so callers must check before reading fields.
	 */
	public Record getIacmYYMMRecordByReceiveDate(UserInfo userInfo, String yymm, String policyNo, String accidentDate, String receiveDate) throws Exception {
		IacmYYMMDAO dao = new IacmYYMMDAO(userInfo, yymm);
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("policyNo", policyNo);
		primaryKey.addKey("accidentDate", accidentDate);
		primaryKey.addKey("receiveDate", receiveDate);
		IacmYYMMBean bean = (IacmYYMMBean) dao.equal(primaryKey);
		return bean==null?null:IacmYYMMRecord.getRecord(bean);
	}
	
	/**
	 * Same three-part key as the Iacm lookup, on the OacmYYMM file for yymm, converted by
	 * OacmYYMMRecord.getRecord and null when nothing matches.
	 */
	public Record getOacmYYMMRecordByReceiveDate(UserInfo userInfo, String yymm, String policyNo, String accidentDate, String receiveDate) throws Exception {
		OacmYYMMDAO dao = new OacmYYMMDAO(userInfo, yymm);
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("policyNo", policyNo);
		primaryKey.addKey("accidentDate", accidentDate);
		primaryKey.addKey("receiveDate", receiveDate);
		OacmYYMMBean bean = (OacmYYMMBean) dao.equal(primaryKey);
		return bean==null?null:OacmYYMMRecord.getRecord(bean);
	}
	
	/**
	 * Claim type is part of the key, so the same section and order number with a different claim
	 * type addresses a different record in the yymm file.
	 */
	public Record getEclmYYMMRecordByClaimType(UserInfo userInfo, String yymm, String sectionCode, String orderNo, String claimType) throws Exception {
		EclmYYMMDAO dao = new EclmYYMMDAO(userInfo, yymm);
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("sectionCode", sectionCode);
		primaryKey.addKey("orderNo", orderNo);
		primaryKey.addKey("claimType", claimType);
		EclmYYMMBean bean = (EclmYYMMBean) dao.equal(primaryKey);
		return bean==null?null:EclmYYMMRecord.getRecord(bean);
	}
	
	/**
	 * Not bound to a period; looks up by code and sequence number and returns null when no record
	 * matches.
	 */
	public Record getBlunitRecordByCodee(UserInfo userInfo, String code, String seqNo) throws Exception {
		BlunitDAO dao = new BlunitDAO(userInfo);
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("code", code);
		primaryKey.addKey("seqNo", seqNo);
		BlunitBean bean = (BlunitBean) dao.equal(primaryKey);
		return bean==null?null:BlunitRecord.getRecord(bean);
	}

	/**
	 * Unlike the Record lookups, returns the ExcinsurBean itself, found by policy number,
	 * dependent type, dependent sequence and renewal date, so the caller gets whatever equal
	 * returns, null included.
	 */
	public ExcinsurBean getExcinsurByRenewalDate(UserInfo userInfo,
			String policyNo, 
			String dependentType, 
			String dependentSequence, 
			String renewalDate)throws Exception{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("policyNo", policyNo);
		primaryKey.addKey("dependentType", dependentType);
		primaryKey.addKey("dependentSequence", dependentSequence);
		primaryKey.addKey("renewalDate", renewalDate);
		DAOInterface dao = new ExcinsurDAO(userInfo);
		ExcinsurBean bean = (ExcinsurBean) dao.equal(primaryKey);
		return bean;
	}
	
	/**
	 * Returns the XTempList that SelectExcinsurCclaim builds for this policy number without
	 * changing it.
	 */
	public XTempList selectExcinsurByPolicyNo(String policyNo)throws Exception{
		SelectExcinsurCclaim select = new SelectExcinsurCclaim();
		XTempList xList = select.selectBypolicyNo(policyNo);
		return xList;
	}
	
	/**
	 * Same delegation as the excinsur query, using SelectExcriderCclaim.
	 */
	public XTempList selectExcriderByPolicyNo(String policyNo)throws Exception{
		SelectExcriderCclaim select = new SelectExcriderCclaim();
		XTempList xList = select.selectBypolicyNo(policyNo);
		return xList;
	}
	
	/**
	 * The claim period and an origin period are forwarded with the policy number in the order
	 * claimTYYYYMM then originTYYYYMM, so swapping them changes what the selector receives.
	 */
	public XTempList selectClaimByPolicyNo(String claimTYYYYMM, String originTYYYYMM, String policyNo)throws Exception{
		SelectClaimCclaim select = new SelectClaimCclaim();
		XTempList xList = select.selectByPolicyNo(claimTYYYYMM, originTYYYYMM, policyNo);
		return xList;
	}
	
	/**
	 * A list query over one yymm file by policy alone, unlike getOacmYYMMRecordByReceiveDate,
	 * which also needs accident and receive dates.
	 */
	public XTempList selectOacmYYMMByPolicyNo(String yymm, String policyNo)throws Exception{
		SelectOacmYYMMCclaim select = new SelectOacmYYMMCclaim();
		XTempList xList = select.selectByPolicyNo(yymm, policyNo);
		return xList;
	}
	
	/**
	 * Forwards claim period, origin period, claim type and policy number in that order to
	 * SelectVoiTTTTYYMMCclaim.
	 */
	public XTempList selectVoiTTTTYYMMByPolicyNo(String claimTTTTYYMM, String originTTTTYYMM, String claimType, String policyNo)throws Exception{
		SelectVoiTTTTYYMMCclaim select = new SelectVoiTTTTYYMMCclaim();
		XTempList xList = select.selectByPolicyNo(claimTTTTYYMM, originTTTTYYMM, claimType, policyNo);
		return xList;
	}
	
	/**
	 * Same policy, accident date and receive date key as the Iacm and Oacm lookups, on the
	 * OrspYYMM file for yymm, converted with OrspYYMMRecord.getRecord.
	 */
	public Record getOrspYYMM(UserInfo userInfo, String yymm, String policyNo, String accidentDate, String receiveDate) throws Exception {
		OrspYYMMDAO dao = new OrspYYMMDAO(userInfo, yymm);
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("policyNo", policyNo);
		primaryKey.addKey("accidentDate", accidentDate);
		primaryKey.addKey("receiveDate", receiveDate);
		OrspYYMMBean bean = (OrspYYMMBean) dao.equal(primaryKey);
		return  bean==null?null:OrspYYMMRecord.getRecord(bean);
	}
	
	/**
	 * Mirror of getOrspYYMM for the OvspYYMM file, also returning null when equal finds nothing.
	 */
	public Record getOvspYYMM(UserInfo userInfo, String yymm, String policyNo, String accidentDate, String receiveDate) throws Exception {
		OvspYYMMDAO dao = new OvspYYMMDAO(userInfo, yymm);
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("policyNo", policyNo);
		primaryKey.addKey("accidentDate", accidentDate);
		primaryKey.addKey("receiveDate", receiveDate);
		OvspYYMMBean bean = (OvspYYMMBean) dao.equal(primaryKey);
		return bean==null?null:OvspYYMMRecord.getRecord(bean);
	}	
	
	/**
	 * The DAO is bound to both yymm and rejectedMonth, and claimGroup joins the usual three fields
	 * to make a four-part key.
	 */
	public Record getRejYYMM(UserInfo userInfo, String yymm, String rejectedMonth, String policyNo, String accidentDate, String receiveDate, String claimGroup) throws Exception {
		RejYYMMDAO dao = new RejYYMMDAO(userInfo, yymm, rejectedMonth);
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("policyNo", policyNo);
		primaryKey.addKey("accidentDate", accidentDate);
		primaryKey.addKey("receiveDate", receiveDate);
		primaryKey.addKey("claimGroup", claimGroup);
		RejYYMMBean bean = (RejYYMMBean) dao.equal(primaryKey);
		return bean==null?null:RejYYMMRecord.getRecord(bean);
	}
	
	/**
	 * Hands the policy type and year-month to selectAll, so the selector decides which rows come
	 * back.
	 */
	public XTempList selectDthTTTTYYMMMAll(String typepol, String yearMonth)throws Exception{
		SelectDthTTTTYYMMCclaim select = new SelectDthTTTTYYMMCclaim();
		XTempList xList = select.selectAll(typepol, yearMonth);
		return xList;
	}
	
	/**
	 * The three-argument form covers a whole period; the five-argument overload adds branch and
	 * policy number to the same selector call.
	 */
	public XTempList selectPaidTYYByPeriod(String claimTYYType, String TYYYear, String period)throws Exception{
		SelectPaidTYYCclaim select = new SelectPaidTYYCclaim();
		XTempList xList = select.selectByPeriod(claimTYYType, TYYYear, period);
		return xList;
	}
	
	/**
	 * Unpaid counterpart of the three-argument paid query, with the same argument order on
	 * SelectUnpaidTYYCclaim.
	 */
	public XTempList selectUnpaidTYYByPeriod(String claimTYYType, String TYYYear, String period)throws Exception{
		SelectUnpaidTYYCclaim select = new SelectUnpaidTYYCclaim();
		XTempList xList = select.selectByPeriod(claimTYYType, TYYYear, period);
		return xList;
	}
	public XTempList selectPaidTYYByPeriod(String claimTYYType, String TYYYear, String period, String branch, String policyNo)throws Exception{
		SelectPaidTYYCclaim select = new SelectPaidTYYCclaim();
		XTempList xList = select.selectByPeriod(claimTYYType, TYYYear, period, branch, policyNo);
		return xList;
	}
	
	public XTempList selectUnpaidTYYByPeriod(String claimTYYType, String TYYYear, String period, String branch, String policyNo)throws Exception{
		SelectUnpaidTYYCclaim select = new SelectUnpaidTYYCclaim();
		XTempList xList = select.selectByPeriod(claimTYYType, TYYYear, period, branch, policyNo);
		return xList;
	}
	
	/**
	 * Passes the bean to insert on a PaidYYDAO opened with the caller's UserInfo.
	 */
	public void insertPaidTYY(UserInfo userInfo, String claimTYYType, String TYYYear, PaidYYBean bean)throws Exception{
		PaidYYDAO dao = new PaidYYDAO(userInfo);
		dao.insert(bean);
	}
	
	public void insertUnpaidTYY(UserInfo userInfo, String unpaidTYYType, String TYYYear, UnpaidYYBean bean)throws Exception{
		UnpaidYYDAO dao = new UnpaidYYDAO(userInfo);
		dao.insert(bean);
	}
	
	/**
	 * The row is found by period, branch and policy number taken from oldBean, so the key matches
	 * the record as it was before the change while newBean carries the new values.
	 */
	public void updatePaidTYY(UserInfo userInfo, String claimTYYType, String TYYYear, PaidYYBean oldBean, PaidYYBean newBean)throws Exception{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("period", oldBean.getPeriod());
		primaryKey.addKey("branch", oldBean.getBranch());
		primaryKey.addKey("policyNo", oldBean.getPolicyNo());
		PaidYYDAO dao = new PaidYYDAO(userInfo);
		dao.update(oldBean, newBean, primaryKey);
	}
	
	/**
	 * Same key construction as updatePaidTYY, applied through UnpaidYYDAO.
	 */
	public void updateUnpaidTYY(UserInfo userInfo, String claimTYYType, String TYYYear, UnpaidYYBean oldBean, UnpaidYYBean newBean)throws Exception{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("period", oldBean.getPeriod());
		primaryKey.addKey("branch", oldBean.getBranch());
		primaryKey.addKey("policyNo", oldBean.getPolicyNo());
		UnpaidYYDAO dao = new UnpaidYYDAO(userInfo);
		dao.update(oldBean, newBean, primaryKey);
	}
	
	/**
	 * Forwards the new section and order number to selectChgorderCclaim and returns its list as
	 * is.
	 */
	public XTempList selectChgorderByNewsection(String newsection, String orderNo)throws Exception{
		selectChgorderCclaim select = new selectChgorderCclaim();
		XTempList xList = select.selectByNewsection(newsection, orderNo);
		return xList;
	}
	
	/**
	 * Paid and unpaid policy queries mirror each other, each forwarding type, year and policy
	 * number to its own selector.
	 */
	public XTempList selectPaidTYYByPolicyNo(String claimTYYType, String TYYYear, String policyNo)throws Exception{
		SelectPaidTYYCclaim select = new SelectPaidTYYCclaim();
		XTempList xList = select.selectByPolicyNo(claimTYYType, TYYYear, policyNo);
		return xList;
	}
	
	public XTempList selectUnpaidTYYByPolicyNo(String claimTYYType, String TYYYear, String policyNo)throws Exception{
		SelectUnpaidTYYCclaim select = new SelectUnpaidTYYCclaim();
		XTempList xList = select.selectByPolicyNo(claimTYYType, TYYYear, policyNo);
		return xList;
	}
	
	/**
	 * Forwards all six arguments in the same order to selectByClaimType and returns its XTempList
	 * unchanged.
	 */
	public XTempList selectDetclaimTTTYYMMByClaimType(String type, String yymm, String claimType, String section, String orderNo, String policyNo)throws Exception{
		SelectDetclaimTTTYYMMCclaim select = new SelectDetclaimTTTYYMMCclaim();
		// Passes the type parameter as the first argument, which selects the file.
		XTempList xList = select.selectByClaimType(type, yymm, claimType, section, orderNo, policyNo);
		return xList;
	}
	
}

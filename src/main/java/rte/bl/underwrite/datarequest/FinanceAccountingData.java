/*
 * Gives underwriting code one entry point to accounting data in two forms. List queries are
 * forwarded to select classes that take no UserInfo and return an XTempList. Single-row reads,
 * inserts and deletes go through DAOs built per call from the caller's UserInfo. The AcYYYYMMDD
 * DAO also receives a date string in its constructor, separate from the key fields. No state is
 * held, so the methods can be called in any order.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.accountbranch.UnwtoaccBean;
import layout.bean.cbranch.financeaccount.AcYYYYMMDDBean;
import layout.bean.cbranch.financeaccount.AcYYYYMMDDRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.accountbranch.UnwtoaccDAO;
import rte.bl.dataaccess.cbranch.financeaccount.AcYYYYMMDDDAO;
import rte.bl.underwrite.datarequest.external.SelectAcYYYYMMDDAcpay;
import rte.bl.underwrite.datarequest.external.SelectAcYYYYMMDDCbranch;
import rte.bl.underwrite.datarequest.external.SelectMrtasnewcaseAccountbranch;
import rte.bl.underwrite.datarequest.external.SelectUnwtoaccAccountbranch;
import rte.bl.underwrite.datarequest.external.SelectUnwtopayAccountbranch;

import utility.cfile.XTempList;

public class FinanceAccountingData {
	public FinanceAccountingData(){
	}
	
	/**
	 * Each select method creates a new query object per call and passes its arguments through
	 * unchanged.
	 */
	public XTempList selectAcYYYYMMDDBySubmitNo(String yyyymmdd, String submitNo) throws Exception {
		return (new SelectAcYYYYMMDDCbranch()).selectBySubmitNo(yyyymmdd, submitNo);
	}
	
	public XTempList selectAcYYYYMMDDByPolicyNo(String yyyymmdd, String branch, String payDate, String policyNo) throws Exception {
		return (new SelectAcYYYYMMDDCbranch()).selectByPolicy(yyyymmdd, branch, payDate, policyNo);
	}
	
	public XTempList selectAcYYYYMMDDByPayDate(String yyyymmdd, String branch, String payDate) throws Exception{
		return (new SelectAcYYYYMMDDCbranch()).selectByPayDate(yyyymmdd,branch,payDate);
	}

	public XTempList selectAcYYYYMMDDAcpayByPayDate(String yyyymmdd, String branch, String payDate) throws Exception{
		return (new SelectAcYYYYMMDDAcpay()).selectByPayDate(yyyymmdd,branch,payDate);
	}
	
	/**
	 * The six key fields branch, payDate, policyNo, paySeq, acType and dcFlag are added in the
	 * same order as in deleteAcYYYYMMDD, so a row read here can be deleted by passing the same
	 * values.
	 */
	public Record getAcYYYYMMDDRecord(UserInfo user,String yyyymmdd, String branch, String payDate, String policyNo, 
 		String paySeq, String acType, String dcFlag) throws Exception {
 		PrimaryKey k= new PrimaryKey();
		k.addKey("branch",branch);
		k.addKey("payDate",payDate);
		k.addKey("policyNo",policyNo);
		k.addKey("paySeq",paySeq);
		k.addKey("acType",acType);
		k.addKey("dcFlag",dcFlag);
		AcYYYYMMDDDAO dao=new AcYYYYMMDDDAO(user,yyyymmdd);
		AcYYYYMMDDBean bean=(AcYYYYMMDDBean)dao.equal(k);
		if (bean==null) return null;
		return AcYYYYMMDDRecord.getRecord(bean);		
	}
	
	public void deleteAcYYYYMMDD(UserInfo user, String yyyymmdd, String branch, String payDate, String policyNo,
		String paySeq, String acType, String dcFlag) throws Exception{
		PrimaryKey k= new PrimaryKey();
		k.addKey("branch",branch);
		k.addKey("payDate",payDate);
		k.addKey("policyNo",policyNo);
		k.addKey("paySeq",paySeq);
		k.addKey("acType",acType);
		k.addKey("dcFlag",dcFlag);
		DAOInterface dao=new AcYYYYMMDDDAO(user,yyyymmdd);
		dao.delete(k);
	}
	
	/**
	 * Looks up by submitNo on key number 3; the second argument is named yyyymm but fills the same
	 * DAO constructor slot that the other AcYYYYMMDD methods fill with yyyymmdd.
	 */
	public AcYYYYMMDDBean getAcYYYYMMDDBySubmitNo(UserInfo user, String yyyymm, String submitNo) throws Exception {
		PrimaryKey k= new PrimaryKey();
		k.addKey("submitNo",submitNo);
		k.setKeyNumber(3);
		AcYYYYMMDDDAO dao=new AcYYYYMMDDDAO(user,yyyymm);
		return (AcYYYYMMDDBean)dao.equal(k);			
	}
	
	public XTempList selectUnwtopayByTempPolicy(String tempPolicy) throws Exception {
		return (new SelectUnwtopayAccountbranch()).selectByTempPolicy(tempPolicy);
	}

	public XTempList selectUnwtoaccByTempPolicy(String tempPolicy) throws Exception {
		return (new SelectUnwtoaccAccountbranch()).selectByTempPolicy(tempPolicy);
	}

	public void insertUnwtoacc(UserInfo user, UnwtoaccBean bean) throws Exception {
		new UnwtoaccDAO(user).insert(bean);
	}

	/**
	 * Rows are removed by a five-field key of branch, policyType, approveType, policyNo and
	 * premiumType, all placed in one PrimaryKey.
	 */
	public void deleteUnwtoacc(UserInfo user, String branch, String policyType, 
		String approveType, String policyNo, String premiumType) throws Exception {
		PrimaryKey k=new PrimaryKey();
		k.addKey("branch", branch);
		k.addKey("policyType", policyType);
		k.addKey("approveType", approveType);
		k.addKey("policyNo", policyNo);
		k.addKey("premiumType", premiumType);
		new UnwtoaccDAO(user).delete(k);
	}
	/**
	 * Pairs with the Record overload of insertAcYYYYMMDD: a caller can fill this Record, built
	 * from a fresh bean, and pass it back to be turned into a bean and inserted.
	 */
	public Record getInitialAcYYYYMMDDRecord() {
		
		return AcYYYYMMDDRecord.getRecord(AcYYYYMMDDBean.newInstance());
	}
	public void insertAcYYYYMMDD(UserInfo user, String yyyymmdd, Record record) throws Exception {
		new AcYYYYMMDDDAO(user,yyyymmdd).
		 insert(AcYYYYMMDDRecord.getAcYYYYMMDDBean(record));
	}
	
	public void insertAcYYYYMMDD(UserInfo user,String yyyymmdd,AcYYYYMMDDBean bean)throws Exception{
		new AcYYYYMMDDDAO(user,yyyymmdd).insert(bean);
	}
	
	/**
	 * The argument named xPolicyNo is passed to the query as its temp policy number, together with
	 * policyType.
	 */
	public XTempList selectMrtasnewcaseByTempPolicyNo(String policyType,String xPolicyNo) throws Exception{
		return (new SelectMrtasnewcaseAccountbranch()).selectByTempPolicyNo(policyType,xPolicyNo);
	}
		
}

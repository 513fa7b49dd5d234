/*
 * Gives underwriting code one entry point for compliance tables. List queries go to Select*
 * helpers and come back as XTempList, while single-row lookups and writes build a DAO bound to the
 * caller's UserInfo and address rows through a PrimaryKey of named fields. The class keeps no
 * fields, and each method creates its helper or DAO afresh, so calls share no state and need no
 * particular order. For table families whose names vary by a ttt or tttyymm string, that string is
 * an argument, passed either to the Select helper or to the DAO constructor, so one method covers
 * each variant.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.amlo.BackupstatusBean;
import layout.bean.amlo.FatcaBean;
import layout.bean.amlo.FatcaRecord;
import layout.bean.amlo.Fatca_mrtaBean;
import layout.bean.amlo.FatcadocumentBean;
import layout.bean.amlo.FreezelogBean;
import layout.bean.amlo.FreezeunTTTBean;
import layout.bean.amlo.FreezeunTTTYYMMBean;
import layout.bean.amlo.FreezeunlogBean;
import layout.bean.amlo.FzbirthTTTBean;
import layout.bean.amlo.FzbirthTTTYYMMBean;
import layout.bean.amlo.FznationTTTBean;
import layout.bean.amlo.FznationTTTYYMMBean;
import layout.bean.amlo.LaundertransBean;
import layout.bean.amlo.RiskratedetailBean;
import layout.bean.amlo.RiskratepersonBean;
import layout.bean.amlo.W9informationBean;
import layout.bean.amlo.W9informationRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.amlo.BackupstatusDAO;
import rte.bl.dataaccess.amlo.FatcaDAO;
import rte.bl.dataaccess.amlo.Fatca_mrtaDAO;
import rte.bl.dataaccess.amlo.FatcadocumentDAO;
import rte.bl.dataaccess.amlo.FreezelogDAO;
import rte.bl.dataaccess.amlo.FreezeunTTTDAO;
import rte.bl.dataaccess.amlo.FreezeunTTTYYMMDAO;
import rte.bl.dataaccess.amlo.FreezeunlogDAO;
import rte.bl.dataaccess.amlo.FzbirthTTTDAO;
import rte.bl.dataaccess.amlo.FzbirthTTTYYMMDAO;
import rte.bl.dataaccess.amlo.FznationTTTDAO;
import rte.bl.dataaccess.amlo.FznationTTTYYMMDAO;
import rte.bl.dataaccess.amlo.LaundertransDAO;
import rte.bl.dataaccess.amlo.RiskratedetailDAO;
import rte.bl.dataaccess.amlo.RiskratepersonDAO;
import rte.bl.dataaccess.amlo.W9informationDAO;
import rte.bl.underwrite.datarequest.external.SelectFatcaAmlo;
import rte.bl.underwrite.datarequest.external.SelectFatca_mrtaAmlo;
import rte.bl.underwrite.datarequest.external.SelectFatcadocument;
import rte.bl.underwrite.datarequest.external.SelectFreezelog;
import rte.bl.underwrite.datarequest.external.SelectFreezeunTTT;
import rte.bl.underwrite.datarequest.external.SelectFreezeunTTTYYMM;
import rte.bl.underwrite.datarequest.external.SelectFreezeunlog;
import rte.bl.underwrite.datarequest.external.SelectFzbirthTTT;
import rte.bl.underwrite.datarequest.external.SelectFzbirthTTTYYMM;
import rte.bl.underwrite.datarequest.external.SelectFznationTTT;
import rte.bl.underwrite.datarequest.external.SelectFznationTTTYYMM;
import rte.bl.underwrite.datarequest.external.SelectLaundertransAmlo;

import utility.cfile.XTempList;

public class ComplianceData {
	/**
	 * Both the application number and yymm are forwarded unchanged, and the filtering happens
	 * inside SelectFatcaAmlo, not here.
	 */
	public XTempList selectFatcaByApplicationYYMM(String applicationNo, String yymm) throws Exception{		
		return new SelectFatcaAmlo().selectByApplicationYYMM(applicationNo, yymm);
	}
	
	public XTempList selectFatcaByIdNo(String idNo) throws Exception{		
		return new SelectFatcaAmlo().selectByIdNo(idNo);
	}

	public XTempList selectFatcaByStatus(String status) throws Exception{		
		return new SelectFatcaAmlo().selectByStatus(status);
	}
	
	/**
	 * Looks up the Fatca row by its single referenceNo key and converts the bean to a generic
	 * Record through FatcaRecord.getRecord, for callers that work with Record rather than
	 * FatcaBean.
	 */
	public Record getFatcaRecordByReferenceNo(UserInfo user, String referenceNo) throws Exception{
		//not use FatcaRecord.getField()!
		FatcaDAO fatcaDAO = new FatcaDAO (user);
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		FatcaBean bean = (FatcaBean) fatcaDAO.equal(key);
		// When equal returns null the conversion is skipped and null is passed back, so callers
		// must test the result before reading fields.
		return (bean==null)?null:FatcaRecord.getRecord(bean);
	}

	/**
	 * Does the same lookup as getFatcaRecordByReferenceNo but returns the bean itself without
	 * conversion, and a null from equal goes straight to the caller.
	 */
	public FatcaBean getFatcaByReferenceNo(UserInfo user, String referenceNo) throws Exception{
		FatcaDAO fatcaDAO = new FatcaDAO (user);
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		FatcaBean bean = (FatcaBean) fatcaDAO.equal(key);
		return bean;
	}
	
	/**
	 * The two dates bound the transaction date range, and SelectLaundertransAmlo decides their
	 * format and whether the ends are inclusive.
	 */
	public XTempList selectLaundertransBetweenTransactionDate(String transactionDate1, String transactionDate2) throws Exception{		
		return new SelectLaundertransAmlo().selecBetweenTransactionDate(transactionDate1, transactionDate2);
	}
	
	/**
	 * Adds a result filter to the same date-range query, and all three strings go through
	 * unchanged.
	 */
	public XTempList selectLaundertransByResultBetweenTransactionDate(String result, String transactionDate1, String transactionDate2) throws Exception{		
		return new SelectLaundertransAmlo().selectByResultBetweenTransactionDate(result, transactionDate1, transactionDate2);
	}


	public void insertFatca(UserInfo user, FatcaBean bean) throws Exception {
		DAOInterface dao = new FatcaDAO(user);
		dao.insert(bean);
	}
	
	/**
	 * The key is taken from oldBean, so the row is located by its current reference number even
	 * when newBean carries a different one, and oldBean must not be null because getReferenceNo is
	 * called on it.
	 */
	public void updateFatca(UserInfo user, FatcaBean oldBean, FatcaBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", oldBean.getReferenceNo());
		DAOInterface dao = new FatcaDAO(user);
		dao.update(oldBean, newBean, key);	
	}
	
	/**
	 * Builds the same single-field referenceNo key that the lookups and update use, so delete and
	 * lookup address rows the same way.
	 */
	public void deleteFatca(UserInfo user, String referenceNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		DAOInterface dao = new FatcaDAO(user);
		dao.delete(key);
	}
	
	/**
	 * Casts whatever equal returns for an idNo key without a null check, so a null result reaches
	 * the caller as is.
	 */
	public RiskratepersonBean getRiskratepersonByIdNo (UserInfo user, String idNo ) throws Exception {
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("idNo", idNo);
		RiskratepersonDAO risk = new RiskratepersonDAO(user);
		RiskratepersonBean riskBean =  (RiskratepersonBean) risk.equal(pk);
		return riskBean;
	}
	
	/**
	 * Inserts the bean as given, with no prior lookup, so any duplicate handling is left to the
	 * DAO.
	 */
	public void insertRiskrateperson(UserInfo user, RiskratepersonBean bean) throws Exception {
		new RiskratepersonDAO(user).insert(bean);
	}
	
	public void insertRiskratedetail(UserInfo user, RiskratedetailBean bean) throws Exception {
		new RiskratedetailDAO(user).insert(bean);
	}
	
	public XTempList selectFatca_mrtaByPolicyNo(String policyNo) throws Exception{		
		return new SelectFatca_mrtaAmlo().selectByPolicyNo(policyNo);
	}
	
	public XTempList selectFatca_mrtaByIdNo(String idNo) throws Exception{		
		return new SelectFatca_mrtaAmlo().selectByIdNo(idNo);
	}
	//table freezeuntal
	public XTempList selectFreezeuntalBySingleName(String singleName) throws Exception {
		// Passes the fixed suffix "tal" as ttt, so this is the same as
		// selectFreezeunTTTBySingleName("tal", singleName), and the pairs below repeat this with
		// "alk", "prk" and "irn".
		return new SelectFreezeunTTT().selectBySingleName("tal", singleName);		
	}
	public XTempList selectFreezeuntalByName80(String name80) throws Exception {
		return new SelectFreezeunTTT().selectByName80("tal", name80);		
	}
	//table freezeunalk
	public XTempList selectFreezeunalkBySingleName(String singleName) throws Exception {
		return new SelectFreezeunTTT().selectBySingleName("alk", singleName);		
	}
	public XTempList selectFreezeunalkByName80(String name80) throws Exception {
		return new SelectFreezeunTTT().selectByName80("alk", name80);		
	}
	//table freezeunprk
	public XTempList selectFreezeunprkBySingleName(String singleName) throws Exception {
		return new SelectFreezeunTTT().selectBySingleName("prk", singleName);		
	}
	public XTempList selectFreezeunprkByName80(String name80) throws Exception {
		return new SelectFreezeunTTT().selectByName80("prk", name80);		
	}
	//table freezeunirn
	public XTempList selectFreezeunirnBySingleName(String singleName) throws Exception {
		return new SelectFreezeunTTT().selectBySingleName("irn", singleName);		
	}
	public XTempList selectFreezeunirnByName80(String name80) throws Exception {
		return new SelectFreezeunTTT().selectByName80("irn", name80);		
	}
	public XTempList selectFatcadocumentByReferenceNo (String referenceNo) throws Exception {
		return new SelectFatcadocument().selectByReferenceNo(referenceNo);
	}
	public XTempList selectFreezeunlogAll() throws Exception  {
		return new SelectFreezeunlog().selectAll();
	}
	public XTempList selectFreezelogAll() throws Exception {
		return new SelectFreezelog().selectAll();
	}
	/**
	 * This is the general form of the fixed-suffix methods above: the caller supplies ttt, and
	 * SelectFreezeunTTT uses it to choose the table variant.
	 */
	public XTempList selectFreezeunTTTBySingleName(String ttt, String singleName) throws Exception  {
		return new SelectFreezeunTTT().selectBySingleName(ttt,singleName);
	}
	public XTempList selectFreezeunTTTByName80(String ttt, String name80) throws Exception {
		return new SelectFreezeunTTT().selectByName80(ttt,name80);
	}
	public XTempList selectFreezeunTTTAll(String ttt) throws Exception  {
		return new SelectFreezeunTTT().selectAll(ttt);
	}
	public void insertFreezeunlog(UserInfo user, FreezeunlogBean bean) throws Exception{
		new FreezeunlogDAO(user).insert(bean);
	}
	public void insertFreezelog(UserInfo user, FreezelogBean bean) throws Exception{
		new FreezelogDAO(user).insert(bean);
	}
	/**
	 * Fatca documents use a two-part key of referenceNo plus seq, both strings, so both must be
	 * given to address a single document.
	 */
	public FatcadocumentBean getFatcadocument(UserInfo user, String referenceNo, String seq) throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("seq", seq);
		DAOInterface dao = new FatcadocumentDAO(user);
		return (FatcadocumentBean) dao.equal(key);
	}
	
	
	
	public void insertFatcadocument(UserInfo user, FatcadocumentBean bean) throws Exception{
		new FatcadocumentDAO(user).insert(bean);
	}
	/**
	 * Uses the same referenceNo and seq key as getFatcadocument, so a document is removed exactly
	 * as it would be looked up.
	 */
	public void deleteFatcadocument(UserInfo user, String referenceNo, String seq) throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("seq", seq);
		new FatcadocumentDAO(user).delete(key);
	}

	/**
	 * tttyymm is passed whole to the helper, and this class neither builds nor checks it, so
	 * callers supply the complete string.
	 */
	public XTempList selectFreezeunTTTYYMMAll (String tttyymm) throws Exception  {
		return new SelectFreezeunTTTYYMM().selectAll(tttyymm);
	}
	/**
	 * Unlike the plain insert methods, the table string goes to the DAO constructor, so each call
	 * writes to the table chosen by tttyymm.
	 */
	public void insertFreezeunTTTYYMM(UserInfo user, String tttyymm, FreezeunTTTYYMMBean bean) throws Exception {
		new FreezeunTTTYYMMDAO(user, tttyymm).insert(bean);		
	}
	public XTempList selectFznationTTTAll(String ttt) throws Exception  {
		return new SelectFznationTTT().selectAll(ttt);
	}
	public XTempList selectFznationTTTYYMMAll(String tttyymm) throws Exception  {
		return new SelectFznationTTTYYMM().selectAll(tttyymm);
	}
	public void insertFznationTTTYYMM(UserInfo user, String tttyymm, FznationTTTYYMMBean bean) throws Exception {
		new FznationTTTYYMMDAO(user, tttyymm).insert(bean);
	}
	public XTempList selectFzbirthTTTYYMMAll(String tttyymm) throws Exception {
		return new SelectFzbirthTTTYYMM().selectAll(tttyymm);
	}
	public void insertFzbirthTTTYYMM(UserInfo user, String tttyymm, FzbirthTTTYYMMBean bean) throws Exception {
		new FzbirthTTTYYMMDAO(user, tttyymm).insert(bean);
	}
	
	/**
	 * Follows the same pattern with a ttt suffix: the DAO built for that ttt receives the bean.
	 */
	public void insertFreezeunTTT(UserInfo user, String ttt, FreezeunTTTBean freezeunTTTBean) throws Exception {
		new FreezeunTTTDAO(user, ttt).insert(freezeunTTTBean);
	}
	public void insertFznationTTT(UserInfo user, String ttt, FznationTTTBean fznationTTTBean) throws Exception {
		new FznationTTTDAO(user, ttt).insert(fznationTTTBean);
	}
	public void insertFzbirthTTT(UserInfo user, String ttt, FzbirthTTTBean fzbirthTTTBean) throws Exception {
		new FzbirthTTTDAO(user, ttt).insert(fzbirthTTTBean);
	}
	public XTempList selectFzbirthTTTAll(String ttt) throws Exception {
		return new SelectFzbirthTTT().selectAll(ttt);
	}
	/**
	 * The row is addressed by three fields, policyNo, applicationNo and idNo, not by idNo alone,
	 * so all three must match.
	 */
	public Fatca_mrtaBean getFatca_mrtaByIdNo(UserInfo user, String policyNo, String applicationNo, String idNo) throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("applicationNo", applicationNo);
		key.addKey("idNo", idNo);
		Fatca_mrtaDAO dao = new Fatca_mrtaDAO(user);
		return (Fatca_mrtaBean) dao.equal(key);
	}
	/**
	 * Mirrors getFatcaRecordByReferenceNo for W9 information: it is keyed by referenceNo,
	 * converted with W9informationRecord.getRecord, and returns null when equal returns null.
	 */
	public Record getW9informationRecordByReferenceNo(UserInfo user, String referenceNo) throws Exception{
		//not use W9informationRecord.getField()!
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		DAOInterface dao = new W9informationDAO(user);
		W9informationBean bean = (W9informationBean) dao.equal(key);
		return (bean==null)?null:W9informationRecord.getRecord(bean);
	}
	/**
	 * As in updateFatca, the key comes from oldBean's reference number, so oldBean must not be
	 * null and the original row is the one changed.
	 */
	public void updateW9information(UserInfo user, W9informationBean oldBean, W9informationBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", oldBean.getReferenceNo());
		DAOInterface dao = new W9informationDAO(user);
		dao.update(oldBean, newBean, key);	
	}
	public void insertW9information(UserInfo user, W9informationBean newBean) throws Exception {
		new W9informationDAO(user).insert(newBean);
	}
	
	/**
	 * Inserts through the generic DAOInterface, and no key is built because insert takes the whole
	 * bean.
	 */
	public void insertBackupstatus(UserInfo user, BackupstatusBean bean) throws Exception {
		DAOInterface dao = new BackupstatusDAO(user);
		dao.insert(bean);
		
	}

	/**
	 * Writes Laundertrans rows with the same insert-only pattern, while reads of this table go
	 * through the date-range selects above.
	 */
	public void insertLaundertrans(UserInfo user, LaundertransBean bean) throws Exception {
		DAOInterface dao = new LaundertransDAO(user);
		dao.insert(bean);
		
	}

}

package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.AatransYYYYMMBean;
import layout.bean.cunderwrite.AppinformhealthYYMMBean;
import layout.bean.cunderwrite.BdunderwriteBean;
import layout.bean.cunderwrite.BdunderwriteRecord;
import layout.bean.cunderwrite.CancelbookBean;
import layout.bean.cunderwrite.ConcludeBean;
import layout.bean.cunderwrite.ConcludeRecord;
import layout.bean.cunderwrite.ConcludeaddpremBean;
import layout.bean.cunderwrite.ConcludecauseBean;
import layout.bean.cunderwrite.ConcludeconfirmBean;
import layout.bean.cunderwrite.ConcludehealthBean;
import layout.bean.cunderwrite.ConcluderiderBean;
import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ContacthospitalBean;
import layout.bean.cunderwrite.DmunderwriteBean;
import layout.bean.cunderwrite.DmunderwriteRecord;
import layout.bean.cunderwrite.DuppolicyBean;
import layout.bean.cunderwrite.DuppolicyletterBean;
import layout.bean.cunderwrite.EnclosestoryBean;
import layout.bean.cunderwrite.MeddescBean;
import layout.bean.cunderwrite.MeddescRecord;
import layout.bean.cunderwrite.MedicalhistoryBean;
import layout.bean.cunderwrite.PostconcludeaddpremBean;
import layout.bean.cunderwrite.PostconcludecauseBean;
import layout.bean.cunderwrite.PostconcludefreelookBean;
import layout.bean.cunderwrite.PostconcluderiderBean;
import layout.bean.cunderwrite.ReinsureBean;
import layout.bean.cunderwrite.ReinsureRecord;
import layout.bean.cunderwrite.UcctranBean;
import layout.bean.cunderwrite.WarnBean;
import layout.bean.cunderwrite.WarnbookBean;
import layout.bean.cunderwrite.WarndetailBean;
import layout.bean.cunderwrite.WarnpolicyBean;
import layout.bean.cunderwrite.WarnsalesBean;
import layout.bean.cunderwrite.WarntextBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AatransYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppinformhealthYYMMDAO;
import rte.bl.dataaccess.cunderwrite.BdunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.CancelbookDAO;
import rte.bl.dataaccess.cunderwrite.ConcludeDAO;
import rte.bl.dataaccess.cunderwrite.ConcludeaddpremDAO;
import rte.bl.dataaccess.cunderwrite.ConcludecauseDAO;
import rte.bl.dataaccess.cunderwrite.ConcludeconfirmDAO;
import rte.bl.dataaccess.cunderwrite.ConcludehealthDAO;
import rte.bl.dataaccess.cunderwrite.ConcluderiderDAO;
import rte.bl.dataaccess.cunderwrite.ConsultDAO;
import rte.bl.dataaccess.cunderwrite.ContacthospitalDAO;
import rte.bl.dataaccess.cunderwrite.DmunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.DuppolicyDAO;
import rte.bl.dataaccess.cunderwrite.DuppolicyletterDAO;
import rte.bl.dataaccess.cunderwrite.EnclosestoryDAO;
import rte.bl.dataaccess.cunderwrite.MeddescDAO;
import rte.bl.dataaccess.cunderwrite.MedicalhistoryDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludeaddpremDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludecauseDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludefreelookDAO;
import rte.bl.dataaccess.cunderwrite.PostconcluderiderDAO;
import rte.bl.dataaccess.cunderwrite.ReinsureDAO;
import rte.bl.dataaccess.cunderwrite.UcctranDAO;
import rte.bl.dataaccess.cunderwrite.WarnDAO;
import rte.bl.dataaccess.cunderwrite.WarnbookDAO;
import rte.bl.dataaccess.cunderwrite.WarndetailDAO;
import rte.bl.dataaccess.cunderwrite.WarnpolicyDAO;
import rte.bl.dataaccess.cunderwrite.WarnsalesDAO;
import rte.bl.dataaccess.cunderwrite.WarntextDAO;

/**
 * Data access methods for underwriting records: inserts, keyed lookups,
 * record conversions, updates and deletes across several underwriting tables.
 */
public class CunderwriteCenter {

	/**
	 * Each method in this class builds a new DAO from the caller's UserInfo and lets any exception
	 * from it reach the caller unchanged. Nothing here catches, retries or checks a bean before
	 * passing it on. In the insert methods, pkey is the whole bean to insert, not a key.
	 */
	public void insertPostconcludefreelook(UserInfo uinfo, PostconcludefreelookBean pkey) throws Exception {
		PostconcludefreelookDAO dao = new PostconcludefreelookDAO(uinfo);
		dao.insert(pkey);
	}
	public void insertPostconcluderider(UserInfo uinfo, PostconcluderiderBean pkey) throws Exception {
		PostconcluderiderDAO dao = new PostconcluderiderDAO(uinfo);
		dao.insert(pkey);
	}
	public void insertEnclosestory(UserInfo uinfo, EnclosestoryBean pkey) throws Exception {
		EnclosestoryDAO dao = new EnclosestoryDAO(uinfo);
		dao.insert(pkey);
	}
	public void insertPostconcludeaddprem(UserInfo uinfo, PostconcludeaddpremBean pkey) throws Exception {
		PostconcludeaddpremDAO dao = new PostconcludeaddpremDAO(uinfo);
		dao.insert(pkey);
	}
	public void insertPostconcludecause(UserInfo uinfo, PostconcludecauseBean pkey) throws Exception {
		PostconcludecauseDAO dao = new PostconcludecauseDAO(uinfo);
		dao.insert(pkey);
	}
	public void insertMedicalhistory(UserInfo uinfo, MedicalhistoryBean pkey) throws Exception {
		DAOInterface dao = new MedicalhistoryDAO(uinfo);
		dao.insert(pkey);
	}
	public void insertContacthospital(UserInfo uinfo, ContacthospitalBean pkey) throws Exception {
		DAOInterface dao = new ContacthospitalDAO(uinfo);
		dao.insert(pkey);
	}
	public WarnBean getWarnByWarnDate(UserInfo uinfo, String warnDate, String warnNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		// The key number has to agree with the fields added above. This lookup uses 1 with
		// warnDate and warnNo. getWarnByWarnNo reads the same table with warnNo alone under 2.
		key.setKeyNumber(1);
		DAOInterface dao = new WarnDAO(uinfo);
		return (WarnBean) dao.equal(key);
	}
	public WarnBean getWarnByWarnNo(UserInfo uinfo, String value) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnNo", value);
		// Key number 2 goes with a key holding only warnNo. Because the result is cast to a single
		// WarnBean, only the one row that dao.equal returns comes back.
		key.setKeyNumber(2);
		DAOInterface dao = new WarnDAO(uinfo);
		return (WarnBean) dao.equal(key);
	}
	public void insertWarn(UserInfo uinfo, WarnBean pkey) throws Exception {
		WarnDAO dao = new WarnDAO(uinfo);
		dao.insert(pkey);
	}
	public WarnbookBean getWarnbookByWarnNo(UserInfo uinfo, String warnDate, String warnNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// Despite the method name, warnDate is part of the key too. No key number is set, unlike
		// the warn lookups.
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		DAOInterface dao = new WarnbookDAO(uinfo);
		return (WarnbookBean) dao.equal(key);
	}
	//WARNBOOK
	public void insertWarnbook(UserInfo uinfo, WarnbookBean bean) throws Exception {
		WarnbookDAO dao = new WarnbookDAO(uinfo);
		dao.insert(bean);
	}
	//WARNPOLICY
	public WarnpolicyBean getWarnpolicyByWarnDate(UserInfo uinfo, String warnDate, String warnNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		DAOInterface dao = new WarnpolicyDAO(uinfo);
		return (WarnpolicyBean) dao.equal(key);
	}
	public void insertWarnpolicy(UserInfo uinfo, WarnpolicyBean bean) throws Exception {
		WarnpolicyDAO dao = new WarnpolicyDAO(uinfo);
		dao.insert(bean);
	}
	//WARNSALES
	public WarnsalesBean getWarnsalesByWarnDate(UserInfo uinfo, String warnDate, String warnNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		DAOInterface dao = new WarnsalesDAO(uinfo);
		return (WarnsalesBean) dao.equal(key);
	}
	//WARNDETAIL
	public WarndetailBean getWarndetail(UserInfo uinfo, String warnDate, String warnNo, String messageType, String messageCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		key.addKey("messageType", messageType);
		key.addKey("messageCode", messageCode);
		DAOInterface dao = new WarndetailDAO(uinfo);
		return (WarndetailBean) dao.equal(key);
	}
	public void insertWarndetail(UserInfo uinfo, WarndetailBean bean) throws Exception {
		WarndetailDAO dao = new WarndetailDAO(uinfo);
		dao.insert(bean);
	}
	public void deleteWarndetail(UserInfo uinfo, String warnDate, String warnNo, String messageType, String messageCode) throws Exception {
		// The four fields here identify one warndetail row. Warntext rows use the same four fields
		// plus a sequence and are deleted separately through deleteWarntext.
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		key.addKey("messageType", messageType);
		key.addKey("messageCode", messageCode);
		WarndetailDAO dao = new WarndetailDAO(uinfo);
		dao.delete(key);
	}
	public void insertWarnsales(UserInfo uinfo, WarnsalesBean bean) throws Exception {
		WarnsalesDAO dao = new WarnsalesDAO(uinfo);
		dao.insert(bean);
	}
	//WARNTEXT
	public void insertWarntext(UserInfo uinfo, WarntextBean bean) throws Exception {
		WarntextDAO dao = new WarntextDAO(uinfo);
		dao.insert(bean);
	}
	public void deleteWarntext(UserInfo uinfo, String warnDate, String warnNo, String messageType, String messageCode, String sequence) throws Exception {
		// All five fields, including sequence, are needed to name one warntext row.
		PrimaryKey key = new PrimaryKey();
		key.addKey("warnDate", warnDate);
		key.addKey("warnNo", warnNo);
		key.addKey("messageType", messageType);
		key.addKey("messageCode", messageCode);
		key.addKey("sequence", sequence);
		WarntextDAO dao = new WarntextDAO(uinfo);
		dao.delete(key);
	}
	public BdunderwriteBean getBdunderwriteByEmployeeIDApplicationNo(UserInfo uinfo, String employeeID, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("employeeID", employeeID);
		key.addKey("applicationNo", applicationNo);
		DAOInterface dao = new BdunderwriteDAO(uinfo);
		return (BdunderwriteBean) dao.equal(key);
	}
	public Record getBdunderwriteRecordByApplicationNo(UserInfo uinfo, String employeeID, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// Despite the method name, employeeID is part of the key as well, so both employeeID and
		// applicationNo must match.
		key.addKey("employeeID", employeeID);
		key.addKey("applicationNo", applicationNo);
		DAOInterface dao = new BdunderwriteDAO(uinfo);
		BdunderwriteBean bean = (BdunderwriteBean) dao.equal(key);
		// When nothing matches, dao.equal's null is returned as is. Only a found bean is converted
		// to a Record, so callers must check for null.
		return bean == null?null:BdunderwriteRecord.getRecord(bean);
	}
	//DMUNDERWRITE
	public DmunderwriteBean getDmunderwriteByEmployeeIDApplicationNo(UserInfo uinfo, String employeeID, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("employeeID", employeeID);
		key.addKey("applicationNo", applicationNo);
		DAOInterface dao = new DmunderwriteDAO(uinfo);
		return (DmunderwriteBean) dao.equal(key);
	}
	public Record getDmunderwriteRecordByApplicationNo(UserInfo uinfo, String employeeID, String applicationNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// Despite the method name, employeeID is part of the key as well, so both values must
		// match.
		key.addKey("employeeID", employeeID);
		key.addKey("applicationNo", applicationNo);
		DAOInterface dao = new DmunderwriteDAO(uinfo);
		DmunderwriteBean bean = (DmunderwriteBean) dao.equal(key);
		// A missing row comes back as null. Only a found bean is converted.
		return bean == null?null:DmunderwriteRecord.getRecord(bean);
	}
	//REINSURE
	public ReinsureBean getReinsureByPolicyNo(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);
	    DAOInterface dao = new ReinsureDAO(uinfo);
		return (ReinsureBean) dao.equal(key);
	}
	public Record getReinsureRecordByPolicyNo(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		// Key number 1 must stay paired with a policyNo-only key, the same as in
		// getReinsureByPolicyNo.
		key.setKeyNumber(1);
	    DAOInterface dao = new ReinsureDAO(uinfo);
		ReinsureBean bean = (ReinsureBean) dao.equal(key);
		// A missing row comes back as null. Only a found bean is converted.
		return bean == null?null:ReinsureRecord.getRecord(bean);
	}
	/**
	 * Unlike the policyNo (1), gteeNo (2) and idxName (3) lookups on this table, no key number is
	 * set here. This lookup therefore runs with whatever key number a new PrimaryKey starts with.
	 */
	public Record getReinsureRecordByCession(UserInfo uinfo, String cession) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("cession", cession);
	    DAOInterface dao = new ReinsureDAO(uinfo);
		ReinsureBean bean = (ReinsureBean) dao.equal(key);
		return bean == null?null:ReinsureRecord.getRecord(bean);
	}
	public Record getReinsureRecordByGteeNo(UserInfo uinfo, String gteeNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("gteeNo", gteeNo);
	    // Key number 2 is paired with gteeNo as the only field.
	    key.setKeyNumber(2);
	    DAOInterface dao = new ReinsureDAO(uinfo);
		ReinsureBean bean = (ReinsureBean) dao.equal(key);
		return bean == null?null:ReinsureRecord.getRecord(bean);
	}
	public Record getReinsureRecordByIdxName(UserInfo uinfo, String idxName) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("idxName", idxName);
	    // Key number 3 is paired with idxName as the only field.
	    key.setKeyNumber(3);
	    DAOInterface dao = new ReinsureDAO(uinfo);
		ReinsureBean bean = (ReinsureBean) dao.equal(key);
		return bean == null?null:ReinsureRecord.getRecord(bean);
	}
	//CANCELBOOK
	public void insertCancelbook(UserInfo uinfo, CancelbookBean bean) throws Exception {
		DAOInterface dao = new CancelbookDAO(uinfo);
		dao.insert(bean);
	}
	//AATRANS
	public void insertAatransYYYYMM(UserInfo uinfo, String yyyymm, AatransYYYYMMBean aatransYYYYMMBean) throws Exception {
		// The yyyymm string is given to the DAO constructor rather than stored in a key. The same
		// bean can therefore be inserted under whatever period the caller passes.
		DAOInterface aatransYYYYMMDAO = new AatransYYYYMMDAO(uinfo, yyyymm);
		aatransYYYYMMDAO.insert(aatransYYYYMMBean);
	}
	//UCCTRAN
	public void insertUcctran(UserInfo uinfo, UcctranBean ucctranBean) throws Exception {
		DAOInterface ucctranDAO = new UcctranDAO(uinfo);
		ucctranDAO.insert(ucctranBean);
	}
	//CONSULT
	public ConsultBean getConsultBeanBySeqNo(UserInfo uinfo, String referenceNo, String receiveDate, String jobNo, String seqNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("referenceNo", referenceNo);
		pkey.addKey("receiveDate", receiveDate);
		pkey.addKey("jobNo", jobNo);
		pkey.addKey("seqNo", seqNo);
		// All four fields go into the key under key number 2. seqNo in the method name is only the
		// last of them, and every field must be supplied.
		pkey.setKeyNumber(2);
		DAOInterface dao = new ConsultDAO(uinfo);
		return (ConsultBean) dao.equal(pkey);
	}
	//CONCLUDE
	public ConcludeBean getConcludeBeanByPolicyNo(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new ConcludeDAO(uinfo);
		return (ConcludeBean) dao.equal(key);
	}
	public Record getConcludeRecordByPolicyNo(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new ConcludeDAO(uinfo);
		ConcludeBean bean = (ConcludeBean) dao.equal(key);
		// A missing row comes back as null, not as an empty Record.
		return bean == null?null:ConcludeRecord.getRecord(bean);
	}
	public void insertConclude(UserInfo uinfo, ConcludeBean bean) throws Exception {
		ConcludeDAO dao = new ConcludeDAO(uinfo);
		dao.insert(bean);
	}
	//CONCLUDE UPDATE
	public void updateConclude(UserInfo uinfo, ConcludeBean obean, ConcludeBean nbean) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		// The row is located by the policyNo of the old bean, not the new one. If nbean carries a
		// different policyNo, the row that obean identifies is the one written, and the new value
		// is never used to look it up.
		pkey.addKey("policyNo", obean.getPolicyNo());
		DAOInterface dao = new ConcludeDAO(uinfo);
		dao.update(obean, nbean, pkey);
	}
	//CONCLUDEADDPREM
	public ConcludeaddpremBean getConcludeaddprem(UserInfo uinfo, String policyNo, String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("riderType", riderType);
		DAOInterface dao = new ConcludeaddpremDAO(uinfo);
		return (ConcludeaddpremBean) dao.equal(key);
	}
	public void insertConcludeaddprem(UserInfo uinfo, ConcludeaddpremBean bean) throws Exception {
		ConcludeaddpremDAO dao = new ConcludeaddpremDAO(uinfo);
		dao.insert(bean);
	}
	public void deleteConcludeaddprem(UserInfo uinfo, String policyNo, String riderType) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		// The key pairs policyNo with riderType, so one policy can hold one addprem row per rider
		// type.
		pkey.addKey("policyNo", policyNo);
		pkey.addKey("riderType", riderType);
		ConcludeaddpremDAO dao = new ConcludeaddpremDAO(uinfo);
		dao.delete(pkey);
	}
	//CONCLUDECAUSE
	public void insertConcludecause(UserInfo uinfo, ConcludecauseBean bean) throws Exception {
		ConcludecauseDAO dao = new ConcludecauseDAO(uinfo);
		dao.insert(bean);
	}
	public void deleteConcludecause(UserInfo uinfo, String policyNo, String causeNo, String causeSeq) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// policyNo, causeNo and causeSeq together name one cause row. Leaving one out changes
		// which rows the key matches.
		key.addKey("policyNo", policyNo);
		key.addKey("causeNo", causeNo);
		key.addKey("causeSeq", causeSeq);
		ConcludecauseDAO dao = new ConcludecauseDAO(uinfo);
		dao.delete(key);
	}
	//CONCLUDECONFIRM
	public ConcludeconfirmBean getConcludeconfirmByPolicyNo(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new ConcludeconfirmDAO(uinfo);
		return (ConcludeconfirmBean) dao.equal(key);
	}
	public void insertConcludeconfirm(UserInfo uinfo, ConcludeconfirmBean pkey) throws Exception {
		ConcludeconfirmDAO dao = new ConcludeconfirmDAO(uinfo);
		dao.insert(pkey);
	}
	public void updateConcludeconfirm(UserInfo uinfo, ConcludeconfirmBean oldpkey, ConcludeconfirmBean newpkey) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The row is found by the policyNo of oldpkey, so newpkey can change fields without
		// changing which row is targeted.
		key.addKey("policyNo", oldpkey.getPolicyNo());
		ConcludeconfirmDAO dao = new ConcludeconfirmDAO(uinfo);
		dao.update(oldpkey, newpkey, key);
	}
	public void deleteConcludeconfirm(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		ConcludeconfirmDAO dao = new ConcludeconfirmDAO(uinfo);
		dao.delete(key);
	}
	//CONCLUDEHEALTH
	public ConcludehealthBean getConcludehealth(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		DAOInterface dao = new ConcludehealthDAO(uinfo);
		return (ConcludehealthBean) dao.equal(key);
	}
	public void insertConcludehealth(UserInfo uinfo, ConcludehealthBean pkey) throws Exception {
		ConcludehealthDAO dao = new ConcludehealthDAO(uinfo);
		dao.insert(pkey);
	}
	public void updateConcludehealth(UserInfo uinfo, ConcludehealthBean oldpkey, ConcludehealthBean newpkey) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The row is found by the policyNo of oldpkey, so newpkey can change fields without
		// changing which row is targeted.
		key.addKey("policyNo", oldpkey.getPolicyNo());
		ConcludehealthDAO dao = new ConcludehealthDAO(uinfo);
		dao.update(oldpkey, newpkey, key);
	}
	public void deleteConcludehealth(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		ConcludehealthDAO dao = new ConcludehealthDAO(uinfo);
		dao.delete(key);
	}
	//CONCLUDERIDER
	public ConcluderiderBean getConcluderider(UserInfo uinfo, String policyNo, String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("riderType", riderType);
		DAOInterface dao = new ConcluderiderDAO(uinfo);
		return (ConcluderiderBean) dao.equal(key);
	}
	public void insertConcluderider(UserInfo uinfo, ConcluderiderBean pkey) throws Exception {
		ConcluderiderDAO dao = new ConcluderiderDAO(uinfo);
		dao.insert(pkey);
	}
	public void deleteConcluderider(UserInfo uinfo, String policyNo, String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The key pairs policyNo with riderType, the same pair used by getConcluderider.
		key.addKey("policyNo", policyNo);
		key.addKey("riderType", riderType);
		ConcluderiderDAO dao = new ConcluderiderDAO(uinfo);
		dao.delete(key);
	}
	//Duppolicy
	public void updateDuppolicy(UserInfo uinfo, DuppolicyBean old, DuppolicyBean neww) throws Exception {
		PrimaryKey key = new PrimaryKey();
		// The registerNo is read from old. The row it names is the one updated with the contents
		// of neww.
		key.addKey("registerNo", old.getRegisterNo());
		DAOInterface dao = new DuppolicyDAO(uinfo);
		dao.update(old, neww, key);
	}
	//DuppolicyletterBean
	public DuppolicyletterBean getDuppolicyletterByRegisterNo(UserInfo uinfo, String registerNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("registerNo", registerNo);
		DAOInterface dao = new DuppolicyletterDAO(uinfo);
		DuppolicyletterBean bean = (DuppolicyletterBean)dao.equal(pkey);
		return bean;
	}
	public void updateDuppolicyletter(UserInfo uinfo, DuppolicyletterBean oldp, DuppolicyletterBean newp) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		// The registerNo is read from oldp, so the lookup does not depend on what newp holds.
		pkey.addKey("registerNo", oldp.getRegisterNo());
		DAOInterface dao = new DuppolicyletterDAO(uinfo);
		dao.update(oldp, newp, pkey);
	}
	public void deleteConclude(UserInfo uinfo, String policyNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("policyNo", policyNo);
		ConcludeDAO dao = new ConcludeDAO(uinfo);
		// Only the conclude row for this policyNo is deleted. Addprem, cause, confirm, health and
		// rider rows with the same policyNo have their own delete methods and are left as they
		// are.
		dao.delete(pkey);
	}
	//MEDDESC
	public Record getMeddescRecordByTestNo(UserInfo uinfo, String testNo) throws Exception {
		PrimaryKey pkey = new PrimaryKey();
		pkey.addKey("testNo", testNo);
		MeddescBean bean = (MeddescBean)new MeddescDAO(uinfo).equal(pkey);
		// A missing testNo gives null. Only a found bean is converted.
		return (bean!=null)?MeddescRecord.getRecord(bean):null;
	}
	public void deleteInformhealthYYYY(UserInfo uinfo, String year, String bookNo, String sequence, String medSequence) throws Exception {
		// The year is passed to the DAO constructor, not added to the key. The key holds only
		// bookNo, sequence and medSequence.
		PrimaryKey pkey= new PrimaryKey();
		pkey.addKey("bookNo", bookNo);
		pkey.addKey("sequence", sequence);
		pkey.addKey("medSequence", medSequence);
		AppinformhealthYYMMDAO dao = new AppinformhealthYYMMDAO(uinfo,year);
		dao.delete(pkey);
	}
	//AppinformhealthYYMM
	public void insertAppinformhealthYYMM(UserInfo uinfo, String yyyy, AppinformhealthYYMMBean pkey) throws Exception {
		// The yyyy argument is handed to the DAO constructor unchanged. The bean itself carries no
		// period here.
		AppinformhealthYYMMDAO dao = new AppinformhealthYYMMDAO(uinfo, yyyy);
		dao.insert(pkey);
	}
}

package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.Clinic_billBean;
import layout.bean.cunderwrite.Clinic_diseaseBean;
import layout.bean.cunderwrite.Clinic_medbringBean;
import layout.bean.cunderwrite.Clinic_medicalsuppliesBean;
import layout.bean.cunderwrite.Clinic_medicalsuppliesRecord;
import layout.bean.cunderwrite.Clinic_proposeBean;
import layout.bean.cunderwrite.Clinic_proposeRecord;
import layout.bean.cunderwrite.Clinic_returnbillBean;
import layout.bean.cunderwrite.Clinic_sickBean;
import layout.bean.cunderwrite.Clinic_sickRecord;
import layout.bean.cunderwrite.Clinic_sickdetailBean;
import layout.bean.cunderwrite.CnbmarketreceiptBean;
import layout.bean.cunderwrite.DailycurrentBean;
import layout.bean.cunderwrite.DmindprintqBean;
import layout.bean.cunderwrite.DmindprintqRecord;
import layout.bean.cunderwrite.NbmarketreceiptBean;
import layout.bean.cunderwrite.NbmarketreceiptRecord;
import layout.bean.cunderwrite.PaprintqBean;
import layout.bean.cunderwrite.PaprintqRecord;
import layout.bean.cunderwrite.PaymentBean;
import layout.bean.cunderwrite.PaymentRecord;
import layout.bean.cunderwrite.PrintlifeBean;
import layout.bean.cunderwrite.PrintlifeRecord;
import layout.bean.cunderwrite.RiderseqBean;
import layout.bean.cunderwrite.WorknameBean;
import layout.bean.cunderwrite.WorkreinsBean;
import layout.bean.cunderwrite.XprintlifeBean;
import layout.bean.cunderwrite.XprintlifeRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.Clinic_billDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_diseaseDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medbringDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medicalnameDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medicalsuppliesDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_proposeDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_returnbillDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickdetailDAO;
import rte.bl.dataaccess.cunderwrite.CnbmarketreceiptDAO;
import rte.bl.dataaccess.cunderwrite.DailycurrentDAO;
import rte.bl.dataaccess.cunderwrite.DmapplicationnoDAO;
import rte.bl.dataaccess.cunderwrite.DmindprintqDAO;
import rte.bl.dataaccess.cunderwrite.NbmarketreceiptDAO;
import rte.bl.dataaccess.cunderwrite.PaprintqDAO;
import rte.bl.dataaccess.cunderwrite.PaymentDAO;
import rte.bl.dataaccess.cunderwrite.PrintlifeDAO;
import rte.bl.dataaccess.cunderwrite.RiderseqDAO;
import rte.bl.dataaccess.cunderwrite.WorknameDAO;
import rte.bl.dataaccess.cunderwrite.WorkreinsDAO;
import rte.bl.dataaccess.cunderwrite.XprintlifeDAO;
import rte.bl.underwrite.datarequest.internal.SelectReinsureCunderwrite;

import utility.cfile.XTempList;

// Data-access wrapper methods for clinic, rider, payment, print and receipt records.
public class CunderwriteCenter {

// ----Patient medical disease----

	public void deleteClinic_medicalname(UserInfo userInfo, String medicalcode)
			throws Exception {
		// Every method here builds a new DAO from the caller's UserInfo. No state is kept between
		// calls.
		PrimaryKey key = new PrimaryKey();
		key.addKey("medicalCode", medicalcode);
		DAOInterface dao = new Clinic_medicalnameDAO(userInfo);
		dao.delete(key);
	}

	public Clinic_sickBean getClinic_sick(UserInfo userInfo, String sickcode)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("sickCode", sickcode);

		DAOInterface dao = new Clinic_sickDAO(userInfo);

		return (Clinic_sickBean) dao.equal(key);
	}
	/**
	 * This returns null rather than throwing when no sick row matches; otherwise the bean is
	 * wrapped in a Record. The other Record getters in this class follow the same pattern.
	 */
	public Record getClinic_sickRecordBySickCode(UserInfo userInfo,String sickCode)
	throws Exception
	{
		Clinic_sickBean bean = getClinic_sick(userInfo , sickCode);
		if(bean != null)
			return( Clinic_sickRecord.getRecord(bean) );
		else
			return( null );
	}

	/**
	 * The key is taken from oldBean, so the row is found by the values it held before the edit.
	 * Every update method in this class follows the same rule.
	 */
	public void updateClinic_sick(UserInfo userInfo, Clinic_sickBean oldBean,
			Clinic_sickBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("sickCode", oldBean.getSickCode());
		DAOInterface dao = new Clinic_sickDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void deleteClinic_sick(UserInfo userInfo, String sickcode)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("sickCode", sickcode);
		DAOInterface dao = new Clinic_sickDAO(userInfo);
		dao.delete(key);
	}

	// ----CLINIC_SICKDETAIL
	public void deleteClinic_sickdetail(UserInfo userInfo, String sickCode,
			String sequenceNo) throws Exception {
		// A detail row is identified by sickCode together with sequenceNo. sickCode alone names a
		// whole group of rows.
		PrimaryKey key = new PrimaryKey();
		key.addKey("sickCode", sickCode);
		key.addKey("sequenceNo", sequenceNo);

		DAOInterface dao = new Clinic_sickdetailDAO(userInfo);
		dao.delete(key);
	}

	/**
	 * Insert builds no key, so the bean must already hold sickCode and sequenceNo. Update and
	 * delete use those two fields to find the row later.
	 */
	public void insertClinic_sickdetail(UserInfo userInfo,
			Clinic_sickdetailBean bean) throws Exception {
		DAOInterface dao = new Clinic_sickdetailDAO(userInfo);
		dao.insert(bean);
	}

	public void updateClinic_sickdetail(UserInfo userInfo,
			Clinic_sickdetailBean oldBean, Clinic_sickdetailBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("sickCode", oldBean.getSickCode());
		key.addKey("sequenceNo", oldBean.getSequenceNo());

		DAOInterface dao = new Clinic_sickdetailDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void updateClinic_medicalsupplies(UserInfo userInfo,
			Clinic_medicalsuppliesBean oldBean,
			Clinic_medicalsuppliesBean newBean) throws Exception {
		// The row is located by medicalCode and orderDate taken from oldBean, the same pair that
		// the lookup below uses.
		PrimaryKey k = new PrimaryKey();
		k.addKey("medicalCode", oldBean.getMedicalCode());
		k.addKey("orderDate", oldBean.getOrderDate());
		DAOInterface dao = new Clinic_medicalsuppliesDAO(userInfo);
		dao.update(oldBean, newBean, k);
	}

	public Clinic_medicalsuppliesBean getClinic_medicalsuppliesByMedicalCodeOrderDate(
			UserInfo userInfo, String medicalCode, String orderDate)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("medicalCode", medicalCode);
		key.addKey("orderDate", orderDate);

		DAOInterface dao = new Clinic_medicalsuppliesDAO(userInfo);

		return (Clinic_medicalsuppliesBean) dao.equal(key);
	}

public Record getClinic_medicalsuppliesRecordByMedicalCodeOrderDate(UserInfo userInfo,String medicalCode,String orderDate) 
	throws Exception {
		Clinic_medicalsuppliesBean bean = getClinic_medicalsuppliesByMedicalCodeOrderDate(userInfo,medicalCode,orderDate);
		if(bean!=null)
			return(Clinic_medicalsuppliesRecord.getRecord(bean));
		else
			return(null);			
	}
	
	public void deleteClinic_medicalsupplies(UserInfo userInfo, String medicalCode,
			String orderDatere) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("medicalCode", medicalCode);
		k.addKey("orderDatere", orderDatere);
		DAOInterface dao = new Clinic_medicalsuppliesDAO(userInfo);
		dao.delete(k);
	}

//------------ Clinic_PROPOSE ---------------------------------//
	public void insertClinic_propose(UserInfo userInfo, Clinic_proposeBean bean)
			throws Exception {
		DAOInterface dao = new Clinic_proposeDAO(userInfo);
		dao.insert(bean);
	}

	/**
	 * Both referenceNo and inDate must match. Use getClinic_proposeByReferenceNo when inDate is
	 * not known.
	 */
	public Clinic_proposeBean getClinic_proposeByReferenceNoInDate(
			UserInfo userInfo, String referenceNo, String inDate)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("inDate", inDate);

		DAOInterface dao = new Clinic_proposeDAO(userInfo);

		return (Clinic_proposeBean) dao.equal(key);
	}

public Record getClinic_proposeRecordByReferenceNoInDate(UserInfo userInfo,String referenceNo,String inDate)
	throws Exception {
		Clinic_proposeBean bean = getClinic_proposeByReferenceNoInDate(userInfo , referenceNo,inDate);
		if(bean != null)
			return( Clinic_proposeRecord.getRecord(bean));
		else
			return( null);
	}
	

	/**
	 * Only referenceNo is known here, so the lookup switches to key number 2. Update and delete
	 * below still find the row by referenceNo together with inDate, so a bean returned here
	 * carries the inDate they need.
	 */
	public Clinic_proposeBean getClinic_proposeByReferenceNo(
			UserInfo userInfo, String referenceNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("referenceNo", referenceNo);

		// look up by the second key (reference number alone)
	     key.setKeyNumber(2);
	
		DAOInterface dao = new Clinic_proposeDAO(userInfo);

		return (Clinic_proposeBean) dao.equal(key);
	}

public Record getClinic_proposeRecordByReferenceNo(UserInfo userInfo,String referenceNo)
	throws Exception {
		Clinic_proposeBean bean = getClinic_proposeByReferenceNo(userInfo , referenceNo);
		if(bean != null)
			return( Clinic_proposeRecord.getRecord(bean));
		else
			return( null);
	}	

	public void updateClinic_propose(UserInfo userInfo,
			Clinic_proposeBean oldBean, Clinic_proposeBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("referenceNo", oldBean.getReferenceNo());
		k.addKey("inDate", oldBean.getInDate());
		DAOInterface dao = new Clinic_proposeDAO(userInfo);
		dao.update(oldBean, newBean, k);
	}

	public void deleteClinic_propose(UserInfo userInfo, String referenceNo,
			String inDate) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("referenceNo", referenceNo);
		k.addKey("inDate", inDate);
		DAOInterface dao = new Clinic_proposeDAO(userInfo);
		dao.delete(k);
	}

// ------------ Clinic_MEDBRING -----------------------------
	public void deleteClinic_medbring(UserInfo userInfo, String outDate,
			String medicalCode) throws Exception {
		// The key is outDate first, then medicalCode. This order differs from the medicalsupplies
		// key, which starts with medicalCode.
		PrimaryKey k = new PrimaryKey();
		k.addKey("outDate", outDate);
		k.addKey("medicalCode", medicalCode);
		DAOInterface dao = new Clinic_medbringDAO(userInfo);
		dao.delete(k);
	}

	public void insertClinic_medbring(UserInfo userInfo, Clinic_medbringBean bean)
			throws Exception {
		DAOInterface dao = new Clinic_medbringDAO(userInfo);
		dao.insert(bean);
	}
// ------------ Clinic_DISEASE-----------------------------------//
	public void insertClinic_disease(UserInfo userInfo, Clinic_diseaseBean bean)
			throws Exception {
		DAOInterface dao = new Clinic_diseaseDAO(userInfo);
		dao.insert(bean);
	}

	public void deleteClinic_disease(UserInfo userInfo, String diseaseEng)
			throws Exception {
		// Delete and update both set key number 1 on diseaseEng, so they address rows through the
		// same key.
		PrimaryKey k = new PrimaryKey();
		k.addKey("diseaseEng", diseaseEng);
		k.setKeyNumber(1);
		DAOInterface dao = new Clinic_diseaseDAO(userInfo);
		dao.delete(k);
	}

	public void updateClinic_disease(UserInfo userInfo,
			Clinic_diseaseBean oldBean, Clinic_diseaseBean newBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("diseaseEng", oldBean.getDiseaseEng());
		k.setKeyNumber(1);
		DAOInterface dao = new Clinic_diseaseDAO(userInfo);
		dao.update(oldBean, newBean, k);
	}

// ------------ Clinic_RETURNBILL------------------------
	public void insertClinic_returnbill(UserInfo userInfo,
			Clinic_returnbillBean bean) throws Exception {
		DAOInterface dao = new Clinic_returnbillDAO(userInfo);
		dao.insert(bean);
	}
// ------------ Clinic_BILL------------------------
	public void insertClinic_bill(UserInfo userInfo, Clinic_billBean bean)
			throws Exception {
		DAOInterface dao = new Clinic_billDAO(userInfo);
		dao.insert(bean);
	}

// ------------ WORKREINS --------------------------------------------------
	public void insertWorkreins(UserInfo userInfo, WorkreinsBean bean)
			throws Exception {
		DAOInterface dao = new WorkreinsDAO(userInfo);
		dao.insert(bean);
	}

	//------------ WORKNAME------------------
	public void insertWorkname(UserInfo userInfo, WorknameBean bean)
			throws Exception {
		DAOInterface dao = new WorknameDAO(userInfo);
		dao.insert(bean);
	}

	//------------ RIDERSEQ------------------
	public RiderseqBean getRiderseqByRiderType(UserInfo userInfo,
			String policyNo, String riderType) throws Exception {
		// Key number 1 is selected on policyNo and riderType. The update below uses the same key
		// number and fields, so a bean read here can be passed back unchanged as oldBean.
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.addKey("riderType", riderType);
		key.setKeyNumber(1);
		DAOInterface dao = new RiderseqDAO(userInfo);
		return (RiderseqBean) dao.equal(key);
	}

	public void updateRiderseqByRiderType(UserInfo userInfo,
			RiderseqBean oldBean, RiderseqBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());
		key.addKey("riderType", oldBean.getRiderType());
		key.setKeyNumber(1);
		DAOInterface dao = new RiderseqDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void insertRiderseq(UserInfo userInfo, RiderseqBean bean)
			throws Exception {
		DAOInterface dao = new RiderseqDAO(userInfo);
		dao.insert(bean);
	}

// ------------ Reinsure ------------------------
	public XTempList selectReinsureByPolicyNo(String policyNo) throws Exception
			{
		SelectReinsureCunderwrite sel = new SelectReinsureCunderwrite();
		return sel.selectByPolicyNo(policyNo);
	}

// ------------ Payment ------------------------
	public Record lessPaymentRecordByCession(UserInfo userInfo, String cession,
			String submitDate, String sequence) throws Exception {
		PrimaryKey key = new PrimaryKey();

		key.addKey("cession", cession);
		key.addKey("submitDate", submitDate);
		key.addKey("sequence", sequence);

		PaymentDAO dao = new PaymentDAO(userInfo);
		// The concrete PaymentDAO type is held here because less is called on it.
		PaymentBean bean = (PaymentBean) dao.less(key);

		return bean != null ? PaymentRecord.getRecord(bean) : null;
	}

// ------------ Dailycurrent ---------------------------
	public DailycurrentBean getDailycurrentByPlanCode(UserInfo userInfo,
			String tranDate, String planCode) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tranDate", tranDate);
		key.addKey("planCode", planCode);

		DAOInterface dao = new DailycurrentDAO(userInfo);

		return (DailycurrentBean) dao.equal(key);
	}

	public void updateDailycurrent(UserInfo userInfo,
			DailycurrentBean oldBean, DailycurrentBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("tranDate", oldBean.getTranDate());
		key.addKey("planCode", oldBean.getPlanCode());

		DAOInterface dao = new DailycurrentDAO(userInfo);

		dao.update(oldBean, newBean, key);
	}

	public void insertDailycurrent(UserInfo userInfo, DailycurrentBean bean)
			throws Exception {
		DAOInterface dao = new DailycurrentDAO(userInfo);
		dao.insert(bean);
	}

// ---------------- Printlife ------------------------------
	public Record getPrintlifeRecordByPolicyNo(UserInfo userInfo,
			String policyNo) throws Exception {
		// Get, update and delete for this table all select key number 1 on policyNo, so they agree
		// on which row a policy number names.
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);

		DAOInterface dao = new PrintlifeDAO(userInfo);
		PrintlifeBean bean = (PrintlifeBean) dao.equal(key);

		return (bean == null) ? null : PrintlifeRecord.getRecord(bean);
	}

	/**
	 * No key is built. The bean comes from the DAO's last(), and a null result is passed back as
	 * null rather than wrapped.
	 */
	public Record getPrintlifeRecordLast(UserInfo userInfo) throws Exception {
		// The concrete PrintlifeDAO type is held here because last is called on it.
		PrintlifeDAO dao = new PrintlifeDAO(userInfo);
		PrintlifeBean bean = (PrintlifeBean) dao.last();

		return (bean == null) ? null : PrintlifeRecord.getRecord(bean);
	}

	public void updatePrintlifeByPolicyNo(UserInfo userInfo,
			PrintlifeBean oldBean, PrintlifeBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());
		key.setKeyNumber(1);

		DAOInterface dao = new PrintlifeDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void deletePrintlifeByPolicyNo(UserInfo userInfo, String policyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);

		DAOInterface dao = new PrintlifeDAO(userInfo);
		dao.delete(key);
	}

	public void insertPrintlife(UserInfo userInfo, PrintlifeBean bean)
			throws Exception {
		DAOInterface dao = new PrintlifeDAO(userInfo);
		dao.insert(bean);
	}

//--------------- Xprintlife -------------------------------------
	public Record getXprintlifeRecordByPolicyNo(UserInfo userInfo,
			String policyNo) throws Exception {
		// This uses the same key choice as Printlife. Get, update and delete all use key number 1
		// on policyNo.
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);

		DAOInterface dao = new XprintlifeDAO(userInfo);
		XprintlifeBean bean = (XprintlifeBean) dao.equal(key);

		return (bean == null) ? null : XprintlifeRecord.getRecord(bean);
	}

	public Record getXprintlifeRecordLast(UserInfo userInfo) throws Exception {
		XprintlifeDAO dao = new XprintlifeDAO(userInfo);
		XprintlifeBean bean = (XprintlifeBean) dao.last();

		return (bean == null) ? null : XprintlifeRecord.getRecord(bean);
	}

	public void updateXprintlifeByPolicyNo(UserInfo userInfo,
			XprintlifeBean oldBean, XprintlifeBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", oldBean.getPolicyNo());
		key.setKeyNumber(1);

		DAOInterface dao = new XprintlifeDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void deleteXprintlifeByPolicyNo(UserInfo userInfo, String policyNo)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);

		DAOInterface dao = new XprintlifeDAO(userInfo);
		dao.delete(key);
	}

	public void insertXprintlife(UserInfo userInfo, XprintlifeBean bean)
			throws Exception {
		DAOInterface dao = new XprintlifeDAO(userInfo);
		dao.insert(bean);
	}

	//------------------- DMINDPRINTQ -----------------------------
	public Record getDmindprintqRecordByPolicyNo(UserInfo userInfo,
			String planCode, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("planCode", planCode);
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new DmindprintqDAO(userInfo);
		DmindprintqBean bean = (DmindprintqBean) dao.equal(key);

		return (bean == null) ? null : DmindprintqRecord.getRecord(bean);
	}

	public void insertDmindprintq(UserInfo userInfo, DmindprintqBean bean)
			throws Exception {
		DAOInterface dao = new DmindprintqDAO(userInfo);
		dao.insert(bean);
	}

	public void deleteDmindprintq(UserInfo userInfo, String planCode,
			String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("planCode", planCode);
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new DmindprintqDAO(userInfo);
		dao.delete(key);
	}

	//--------------------- PAPRINTQ -------------------------------
	public Record getPaprintqRecordByPolicyNo(UserInfo userInfo,
			String planCode, String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("planCode", planCode);
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new PaprintqDAO(userInfo);
		PaprintqBean bean = (PaprintqBean) dao.equal(key);

		return (bean == null) ? null : PaprintqRecord.getRecord(bean);
	}

	public void updatePaprintq(UserInfo userInfo, PaprintqBean oldBean,
			PaprintqBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("planCode", oldBean.getPlanCode());
		key.addKey("policyNo", oldBean.getPolicyNo());

		DAOInterface dao = new PaprintqDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	public void insertPaprintq(UserInfo userInfo, PaprintqBean bean)
			throws Exception {
		DAOInterface dao = new PaprintqDAO(userInfo);
		dao.insert(bean);
	}

	public void deletePaprintq(UserInfo userInfo, String plancode,
			String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("planCode", plancode);
		key.addKey("policyNo", policyNo);

		DAOInterface dao = new PaprintqDAO(userInfo);
		dao.delete(key);
	}

	// ----------------DMAPPLICATIONNO ---------
	public String getDmapplicationnoRunning(UserInfo userInfo, String policyType)
			throws Exception {
		// No key is built here; policyType goes straight to the DAO's getRunning and its String is
		// returned unchanged.
		DmapplicationnoDAO dao = new DmapplicationnoDAO(userInfo);

		return dao.getRunning(policyType);
	}

	//--------------------- NBMARKETRECEIPT -------------------------------
	public Record getNbmarketreceiptRecordByRpNo(UserInfo userInfo, String rpno)
			throws Exception {
		// Get and update both select key number 1 on rpNo, so a bean read here can be passed to
		// updateNbmarketreceipt as oldBean.
		PrimaryKey key = new PrimaryKey();
		key.addKey("rpNo", rpno);
		key.setKeyNumber(1);

		DAOInterface dao = new NbmarketreceiptDAO(userInfo);
		NbmarketreceiptBean bean = (NbmarketreceiptBean) dao.equal(key);

		return (bean == null) ? null : NbmarketreceiptRecord.getRecord(bean);
	}

	public void insertNbmarketreceipt(UserInfo userInfo, NbmarketreceiptBean bean)
			throws Exception {
		DAOInterface dao = new NbmarketreceiptDAO(userInfo);
		dao.insert(bean);
	}

	public void updateNbmarketreceipt(UserInfo userInfo, NbmarketreceiptBean oldBean, NbmarketreceiptBean newBean)
			throws Exception {
		PrimaryKey key = new PrimaryKey();
		key.addKey("rpNo", oldBean.getRpNo());
		key.setKeyNumber(1);

		DAOInterface dao = new NbmarketreceiptDAO(userInfo);
		dao.update(oldBean, newBean, key);
	}

	//--------------------- CNBMARKETRECEIPT -------------------------------
	public void insertCnbmarketreceipt(UserInfo userInfo, CnbmarketreceiptBean bean)
			throws Exception {
		DAOInterface dao = new CnbmarketreceiptDAO(userInfo);
		dao.insert(bean);
	} 

}

package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.Clinic_clinicqueueBean;
import layout.bean.cunderwrite.Clinic_sickekgfileBean;
import layout.bean.cunderwrite.Clinic_sicklabfileBean;
import layout.bean.cunderwrite.Clinic_xrayreferenceBean;
import layout.bean.cunderwrite.ClinicconsultBean;
import layout.bean.cunderwrite.DiseaseBean;
import layout.bean.cunderwrite.DiseaseappBean;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.OrdernoBean;
import layout.bean.cunderwrite.PensionbenefitBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_clinicqueueDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickekgfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sicklabfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_xrayreferenceDAO;
import rte.bl.dataaccess.cunderwrite.ClinicconsultDAO;
import rte.bl.dataaccess.cunderwrite.DistributorDAO;
import rte.bl.dataaccess.cunderwrite.OrdernoDAO;
import rte.bl.dataaccess.cunderwrite.PensionbenefitDAO;
import rte.bl.underwrite.datarequest.internal.SelectAreaCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectAreanameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_checkupCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_checkupdetailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_clinicqueueCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_clinicreferenceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_detaillabCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_diseaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_doctorCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_ekgfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_employeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_hivfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_labfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_medbringCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_medicalnameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_medicalsuppliesCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_medicineCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_medpriceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_priceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_proposeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_rpYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sickCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sickdetailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sickekgfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sickhivfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sicklabfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_sickxrayfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_xrayfileCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinicconsultCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectCommentYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectContacthospitalCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDiseaseappCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDistributorCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectFreelookCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHealthCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMedhisexpenseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectOldclinic_checkupCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectOthertextYYYYCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPensionbenefitCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectSenddoctypeCunderwrite;

import utility.cfile.XTempList;

/*
 * Lookup and update methods for underwriting records, and wrappers that run
 * the select queries for the underwriting tables.
 */
public class CunderwriteCenter {
	
	// View Keyin ApplnYYMM
	public ApplnYYMMBean getApplnYYMMByApplicationNo(UserInfo userInfo, String yymm,
			String applicationNo) throws Exception {
		// Each call builds its DAO for the given yymm, so the same applicationNo under another
		// yymm is looked up separately.
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo", applicationNo);
		return (ApplnYYMMBean) d.equal(k);
	}

	// View Keyin ApplnYYMM
	public ApplnYYMMBean getApplnYYMMByPolicyNo(UserInfo userInfo, String yymm,
			String policyNo) throws Exception {
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		PrimaryKey k = new PrimaryKey();
		k.addKey("policyNo", policyNo);
		// Key number 1 is set because this lookup is on policyNo. The applicationNo lookups in
		// this class leave the key number at its default.
		k.setKeyNumber(1);
		return (ApplnYYMMBean) d.equal(k);
	}

	// View Keyin Orderno
	public OrdernoBean getOrdernoByTypeOfOrder(UserInfo userInfo,
			String typeOfOrder) throws Exception {
		// Keyed on typeOfOrder alone, so the result is a single OrdernoBean for that type, not a
		// list.
		DAOInterface d = new OrdernoDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("typeOfOrder", typeOfOrder);
		return (OrdernoBean) d.equal(k);
	}

	public Record getApplnYYMMRecordByApplicationNo(UserInfo userInfo,
			String yymm, String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo", applicationNo);
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		// When no row matches, null is returned as is, so ApplnYYMMRecord.getRecord only ever
		// receives a found bean.
		ApplnYYMMBean applnYYMMBean = (ApplnYYMMBean) d.equal(k);
		if (applnYYMMBean == null)
			return null;
		return ApplnYYMMRecord.getRecord(applnYYMMBean);
	}

	/**
	 * The row is removed by applicationNo within the given yymm only. No lookup is made first to
	 * check that it exists.
	 */
	public void deleteApplnYYMM(UserInfo userInfo, String yymm,
			String applicationNo) throws Exception {
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo", applicationNo);
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		d.delete(k);
	}

	public void updateApplnYYMM(UserInfo userInfo, String yymm,
			ApplnYYMMBean oldApplnYYMMBean, ApplnYYMMBean newApplnYYMMBean)
			throws Exception {
		PrimaryKey k = new PrimaryKey();
		// The key comes from the old bean, so the stored row is found by its current applicationNo
		// even when the new bean carries a different one.
		k.addKey("applicationNo", oldApplnYYMMBean.getApplicationNo());
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		d.update(oldApplnYYMMBean, newApplnYYMMBean, k);
	}

	/**
	 * Unlike update and delete, no key is built here; the whole bean is handed to the DAO.
	 */
	public void insertApplnYYMM(UserInfo userInfo, String yymm,
			ApplnYYMMBean bean) throws Exception {
		DAOInterface d = new ApplnYYMMDAO(userInfo, yymm);
		d.insert(bean);
	}

	/**
	 * This returns one bean through a keyed DAO lookup. selectDistributorBySalesID returns an
	 * XTempList through a select query for the same salesID.
	 */
	public DistributorBean getDistributorBySalesID(UserInfo userInfo,
			String salesID) throws Exception {
		DAOInterface d = new DistributorDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("salesID", salesID);
		return (DistributorBean) d.equal(k);
	}
	
	public DiseaseBean getDiseaseByDiseaseCode(UserInfo userInfo,
			String diseaseCode) throws Exception {
		DAOInterface d = new DistributorDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("diseaseCode", diseaseCode);
		return (DiseaseBean) d.equal(k);
	}
	
	public Clinic_xrayreferenceBean getClinic_xrayreferenceByYear(UserInfo userInfo,	String year) throws Exception {
		DAOInterface d = new Clinic_xrayreferenceDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("year", year);
		return (Clinic_xrayreferenceBean) d.equal(k);
	}
	
	/**
	 * All three fields go into one key, added in referenceNo, yymm, receiveDocDate order, so a
	 * match needs all of them.
	 */
	public ClinicconsultBean getClinicconsultByReceiveDocDate(UserInfo userInfo,
			String referenceNo, String yymm, String receiveDocDate) throws Exception {
		DAOInterface d = new ClinicconsultDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("referenceNo", referenceNo);
		k.addKey("yymm",yymm);
		k.addKey("receiveDocDate",receiveDocDate);
		return (ClinicconsultBean) d.equal(k);
	}
	
	public Clinic_clinicqueueBean getClinic_clinicqueueByStatus(UserInfo userInfo,
			String status) throws Exception {
		DAOInterface d = new Clinic_clinicqueueDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("status", status);
		return (Clinic_clinicqueueBean) d.equal(k);
	}
	
	public Clinic_sickekgfileBean getClinic_sickekgfileByEkgNo(UserInfo userInfo,
			String ekgNo) throws Exception {
		DAOInterface d = new Clinic_sickekgfileDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("ekgNo", ekgNo);
		return (Clinic_sickekgfileBean) d.equal(k);
	}
	
	public Clinic_sicklabfileBean getClinic_sicklabfileByLabNo(UserInfo userInfo,
			String labNo) throws Exception {
		DAOInterface d = new Clinic_sicklabfileDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("labNo", labNo);
		return (Clinic_sicklabfileBean) d.equal(k);
	}
	
	public DiseaseappBean getDiseaseappByHealthcode(UserInfo userInfo,
			String applicationNo, String yymm, String healthcode) throws Exception {
		DAOInterface d = new DistributorDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("applicationNo",applicationNo);
		k.addKey("yymm",yymm);
		k.addKey("healthcode", healthcode);
		return (DiseaseappBean)d.equal(k);
	}
	
	/**
	 * Keyed on tempPolicyNo only, so a single PensionbenefitBean or null comes back.
	 */
	public PensionbenefitBean getPensionbenefitByTempPolicyNo(UserInfo userInfo,
			String tempPolicyNo) throws Exception {
		DAOInterface d = new PensionbenefitDAO(userInfo);
		PrimaryKey k = new PrimaryKey();
		k.addKey("tempPolicyNo",tempPolicyNo);
		return (PensionbenefitBean)d.equal(k);
	}

	// Select Keyin
	public XTempList selectHridYYMMByApplicationNo(String yymm,
			String applicationNo) throws Exception {
		// Each select wrapper makes a new query object per call and returns its XTempList
		// unchanged, so no state is shared between calls.
		SelectHridYYMMCunderwrite s = new SelectHridYYMMCunderwrite();
		return s.selectByApplicationNo(yymm, applicationNo);
	}

	/**
	 * The start date comes first and the end date second. Swapping them changes the range passed
	 * to the query.
	 */
	public XTempList selectFreelookBetweenFreelokDate(String sFreelookDate,
			String eFreelookDate) throws Exception {
		SelectFreelookCunderwrite s = new SelectFreelookCunderwrite();
		return s.selectBetweenFreelookDate(sFreelookDate, eFreelookDate);
	}
	
	public XTempList selectAllPensionbenefit() throws Exception {
		SelectPensionbenefitCunderwrite s = new SelectPensionbenefitCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllClinicconsult() throws Exception {
		SelectClinicconsultCunderwrite s = new SelectClinicconsultCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllArea() throws Exception {
		SelectAreaCunderwrite s = new SelectAreaCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllClinic_clinicqueue() throws Exception {
		SelectClinic_clinicqueueCunderwrite s = new SelectClinic_clinicqueueCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllClinic_price() throws Exception {
		SelectClinic_priceCunderwrite s = new SelectClinic_priceCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllAreaName() throws Exception {
		SelectAreanameCunderwrite s = new SelectAreanameCunderwrite();
		return s.selectAll();
	}
	
	/**
	 * The same select class backs selectDistributorStartWithStrID and selectDistributorBySalesID;
	 * only the method called on it differs.
	 */
	public XTempList selectDistributorByStrID(String strID) throws Exception {
		SelectDistributorCunderwrite s = new SelectDistributorCunderwrite();
		return s.selectByStrID(strID);
	}
	
	public XTempList selectDistributorStartWithStrID(String strID) throws Exception {
		SelectDistributorCunderwrite s = new SelectDistributorCunderwrite();
		return s.selectStartWithStrID(strID);
	}
	
	public XTempList selectDistributorBySalesID(String salesID) throws Exception {
		SelectDistributorCunderwrite s = new SelectDistributorCunderwrite();
		return s.selectBySalesID(salesID);
	}
	
	public XTempList selectClinic_xrayfileByReferenceNo(String referenceNo) throws Exception {
		SelectClinic_xrayfileCunderwrite s = new SelectClinic_xrayfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectSenddoctypeByYYMM(String referenceNo, String yymm) throws Exception {
		SelectSenddoctypeCunderwrite s = new SelectSenddoctypeCunderwrite();
		return s.selectByYYMM(referenceNo, yymm);
	}
	
	public XTempList selectSenddoctypeBySenddate(String sendDate) throws Exception {
		SelectSenddoctypeCunderwrite s = new SelectSenddoctypeCunderwrite();
		return s.selectBySenddate(sendDate);
	}
	
	/**
	 * The four values are passed on in this order. Callers must keep requestDate, referenceNo,
	 * insuredIDNO, hospitalCode in sequence because all are plain Strings.
	 */
	public XTempList selectContacthospitalByHospitalCode(String requestDate, String referenceNo,
			String insuredIDNO, String hospitalCode) throws Exception {
		SelectContacthospitalCunderwrite s = new SelectContacthospitalCunderwrite();
		return s.selectByHospitalCode(requestDate, referenceNo, insuredIDNO,hospitalCode);
	}
	
	public XTempList selectClinic_sickekgfileByReferenceNo(String referenceNo) throws Exception {
		SelectClinic_sickekgfileCunderwrite s = new SelectClinic_sickekgfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectContacthospitalByOrderNo(String orderNo) throws Exception {
		SelectContacthospitalCunderwrite s = new SelectContacthospitalCunderwrite();
		return s.selectByOrderNo(orderNo);
	}
	
	/**
	 * This uses selectAllKey0, while several other wrappers call selectAll. Keep the call as it is
	 * when copying a wrapper.
	 */
	public XTempList selectAllClinic_disease() throws Exception {
		SelectClinic_diseaseCunderwrite s = new SelectClinic_diseaseCunderwrite();
		return s.selectAllKey0();
	}
	
	public XTempList selectClinic_labfileByReferenceNo(String referenceNo) throws Exception {
		SelectClinic_labfileCunderwrite s = new SelectClinic_labfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectAllOldclinic_checkup() throws Exception {
		SelectOldclinic_checkupCunderwrite s = new SelectOldclinic_checkupCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectClinic_labfileByLabdate(String labDate) throws Exception {
		SelectClinic_labfileCunderwrite s = new SelectClinic_labfileCunderwrite();
		return s.selectByLabdate(labDate);
	}
	
	public XTempList selectClinic_clinicreferenceByMonth(String checkType, 
			String year, String month) throws Exception {
		SelectClinic_clinicreferenceCunderwrite s = new SelectClinic_clinicreferenceCunderwrite();
		return s.selectByMonth(checkType,year,month);
	}
	
	public XTempList selectClinic_sicklabfileByReferenceNo(String referenceNo)throws Exception {
		SelectClinic_sicklabfileCunderwrite s = new SelectClinic_sicklabfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_ekgfileByReferenceNo(String referenceNo)throws Exception {
		SelectClinic_ekgfileCunderwrite s = new SelectClinic_ekgfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_hivfileByReferenceNo(String referenceNo)throws Exception {
		SelectClinic_hivfileCunderwrite s = new SelectClinic_hivfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_sickhivfileByReferenceNo(String referenceNo)throws Exception {
		SelectClinic_sickhivfileCunderwrite s = new SelectClinic_sickhivfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_detaillabByLabNo(String labNo)throws Exception {
		SelectClinic_detaillabCunderwrite s = new SelectClinic_detaillabCunderwrite();
		return s.selectByLabNo(labNo);
	}
	
	public XTempList selectClinic_medicineByInDate(String medicine,String inDate) throws Exception {
		SelectClinic_medicineCunderwrite s = new SelectClinic_medicineCunderwrite();
		return s.selectByInDate(medicine,inDate);
	}
	
	public XTempList selectClinic_medicineByMedicine(String medicine) throws Exception {
		SelectClinic_medicineCunderwrite s = new SelectClinic_medicineCunderwrite();
		return s.selectByeMedicine(medicine);
	}
	
	/**
	 * The Key2 variant of the medicine select; selectClinic_medicineByMedicine calls the plain
	 * variant with the same argument.
	 */
	public XTempList selectClinic_medicineByMedicineKey2(String medicine) throws Exception {
		SelectClinic_medicineCunderwrite s = new SelectClinic_medicineCunderwrite();
		return s.selectByeMedicineKey2(medicine);
	}
	
	public XTempList selectClinic_medicineByorderDate(String orderDate) throws Exception {
		SelectClinic_medicineCunderwrite s = new SelectClinic_medicineCunderwrite();
		return s.selectByOrderDate(orderDate);
	}
	
	public XTempList selectClinic_medicalnameByMedicalname(String medicalName) throws Exception {
		SelectClinic_medicalnameCunderwrite s = new SelectClinic_medicalnameCunderwrite();
		return s.selectByMedicalName(medicalName);
	}
	
	public XTempList selectClinic_medbringByOutdate(String outDate) throws Exception {
		SelectClinic_medbringCunderwrite s = new SelectClinic_medbringCunderwrite();
		return s.selectByOutdate(outDate);
	}
	
	/**
	 * Like the other YYMM selects here, yymm comes first and applicationNo second.
	 */
	public XTempList selectNameYYMMByApplicationNo(String yymm, 
			String applicationNo) throws Exception {
		SelectNameYYMMCunderwrite s = new SelectNameYYMMCunderwrite();
		return s.selectByApplicationNo(yymm, applicationNo);
	}
	
	public XTempList selectAllClinic_medicine() throws Exception {
		SelectClinic_medicineCunderwrite s = new SelectClinic_medicineCunderwrite();
		return s.selectAllKey0();
	}
	
	public XTempList selectMedhisexpenseByOrderNo(String orderNo) throws Exception {
		SelectMedhisexpenseCunderwrite s = new SelectMedhisexpenseCunderwrite();
		return s.selectByOrderNo(orderNo);
	}
	
	public XTempList selectAllClinic_doctor() throws Exception {
		SelectClinic_doctorCunderwrite s = new SelectClinic_doctorCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectAllClinic_medicinesupplies() throws Exception {
		SelectClinic_medicalsuppliesCunderwrite s = new SelectClinic_medicalsuppliesCunderwrite();
		return s.selectAllKey0();
	}	
	public XTempList selectAllDiseaseapp() throws Exception {
		SelectDiseaseappCunderwrite s = new SelectDiseaseappCunderwrite();
		return s.selectAllApplicationNo();
	}
	
	/**
	 * yyyymm is passed first and picks the period; useDate is the value searched within it.
	 */
	public XTempList selectClinic_rpYYYYMM(String yyyymm,
			String useDate) throws Exception {
		SelectClinic_rpYYYYMMCunderwrite s = new SelectClinic_rpYYYYMMCunderwrite();
		return s.selectByUsedate(yyyymm, useDate);
	}
	
	public XTempList selectClinic_rpYYYYMMByRpNo(String yyyymm,
			String rpNo) throws Exception {
		SelectClinic_rpYYYYMMCunderwrite s = new SelectClinic_rpYYYYMMCunderwrite();
		return s.selectByRpNo(yyyymm, rpNo);
	}
	
	/**
	 * This calls the Key0 variant of the propose select by referenceNo.
	 */
	public XTempList selectClinic_proposeByReferenceNo(String referenceNo) throws Exception {
		SelectClinic_proposeCunderwrite s = new SelectClinic_proposeCunderwrite();
		return s.selectByReferenceNoKey0(referenceNo);
	}
	
	public XTempList selectClinic_proposeByInDate(String inDate) throws Exception {
		SelectClinic_proposeCunderwrite s = new SelectClinic_proposeCunderwrite();
		return s.selectByIndate(inDate);
	}
	
	public XTempList selectCommentYYMMByApplicationNo(String yymm, 
			String applicationNo) throws Exception {
		SelectCommentYYMMCunderwrite s = new SelectCommentYYMMCunderwrite();
		return s.selectByApplicationNo(yymm, applicationNo);
	}
	
	public XTempList selectJobYYMMByApplicationNo(String yymm, 
			String applicationNo) throws Exception {
		SelectJobYYMMCunderwrite s = new SelectJobYYMMCunderwrite();
		return s.selectByApplicationNo(yymm, applicationNo);
	}
	
	public XTempList selectOthertextYYYYByBookNo(String yyyy,
			String bookNo) throws Exception {
		SelectOthertextYYYYCunderwrite s = new SelectOthertextYYYYCunderwrite();
		return s.selectByBookNo(yyyy, bookNo);
	}
	
	public XTempList selectHealthByHealthcode(String healthCode) throws Exception {
		SelectHealthCunderwrite s = new SelectHealthCunderwrite();
		return s.selectByHealthcode(healthCode);
	}
	
	public XTempList selectClinic_sickByCheckdate(String checkDate) throws Exception {
		SelectClinic_sickCunderwrite s = new SelectClinic_sickCunderwrite();
		return s.selectByCheckdate(checkDate);
	}
	
	/**
	 * Both company and employeeID are passed, company first, so an employeeID is looked up within
	 * that company.
	 */
	public XTempList selectClinic_sickByEmployeeID(String company,
			String employeeID) throws Exception {
		SelectClinic_sickCunderwrite s = new SelectClinic_sickCunderwrite();
		return s.selectByEmployeeID(company, employeeID);
	}
	
	public XTempList selectClinic_sickxrayfileByReferenceNo(String referenceNo) throws Exception {
		SelectClinic_sickxrayfileCunderwrite s = new SelectClinic_sickxrayfileCunderwrite();
		return s.selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_medpriceByMedicalcode(String medicalCode) throws Exception {
		SelectClinic_medpriceCunderwrite s = new SelectClinic_medpriceCunderwrite();
		return s.selectByMedicalcode(medicalCode);
	}
	
	public XTempList selectAllClinic_medprice() throws Exception {
		SelectClinic_medpriceCunderwrite s = new SelectClinic_medpriceCunderwrite();
		return s.selectAll();
	}
	
	public XTempList selectClinic_sickdetailBySickcode(String sickCode) throws Exception {
		SelectClinic_sickdetailCunderwrite s = new SelectClinic_sickdetailCunderwrite();
		return s.selectBySickcode(sickCode);
	}
	
	public XTempList selectClinic_diseaseByDiseaseEng(String diseaseEng) throws Exception {
		SelectClinic_diseaseCunderwrite s = new SelectClinic_diseaseCunderwrite();
		return s.selectByDiseaseEng(diseaseEng);
	}
	
	public XTempList selectAllClinic_propose() throws Exception {
		SelectClinic_proposeCunderwrite s = new SelectClinic_proposeCunderwrite();
		return s.selectAllKey0();
	}

	public XTempList selectClinic_checkupByCheckdate(String checkDate) throws Exception {
		SelectClinic_checkupCunderwrite s = new SelectClinic_checkupCunderwrite();
		return s.selectByCheckdate(checkDate);
	}
	
	public XTempList selectClinic_checkupByEmployeeID(String company, String employeeID)
			throws Exception {
		SelectClinic_checkupCunderwrite s = new SelectClinic_checkupCunderwrite();
		return s.selectByEmployeeID(company,employeeID);
	}
	
	public XTempList selectClinic_checkupdetailByCheckcode(String checkCode) 
			throws Exception {
		SelectClinic_checkupdetailCunderwrite s = new SelectClinic_checkupdetailCunderwrite();
		return s.selectByCheckcode(checkCode);
	}
	
	public XTempList selectClinic_employeeByemployeeID(String company,
			String employeeID) throws Exception {
		SelectClinic_employeeCunderwrite s = new SelectClinic_employeeCunderwrite();
		return s.selectByCompanyEmployeeID(company,employeeID);
	}
	
	/**
	 * Unlike the other YYMM selects in this class, applicationNo comes first and yymm second.
	 * Because both are Strings, a swapped call still compiles.
	 */
	public XTempList selectDiseaseappByYYMM(String applicationNo,
			String yymm) throws Exception {
		SelectDiseaseappCunderwrite s = new SelectDiseaseappCunderwrite();
		return s.selectByApplicationNo_yymm(applicationNo,yymm);
	}
}

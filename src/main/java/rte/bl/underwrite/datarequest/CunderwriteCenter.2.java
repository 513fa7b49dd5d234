package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.Clinic_basemedicalBean;
import layout.bean.cunderwrite.Clinic_crpYYYYMMBean;
import layout.bean.cunderwrite.Clinic_employeeBean;
import layout.bean.cunderwrite.Clinic_medicalnameBean;
import layout.bean.cunderwrite.Clinic_medicalsuppliesBean;
import layout.bean.cunderwrite.Clinic_rpYYYYMMBean;
import layout.bean.cunderwrite.Clinic_rprangeBean;
import layout.bean.cunderwrite.Clinic_sickdetaillabBean;
import layout.bean.cunderwrite.Clinic_sickekgfileBean;
import layout.bean.cunderwrite.Clinic_sickhivfileBean;
import layout.bean.cunderwrite.Clinic_sicklabfileBean;
import layout.bean.cunderwrite.Clinic_sickxrayfileBean;
import layout.bean.cunderwrite.Clinic_xrayfileBean;
import layout.bean.cunderwrite.Clinic_xrayreferenceBean;
import layout.bean.cunderwrite.ContacthospitalBean;
import layout.bean.cunderwrite.DiseaseappBean;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.DistributorEmployeeBean;
import layout.bean.cunderwrite.DistributorEmployeeRecord;
import layout.bean.cunderwrite.DistributorEmployeeTBean;
import layout.bean.cunderwrite.DistributorEmployeeTRecord;
import layout.bean.cunderwrite.HispostunderwrtBean;
import layout.bean.cunderwrite.HispostunderwrtRecord;
import layout.bean.cunderwrite.HospitalBean;
import layout.bean.cunderwrite.MedhisexpenseBean;
import layout.bean.cunderwrite.OrdernoBean;
import layout.bean.cunderwrite.PensionbenefitBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.Clinic_basemedicalDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_crpYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_employeeDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medicalnameDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medicalsuppliesDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_rpYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_rprangeDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickdetaillabDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickekgfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickhivfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sicklabfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickxrayfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_xrayfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_xrayreferenceDAO;
import rte.bl.dataaccess.cunderwrite.ContacthospitalDAO;
import rte.bl.dataaccess.cunderwrite.DiseaseappDAO;
import rte.bl.dataaccess.cunderwrite.DistributorDAO;
import rte.bl.dataaccess.cunderwrite.DistributorEmployeeDAO;
import rte.bl.dataaccess.cunderwrite.DistributorEmployeeTDAO;
import rte.bl.dataaccess.cunderwrite.HispostunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.HospitalDAO;
import rte.bl.dataaccess.cunderwrite.MedhisexpenseDAO;
import rte.bl.dataaccess.cunderwrite.PensionbenefitDAO;
import rte.bl.dataaccess.cunderwrite.PostunderwrtDAO;
import rte.bl.underwrite.datarequest.internal.SelectBookdetailYYYYCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_billCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_clinicqueueCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_employeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_engnameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_insuredCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_insurednameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_medicalsuppliesCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinic_returnbillCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectClinicconsultCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDiseaseappCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivhospitalCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectYellowinfoCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.BankAssure;

/**
 * Runs select, lookup, insert, update and delete requests against underwriting
 * data, delegating each to the matching selector or data access object.
 */
public class CunderwriteCenter {

	/**
	 * Every select method builds a fresh selector and returns its XTempList. This class keeps no
	 * fields, so calls do not share state.
	 */
	public XTempList selectDiseaseappByApplicationNo(String applicationNo) throws Exception{
		return new SelectDiseaseappCunderwrite().selectByApplicationNo(applicationNo);
	}
	
	/**
	 * Despite the name, this filters on applicationNo, yymm and healthcode together, in that
	 * order.
	 */
	public XTempList selectDiseaseappByHealthcode(String applicationNo, String yymm, String healthcode) throws Exception{
		return new SelectDiseaseappCunderwrite().selectByApplicationNo_yymm_Healthcode(applicationNo, yymm, healthcode);
	}
	
	public XTempList selectClinic_employeeByCompany(String company) throws Exception{
		return new SelectClinic_employeeCunderwrite().selectByCompany(company);
	}
	
	public XTempList selectClinic_employeeByFirstname(String firstname) throws Exception{
		return new SelectClinic_employeeCunderwrite().selectByFirstname(firstname);
	}
	
	public XTempList selectClinic_engnameByFirstname(String firstname) throws Exception{
		return new SelectClinic_engnameCunderwrite().selectByFirstname(firstname);
	}
	
	public XTempList selectClinic_billByBillNo(String billno) throws Exception{
		return new SelectClinic_billCunderwrite().selectByBillNo(billno);
	}
	
	public XTempList selectAllClinic_bill() throws Exception{
		return new SelectClinic_billCunderwrite().selectAll();
	}
	
	public XTempList selectClinic_returnbillByBillNo(String billNo) throws Exception{
		return new SelectClinic_returnbillCunderwrite().selectByBillNo(billNo);
	}
	
	public XTempList selectClinic_medicalsuppliesByBillNo(String billno) throws Exception{
		return new SelectClinic_medicalsuppliesCunderwrite().selectByBillNo(billno);
	}
	
	/**
	 * The month argument comes before the application number here, the reverse of
	 * selectClinicconsultByYYMM.
	 */
	public XTempList selectHisYYMMByApplicationNo(String yymm,String applicationNo) throws Exception{
		return new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
	}
	
	public XTempList selectHivhospitalByProvinceCode(String provincecode) throws Exception{
		return new SelectHivhospitalCunderwrite().searchByProvinceCode(provincecode);
	}
	
	public XTempList selectYellowinfoByYptrSubString(String yptr) throws Exception{
		return new SelectYellowinfoCunderwrite().selectByYptrSubString(yptr);
	}
	
	public XTempList selectClinic_medicalsuppliesByMedicalcodeKey3(String medicalcode) throws Exception{
		return new SelectClinic_medicalsuppliesCunderwrite().selectByMedicalcodeKey3(medicalcode);
	}

	public XTempList selectClinic_medicalsuppliesByMedicalcodeKey1(String medicalcode) throws Exception{
		return new SelectClinic_medicalsuppliesCunderwrite().selectByMedicalcodeKey1(medicalcode);
	}
	

	public XTempList selectClinic_medicalsuppliesByMedicalcodeKey0(String medicalcode) throws Exception{
		return new SelectClinic_medicalsuppliesCunderwrite().selectByMedicalcodeKey0(medicalcode);
	}
	
	/**
	 * The medical code comes first, then the order date.
	 */
	public XTempList selectClinic_medicalsuppliesByOrderDate(String medicalcode, String orderDate) throws Exception{
		return new SelectClinic_medicalsuppliesCunderwrite().selectByOrderDate(medicalcode, orderDate);
	}
	
	/**
	 * The bill number comes first, then the medical code.
	 */
	public XTempList selectClinic_returnbillByMedicalCode(String billno, String medicalcode) throws Exception{
		return new SelectClinic_returnbillCunderwrite().selectByMedicalCode(billno, medicalcode);
	}
	
	public XTempList selectClinic_clinicqueueByReferenceNo(String referenceNo) throws Exception{
		return new SelectClinic_clinicqueueCunderwrite().selectByReferenceNo(referenceNo);
	}
	
	public XTempList selectClinic_insuredByCheckdate(String checkdate) throws Exception{
		return new SelectClinic_insuredCunderwrite().selectByCheckdate(checkdate);
	}
	
	public XTempList selectClinic_insurednameByFirstname(String firstname) throws Exception{
		return new SelectClinic_insurednameCunderwrite().selectByFirstname(firstname);
	}
	
	public XTempList selectClinicconsultByReceiveDocDate(String receiveDocDate) throws Exception{
		return new SelectClinicconsultCunderwrite().selectByReceiveDocDate(receiveDocDate);
	}
	
	public XTempList selectClinicconsultBySendDocDate(String sendDocDate) throws Exception{
		return new SelectClinicconsultCunderwrite().selectBySendDocDate(sendDocDate);
	}
	
	/**
	 * The month argument comes first and is passed through unchanged with the policy date.
	 */
	public XTempList selectDailyByPolicyDate(String yyyymm, String policyDate) throws Exception{
		return new SelectDailyYYYYMMCunderwrite().selectByPolicyDate(yyyymm, policyDate);
	}
	public XTempList selectDailyYYYYMMAll(String yyyymm) throws Exception{
		return new SelectDailyYYYYMMCunderwrite().selectAll(yyyymm);
	}
	
	public XTempList selectClinicconsultByReferenceNo(String referenceNo) throws Exception{
		return new SelectClinicconsultCunderwrite().selectByReferenceNo(referenceNo);
	}
	
	/**
	 * referenceNo comes first and yymm second, the reverse of selectHisYYMMByApplicationNo.
	 */
	public XTempList selectClinicconsultByYYMM(String referenceNo, String yymm) throws Exception{
		return new SelectClinicconsultCunderwrite().selectByYYMM(referenceNo, yymm);
	}
	
	public XTempList selectPostunderwrtByPolicyNo(String policyno) throws Exception{
		return new SelectPostunderwrtCunderwrite().selectByPolicyNo(policyno);
	}
	
	public XTempList selectUnwjobprocessByReferenceNo(String referenceNo) throws Exception{
		return new SelectUnwjobprocessCunderwrite().selectByReferenceNo(referenceNo);
	}
	
	/**
	 * Unlike getPostunderwrtByJobNo, this search takes no employeeID, only policyNo, receiveDate
	 * and JobNo.
	 */
	public XTempList selectPostunderwrtByJobNo(String policyNo,String receiveDate, String JobNo) throws Exception{
		return new SelectPostunderwrtCunderwrite().selectByPolicyNo_ReceiveDate_JobNo(policyNo,receiveDate, JobNo);
	}
		
	/**
	 * The year argument comes first, then the book number.
	 */
	public XTempList selectBookdetailYYYYByBookNo(String yyyy, String bookNo) throws Exception{
		return new SelectBookdetailYYYYCunderwrite().selectByBookNo(yyyy, bookNo);
	}
	
	
	public DistributorBean getDistributorByStrID(UserInfo userInfo,String strID)throws Exception{
		DistributorDAO dao=new DistributorDAO(userInfo);
		PrimaryKey key=new PrimaryKey();
		key.addKey("strID",strID);
		// Only strID is filled, so key number 3 has to be a key that strID alone can satisfy. The
		// distributor calls that set no key number, such as updateDistributor and
		// deleteDistributor, identify the row by salesID instead.
		key.setKeyNumber(3);
		return (DistributorBean) dao.equal(key);
	}
	
	/**
	 * All four fields are filled and no key number is set, so the DAO's default key is used. The
	 * Record wrapper below treats a null result as "no matching row".
	 */
	public PostunderwrtBean getPostunderwrtByJobNo(UserInfo userInfo,String employeeID,String policyNo,
		String receiveDate, String JobNo) throws Exception{
		PostunderwrtDAO dao=new PostunderwrtDAO(userInfo);
		PrimaryKey key=new PrimaryKey();
		key.addKey("employeeID",employeeID);
		key.addKey("policyNo",policyNo);
		key.addKey("receiveDate",receiveDate);
		key.addKey("jobNo",JobNo);
		return (PostunderwrtBean) dao.equal(key);
	}
	/**
	 * This is the same lookup as getPostunderwrtByJobNo, returned as a Record instead of a bean.
	 */
	public Record getPostunderwrtRecordByJobNo(UserInfo userInfo,String employeeID,String policyNo,
		String receiveDate, String JobNo) throws Exception{
		PostunderwrtBean postunderwrtBean=getPostunderwrtByJobNo(userInfo,employeeID,policyNo,receiveDate,JobNo);
		// A null bean is passed back as null, so getRecord is only ever called with a bean that
		// was found.
		return postunderwrtBean==null?null:PostunderwrtRecord.getRecord(postunderwrtBean);	
	}
	public PostunderwrtBean getPostunderwrtByPolicyNo(UserInfo userInfo,String policyNo,
		String receiveDate, String JobNo) throws Exception{
		PostunderwrtDAO dao=new PostunderwrtDAO(userInfo);
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("receiveDate",receiveDate);
		key.addKey("jobNo",JobNo);
		// Key number 2 lets this lookup run on policyNo, receiveDate and jobNo without an
		// employeeID. getPostunderwrtByJobNo instead fills all four fields and leaves the key
		// number unset.
		key.setKeyNumber(2);
		return (PostunderwrtBean) dao.equal(key);
	}
	
	/**
	 * This is the same lookup as getPostunderwrtByPolicyNo, returned as a Record instead of a
	 * bean.
	 */
	public Record getPostunderwrtRecordByPolicyNo(UserInfo userInfo,String policyNo,
		String receiveDate, String JobNo) throws Exception{
		PostunderwrtBean postunderwrtBean=getPostunderwrtByPolicyNo(userInfo,policyNo,receiveDate,JobNo);
		// A null bean is passed back as null, so getRecord is only ever called with a bean that
		// was found.
		return postunderwrtBean==null?null:PostunderwrtRecord.getRecord(postunderwrtBean);	
	}

	
	
	public Record getHispostunderwrtRecordByPolicyNo(UserInfo userInfo,String policyNo,
		String receiveDate, String JobNo) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("receiveDate",receiveDate);
		key.addKey("jobNo",JobNo);
		// This uses the same three fields and key number 2 as getPostunderwrtByPolicyNo, but reads
		// through HispostunderwrtDAO instead of PostunderwrtDAO.
		key.setKeyNumber(2);		
		DAOInterface daoInterface=new HispostunderwrtDAO(userInfo);
		HispostunderwrtBean hispostunderwrtBean=(HispostunderwrtBean) daoInterface.equal(key);		
		// A null bean is passed back as null, so getRecord is only ever called with a bean that
		// was found.
		return hispostunderwrtBean==null?null:HispostunderwrtRecord.getRecord(hispostunderwrtBean);	
	}

	
	
	
	public ContacthospitalBean getContacthospitalByHospitalCode(UserInfo userInfo, String requestDate,String referenceNo,
		String insuredIDNO, String hospitalCode) throws Exception{
		ContacthospitalDAO dao = new ContacthospitalDAO(userInfo);
		PrimaryKey key = new PrimaryKey();
		key.addKey("requestDate", requestDate);
		key.addKey("referenceNo", referenceNo);
		key.addKey("insuredIDNO", insuredIDNO);
		key.addKey("hospitalCode", hospitalCode);
		return (ContacthospitalBean)dao.equal(key);
	}
	
	/**
	 * All four key fields must be given so that the delete names a single contact row.
	 */
	public void deleteContacthospital(UserInfo userInfo, String requestDate,String referenceNo,
			String insuredIDNO, String hospitalCode) throws Exception{
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("requestDate",requestDate);
		key.addKey("referenceNo",referenceNo);
		key.addKey("insuredIDNO",insuredIDNO);
		key.addKey("hospitalCode",hospitalCode);
		new ContacthospitalDAO(userInfo).delete(key);
	}
	
	public void insertPensionbenefit(UserInfo userInfo, PensionbenefitBean bean)  throws Exception{
			new PensionbenefitDAO(userInfo).insert(bean);
	}
	
	public void insertClinic_xrayreference(UserInfo userInfo, Clinic_xrayreferenceBean bean)  throws Exception{
			new Clinic_xrayreferenceDAO(userInfo).insert(bean);
	}
	
	public void insertClinic_employee(UserInfo userInfo, Clinic_employeeBean bean) throws Exception{
		new Clinic_employeeDAO(userInfo).insert(bean);
	}
	
	public void insertClinic_medicalname(UserInfo userInfo, Clinic_medicalnameBean bean) throws Exception{
		new Clinic_medicalnameDAO(userInfo).insert(bean);
	}

	public void insertClinic_medicalsupplies(UserInfo userInfo, Clinic_medicalsuppliesBean bean)throws Exception{
		new Clinic_medicalsuppliesDAO(userInfo).insert(bean);
	}
	
	public void insertClinic_basemedical(UserInfo userInfo, Clinic_basemedicalBean bean) throws Exception{
		new Clinic_basemedicalDAO(userInfo).insert(bean);
	}

	public void insertClinic_sickekgfile(UserInfo userInfo, Clinic_sickekgfileBean bean) throws Exception{
		new Clinic_sickekgfileDAO(userInfo).insert(bean);
	}	
	
	public void insertClinic_sickhivfile(UserInfo userInfo, Clinic_sickhivfileBean bean) throws Exception{
		new Clinic_sickhivfileDAO(userInfo).insert(bean);
	}	
	
	public void insertClinic_sicklabfile(UserInfo userInfo, Clinic_sicklabfileBean bean) throws Exception{
		new Clinic_sicklabfileDAO(userInfo).insert(bean);
	}	
		
	public void insertClinic_sickxrayfile(UserInfo userInfo, Clinic_sickxrayfileBean bean) throws Exception{
		new Clinic_sickxrayfileDAO(userInfo).insert(bean);
	}	
	
	public void insertClinic_rpYYYYMM(UserInfo userInfo,Clinic_rpYYYYMMBean bean)throws Exception{
		DAOInterface dao=new Clinic_rpYYYYMMDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_crpYYYYMM(UserInfo userInfo,Clinic_crpYYYYMMBean bean)throws Exception{
		DAOInterface dao=new Clinic_crpYYYYMMDAO(userInfo);
		dao.insert(bean);
	}

	public void insertClinic_xrayfile(UserInfo userInfo, Clinic_xrayfileBean bean) throws Exception{
		new Clinic_xrayfileDAO(userInfo).insert(bean);
	}

	public void insertDistributor(UserInfo userInfo, DistributorBean bean) throws Exception{
		new DistributorDAO(userInfo).insert(bean);
	}
	
	public void insertClinic_rprange(UserInfo userInfo, Clinic_rprangeBean bean) throws Exception{
		new Clinic_rprangeDAO(userInfo).insert(bean);
	}

	public void insertClinic_sickdetaillab(UserInfo userInfo, Clinic_sickdetaillabBean bean) throws Exception{
		new Clinic_sickdetaillabDAO(userInfo).insert(bean);
	}
	public void insertMedhisexpense(UserInfo userInfo, MedhisexpenseBean bean)throws Exception{
		new MedhisexpenseDAO(userInfo).insert(bean);
	}
	/**
	 * The key comes from oldBean, so the stored row is found by its current values even when
	 * newBean changes requestDate, referenceNo, insuredIDNO or hospitalCode. A null oldBean throws
	 * a NullPointerException before the DAO is reached.
	 */
	public void updateContacthospital(UserInfo userInfo, ContacthospitalBean oldBean, ContacthospitalBean newBean)throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("requestDate",oldBean.getRequestDate());
		key.addKey("referenceNo",oldBean.getReferenceNo());
		key.addKey("insuredIDNO",oldBean.getInsuredIDNO());
		key.addKey("hospitalCode",oldBean.getHospitalCode());
		new ContacthospitalDAO(userInfo).update(oldBean, newBean, key);
	}

	/**
	 * The key comes from oldBean, so applicationNo, yymm and healthcode may differ in newBean and
	 * the existing row is still the one matched. oldBean must not be null.
	 */
	public void updateDiseaseapp(UserInfo userInfo, DiseaseappBean oldBean, DiseaseappBean newBean)throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("applicationNo",oldBean.getApplicationNo());
		key.addKey("yymm",oldBean.getYymm());
		key.addKey("healthcode",oldBean.getHealthcode());
		new DiseaseappDAO(userInfo).update(oldBean, newBean, key);
	}
	
	/**
	 * The row is matched by the salesID held in oldBean, not the one in newBean.
	 */
	public void updateDistributor(UserInfo userInfo, DistributorBean oldBean, DistributorBean newBean)throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("salesID",oldBean.getSalesID());
		new DistributorDAO(userInfo).update(oldBean, newBean, key);
	}
	
	/**
	 * The row is matched by the orderNo held in oldBean, not the one in newBean.
	 */
	public void updateMedhisexpense(UserInfo userInfo, MedhisexpenseBean oldBean, MedhisexpenseBean newBean)throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("orderNo",oldBean.getOrderNo());
		new MedhisexpenseDAO(userInfo).update(oldBean, newBean, key);
	}
    public void updateOrderNo(UserInfo userInfo, OrdernoBean oldBean, OrdernoBean newBean)throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("typeOfOrder",oldBean.getTypeOfOrder());
        new DistributorDAO(userInfo).update(oldBean, newBean, key);
    }
	public void deleteDistributor(UserInfo userInfo,String salesID) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("salesID",salesID);
		DAOInterface dao=new DistributorDAO(userInfo);
		dao.delete(key);
	}

	public void deleteClinic_rpYYYYMM(UserInfo userInfo,String useDate) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("useDate",useDate);
		DAOInterface dao=new Clinic_rpYYYYMMDAO(userInfo);
		dao.delete(key);
	}

	public void deletePensionbenefit(UserInfo userInfo,String tempPolicyNo) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("tempPolicyNo",tempPolicyNo);
		DAOInterface dao=new PensionbenefitDAO(userInfo);
		dao.delete(key);
	}
	/**
	 * This returns a Record rather than a bean, because the two possible tables have different
	 * bean types.
	 */
	public Record getDistributoremployeeRecordByEmployeeID(UserInfo userInfo,String companyCode,String employeeID,String tlbranch)throws Exception{
		Record record=null;
		PrimaryKey key=new PrimaryKey();
		key.addKey("companyCode",companyCode);
		key.addKey("employeeID",employeeID);
		// The tlbranch value picks the table. When BankAssure.inT accepts it, the lookup reads
		// DistributorEmployeeT data, and otherwise DistributorEmployee data. Both use the same
		// companyCode and employeeID key. A miss in the chosen table returns null, and the other
		// table is never tried.
		if(BankAssure.inT(tlbranch)){
			DAOInterface dao=new DistributorEmployeeTDAO(userInfo);
			DistributorEmployeeTBean distributorEmployeeTBean=(DistributorEmployeeTBean) dao.equal(key);
			// A null bean is passed back as null, so getRecord is only ever called with a bean
			// that was found.
			record=distributorEmployeeTBean==null?null:DistributorEmployeeTRecord.getRecord(distributorEmployeeTBean);	
		}else{
			DAOInterface dao=new DistributorEmployeeDAO(userInfo);
			DistributorEmployeeBean distributorEmployeeBean=(DistributorEmployeeBean) dao.equal(key);
			// A null bean is passed back as null, so getRecord is only ever called with a bean
			// that was found.
			record=distributorEmployeeBean==null?null:DistributorEmployeeRecord.getRecord(distributorEmployeeBean);	
		}
		return record;
	}	
	
	/**
	 * This is a lookup on orderNo with the default key, the same field updateMedhisexpense matches
	 * on.
	 */
	public MedhisexpenseBean getMedhisexpenseByOrderNo(UserInfo userInfo, String orderno)throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("orderNo",orderno);
		return (MedhisexpenseBean) new MedhisexpenseDAO(userInfo).equal(key);
	}
	
	/**
	 * The hospital is looked up by its code on the default key.
	 */
	public HospitalBean getHospitalByCode(UserInfo userInfo, String code) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("code",code);
		return (HospitalBean) new HospitalDAO(userInfo).equal(key);		
	}
}

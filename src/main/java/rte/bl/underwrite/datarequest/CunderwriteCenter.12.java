package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.AppnoBean;
import layout.bean.cunderwrite.Clinic_checkupdetailBean;
import layout.bean.cunderwrite.Clinic_detaillabBean;
import layout.bean.cunderwrite.Clinic_doctorBean;
import layout.bean.cunderwrite.Clinic_engnameBean;
import layout.bean.cunderwrite.Clinic_engnameRecord;
import layout.bean.cunderwrite.Clinic_insuredBean;
import layout.bean.cunderwrite.Clinic_insuredRecord;
import layout.bean.cunderwrite.Clinic_insuredaddressBean;
import layout.bean.cunderwrite.Clinic_insuredaddressRecord;
import layout.bean.cunderwrite.Clinic_insurednameBean;
import layout.bean.cunderwrite.Clinic_insurednameRecord;
import layout.bean.cunderwrite.Clinic_labfileBean;
import layout.bean.cunderwrite.Clinic_medicalnameBean;
import layout.bean.cunderwrite.Clinic_medicalnameRecord;
import layout.bean.cunderwrite.Clinic_priceBean;
import layout.bean.cunderwrite.Clinic_rprangeBean;
import layout.bean.cunderwrite.Clinic_sickrunBean;
import layout.bean.cunderwrite.Clinic_xrayfileBean;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;
import layout.bean.cunderwrite.DmdeliverYYMMBean;
import layout.bean.cunderwrite.DmdeliverYYMMRecord;
import layout.bean.cunderwrite.DmnbpremiumYYMMBean;
import layout.bean.cunderwrite.DmnbpremiumYYMMRecord;
import layout.bean.cunderwrite.DmnewcasedebitBean;
import layout.bean.cunderwrite.DmnewcasedebitRecord;
import layout.bean.cunderwrite.DmnewcasedebitdailyBean;
import layout.bean.cunderwrite.DmnewcasedebitdailyRecord;
import layout.bean.cunderwrite.DmnewcasepaymentBean;
import layout.bean.cunderwrite.DmnewcasepaymentRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.cunderwrite.LoyaltycustomerBean;
import layout.bean.cunderwrite.LoyaltycustomerRecord;
import layout.bean.cunderwrite.Region_checkqueueTBean;
import layout.bean.cunderwrite.Region_checkqueueTRecord;
import layout.bean.cunderwrite.ValueplusBean;
import layout.bean.cunderwrite.ValueplusRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AppnoDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_checkupdetailDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_detaillabDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_doctorDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_engnameDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insuredDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insuredaddressDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insurednameDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_labfileDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medicalnameDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_priceDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_rprangeDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickrunDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_xrayfileDAO;
import rte.bl.dataaccess.cunderwrite.DmapplicationYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmdeliverYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmnbpremiumYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmnewcasedebitDAO;
import rte.bl.dataaccess.cunderwrite.DmnewcasedebitdailyDAO;
import rte.bl.dataaccess.cunderwrite.DmnewcasepaymentDAO;
import rte.bl.dataaccess.cunderwrite.HridYYMMDAO;
import rte.bl.dataaccess.cunderwrite.LoyaltycustomerDAO;
import rte.bl.dataaccess.cunderwrite.Region_checkqueueTDAO;
import rte.bl.dataaccess.cunderwrite.ValueplusDAO;

/**
 * Holds no fields. Each method builds its own DAO from the caller's UserInfo and returns a bean,
 * or a Record built from one. Lookups can yield null, and every Record variant checks for that
 * before calling getRecord.
 */
public class CunderwriteCenter {

	public Record lessDmdeliverYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo,
      String type, String seqNo) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("type", type);
    key.addKey("seqNo", seqNo);
    // The DAO is built for the given yymm, so the key is looked up only within that yymm.
    DmdeliverYYMMDAO dao = new DmdeliverYYMMDAO(userInfo,yymm);
    // Unlike the other lookups here, this one goes through less rather than equal, with all three
    // key fields set. A null bean becomes a null Record.
    DmdeliverYYMMBean bean = (DmdeliverYYMMBean)dao.less(key);
    return (bean != null)?DmdeliverYYMMRecord.getRecord(bean):null;
  }
  
  
	public DmapplicationYYMMBean getDmapplicationYYMMByPolicyNo(UserInfo userInfo, String yymm, String policyNo)
	  throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo", policyNo);
		// Key number 1 is set with policyNo as the only field. Lookups in this class that set no
		// key number pass other fields instead, so dropping this line changes which key the DAO
		// searches with.
		key.setKeyNumber(1);
		DmapplicationYYMMDAO dao = new DmapplicationYYMMDAO(userInfo,yymm);
		DmapplicationYYMMBean bean = (DmapplicationYYMMBean)dao.equal(key);
		return bean;
	}

	public Record getDmapplicationYYMMRecordByPolicyNo(UserInfo userInfo, String yymm, String policyNo)
      throws Exception{
    // Reuses the bean lookup so both variants share key number 1. A missing row gives null rather
    // than a Record.
    DmapplicationYYMMBean bean = getDmapplicationYYMMByPolicyNo(userInfo, yymm, policyNo);
    Record record = (bean != null)?DmapplicationYYMMRecord.getRecord(bean):null;
    return record;
  }


  public DmnewcasepaymentBean getDmnewcasepaymentByAppRefNo(UserInfo userInfo, String appRefNo)
      throws Exception{
    PrimaryKey primaryKey = new PrimaryKey();
    primaryKey.addKey("appRefNo", appRefNo);
    // Key number 2 goes with appRefNo alone. The channelCode lookup below sets no key number and
    // passes three fields, so the two key shapes must not be mixed.
    primaryKey.setKeyNumber(2);
    DmnewcasepaymentDAO dao = new DmnewcasepaymentDAO(userInfo);
    DmnewcasepaymentBean bean = (DmnewcasepaymentBean)dao.equal(primaryKey);
    return  bean;   
  }  
  
  public DmnewcasepaymentBean getDmnewcasepaymentByChannelCode(UserInfo userInfo, String channelCode, String referenceNo1, String referenceNo2)
      throws Exception{
    PrimaryKey primaryKey = new PrimaryKey();
    primaryKey.addKey("channelCode", channelCode);
    primaryKey.addKey("referenceNo1", referenceNo1);
    primaryKey.addKey("referenceNo2", referenceNo2);
    DmnewcasepaymentDAO dao = new DmnewcasepaymentDAO(userInfo);
    DmnewcasepaymentBean bean = (DmnewcasepaymentBean)dao.equal(primaryKey);
    return  bean;   
  }
  

  public Record getDmnewcasepaymentRecordByChannelCode(UserInfo userInfo, String channelCode
        ,String referenceNo1, String referenceNo2)
      throws Exception{
    // Reuses the three-field lookup, not the appRefNo one, so no key number is set here.
    DmnewcasepaymentBean bean = getDmnewcasepaymentByChannelCode(userInfo, channelCode, referenceNo1, referenceNo2);
    Record record = (bean != null)?DmnewcasepaymentRecord.getRecord(bean):null;
    return  record;   
  } 

  public void updateDmnewcasepayment(UserInfo userInfo,
      DmnewcasepaymentBean oldBean, 
      DmnewcasepaymentBean newBean) throws Exception{
    // The key is taken from oldBean, not newBean, so the update reaches the row the old values
    // point at, and newBean may carry other key values. A null oldBean throws NullPointerException
    // here, before any DAO is built.
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", oldBean.getChannelCode());
    key.addKey("referenceNo1", oldBean.getReferenceNo1());
    key.addKey("referenceNo2", oldBean.getReferenceNo2());
    DAOInterface dao = new DmnewcasepaymentDAO(userInfo);
    dao.update(oldBean, newBean, key);
  }


  public void deleteDmnewcasepayment(UserInfo userInfo, String channelCode, String referenceNo1, String referenceNo2) throws Exception {
      PrimaryKey key = new PrimaryKey();
      key.addKey("channelCode", channelCode);
      key.addKey("referenceNo1", referenceNo1);
      key.addKey("referenceNo2", referenceNo2);
      // The delete key matches the one the lookup and update build, field for field and in the
      // same order.
      new DmnewcasepaymentDAO(userInfo).delete(key);
  }


  public Record getDmnewcasedebitdailyRecordByReferenceNo2(UserInfo userInfo, String channelCode, String referenceNo1, String referenceNo2)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", channelCode);
    key.addKey("referenceNo1", referenceNo1);
    key.addKey("referenceNo2", referenceNo2);
    DAOInterface dao = new DmnewcasedebitdailyDAO(userInfo);
    DmnewcasedebitdailyBean  bean = (DmnewcasedebitdailyBean)dao.equal(key);
    return (bean == null)?null:DmnewcasedebitdailyRecord.getRecord(bean);
  }

  public void updateDmnewcasedebitdaily(UserInfo userInfo, 
      DmnewcasedebitdailyBean oldBean, 
      DmnewcasedebitdailyBean newBean) throws Exception{
    // As with the payment update, the row is found through oldBean's channelCode, referenceNo1 and
    // referenceNo2. oldBean must be the row as read, not the edited copy.
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", oldBean.getChannelCode());
    key.addKey("referenceNo1", oldBean.getReferenceNo1());
    key.addKey("referenceNo2", oldBean.getReferenceNo2());
    DAOInterface dao = new DmnewcasedebitdailyDAO(userInfo);
    dao.update(oldBean, newBean, key);
  }
  
  /**
   * The bean is handed to the DAO unchanged. Nothing here looks for an existing row with the same
   * channelCode and reference numbers first.
   */
  public void insertDmnewcasedebitdaily(UserInfo userInfo, DmnewcasedebitdailyBean bean) throws Exception{
    DAOInterface dao = new DmnewcasedebitdailyDAO(userInfo);
    dao.insert(bean);
  } 
   
  public Record getDmnewcasedebitByChannelCode(UserInfo userInfo, String channelCode, String referenceNo1, String referenceNo2)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", channelCode);
    key.addKey("referenceNo1", referenceNo1);
    key.addKey("referenceNo2", referenceNo2);
    DAOInterface dao = new DmnewcasedebitDAO(userInfo);
    DmnewcasedebitBean  bean = (DmnewcasedebitBean)dao.equal(key);
    return (bean != null)?DmnewcasedebitRecord.getRecord(bean):null;
  }
  

  /**
   * Same as the daily insert: the bean goes to the DAO unchanged, with no lookup beforehand.
   */
  public void insertDmnewcasedebit(UserInfo userInfo, DmnewcasedebitBean bean) throws Exception{
    DAOInterface dao = new DmnewcasedebitDAO(userInfo);
    dao.insert(bean);
  }
 

  public void updateDmnewcasedebit(UserInfo userInfo, 
      DmnewcasedebitBean oldBean, 
      DmnewcasedebitBean newBean) throws Exception{
    // The row is located by oldBean's three reference fields. Passing the edited bean as oldBean
    // would aim the update at its new key values.
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", oldBean.getChannelCode());
    key.addKey("referenceNo1", oldBean.getReferenceNo1());
    key.addKey("referenceNo2", oldBean.getReferenceNo2());
    DAOInterface dao = new DmnewcasedebitDAO(userInfo);
    dao.update(oldBean, newBean, key);
  }



  public Record getDmnbpremiumYYMMRecordByAppRefNo(UserInfo userInfo, String yymm, String channelCode, String appRefNo)
      throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", channelCode);
    key.addKey("appRefNo", appRefNo);
    // yymm decides which DAO is built, and channelCode and appRefNo then pick the row within it.
    DAOInterface dao = new DmnbpremiumYYMMDAO(userInfo, yymm);
    DmnbpremiumYYMMBean bean = (DmnbpremiumYYMMBean)dao.equal(key);
    return (bean == null)?null:DmnbpremiumYYMMRecord.getRecord(bean);
  }   
  
  public void updateDmnbpremiumYYMM(UserInfo userInfo, String yymm,
      DmnbpremiumYYMMBean oldBean, 
      DmnbpremiumYYMMBean newBean) throws Exception{
    // Only channelCode and appRefNo from oldBean locate the row. yymm must also be the one the row
    // was read with, since the DAO is built for that yymm alone.
    PrimaryKey key = new PrimaryKey();
    key.addKey("channelCode", oldBean.getChannelCode());
    key.addKey("appRefNo",oldBean.getAppRefNo());
    DAOInterface dao = new DmnbpremiumYYMMDAO(userInfo, yymm);
    dao.update(oldBean, newBean, key);
  }

  public Record getLoyaltycustomerRecordByVoucherNo(UserInfo userInfo, String voucherNo)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("voucherNo",voucherNo);
    DAOInterface dao = new LoyaltycustomerDAO(userInfo);
    LoyaltycustomerBean bean = (LoyaltycustomerBean)dao.equal(key);
    return (bean == null)?null:LoyaltycustomerRecord.getRecord(bean);
  }  

  public Record getLoyaltycustomerRecordByPolicyNo(UserInfo userInfo, String policyNo)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("policyNo",policyNo);
    // Key number 1 goes with policyNo. The voucherNo lookup sets none, and voucherNo is also the
    // key that update and delete use.
    key.setKeyNumber(1);
    DAOInterface dao = new LoyaltycustomerDAO(userInfo);
    LoyaltycustomerBean bean = (LoyaltycustomerBean)dao.equal(key);
    return (bean == null)?null:LoyaltycustomerRecord.getRecord(bean);
  } 
  
  public void insertLoyaltycustomer(UserInfo userInfo, LoyaltycustomerBean bean)
    throws Exception{
    // No check here whether voucherNo or policyNo is already present. The bean goes straight to
    // the DAO.
    DAOInterface dao = new LoyaltycustomerDAO(userInfo);
    dao.insert(bean); 
  } 
  
  public void updateLoyaltycustomer(UserInfo userInfo,
      LoyaltycustomerBean oldBean, 
      LoyaltycustomerBean newBean) throws Exception{
    PrimaryKey key = new PrimaryKey();
    // voucherNo from oldBean is the whole key here, although a row can also be read by policyNo. A
    // bean read by policyNo still updates through its voucherNo.
    key.addKey("voucherNo", oldBean.getVoucherNo());
    DAOInterface dao = new LoyaltycustomerDAO(userInfo);
    dao.update(oldBean, newBean, key);
  }

  public void deleteLoyaltycustomer(UserInfo userInfo, String voucherNo) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("voucherNo", voucherNo);
    DAOInterface dao = new LoyaltycustomerDAO(userInfo);
    dao.delete(key);
  }

  public Record getRegion_checkqueueTRecordByRegionCode(UserInfo userInfo,
      String year, String regionCode, String applicationNo)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("regionCode",regionCode);
    key.addKey("applicationNo",applicationNo);
    // year is lowercased before it reaches the DAO. A null year throws NullPointerException before
    // any lookup is made.
    Region_checkqueueTBean bean = (Region_checkqueueTBean)new Region_checkqueueTDAO(userInfo,year.toLowerCase()).equal(key);
    return (bean == null)?null:Region_checkqueueTRecord.getRecord(bean);
  }   
	  
  public void deleteRegion_checkqueueT(UserInfo userInfo,
      String year, String regionCode, String applicationNo) throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("regionCode", regionCode);
    key.addKey("applicationNo", applicationNo);
    // year is lowercased the same way as in the lookup above, so both reach a DAO built from the
    // same value. Keep the two in step.
    new Region_checkqueueTDAO(userInfo,year.toLowerCase()).delete(key);
  }

  public Record getHridYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo, String riderType)
      throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("riderType", riderType);
    DAOInterface dao = new HridYYMMDAO(userInfo, yymm);
    HridYYMMBean bean = (HridYYMMBean)dao.equal(key);
    return (bean == null)?null:HridYYMMRecord.getRecord(bean);
  }
  

  public void updateHridYYMM(UserInfo userInfo, String yymm, HridYYMMBean oldBean, 
    HridYYMMBean newBean) throws Exception
  {
    // The key comes from oldBean, and yymm must match the one used in
    // getHridYYMMRecordByApplicationNo, or the update goes to a DAO built for another yymm.
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", oldBean.getApplicationNo());
    key.addKey("riderType", oldBean.getRiderType());
    DAOInterface dao = new HridYYMMDAO(userInfo, yymm);
    dao.update(oldBean, newBean, key);
  }

  //valueplus------------------------------------------------------
  public Record getValueplusRecordByIdNo(UserInfo userInfo, String idNo) throws Exception{
    // idNo is the only key field. A missing row yields null rather than a Record.
    PrimaryKey key = new PrimaryKey();
    key.addKey("idNo", idNo);
    ValueplusBean valueplus = (ValueplusBean)new ValueplusDAO(userInfo).equal(key);
    return (valueplus != null)?ValueplusRecord.getRecord(valueplus):null;
  }

  /**
   * Builds the same regionCode and policyType key as getAppnoByPolicyType, against the same DAO.
   * The result may be null.
   */
  public AppnoBean getAppnoByRegionCode(UserInfo userInfo, String regionCode, String policyType)throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("regionCode", regionCode);
    key.addKey("policyType", policyType);
    AppnoBean appnoBean = (AppnoBean)new AppnoDAO(userInfo).equal(key);
    return appnoBean;
  }

  public AppnoBean getAppnoByPolicyType(UserInfo userInfo, String regionCode, String policyType)
      throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("regionCode", regionCode);
    key.addKey("policyType", policyType);
    AppnoDAO dao = new AppnoDAO(userInfo);
    AppnoBean appnoBean = (AppnoBean)dao.equal(key);
    return  appnoBean;
  }
  
  //Clinic_insured
  public Clinic_insuredBean getClinic_insuredByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    // The bean is returned as found and may be null. getClinic_insuredRecordByReferenceNo checks
    // for that before converting.
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("referenceNo", referenceNo);
    Clinic_insuredDAO dao = new Clinic_insuredDAO(userInfo);
    return (Clinic_insuredBean)dao.equal(pk);
  }
  
  public Record getClinic_insuredRecordByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    Clinic_insuredBean bean = getClinic_insuredByReferenceNo(userInfo,referenceNo);
    return (bean!=null)?Clinic_insuredRecord.getRecord(bean):null;
  }

  
  public Clinic_sickrunBean getClinic_sickrunByMonth(UserInfo userInfo,
      String checkType, String year, String month) throws Exception{

    // year and month go in as separate key fields, unlike the YYMM tables above, which take the
    // period when the DAO is built.
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("checkType", checkType);
    pk.addKey("year", year);
    pk.addKey("month", month);
    Clinic_sickrunDAO dao = new Clinic_sickrunDAO(userInfo);
    return (Clinic_sickrunBean)dao.equal(pk);

  }
  
  public Clinic_labfileBean getClinic_labfileByLabNo(UserInfo userInfo,
      String labNo) throws Exception{

    PrimaryKey pk = new PrimaryKey();
    pk.addKey("labNo", labNo);
    Clinic_labfileDAO dao = new Clinic_labfileDAO(userInfo);
    return (Clinic_labfileBean)dao.equal(pk);

  }

  public Clinic_rprangeBean getClinic_rprangeByUse(UserInfo userInfo,
      String use) throws Exception{

    PrimaryKey pk = new PrimaryKey();
    pk.addKey("use", use);
    Clinic_rprangeDAO dao = new Clinic_rprangeDAO(userInfo);
    return (Clinic_rprangeBean)dao.equal(pk);

  }

  public Clinic_doctorBean getClinic_doctorByDoctorNo(UserInfo userInfo,
      String doctorNo) throws Exception{

    PrimaryKey pk = new PrimaryKey();
    pk.addKey("doctorNo", doctorNo);
    Clinic_doctorDAO dao = new Clinic_doctorDAO(userInfo);
    return (Clinic_doctorBean)dao.equal(pk);

  }

  public Clinic_medicalnameBean getClinic_medicalnameByMedicalCode(
      UserInfo userInfo, String medicalCode) throws Exception{

    PrimaryKey pk = new PrimaryKey();
    pk.addKey("medicalCode", medicalCode);
    Clinic_medicalnameDAO dao = new Clinic_medicalnameDAO(userInfo);
    return (Clinic_medicalnameBean)dao.equal(pk);

  }

  public Record getClinic_medicalnameRecordByMedicalCode(UserInfo userInfo,
      String medicalCode) throws Exception{
    
    Clinic_medicalnameBean bean = getClinic_medicalnameByMedicalCode(userInfo,medicalCode);
    return (bean!=null)?Clinic_medicalnameRecord.getRecord(bean):null;

  }

  public Clinic_priceBean getClinic_priceByList(UserInfo userInfo, String list)
      throws Exception{

    PrimaryKey pk = new PrimaryKey();
    pk.addKey("list", list);
    Clinic_priceDAO dao = new Clinic_priceDAO(userInfo);
    return (Clinic_priceBean)dao.equal(pk);

  }
  
  public Clinic_detaillabBean getClinic_detaillabByLabDate(UserInfo userInfo,
      String labNo, String list, String labDate) throws Exception {

    // labNo, list and labDate are all sent in the key. The result may be null when no row matches
    // all three.
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("labNo", labNo);
    pk.addKey("list", list);
    pk.addKey("labDate", labDate);
    Clinic_detaillabDAO dao = new Clinic_detaillabDAO(userInfo);
    return (Clinic_detaillabBean)dao.equal(pk);

  }

  public Clinic_checkupdetailBean getClinic_checkupdetailBySeqNo(
      UserInfo userInfo, String checkCode, String seqNo) throws Exception{
    
    PrimaryKey pk = new PrimaryKey();
    // checkCode and seqNo together form the key, and the bean is returned unchecked, so callers
    // handle null.
    pk.addKey("checkCode", checkCode);
    pk.addKey("seqNo", seqNo);
    Clinic_checkupdetailDAO dao = new Clinic_checkupdetailDAO(userInfo);
    return (Clinic_checkupdetailBean)dao.equal(pk);

  }
  
  //clinic_insuredaddress
  public Clinic_insuredaddressBean getClinic_insuredaddressByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    // As with the other referenceNo lookups, the result may be null. The Record variant below
    // checks before converting.
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("referenceNo", referenceNo);
    Clinic_insuredaddressDAO dao = new Clinic_insuredaddressDAO(userInfo);
    return (Clinic_insuredaddressBean)dao.equal(pk);
  }
  
  public Record getClinic_insuredaddressRecordByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    Clinic_insuredaddressBean bean = getClinic_insuredaddressByReferenceNo(userInfo,referenceNo);
    return (bean!=null)?Clinic_insuredaddressRecord.getRecord(bean):null;
  }
  
  public Clinic_insurednameBean getClinic_insurednameByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("referenceNo", referenceNo);
    Clinic_insurednameDAO dao = new Clinic_insurednameDAO(userInfo);
    return (Clinic_insurednameBean)dao.equal(pk);
  }
  
  public Record getClinic_insurednameRecordByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    Clinic_insurednameBean bean = getClinic_insurednameByReferenceNo(userInfo,referenceNo);
    return (bean!=null)?Clinic_insurednameRecord.getRecord(bean):null;
  }
  
  public Clinic_engnameBean getClinic_engnameByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("referenceNo", referenceNo);
    Clinic_engnameDAO dao = new Clinic_engnameDAO(userInfo);
    return (Clinic_engnameBean)dao.equal(pk);
  }
  
  public Record getClinic_engnameRecordByReferenceNo(
      UserInfo userInfo, String referenceNo)
      throws Exception{
    Clinic_engnameBean bean = getClinic_engnameByReferenceNo(userInfo,referenceNo);
    return (bean!=null)?Clinic_engnameRecord.getRecord(bean):null;
  }  

  public Clinic_xrayfileBean getClinic_xrayfileByXrayNo(
      UserInfo userInfo, String xrayNo)
      throws Exception{
    PrimaryKey pk = new PrimaryKey();
    pk.addKey("xrayNo", xrayNo);
    Clinic_xrayfileDAO dao = new Clinic_xrayfileDAO(userInfo);
    return (Clinic_xrayfileBean)dao.equal(pk);
  }
  
}

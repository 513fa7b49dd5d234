package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.AreaBean;
import layout.bean.cunderwrite.AreaRecord;
import layout.bean.cunderwrite.AreanameBean;
import layout.bean.cunderwrite.AreanameRecord;
import layout.bean.cunderwrite.AveragemedhistBean;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.BnfYYMMRecord;
import layout.bean.cunderwrite.DailyYYYYMMBean;
import layout.bean.cunderwrite.DailyYYYYMMRecord;
import layout.bean.cunderwrite.DiffpremiumBean;
import layout.bean.cunderwrite.DiffpremiumRecord;
import layout.bean.cunderwrite.DistributorEmployeeBean;
import layout.bean.cunderwrite.DistributorEmployeeRecord;
import layout.bean.cunderwrite.DistributorEmployeeTBean;
import layout.bean.cunderwrite.DistributorEmployeeTRecord;
import layout.bean.cunderwrite.EmailYYMMBean;
import layout.bean.cunderwrite.ForeignadrYYMMBean;
import layout.bean.cunderwrite.HospitalrequestBean;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HpayYYMMRecord;
import layout.bean.cunderwrite.OicprintqueueBean;
import layout.bean.cunderwrite.OicprintqueueRecord;
import layout.bean.cunderwrite.OrdernoBean;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.cunderwrite.PostprovinceBean;
import layout.bean.cunderwrite.PostprovinceRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AdrYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AreaDAO;
import rte.bl.dataaccess.cunderwrite.AreanameDAO;
import rte.bl.dataaccess.cunderwrite.AveragemedhistDAO;
import rte.bl.dataaccess.cunderwrite.BnfYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DailyYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DiffpremiumDAO;
import rte.bl.dataaccess.cunderwrite.DistributorEmployeeDAO;
import rte.bl.dataaccess.cunderwrite.DistributorEmployeeTDAO;
import rte.bl.dataaccess.cunderwrite.EmailYYMMDAO;
import rte.bl.dataaccess.cunderwrite.ForeignadrYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HospitalrequestDAO;
import rte.bl.dataaccess.cunderwrite.HpayYYMMDAO;
import rte.bl.dataaccess.cunderwrite.OicprintqueueDAO;
import rte.bl.dataaccess.cunderwrite.OrdernoDAO;
import rte.bl.dataaccess.cunderwrite.PersonYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PhoneYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PostprovinceDAO;

/**
 * Stateless facade over the cunderwrite DAOs. Every method builds a new PrimaryKey and a new DAO
 * bound to the caller's UserInfo. Nothing is kept between calls, so one instance can serve any
 * user and any thread.
 */
public class CunderwriteCenter {

  public AreaBean getAreaByProvinceCode(
      UserInfo user, String provinceCode
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("provinceCode", provinceCode);
    DAOInterface d = new AreaDAO(user);
    // The result may be null when no row matches. The Record variant checks for this.
    return (AreaBean) d.equal(k);
  }
  public Record getAreaRecordByProvinceCode(
      UserInfo user, String provinceCode
      ) throws Exception{
    AreaBean bean = getAreaByProvinceCode(user, provinceCode);
    // The converter is called only with a non-null bean, so a missing row gives null, not an empty
    // Record. Every Record variant below follows the same rule.
    return bean==null?null:AreaRecord.getRecord(bean);
  }
  public Record getAreanameRecordByAreaCode(
      UserInfo user, String areaCode
      ) throws Exception{

    PrimaryKey key = new PrimaryKey();
    key.addKey("areaCode", areaCode);

    DAOInterface dao = new AreanameDAO(user);
    AreanameBean bean = (AreanameBean) dao.equal(key);
    return bean==null?null:AreanameRecord.getRecord(bean);
  }


  public HospitalrequestBean getHospitalrequestByHospitalCode(
      UserInfo user, String hospitalCode
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("hospitalCode", hospitalCode);
    DAOInterface d = new HospitalrequestDAO(user);
    return (HospitalrequestBean) d.equal(k);
  }
  public AveragemedhistBean getAveragemedhistByHospitalCode(
      UserInfo user, String hospitalCode
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("hospitalCode", hospitalCode);
    DAOInterface d = new AveragemedhistDAO(user);
    return (AveragemedhistBean) d.equal(k);
  }
  public DistributorEmployeeBean getDistributoremployeeByEmployeeID(
      UserInfo user, String companyCode, String employeeID
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("companyCode", companyCode);
    k.addKey("employeeID", employeeID);
    DAOInterface d = new DistributorEmployeeDAO(user);
    return (DistributorEmployeeBean) d.equal(k);
  }
  public DistributorEmployeeBean getDistributoremployeeByFirstName(
      UserInfo user, String companyCode, String firstName
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("companyCode", companyCode);
    k.addKey("firstName", firstName);
    // Key number 1 selects a different key from the one used by
    // getDistributoremployeeByEmployeeID, which sets none. The fields added above must be that
    // key's fields, in this order. The result is whatever single bean equal returns for
    // companyCode plus firstName, or null.
    k.setKeyNumber(1);
    DAOInterface d = new DistributorEmployeeDAO(user);
    return (DistributorEmployeeBean) d.equal(k);
  }
  public DistributorEmployeeBean getDistributoremployeeBySMEcode(
      UserInfo user, String businessGrp, String SMEcode
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("businessGrp", businessGrp);
    k.addKey("SMEcode", SMEcode);
    // Key number 2 is a third key on the same DAO, made of businessGrp and SMEcode instead of
    // companyCode. Without this call the search would run on the default key with field names that
    // key does not have.
    k.setKeyNumber(2);
    DAOInterface d = new DistributorEmployeeDAO(user);
    return (DistributorEmployeeBean) d.equal(k);
  }
  public DistributorEmployeeTBean getDistributoremployeetByEmployeeID(
      UserInfo user, String companyCode, String employeeID
      ) throws Exception{
    PrimaryKey k = new PrimaryKey();
    k.addKey("companyCode", companyCode);
    k.addKey("employeeID", employeeID);
    DAOInterface d = new DistributorEmployeeTDAO(user);
    return (DistributorEmployeeTBean) d.equal(k);
  }


  /**
   * No existence check is made before inserting. A duplicate key is left to the DAO's insert.
   */
  public void insertDistributoremployee(UserInfo user, DistributorEmployeeBean bean) throws Exception{
    DAOInterface dao = new DistributorEmployeeDAO(user);
    dao.insert(bean);
  }
  public void insertAveragemedhist(UserInfo user, AveragemedhistBean bean) throws Exception{
    DAOInterface dao = new AveragemedhistDAO(user);
    dao.insert(bean);
  }
  public void insertOrderno(UserInfo user, OrdernoBean bean) throws Exception{
    DAOInterface dao = new OrdernoDAO(user);
    dao.insert(bean);
  }
  public void insertDistributoremployeet(UserInfo user, DistributorEmployeeTBean bean) throws Exception{
    DAOInterface dao = new DistributorEmployeeTDAO(user);
    dao.insert(bean);
  }
  public void updateDistributoremployee(UserInfo user, DistributorEmployeeBean oldBean, DistributorEmployeeBean newBean) throws Exception{
    PrimaryKey k = new PrimaryKey();
    // The key comes from oldBean, so the row updated is the one holding the old values, and
    // newBean may carry different key fields. A null oldBean throws NullPointerException here,
    // before any DAO is created.
    k.addKey("companyCode", oldBean.getCompanyCode());
    k.addKey("employeeID", oldBean.getEmployeeID());
    DAOInterface d = new DistributorEmployeeDAO(user);
    d.update(oldBean, newBean, k);
  }
  public void updateAveragemedhist(UserInfo user, AveragemedhistBean oldBean, AveragemedhistBean newBean) throws Exception{
    PrimaryKey k = new PrimaryKey();
    // As in updateDistributoremployee, the key comes from oldBean. A null oldBean fails here
    // before the DAO is made.
    k.addKey("hospitalCode", oldBean.getHospitalCode());
    DAOInterface d = new AveragemedhistDAO(user);
    d.update(oldBean, newBean, k);
  }

  public Record getDistributoremployeeRecordByEmployeeID(
      UserInfo user,
      String companyCode,
      String employeeID
  ) throws Exception {

    PrimaryKey key = new PrimaryKey();
    key.addKey("companyCode", companyCode);
    key.addKey("employeeID", employeeID);
    DAOInterface dao = new DistributorEmployeeDAO(user);
    DistributorEmployeeBean bean = (DistributorEmployeeBean) dao.equal(key);
    return bean == null ? null : DistributorEmployeeRecord.getRecord(bean);
  }

  public Record getDistributoremployeetRecordByEmployeeID(
      UserInfo user,
      String companyCode,
      String employeeID
  ) throws Exception {

    PrimaryKey key = new PrimaryKey();
    key.addKey("companyCode", companyCode);
    key.addKey("employeeID", employeeID);
    DAOInterface dao = new DistributorEmployeeTDAO(user);
    DistributorEmployeeTBean bean = (DistributorEmployeeTBean) dao.equal(key);
    return bean == null ? null : DistributorEmployeeTRecord.getRecord(bean);
  }
  public void updateDistributoremployeet(UserInfo user, DistributorEmployeeTBean oldBean, DistributorEmployeeTBean newBean) throws Exception{
    PrimaryKey k = new PrimaryKey();
    // The key is taken from oldBean, the same as for the non-T table.
    k.addKey("companyCode", oldBean.getCompanyCode());
    k.addKey("employeeID", oldBean.getEmployeeID());
    DAOInterface d = new DistributorEmployeeTDAO(user);
    d.update(oldBean, newBean, k);
  }
  public HpayYYMMBean getHpayYYMMByApplicationNo(
      UserInfo user,
      String yymm,
      String applicationNo
  ) throws Exception {

    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    // For the YYMM DAOs the period goes to the DAO constructor, not into the key. The key holds
    // only applicationNo, so get, update and delete must all receive the same yymm to reach the
    // same row.
    DAOInterface dao = new HpayYYMMDAO(user, yymm);
    HpayYYMMBean bean = (HpayYYMMBean) dao.equal(key);
    return bean;
  }
  public Record getHpayYYMMRecordByApplicationNo(
      UserInfo user,
      String yymm,
      String applicationNo
  ) throws Exception {

    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    DAOInterface dao = new HpayYYMMDAO(user, yymm);
    HpayYYMMBean bean = (HpayYYMMBean) dao.equal(key);
    if (bean == null) return null;
    return HpayYYMMRecord.getRecord(bean);
  }
  public void deleteHpayYYMM(UserInfo user, String yymm, String applicationNo) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    DAOInterface dao = new HpayYYMMDAO(user, yymm);
    // Nothing here checks that the row exists before deleting.
    dao.delete(key);
  }
  public void updateHpayYYMM(UserInfo user, String yymm, HpayYYMMBean oldBean, HpayYYMMBean newBean) throws Exception{
    PrimaryKey key = new PrimaryKey();
    // Only applicationNo is read from oldBean. The period is the yymm argument, not anything in
    // the beans.
    key.addKey("applicationNo", oldBean.getApplicationNo());
    DAOInterface dao = new HpayYYMMDAO(user, yymm);
    dao.update(oldBean, newBean, key);
  }

  public DiffpremiumBean getDiffpremiumByPolicyNo(
      UserInfo user,
      String policyDate,
      String policyNo
      ) throws Exception{
    PrimaryKey key = new PrimaryKey();
    // The Diffpremium key is policyDate then policyNo. The get, Record and delete methods build it
    // in the same order.
    key.addKey("policyDate", policyDate);
    key.addKey("policyNo", policyNo);
    DAOInterface dao = new DiffpremiumDAO(user);
    DiffpremiumBean bean = (DiffpremiumBean)dao.equal(key);
    return bean;
  }
  public Record getDiffpremiumRecordByPolicyNo(
      UserInfo user,
      String policyDate,
      String policyNo
      ) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("policyDate", policyDate);
    key.addKey("policyNo", policyNo);
    DAOInterface dao = new DiffpremiumDAO(user);
    DiffpremiumBean bean = (DiffpremiumBean)dao.equal(key);
    if(bean==null)return null;
    else return DiffpremiumRecord.getRecord(bean);
 }

  public void deleteDiffpremium(UserInfo user,String policyDate,String policyNo) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("policyDate", policyDate);
    key.addKey("policyNo", policyNo);
    DAOInterface dao = new DiffpremiumDAO(user);
    dao.delete(key);
  }

  public void insertDiffpremium(UserInfo user, DiffpremiumBean bean) throws Exception{
    DAOInterface dao = new DiffpremiumDAO(user);
    dao.insert(bean);
   }

  public Record getAdrYYMMRecordBySequence(
      UserInfo user,
      String yymm,
      String applicationNo,
      String addressType,
      String sequence
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    // The address key is applicationNo, addressType, sequence, and the period goes to the DAO. The
    // Record, bean, delete and update methods below must all keep this order.
    DAOInterface dao = new AdrYYMMDAO(user,yymm);
    AdrYYMMBean bean = (AdrYYMMBean)dao.equal(key);
    if(bean==null)return null;
    else return AdrYYMMRecord.getRecord(bean);
  }
  public AdrYYMMBean getAdrYYMMBySequence(
      UserInfo user,
      String yymm,
      String applicationNo,
      String addressType,
      String sequence
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    AdrYYMMDAO dao = new AdrYYMMDAO(user,yymm);
    return (AdrYYMMBean)dao.equal(key);
  }
  public void deleteAdrYYMM(UserInfo user, String yymm, String applicationNo, String addressType, String sequence) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    DAOInterface dao = new AdrYYMMDAO(user, yymm);
    dao.delete(key);
  }
  public void updateAdrYYMM(UserInfo user, String yymm, AdrYYMMBean oldBean, AdrYYMMBean newBean) throws Exception{
    PrimaryKey key = new PrimaryKey();
    // All three key fields come from oldBean, and yymm comes from the caller, as in
    // updateHpayYYMM.
    key.addKey("applicationNo", oldBean.getApplicationNo());
    key.addKey("addressType", oldBean.getAddressType());
    key.addKey("sequence", oldBean.getSequence());
    DAOInterface dao = new AdrYYMMDAO(user, yymm);
    dao.update(oldBean, newBean, key);
  }  public Record getPostprovinceRecordById(
      UserInfo user,
      String id
  ) throws Exception {
    // Returns null when no row has this id.
    PrimaryKey key = new PrimaryKey();
    key.addKey("id", id);
    DAOInterface dao = new PostprovinceDAO(user);
    PostprovinceBean bean = (PostprovinceBean) dao.equal(key);
    return bean==null?null:PostprovinceRecord.getRecord(bean);
  }public void deleteForeignadrYYMM(UserInfo user,String yymm,String applicationNo,String addressType,String sequence) throws Exception{
    // Foreign addresses use the same three-field key as AdrYYMM, in the same order, with the
    // period passed to the DAO.
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    DAOInterface dao = new ForeignadrYYMMDAO(user, yymm);
    dao.delete(key);
  }

  public void insertForeignadrYYMM(UserInfo user, String yymm, ForeignadrYYMMBean bean) throws Exception{
    DAOInterface dao = new ForeignadrYYMMDAO(user, yymm);
    dao.insert(bean);
  }

  public Record getPhoneYYMMRecordByPhoneSeq(
      UserInfo user,
      String yymm,
      String applicationNo,
      String addressType,
      String sequence,
      String type,
      String phoneSeq
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    // A phone row needs all five fields. The first three match the address key, followed by type
    // and phoneSeq.
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    key.addKey("type", type);
    key.addKey("phoneSeq", phoneSeq);
    DAOInterface dao = new PhoneYYMMDAO(user,yymm);
    PhoneYYMMBean bean = (PhoneYYMMBean)dao.equal(key);
    if(bean==null)return null;
    else return PhoneYYMMRecord.getRecord(bean);
  }


  public void deletePhoneYYMM(UserInfo user, String yymm, String applicationNo, String addressType, String sequence, String type, String phoneSeq) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    key.addKey("type", type);
    key.addKey("phoneSeq", phoneSeq);
    DAOInterface dao = new PhoneYYMMDAO(user, yymm);
    dao.delete(key);
  }
  public void deleteEmailYYMM(UserInfo user, String yymm, String applicationNo, String addressType, String sequence, String emailSeq) throws Exception{
    PrimaryKey key = new PrimaryKey();
    // The email key shares the address key's three fields, then adds emailSeq. Unlike the phone
    // key, it has no type field.
    key.addKey("applicationNo", applicationNo);
    key.addKey("addressType", addressType);
    key.addKey("sequence", sequence);
    key.addKey("emailSeq", emailSeq);
    DAOInterface dao = new EmailYYMMDAO(user, yymm);
    dao.delete(key);
  }

  public void insertEmailYYMM(UserInfo user, String yymm, EmailYYMMBean bean) throws Exception{
    DAOInterface dao = new EmailYYMMDAO(user, yymm);
    dao.insert(bean);
  }

  public Record getBnfYYMMRecordBySequence(
      UserInfo user,
      String yymm,
      String applicationNo,
      String sequence
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    // The beneficiary key has only applicationNo and sequence, with no address or person type.
    key.addKey("applicationNo", applicationNo);
    key.addKey("sequence", sequence);
    DAOInterface dao = new BnfYYMMDAO(user,yymm);
    BnfYYMMBean bean = (BnfYYMMBean)dao.equal(key);
    if(bean==null)return null;
    else return BnfYYMMRecord.getRecord(bean);
  }

  public void deleteBnfYYMM(UserInfo user, String yymm, String applicationNo, String sequence) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
    key.addKey("sequence", sequence);
    DAOInterface dao = new BnfYYMMDAO(user, yymm);
    dao.delete(key);
  }

  public PersonYYMMBean getPersonYYMMBySequence(
        UserInfo user,
        String yymm,
        String applicationNo,
        String type,
        String sequence
    ) throws Exception {
      PrimaryKey key = new PrimaryKey();
      // The person key places type between applicationNo and sequence. The Record and delete
      // methods must use the same order.
      key.addKey("applicationNo", applicationNo);
        key.addKey("type", type);
      key.addKey("sequence", sequence);
      return (PersonYYMMBean)new PersonYYMMDAO(user,yymm).equal(key);
    }
  public Record getPersonYYMMRecordBySequence(
      UserInfo user,
      String yymm,
      String applicationNo,
      String type,
      String sequence
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
      key.addKey("type", type);
    key.addKey("sequence", sequence);
    DAOInterface dao = new PersonYYMMDAO(user,yymm);
    PersonYYMMBean bean = (PersonYYMMBean)dao.equal(key);
    if(bean==null)return null;
    else return PersonYYMMRecord.getRecord(bean);
  }

  public void deletePersonYYMM(UserInfo user, String yymm, String applicationNo, String type, String sequence) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("applicationNo", applicationNo);
      key.addKey("type", type);
    key.addKey("sequence", sequence);
    DAOInterface dao = new PersonYYMMDAO(user, yymm);
    dao.delete(key);
  }

  public Record getOicprintqueueRecordByApplicationNo(
      UserInfo user,
      String yymm,
      String applicationNo
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    // Unlike the YYMM DAOs, this DAO is built without a period, and yymm is the first key field
    // instead. The get, Record, delete and insert methods all use this same two-field key order.
    key.addKey("yymm", yymm);
    key.addKey("applicationNo", applicationNo);
    DAOInterface dao = new OicprintqueueDAO(user);
    OicprintqueueBean bean = (OicprintqueueBean)dao.equal(key);
    if(bean==null)return null;
    else return OicprintqueueRecord.getRecord(bean);
  }
  public OicprintqueueBean getOicprintqueueByApplicationNo(
      UserInfo user,
      String yymm,
      String applicationNo
  ) throws Exception {
    PrimaryKey key = new PrimaryKey();
    key.addKey("yymm", yymm);
    key.addKey("applicationNo", applicationNo);
    DAOInterface dao = new OicprintqueueDAO(user);
    OicprintqueueBean bean = (OicprintqueueBean)dao.equal(key);
    return bean;
  }

  public void deleteOicprintqueue(UserInfo user, String yymm, String applicationNo) throws Exception{
    PrimaryKey key = new PrimaryKey();
    key.addKey("yymm", yymm);
    key.addKey("applicationNo", applicationNo);
    DAOInterface dao = new OicprintqueueDAO(user);
    dao.delete(key);
  }

  public void insertOicprintqueue(UserInfo user, OicprintqueueBean bean) throws Exception{
    DAOInterface dao = new OicprintqueueDAO(user);
    dao.insert(bean);
  }

  public Record getDailyYYYYMMRecordByPolicyNo(UserInfo user,
                                           String yyyymm,
                                           String regionCode,
                                           String policyType,
                                           String policyDate,
                                           String branch,
                                           String policyNo) throws Exception{
    // With no key number set, the default key is used. Its five fields are added in the order
    // regionCode, policyType, policyDate, branch, policyNo, and all five are needed.
    PrimaryKey key=new PrimaryKey();
    key.addKey("regionCode",regionCode);
    key.addKey("policyType",policyType);
    key.addKey("policyDate",policyDate);
    key.addKey("branch",branch);
    key.addKey("policyNo",policyNo);
    DAOInterface dao=new DailyYYYYMMDAO(user,yyyymm);
    DailyYYYYMMBean bean=(DailyYYYYMMBean)dao.equal(key);
    if(bean==null)return null;
    else return DailyYYYYMMRecord.getRecord(bean);
  }

  public DailyYYYYMMBean getDailyYYYYMMByPolicyNo(UserInfo user,
                                           String yyyymm,
                                           String policyNo) throws Exception{
    PrimaryKey key=new PrimaryKey();
    key.addKey("policyNo",policyNo);
    // Key number 1 allows a search on policyNo alone. The default key, used by
    // getDailyYYYYMMRecordByPolicyNo, needs five fields. Both methods are named by policyNo, but
    // they do not search the same way.
    key.setKeyNumber(1);
    DAOInterface dao=new DailyYYYYMMDAO(user,yyyymm);
    DailyYYYYMMBean bean=(DailyYYYYMMBean)dao.equal(key);
    return bean;
  }
}

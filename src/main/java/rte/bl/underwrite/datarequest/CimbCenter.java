/*
 * Gives callers one stateless entry point for reading and writing the cimb tables. Each data
 * method builds a PrimaryKey from named field values, creates a fresh DAO for the given UserInfo,
 * and makes one equal, insert, update or delete call on it. Lookups cast the object returned by
 * equal to the table's bean type. The Record variants pass a null bean through as null and
 * otherwise convert it with the matching Record class's getRecord. Update methods read their key
 * fields from oldBean and hand both beans to the DAO, and any exception a DAO throws reaches the
 * caller unchanged because nothing here catches it.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.cimb.AddressfileBean;
import layout.bean.cimb.AppdetailBean;
import layout.bean.cimb.AppemailBean;
import layout.bean.cimb.ApplicationfileBean;
import layout.bean.cimb.BanktemprpBean;
import layout.bean.cimb.BanktransferBean;
import layout.bean.cimb.BeneficiaryBean;
import layout.bean.cimb.BranchBean;
import layout.bean.cimb.BranchmapBean;
import layout.bean.cimb.BranchpaymentBean;
import layout.bean.cimb.BranchremarkBean;
import layout.bean.cimb.CareerBean;
import layout.bean.cimb.ChequeBean;
import layout.bean.cimb.ControlbranchBean;
import layout.bean.cimb.CreditBean;
import layout.bean.cimb.CurrentSessionBean;
import layout.bean.cimb.DependentBean;
import layout.bean.cimb.DirectdebitBean;
import layout.bean.cimb.EmployeeBean;
import layout.bean.cimb.EmployeeRecord;
import layout.bean.cimb.GuardianBean;
import layout.bean.cimb.InsurehistoryBean;
import layout.bean.cimb.LinkPaymentBean;
import layout.bean.cimb.LogtlnotcompleteBean;
import layout.bean.cimb.MedicalhistoryBean;
import layout.bean.cimb.MentaldetailBean;
import layout.bean.cimb.NbaddressBean;
import layout.bean.cimb.NbapplicationBean;
import layout.bean.cimb.NbapplicationRecord;
import layout.bean.cimb.NbbeneficiaryBean;
import layout.bean.cimb.NbguardianBean;
import layout.bean.cimb.NbguardianRecord;
import layout.bean.cimb.NbinsuredBean;
import layout.bean.cimb.NbinsuredRecord;
import layout.bean.cimb.NborganizationBean;
import layout.bean.cimb.NbpayerBean;
import layout.bean.cimb.NbpersonBean;
import layout.bean.cimb.NbpreviousnameBean;
import layout.bean.cimb.NbriderBean;
import layout.bean.cimb.NbriderRecord;
import layout.bean.cimb.NbtelephoneBean;
import layout.bean.cimb.NbunderwriteBean;
import layout.bean.cimb.OccupationBean;
import layout.bean.cimb.OrganizationBean;
import layout.bean.cimb.PayerBean;
import layout.bean.cimb.PayoutoptionBean;
import layout.bean.cimb.PolicyhistoryBean;
import layout.bean.cimb.PositionBean;
import layout.bean.cimb.PreferBean;
import layout.bean.cimb.PreferbranchBean;
import layout.bean.cimb.PreferbranchTBean;
import layout.bean.cimb.PreferleavedBean;
import layout.bean.cimb.PreferzoneBean;
import layout.bean.cimb.PreferzoneTBean;
import layout.bean.cimb.PreviousnameBean;
import layout.bean.cimb.ReceiveproBean;
import layout.bean.cimb.RegionBean;
import layout.bean.cimb.RejecthistoryBean;
import layout.bean.cimb.ReligiondetBean;
import layout.bean.cimb.RiderBean;
import layout.bean.cimb.SectionBean;
import layout.bean.cimb.SellerpositionBean;
import layout.bean.cimb.StaffBean;
import layout.bean.cimb.StaffcommentBean;
import layout.bean.cimb.StaffhistoryBean;
import layout.bean.cimb.StaffjobBean;
import layout.bean.cimb.StaffmoveBean;
import layout.bean.cimb.TladdressBean;
import layout.bean.cimb.TlapplicationBean;
import layout.bean.cimb.TlinsuredBean;
import layout.bean.cimb.TlpayerBean;
import layout.bean.cimb.TlpaymentBean;
import layout.bean.cimb.TransferPlanBean;
import layout.bean.cimb.WeightchangeBean;
import layout.bean.cimb.WitnessBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cimb.AddressfileDAO;
import rte.bl.dataaccess.cimb.AppdetailDAO;
import rte.bl.dataaccess.cimb.AppemailDAO;
import rte.bl.dataaccess.cimb.ApplicationfileDAO;
import rte.bl.dataaccess.cimb.BanktemprpDAO;
import rte.bl.dataaccess.cimb.BanktransferDAO;
import rte.bl.dataaccess.cimb.BeneficiaryDAO;
import rte.bl.dataaccess.cimb.BranchDAO;
import rte.bl.dataaccess.cimb.BranchmapDAO;
import rte.bl.dataaccess.cimb.BranchpaymentDAO;
import rte.bl.dataaccess.cimb.BranchremarkDAO;
import rte.bl.dataaccess.cimb.CareerDAO;
import rte.bl.dataaccess.cimb.ChequeDAO;
import rte.bl.dataaccess.cimb.ControlbranchDAO;
import rte.bl.dataaccess.cimb.CreditDAO;
import rte.bl.dataaccess.cimb.CurrentSessionDAO;
import rte.bl.dataaccess.cimb.DependentDAO;
import rte.bl.dataaccess.cimb.DirectdebitDAO;
import rte.bl.dataaccess.cimb.EmployeeDAO;
import rte.bl.dataaccess.cimb.GuardianDAO;
import rte.bl.dataaccess.cimb.InsurehistoryDAO;
import rte.bl.dataaccess.cimb.LinkPaymentDAO;
import rte.bl.dataaccess.cimb.LogtlnotcompleteDAO;
import rte.bl.dataaccess.cimb.MedicalhistoryDAO;
import rte.bl.dataaccess.cimb.MentaldetailDAO;
import rte.bl.dataaccess.cimb.NbaddressDAO;
import rte.bl.dataaccess.cimb.NbapplicationDAO;
import rte.bl.dataaccess.cimb.NbbeneficiaryDAO;
import rte.bl.dataaccess.cimb.NbdependentDAO;
import rte.bl.dataaccess.cimb.NbguardianDAO;
import rte.bl.dataaccess.cimb.NbinsuredDAO;
import rte.bl.dataaccess.cimb.NborganizationDAO;
import rte.bl.dataaccess.cimb.NbpayerDAO;
import rte.bl.dataaccess.cimb.NbpersonDAO;
import rte.bl.dataaccess.cimb.NbpreviousnameDAO;
import rte.bl.dataaccess.cimb.NbriderDAO;
import rte.bl.dataaccess.cimb.NbtelephoneDAO;
import rte.bl.dataaccess.cimb.NbunderwriteDAO;
import rte.bl.dataaccess.cimb.OccupationDAO;
import rte.bl.dataaccess.cimb.OrganizationDAO;
import rte.bl.dataaccess.cimb.Pay_cdsubmitDAO;
import rte.bl.dataaccess.cimb.Pay_dsubmitDAO;
import rte.bl.dataaccess.cimb.Pay_summaryvoucherDAO;
import rte.bl.dataaccess.cimb.PayerDAO;
import rte.bl.dataaccess.cimb.PayoutoptionDAO;
import rte.bl.dataaccess.cimb.PolicyhistoryDAO;
import rte.bl.dataaccess.cimb.PositionDAO;
import rte.bl.dataaccess.cimb.PreferDAO;
import rte.bl.dataaccess.cimb.PreferbranchDAO;
import rte.bl.dataaccess.cimb.PreferbranchTDAO;
import rte.bl.dataaccess.cimb.PreferleavedDAO;
import rte.bl.dataaccess.cimb.PreferzoneDAO;
import rte.bl.dataaccess.cimb.PreferzoneTDAO;
import rte.bl.dataaccess.cimb.PreviousnameDAO;
import rte.bl.dataaccess.cimb.ReceiveproDAO;
import rte.bl.dataaccess.cimb.RegionDAO;
import rte.bl.dataaccess.cimb.RejecthistoryDAO;
import rte.bl.dataaccess.cimb.ReligiondetDAO;
import rte.bl.dataaccess.cimb.RiderDAO;
import rte.bl.dataaccess.cimb.SectionDAO;
import rte.bl.dataaccess.cimb.SellerpositionDAO;
import rte.bl.dataaccess.cimb.StaffDAO;
import rte.bl.dataaccess.cimb.StaffcommentDAO;
import rte.bl.dataaccess.cimb.StaffhistoryDAO;
import rte.bl.dataaccess.cimb.StaffjobDAO;
import rte.bl.dataaccess.cimb.StaffmoveDAO;
import rte.bl.dataaccess.cimb.TladdressDAO;
import rte.bl.dataaccess.cimb.TlapplicationDAO;
import rte.bl.dataaccess.cimb.TlinsuredDAO;
import rte.bl.dataaccess.cimb.TlpayerDAO;
import rte.bl.dataaccess.cimb.TlpaymentDAO;
import rte.bl.dataaccess.cimb.TransferPlanDAO;
import rte.bl.dataaccess.cimb.WeightchangeDAO;
import rte.bl.dataaccess.cimb.WitnessDAO;

/**
 * Declares no instance fields, so one instance can serve any number of callers. Each call builds
 * its DAO from the UserInfo it is given, and no DAO outlives the call that created it. Calls on
 * one instance share no state, and they need no particular order.
 */
public class CimbCenter {

    /**
     * Looks up the application by tempPolicyNo and sets no key number, unlike the policyNo variant
     * below. A null bean from equal yields null before NbapplicationRecord.getRecord is reached,
     * so getRecord never sees a null bean from this path.
     */
    public Record getNbapplicationCimbRecordByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("tempPolicyNo", tempPolicyNo);
        DAOInterface dao = new NbapplicationDAO(user);
        NbapplicationBean bean = (NbapplicationBean) dao.equal(key);
        return bean == null ? null : NbapplicationRecord.getRecord(bean);
    }

         /**
          * Looks up the same table by policyNo and sets key number 3 on the key.
          * getNbapplicationByPolicyNo builds an identical key, so a change to one of them should
          * be matched in the other, or the Record and bean forms may find different rows for the
          * same policyNo.
          */
         public Record getNbapplicationCimbRecordByPolicyNo(UserInfo user, String policyNo) throws Exception {
        
        PrimaryKey key = new PrimaryKey(); 
        key.addKey("policyNo", policyNo);
        key.setKeyNumber(3);
        DAOInterface dao = new NbapplicationDAO(user);    
        NbapplicationBean bean = (NbapplicationBean) dao.equal(key); 
        return bean == null ? null:NbapplicationRecord.getRecord(bean);
    }

    /**
     * Returns the employee as a Record, or null when equal gives back no bean.
     * getEmployeeByEmployeeID builds the same single-field key but returns the bean itself.
     */
    public Record getEmployeeCimbRecordByEmployeeID(UserInfo user, String employeeID) throws Exception {
        PrimaryKey key = new PrimaryKey();
        key.addKey("employeeID", employeeID); 
        DAOInterface dao = new EmployeeDAO(user);

        EmployeeBean bean = (EmployeeBean) dao.equal(key);
        return bean == null ? null:EmployeeRecord.getRecord(bean);
    }

    /**
     * Passes the bean straight to EmployeeDAO.insert with no key. If the DAO refuses the row, for
     * example because of a duplicate employeeID, its exception propagates to the caller.
     */
    public void insertEmployeeCimb(UserInfo user, EmployeeBean bean) throws Exception {
        DAOInterface dao = new EmployeeDAO(user);
        dao.insert(bean);
    }

    /**
     * Casts the result of equal directly with no null check. A null from the DAO is returned as
     * null, so callers must test for it before reading fields.
     */
    public StaffBean getStaffByEmployeeID(UserInfo user,String employeeID) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("employeeID",employeeID);
        return (StaffBean) new StaffDAO(user).equal(k);
    }

    public void insertStaff(UserInfo user, StaffBean bean) throws Exception {
        DAOInterface dao = new StaffDAO(user);
        dao.insert(bean);
    }
    
     
     /**
      * Takes the key from oldBean's employeeID, so newBean may carry a different employeeID and
      * the row is still located by the old value. A null oldBean throws NullPointerException
      * before any DAO is created.
      */
     public void updateStaff(UserInfo user,StaffBean oldBean,StaffBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("employeeID", oldBean.getEmployeeID());
          new StaffDAO(user).update(oldBean, newBean, k);
     }

    /**
     * Reads the PreferzoneT table, which is a different DAO from the one getPreferzoneByZoneCode
     * uses, although both are keyed by zoneCode alone. No method in this class writes PreferzoneT.
     */
    public PreferzoneTBean getPreferzonetByZoneCode(UserInfo user, String zoneCode) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("zoneCode",zoneCode);
        return (PreferzoneTBean) new PreferzoneTDAO(user).equal(k);
    }
    
    /**
     * The zoneCode-only key matches the keys that updatePreferzone and deletePreferzone build, so
     * all three address the row by the same field.
     */
    public PreferzoneBean getPreferzoneByZoneCode(UserInfo user, String zoneCode) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("zoneCode",zoneCode);
        return (PreferzoneBean) new PreferzoneDAO(user).equal(k);
    }
    
     /**
      * Only the bean is handed to the DAO. The zoneCode the row will be found by later travels
      * inside the bean, not in a separate key.
      */
     public void insertPreferzone(UserInfo user,PreferzoneBean bean) throws Exception{
        new PreferzoneDAO(user).insert(bean);
     }
     
     /**
      * Reads zoneCode from oldBean rather than newBean. If oldBean holds Z1 and newBean holds Z2,
      * the key carries Z1, so a code change still finds the existing row by its current code.
      */
     public void updatePreferzone(UserInfo user,PreferzoneBean oldBean,PreferzoneBean newBean) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("zoneCode",oldBean.getZoneCode());
        new PreferzoneDAO(user).update(oldBean, newBean, k);
     }
     
     /**
      * Deletes by the zoneCode passed in, with no prior read. The caller does not need a bean
      * first.
      */
     public void deletePreferzone(UserInfo user,String zoneCode) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("zoneCode",zoneCode);
        new PreferzoneDAO(user).delete(k);
     }

    /**
     * The delete key holds three fields in the order submitNo, rpNo, sequenceRpno.
     * deletePay_cdsubmit builds the same three fields in the same order against Pay_cdsubmitDAO.
     */
    public void deletePay_dsubmit(UserInfo user,String submitNo,String rpNo,String sequenceRpno) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("submitNo",submitNo);
        k.addKey("rpNo",rpNo);
        k.addKey("sequenceRpno",sequenceRpno);
        new Pay_dsubmitDAO(user).delete(k);
    }

    /**
     * The key combines submitNo, typeOfPolicy and payStatus. All three strings go to the DAO as
     * given, with no trimming or null check here.
     */
    public void deletePay_summaryvoucher(UserInfo user,String submitNo,String typeOfPolicy,String payStatus) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("submitNo",submitNo);
        k.addKey("typeOfPolicy",typeOfPolicy);
        k.addKey("payStatus",payStatus);
        new Pay_summaryvoucherDAO(user).delete(k);
    }
     
    /**
     * Keyed by branchCode with no key number. updatePreferbranch and deletePreferbranch build the
     * same key.
     */
    public PreferbranchBean getPreferbranchByBranchCode(UserInfo user, String branchCode) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("branchCode",branchCode);
        return (PreferbranchBean) new PreferbranchDAO(user).equal(k);
    }

    /**
     * Inserts into Preferbranch only. The PreferbranchT table has its own insert further down and
     * is not written here.
     */
    public void insertPreferbranch(UserInfo user,PreferbranchBean bean) throws Exception{
        new PreferbranchDAO(user).insert(bean);

     }
     
    /**
     * Takes branchCode from oldBean. A bean whose branch code is being changed is still located by
     * the code it had before.
     */
    public void updatePreferbranch(UserInfo user,PreferbranchBean oldBean,PreferbranchBean newBean) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("branchCode",oldBean.getBranchCode());
        new PreferbranchDAO(user).update(oldBean, newBean, k);
    }
     
    /**
     * Removes the Preferbranch row by branchCode. Any PreferbranchT row for the same code stays
     * unless deletePreferbrancht is also called.
     */
    public void deletePreferbranch(UserInfo user,String branchCode) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("branchCode",branchCode);
        new PreferbranchDAO(user).delete(k);
     }
     
    /**
     * Reads PreferbranchT through its own DAO. The T and non-T method sets never touch each
     * other's table, so this class does not mirror a change from one into the other.
     */
    public PreferbranchTBean getPreferbranchtByBranchCode(UserInfo user, String branchCode) throws Exception {
        PrimaryKey k = new PrimaryKey();
        k.addKey("branchCode",branchCode);
        return (PreferbranchTBean) new PreferbranchTDAO(user).equal(k);
    }

    /**
     * Inserts into PreferbranchT with no key. The row's branchCode is carried inside the bean.
     */
    public void insertPreferbrancht(UserInfo user,PreferbranchTBean bean) throws Exception{
        new PreferbranchTDAO(user).insert(bean);

     }

    /**
     * As in updatePreferbranch, the key is oldBean's branchCode, but it is applied to
     * PreferbranchTDAO.
     */
    public void updatePreferbrancht(UserInfo user,PreferbranchTBean oldBean,PreferbranchTBean newBean) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("branchCode",oldBean.getBranchCode());
        new PreferbranchTDAO(user).update(oldBean, newBean, k);
    }

    /**
     * Deletes from PreferbranchT by branchCode alone. It is independent of deletePreferbranch.
     */
    public void deletePreferbrancht(UserInfo user,String branchCode) throws Exception{
       PrimaryKey k=new PrimaryKey();
       k.addKey("branchCode",branchCode);
       new PreferbranchTDAO(user).delete(k);
     }

    /**
     * Looks up by employeeID alone with no key number. updatePrefer and deletePrefer instead key
     * on employeeID, branchCode and startDate with key number 2. A bean returned here can supply
     * those three values when it is passed back as oldBean.
     */
    public PreferBean getPreferByEmployeeID(UserInfo user,String employeeID) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("employeeID",employeeID);
        return (PreferBean) new PreferDAO(user).equal(k);
    }

    /**
     * Builds the three-field key with key number 2, the same key deletePrefer uses. All three
     * values come from oldBean. If only startDate differs in newBean, the row is still found by
     * the original start date.
     */
    public void updatePrefer(UserInfo user,PreferBean oldBean,PreferBean newBean) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("employeeID",oldBean.getEmployeeID());
        k.addKey("branchCode", oldBean.getBranchCode());
        k.addKey("startDate",oldBean.getStartDate());
        k.setKeyNumber(2);
        new PreferDAO(user).update(oldBean, newBean, k);
    }
                    
    /**
     * Bean form of getEmployeeCimbRecordByEmployeeID, built on the same single employeeID key and
     * with no Record conversion.
     */
    public EmployeeBean getEmployeeByEmployeeID(UserInfo user,String employeeID) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("employeeID",employeeID);
        return (EmployeeBean) new EmployeeDAO(user).equal(k);
    }

    /**
     * The key is oldBean's employeeID. The key and both beans go to EmployeeDAO.update together.
     */
    public void updateEmployee(UserInfo user,EmployeeBean oldBean,EmployeeBean newBean) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("employeeID",oldBean.getEmployeeID());
        new EmployeeDAO(user).update(oldBean,newBean,k);
    }

    /**
     * Returns the insured bean for a tempPolicyNo without converting it.
     * getNbinsureRecordByTemppolicyNo repeats this lookup and wraps the result in a Record.
     */
    public NbinsuredBean getNbinsureByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        return (NbinsuredBean) new NbinsuredDAO(user).equal(k);
    }

    /**
     * Bean form of getNbapplicationCimbRecordByTempPolicyNo. It sets no key number, just like that
     * method.
     */
    public NbapplicationBean getNbapplicationByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception {
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        return (NbapplicationBean) new NbapplicationDAO(user).equal(k);
    }    
    
        
    /**
     * Uses key number 3 with policyNo, the same key as getNbapplicationCimbRecordByPolicyNo, and
     * returns the bean uncast to a Record.
     */
    public NbapplicationBean getNbapplicationByPolicyNo(UserInfo user, String policyNo) throws Exception {
        PrimaryKey k=new PrimaryKey();
        k.addKey("policyNo",policyNo);
        k.setKeyNumber(3);
        return (NbapplicationBean) new NbapplicationDAO(user).equal(k);
    }

    /**
     * Keyed by branchCode with no key number. updateBranch and deleteBranch build the same key.
     */
    public BranchBean getBranchByBranchCode(UserInfo user, String branchCode) throws Exception {
        PrimaryKey k=new PrimaryKey();
        k.addKey("branchCode",branchCode);
        return (BranchBean) new BranchDAO(user).equal(k);
    }

    /**
     * Searches by branchName with key number 1. equal yields a single object, so the result is one
     * BranchBean or null.
     */
    public BranchBean getBranchByBranchName(UserInfo user, String branchName) throws Exception {
        PrimaryKey k=new PrimaryKey();
        k.addKey("branchName",branchName);
        k.setKeyNumber(1);
        return (BranchBean) new BranchDAO(user).equal(k);
    }

    /**
     * Searches by regionCode with key number 2. Like the name lookup, it returns the single object
     * equal yields, cast to BranchBean.
     */
    public BranchBean getBranchByRegionCode(UserInfo user, String regionCode) throws Exception {
        PrimaryKey k=new PrimaryKey();
        k.addKey("regionCode",regionCode);
        k.setKeyNumber(2);
        return (BranchBean) new BranchDAO(user).equal(k);
    }

     /**
      * Inserts the branch bean with no key. Its branchCode travels inside the bean.
      */
     public void insertBranch(UserInfo user,BranchBean bean) throws Exception{
        new BranchDAO(user).insert(bean);

     }
     /**
      * Locates the branch by oldBean's branchCode. A changed code in newBean does not redirect the
      * update.
      */
     public void updateBranch(UserInfo user,BranchBean oldBean,BranchBean newBean) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("branchCode",oldBean.getBranchCode());
        new BranchDAO(user).update(oldBean, newBean, k);
     }
     
     /**
      * Calls only BranchDAO.delete, so this method does not remove Branchremark, Branchpayment,
      * Preferbranch or Branchmap rows for the same branch.
      */
     public void deleteBranch(UserInfo user,String branchCode) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("branchCode",branchCode);
        new BranchDAO(user).delete(k);
     }  

     /**
      * Keyed by branchCode alone, whereas deleteBranchremark needs branchCode and seqNo. This
      * lookup names no seqNo and returns the one bean equal gives back.
      */
     public BranchremarkBean getBranchremarkByBranchCode(UserInfo user,String branchCode) throws Exception{
        PrimaryKey k=new PrimaryKey();
        
        k.addKey("branchCode",branchCode);
        return (BranchremarkBean) new BranchremarkDAO(user).equal(k);
     }

     /**
      * Inserts a remark bean. Its branchCode and seqNo come from the bean, not from a key.
      */
     public void insertBranchremark(UserInfo user,BranchremarkBean bean) throws Exception{
        new BranchremarkDAO(user).insert(bean);
     }

     /**
      * branchCode and seqNo together form the delete key. seqNo is taken as a String, as every key
      * value in this class is.
      */
     public void deleteBranchremark(UserInfo user,String branchCode,String seqNo) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("branchCode",branchCode);
        k.addKey("seqNo",seqNo);
        new BranchremarkDAO(user).delete(k);
     }

     /**
      * tempPolicyNo and contract form the key. deleteNbrider uses the same two fields in the same
      * order.
      */
     public NbriderBean getNbriderByContract(UserInfo user,String tempPolicyNo,String contract) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        k.addKey("contract",contract);
        return (NbriderBean) new NbriderDAO(user).equal(k);
     }
     
     /**
      * Reuses getNbriderByContract for the lookup. It converts the bean with
      * NbriderRecord.getRecord only when a bean came back, and a null stays null.
      */
     public Record getNbriderRecordByContract(UserInfo user,String tempPolicyNo,String contract) throws Exception{
        NbriderBean bean = getNbriderByContract(user,tempPolicyNo, contract);
        if(bean==null)return null;
        else return NbriderRecord.getRecord(bean);
     }

      /**
       * Keyed by tempPolicyNo alone. deleteNbguardian and updateNbguardian use the same single
       * field.
       */
      public NbguardianBean getNbguardianByTempPolicyNo(UserInfo user,String tempPolicyNo) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        return (NbguardianBean) new NbguardianDAO(user).equal(k);
     }
      
      /**
       * Delegates to getNbguardianByTempPolicyNo, so both methods always use the same key. A null
       * bean is returned as null rather than passed to NbguardianRecord.getRecord.
       */
      public Record getNbguardianRecordByTempPolicyNo(UserInfo user,String tempPolicyNo) throws Exception{
        NbguardianBean bean = getNbguardianByTempPolicyNo(user,tempPolicyNo);
        if(bean==null)return null;
        else return NbguardianRecord.getRecord(bean);
     }

      /**
       * Keyed by branchCode alone. This matches the keys of updateBranchpayment and
       * deleteBranchpayment.
       */
      public BranchpaymentBean getBranchpaymentByBranchCode(UserInfo user,String branchCode) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("branchCode",branchCode);
        return (BranchpaymentBean) new BranchpaymentDAO(user).equal(k);
      }

      /**
       * Inserts the payment bean with no key. Its branchCode travels inside the bean.
       */
      public void insertBranchpayment(UserInfo user,BranchpaymentBean bean) throws Exception{
        new BranchpaymentDAO(user).insert(bean);

     }

      /**
       * Takes branchCode from oldBean, so the existing row is found by its current code.
       */
      public void updateBranchpayment(UserInfo user,BranchpaymentBean oldBean,BranchpaymentBean newBean) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("branchCode",oldBean.getBranchCode());
        new BranchpaymentDAO(user).update(oldBean, newBean, k);
     }

      /**
       * Deletes the branch payment row by the branchCode passed in, with no read first.
       */
      public void deleteBranchpayment(UserInfo user,String branchCode) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("branchCode",branchCode);
        new BranchpaymentDAO(user).delete(k);
     }
      
      
      /**
       * Keys on oldBean's tempPolicyNo with no key number. The update therefore goes through the
       * tempPolicyNo key even when the bean was first read by policyNo.
       */
      public void updateNbapplication(UserInfo user,NbapplicationBean oldBean,NbapplicationBean newBean) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",oldBean.getTempPolicyNo());
        new NbapplicationDAO(user).update(oldBean, newBean, k);
     }
      
      /**
       * Searches the insured table by idNo with key number 2. Lookups by tempPolicyNo on the same
       * DAO set no key number.
       */
      public NbinsuredBean getNbinsureByIDNo(UserInfo user,String idNo) throws Exception{                
        PrimaryKey k=new PrimaryKey();
        k.addKey("idNo",idNo);
        k.setKeyNumber(2);
        return (NbinsuredBean) new NbinsuredDAO(user).equal(k);        
    }
      
      /**
       * Repeats the tempPolicyNo lookup inline rather than calling getNbinsureByTempPolicyNo. It
       * then converts a non-null bean with NbinsuredRecord.getRecord.
       */
      public Record getNbinsureRecordByTemppolicyNo(UserInfo user,String tempPolicyNo)throws Exception{
          PrimaryKey k=new PrimaryKey();
          k.addKey("tempPolicyNo", tempPolicyNo);
          NbinsuredBean nbinsureBean = (NbinsuredBean)new NbinsuredDAO(user).equal(k);
          if(nbinsureBean == null) return null;
          else return NbinsuredRecord.getRecord(nbinsureBean);
          
      }

      /**
       * The key is oldBean's tempPolicyNo. This matches the key used by deleteNbinsured and the
       * tempPolicyNo lookups.
       */
      public void updateNbinsured(UserInfo user,NbinsuredBean oldBean,NbinsuredBean newBean) throws Exception{
            PrimaryKey k=new PrimaryKey();
            k.addKey("tempPolicyNo",oldBean.getTempPolicyNo());
            new NbinsuredDAO(user).update(oldBean, newBean, k);
     }
      
      /**
       * Inserts the insured bean with no key. Its tempPolicyNo is carried inside the bean.
       */
      public void insertNbinsured(UserInfo user,NbinsuredBean bean) throws Exception{
        new NbinsuredDAO(user).insert(bean);
     }
      
      /**
       * Keyed by tempRpNo alone. updateBanktemprp and deleteBanktemprp build the same key.
       */
      public BanktemprpBean getBanktemprpByTempRpNo(UserInfo user,String tempRpNo) throws Exception{
          PrimaryKey k=new PrimaryKey();
          k.addKey("tempRpNo",tempRpNo);
          return (BanktemprpBean) new BanktemprpDAO(user).equal(k);
      }
      
      /**
       * Inserts the bean with no separate key.
       */
      public void insertBanktemprp(UserInfo user,BanktemprpBean bean) throws Exception{
          new BanktemprpDAO(user).insert(bean);
      }
      
      /**
       * Takes tempRpNo from oldBean, so newBean's tempRpNo does not affect which row is addressed.
       */
      public void updateBanktemprp(UserInfo user,BanktemprpBean oldBean,BanktemprpBean newBean) throws Exception{
          PrimaryKey k=new PrimaryKey();
          k.addKey("tempRpNo",oldBean.getTempRpNo());
          new BanktemprpDAO(user).update(oldBean, newBean, k);
      }
      
      /**
       * Uses a three-part key of tempPolicyNo, addressType and sequence, the same fields
       * deleteNbaddress uses. sequence is passed as a String, not a number.
       */
      public NbaddressBean getNbaddressBySequence(UserInfo user,String tempPolicyNo,String addressType,String sequence) throws Exception{
          PrimaryKey k=new PrimaryKey();
          k.addKey("tempPolicyNo",tempPolicyNo);
          k.addKey("addressType",addressType);
          k.addKey("sequence",sequence);
          return (NbaddressBean) new NbaddressDAO(user).equal(k);
      }
      
      /**
       * Inserts the address bean with no key. Its three key fields are carried in the bean.
       */
      public void insertNbaddress(UserInfo user,NbaddressBean bean) throws Exception{
          new NbaddressDAO(user).insert(bean);
      }
     
      /**
       * Deletes by tempPolicyNo alone, the same single-field key that the guardian lookup and
       * updateNbguardian use.
       */
      public void deleteNbguardian(UserInfo user,String tempPolicyNo) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        new NbguardianDAO(user).delete(k);
      } 
      
     /**
      * Inserts a guardian bean through a new NbguardianDAO with no key.
      */
     public void insertNbguardian(UserInfo user,NbguardianBean bean) throws Exception{
          new NbguardianDAO(user).insert(bean);
      }
      
      /**
       * Mirrors updatePrefer's key of employeeID, branchCode and startDate with key number 2. The
       * caller supplies all three values directly instead of through a bean.
       */
      public void deletePrefer(UserInfo user,String employeeID,String branchCode,String startDate) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("employeeID",employeeID);
        k.addKey("branchCode",branchCode);
        k.addKey("startDate",startDate);
        k.setKeyNumber(2);
        new PreferDAO(user).delete(k);
      } 
             
      /**
       * Inserts a prefer bean with no key. Its employeeID, branchCode and startDate live inside
       * the bean.
       */
      public void insertPrefer(UserInfo user,PreferBean bean) throws Exception{
          new PreferDAO(user).insert(bean);
      }
      
      /**
       * Inserts into Preferleaved, which getPreferleavedByEmployeeID further down reads by
       * employeeID.
       */
      public void insertPreferleaved(UserInfo user,PreferleavedBean bean) throws Exception{
          new PreferleavedDAO(user).insert(bean);
      }
      
      /**
       * Deletes one rider by tempPolicyNo and contract, the same pair getNbriderByContract looks
       * up.
       */
      public void deleteNbrider(UserInfo user,String tempPolicyNo,String contract) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        k.addKey("contract",contract);
        new NbriderDAO(user).delete(k);
      }  
      
      /**
       * Keyed by regionCode alone. This matches updateRegion and deleteRegion.
       */
      public RegionBean getRegionByRegionCode(UserInfo user,String regionCode) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("regionCode", regionCode);
          return (RegionBean) new RegionDAO(user).equal(k);
      }
   
      /**
       * Inserts the region bean with no key.
       */
      public void insertRegion(UserInfo user,RegionBean bean) throws Exception{
          new RegionDAO(user).insert(bean);
      }
 
      /**
       * Takes regionCode from oldBean, so a code change in newBean still finds the old row.
       */
      public void updateRegion(UserInfo user,RegionBean oldBean,RegionBean newBean) throws Exception{
          PrimaryKey k  = new PrimaryKey();
          k.addKey("regionCode", oldBean.getRegionCode()); 
          new RegionDAO(user).update(oldBean, newBean, k);
      }
      
      /**
       * Deletes the region by code. Branches that carry this regionCode are not touched by this
       * method.
       */
      public void deleteRegion(UserInfo user,String regionCode) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("regionCode", regionCode);
          new RegionDAO(user).delete(k);
      }
      
      /**
       * Searches by newBranch with key number 1. The IPAddress methods below use key number 2, so
       * Branchmap is read through two different keys.
       */
      public BranchmapBean getBranchmapByNewBranch(UserInfo user,String newBranch) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("newBranch", newBranch);
          k.setKeyNumber(1);
          return (BranchmapBean) new BranchmapDAO(user).equal(k);
      }
      
      /**
       * Searches by IPAddress with key number 2. updateBranchmap and deleteBranchmap build exactly
       * the same key.
       */
      public BranchmapBean getBranchmapByIPAddress(UserInfo user,String IPAddress) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("IPAddress", IPAddress);
          k.setKeyNumber(2);
          return (BranchmapBean) new BranchmapDAO(user).equal(k);
      }
      
      /**
       * Inserts a branch map bean with no key.
       */
      public void insertBranchmap(UserInfo user,BranchmapBean bean) throws Exception{
          new BranchmapDAO(user).insert(bean);
      }
      
      /**
       * Updates through the IPAddress key with number 2, taken from oldBean. No method here
       * updates by newBranch.
       */
      public void updateBranchmap(UserInfo user,BranchmapBean oldBean,BranchmapBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("IPAddress", oldBean.getIPAddress());
          k.setKeyNumber(2);
          new BranchmapDAO(user).update(oldBean, newBean, k);
      }
      
      /**
       * Deletes by IPAddress with key number 2, the same key getBranchmapByIPAddress uses.
       */
      public void deleteBranchmap(UserInfo user,String IPAddress) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("IPAddress", IPAddress);
          k.setKeyNumber(2);
          new BranchmapDAO(user).delete(k);
      }
    
      /**
       * Inserts a rider bean. Its tempPolicyNo and contract are carried inside the bean.
       */
      public void insertNbrider(UserInfo user,NbriderBean bean) throws Exception{
          new NbriderDAO(user).insert(bean);
      }
      
      /**
       * Inserts a link payment row. This insert and the cheque, bank-transfer and credit inserts
       * that follow each build their own DAO and take no key.
       */
      public void insertLinkPayment(UserInfo user,LinkPaymentBean bean) throws Exception{
          new LinkPaymentDAO(user).insert(bean);
      }
      
      /**
       * Inserts a cheque bean through a new ChequeDAO.
       */
      public void insertCheque(UserInfo user,ChequeBean bean) throws Exception{
          new ChequeDAO(user).insert(bean);
      }
      
      /**
       * Inserts a bank transfer bean through a new BanktransferDAO.
       */
      public void insertBanktransfer(UserInfo user,BanktransferBean bean) throws Exception{
          new BanktransferDAO(user).insert(bean);
      }
      
      /**
       * Inserts a credit bean through a new CreditDAO.
       */
      public void insertCredit(UserInfo user,CreditBean bean) throws Exception{
          new CreditDAO(user).insert(bean);
      }
      
      /**
       * Uses a five-field key in the order tempPolicyNo, addressType, sequence, phoneType,
       * phoneSeq. The first three match the Nbaddress key, so a phone row carries the full address
       * key plus two fields of its own.
       */
      public NbtelephoneBean getNbtelephoneByPhoneSeq(UserInfo user,String tempPolicyNo,String addressType,String sequence,String phoneType,
              String phoneSeq) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("tempPolicyNo", tempPolicyNo);
          k.addKey("addressType", addressType);
          k.addKey("sequence", sequence);
          k.addKey("phoneType", phoneType);
          k.addKey("phoneSeq", phoneSeq);
          return (NbtelephoneBean) new NbtelephoneDAO(user).equal(k);
      }
      
      /**
       * Keyed by userName alone. updateCurrentsession and deleteCurrentsession build the same key.
       */
      public CurrentSessionBean getCurrentsessionByUserName(UserInfo user,String userName) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("userName", userName);
          return (CurrentSessionBean) new CurrentSessionDAO(user).equal(k);
      }
      
      /**
       * Inserts a session bean with no key. Its userName is carried inside the bean.
       */
      public void insertCurrentsession(UserInfo user,CurrentSessionBean bean) throws Exception{
          new CurrentSessionDAO(user).insert(bean);
      }

      /**
       * Takes userName from oldBean, so the row is found by the name it was stored under.
       */
      public void updateCurrentsession(UserInfo user,CurrentSessionBean oldBean,CurrentSessionBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("userName", oldBean.getUserName());
          new CurrentSessionDAO(user).update(oldBean, newBean, k);
      }
      
      /**
       * Deletes the session by userName, with no read first.
       */
      public void deleteCurrentsession(UserInfo user,String userName) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("userName", userName);
          new CurrentSessionDAO(user).delete(k);
      }

      /**
       * Removes only the Nbapplication row. The insured, rider, guardian, address, telephone and
       * other Nb rows for the same tempPolicyNo each have their own delete here and are left alone
       * by this call.
       */
      public void deleteNbapplication(UserInfo user,String tempPolicyNo) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        new NbapplicationDAO(user).delete(k);
      }

      /**
       * Deletes the insured row by tempPolicyNo alone, the same key used by updateNbinsured.
       */
      public void deleteNbinsured(UserInfo user,String tempPolicyNo) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        new NbinsuredDAO(user).delete(k);
      }

      /**
       * Keys on tempPolicyNo, type and sequence. deleteNbperson and deleteNbdependent build the
       * same three field names against their own DAOs.
       */
      public void deleteNborganization(UserInfo user,String tempPolicyNo,String type,String sequence) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        k.addKey("type",type);
        k.addKey("sequence",sequence);
        new NborganizationDAO(user).delete(k);
      }

      /**
       * Uses the same three-field shape as deleteNborganization, but the call goes to NbpersonDAO.
       */
      public void deleteNbperson(UserInfo user,String tempPolicyNo,String type,String sequence) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        k.addKey("type",type);
        k.addKey("sequence",sequence);
        new NbpersonDAO(user).delete(k);
      }

      /**
       * Uses a two-field key of tempPolicyNo and sequence. deleteNbpayer uses the same shape.
       */
      public void deleteNbbeneficiary(UserInfo user,String tempPolicyNo,String sequence) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        k.addKey("sequence",sequence);
        new NbbeneficiaryDAO(user).delete(k);
      }

      /**
       * Deletes one payer by tempPolicyNo and sequence.
       */
      public void deleteNbpayer(UserInfo user,String tempPolicyNo,String sequence) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        k.addKey("sequence",sequence);
        new NbpayerDAO(user).delete(k);
      }

      /**
       * Deletes by the same three fields getNbaddressBySequence uses. Telephone rows that share
       * this address prefix are not removed here.
       */
      public void deleteNbaddress(UserInfo user,String tempPolicyNo,String addressType,String sequence) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        k.addKey("addressType",addressType);
        k.addKey("sequence",sequence);
        new NbaddressDAO(user).delete(k);
      }

      /**
       * Uses the same five fields in the same order as getNbtelephoneByPhoneSeq.
       */
      public void deleteNbtelephone(UserInfo user,String tempPolicyNo,String addressType,String sequence,String phoneType,String phoneSeq) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        k.addKey("addressType",addressType);
        k.addKey("sequence",sequence);
        k.addKey("phoneType",phoneType);
        k.addKey("phoneSeq",phoneSeq);
        new NbtelephoneDAO(user).delete(k);
      }

      /**
       * Here the second key field is named personType, whereas Nbperson, Nborganization and
       * Nbdependent name it type.
       */
      public void deleteNbpreviousname(UserInfo user,String tempPolicyNo,String personType,String sequence) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        k.addKey("personType",personType);
        k.addKey("sequence",sequence);
        new NbpreviousnameDAO(user).delete(k);
      }

      /**
       * Deletes the underwrite row by tempPolicyNo alone.
       */
      public void deleteNbunderwrite(UserInfo user,String tempPolicyNo) throws Exception{
        PrimaryKey k=new PrimaryKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        new NbunderwriteDAO(user).delete(k);
      }

      /**
       * Inserts a previous name bean with no key.
       */
      public void insertNbpreviousname(UserInfo user,NbpreviousnameBean bean)throws Exception{
          new NbpreviousnameDAO(user).insert(bean);
      }
      
      /**
       * Inserts a telephone bean. Its five key fields are carried inside the bean.
       */
      public void insertNbtelephone(UserInfo user,NbtelephoneBean bean) throws Exception{
          new NbtelephoneDAO(user).insert(bean);
      }

      /**
       * Inserts a payer bean with no key.
       */
      public void insertNbpayer(UserInfo user,NbpayerBean bean)throws Exception{
          new NbpayerDAO(user).insert(bean);
      }

      /**
       * Inserts a beneficiary bean with no key.
       */
      public void insertNbbeneficiary(UserInfo user,NbbeneficiaryBean bean) throws Exception{
          new NbbeneficiaryDAO(user).insert(bean);
      }
      
      /**
       * Inserts a person bean with no key.
       */
      public void insertNbperson(UserInfo user,NbpersonBean bean)throws Exception{
          new NbpersonDAO(user).insert(bean);
      }
      
      /**
       * Inserts an organization bean with no key.
       */
      public void insertNborganization(UserInfo user,NborganizationBean bean)throws Exception{
          new NborganizationDAO(user).insert(bean);
      }

      /**
       * Inserts an application bean. Later lookups can reach it by tempPolicyNo, or by policyNo
       * with key number 3.
       */
      public void insertNbapplication(UserInfo user,NbapplicationBean bean) throws Exception{
          new NbapplicationDAO(user).insert(bean);
      }
      
      /**
       * Declares the DAO as DAOInterface, as the Record lookups do. Only equal is called, so the
       * declared type does not change the result.
       */
      public LinkPaymentBean getLinkPaymentByTempRpNo(UserInfo user,String tempRpNo) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("tempRpNo",tempRpNo);
          DAOInterface dao = new LinkPaymentDAO(user);
          return (LinkPaymentBean) dao.equal(key);
      }

      /**
       * Takes tempRpNo from oldBean, the same field getLinkPaymentByTempRpNo looks up.
       */
      public void updateLinkPayment(UserInfo user,LinkPaymentBean oldBean, LinkPaymentBean newBean)throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("tempRpNo",oldBean.getTempRpNo());  
          new LinkPaymentDAO(user).update(oldBean, newBean, key);
      }
      
      /**
       * Searches by position with key number 1. The DAO is held as SellerpositionDAO rather than
       * DAOInterface.
       */
      public SellerpositionBean getSellerpositionByPosition(UserInfo user,String position) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("position",position);       
          key.setKeyNumber(1);
          SellerpositionDAO dao = new SellerpositionDAO(user);
          return (SellerpositionBean) dao.equal(key);        
      }
      
      /**
       * Inserts a seller position bean with no key.
       */
      public void insertSellerposition(UserInfo user,SellerpositionBean bean)throws Exception{
          new SellerpositionDAO(user).insert(bean);
      }
      
      /**
       * Keyed by sectionCode alone. deleteSection builds the same key.
       */
      public SectionBean getSectionBySectionCode(UserInfo user,String sectionCode)throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("sectionCode",sectionCode);
          SectionDAO dao = new SectionDAO(user);
          return (SectionBean)dao.equal(key);
      }
      
      /**
       * Inserts a section bean with no key.
       */
      public void insertSection(UserInfo user,SectionBean bean)throws Exception{
          new SectionDAO(user).insert(bean);
      }
      
      /**
       * Deletes only the Section row. Controlbranch and Organization rows for the same sectionCode
       * have their own delete methods.
       */
      public void deleteSection(UserInfo user,String sectionCode) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("sectionCode",sectionCode);
          new SectionDAO(user).delete(k);
      }
      
      /**
       * Inserts a control branch bean with no key.
       */
      public void insertControlbranch(UserInfo user,ControlbranchBean bean)throws Exception{
          new ControlbranchDAO(user).insert(bean);
      }
      
      /**
       * Keyed by sectionCode alone, the same field used by deleteControlbranch.
       */
      public ControlbranchBean getControlbranchBysectionCode(UserInfo user,String sectionCode)throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("sectionCode",sectionCode);
          ControlbranchDAO dao = new ControlbranchDAO(user);
          return (ControlbranchBean)dao.equal(key);
      }
      
      /**
       * Deletes the control branch row by sectionCode.
       */
      public void deleteControlbranch(UserInfo user,String sectionCode)throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("sectionCode",sectionCode);
          new ControlbranchDAO(user).delete(k);
      }
      
      /**
       * Inserts into Logtlnotcomplete. No method here reads, updates or deletes that table.
       */
      public void insertLogtlnotcomplete(UserInfo user,LogtlnotcompleteBean bean) throws Exception{
          new LogtlnotcompleteDAO(user).insert(bean);
      }
      
      /**
       * Deletes the Tlapplication row by customerID. The file and Tl tables that also key on
       * customerID are cleared by their own delete methods further down.
       */
      public void deleteTlapplication(UserInfo user,String customerID) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",customerID);
          new TlapplicationDAO(user).delete(k);
      }
      
      /**
       * Deletes by tempRpNo, the same key used by getBanktemprpByTempRpNo and updateBanktemprp.
       */
      public void deleteBanktemprp(UserInfo user,String tempRpNo) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("tempRpNo",tempRpNo);
          new BanktemprpDAO(user).delete(k);
      }
      
      /**
       * Uses the same three fields as deletePay_dsubmit, but applies them to Pay_cdsubmitDAO.
       */
      public void deletePay_cdsubmit(UserInfo user,String submitNo,String rpNo,String sequenceRpno) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("submitNo",submitNo);
          k.addKey("rpNo",rpNo);
          k.addKey("sequenceRpno",sequenceRpno);
          
          new Pay_cdsubmitDAO(user).delete(k);
  }
      
      /**
       * Keyed by employeeID alone. updatePosition builds the same key from oldBean.
       */
      public PositionBean getPositionByEmployeeID(UserInfo user,String employeeID) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("employeeID",employeeID);
          PositionDAO dao = new PositionDAO(user);
          return (PositionBean)dao.equal(k);
      }        
      
      /**
       * Takes employeeID from oldBean, so the existing position row is found by its current
       * employee.
       */
      public void updatePosition(UserInfo user,PositionBean oldBean,PositionBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("employeeID",oldBean.getEmployeeID());
          new PositionDAO(user).update(oldBean, newBean, k);
      }
      
      /**
       * Inserts a position bean with no key.
       */
      public void insertPosition(UserInfo user,PositionBean bean) throws Exception{
          new PositionDAO(user).insert(bean);
      }
      
      /**
       * Removes one transfer plan, keyed by employeeID plus a transferDate passed as a String.
       */
      public void daleteTransferPlan(UserInfo user,String employeeID,String transferDate) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("employeeID",employeeID);
          k.addKey("transferDate",transferDate);
          new TransferPlanDAO(user).delete(k);
      }
      
      /**
       * Inserts a transfer plan bean with no key.
       */
      public void inserttransferPlan(UserInfo user,TransferPlanBean bean) throws Exception{
          new TransferPlanDAO(user).insert(bean);
      }
      
      /**
       * Uses a two-field key of tempPolicyNo and proID. updateReceivepro and the delete below
       * build the same pair.
       */
      public ReceiveproBean getReceivepro(UserInfo user,String tempPolicyNo,String proID) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("tempPolicyNo",tempPolicyNo);
          k.addKey("proID",proID);
          return (ReceiveproBean) new ReceiveproDAO(user).equal(k);
      }
      
      /**
       * Inserts a receivepro bean with no key.
       */
      public void insertReceivepro(UserInfo user,ReceiveproBean bean)throws Exception{
          new ReceiveproDAO(user).insert(bean);
      }
      
      /**
       * Reads both key fields from oldBean. A newBean with a different proID still updates the row
       * stored under the old proID.
       */
      public void updateReceivepro(UserInfo user,ReceiveproBean oldBean,ReceiveproBean newBean)throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("tempPolicyNo",oldBean.getTempPolicyNo());
          k.addKey("proID",oldBean.getProID());
          new ReceiveproDAO(user).update(oldBean, newBean, k);
      }
      
      /**
       * Deletes by tempPolicyNo and proID passed directly.
       */
      public void daleteReceivepro(UserInfo user,String tempPolicyNo,String proID) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("tempPolicyNo",tempPolicyNo);
          k.addKey("proID",proID);
          new ReceiveproDAO(user).delete(k);
      }
      
      /**
       * Keyed by sectionCode alone. This matches updateOrganization and the organization delete
       * below.
       */
      public OrganizationBean getOrganizationBySectionCode(UserInfo user,String sectionCode)throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("sectionCode",sectionCode);  
          OrganizationDAO dao = new OrganizationDAO(user);
          return (OrganizationBean)dao.equal(key);
      }
      
      /**
       * Inserts an organization bean with no key.
       */
      public void insertOrganization(UserInfo user,OrganizationBean bean) throws Exception{
          new OrganizationDAO(user).insert(bean);
      }
      
      /**
       * Takes sectionCode from oldBean, so a code change in newBean does not redirect the update.
       */
      public void updateOrganization(UserInfo user,OrganizationBean oldBean,OrganizationBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("sectionCode",oldBean.getSectionCode());
          new OrganizationDAO(user).update(oldBean, newBean, k);
      }
      
      /**
       * Deletes only the Organization row for sectionCode. It is independent of Section and
       * Controlbranch.
       */
      public void daleteOrganization(UserInfo user,String sectionCode) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("sectionCode",sectionCode);
          new OrganizationDAO(user).delete(k);
      }
      
      /**
       * Inserts a staff history bean. No method here reads, updates or deletes that table.
       */
      public void insertStaffhistory(UserInfo user,StaffhistoryBean bean) throws Exception{
          new StaffhistoryDAO(user).insert(bean);
      }
      
      /**
       * Uses a key of employeeID plus updateSequence. updateStaffmove builds the same two fields
       * from oldBean.
       */
      public StaffmoveBean getStaffmoveByUpdateSequence(UserInfo user,String employeeID,String updateSequence) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("employeeID",employeeID);
          key.addKey("updateSequence",updateSequence);    
          StaffmoveDAO dao = new StaffmoveDAO(user);
          return (StaffmoveBean)dao.equal(key);
      }
      
      /**
       * Inserts a staff move bean with no key.
       */
      public void insertStaffmove(UserInfo user,StaffmoveBean bean) throws Exception{
          new StaffmoveDAO(user).insert(bean);
      }
      
      /**
       * Locates the row through oldBean's employeeID and updateSequence.
       */
      public void updateStaffmove(UserInfo user,StaffmoveBean oldBean,StaffmoveBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("employeeID", oldBean.getEmployeeID());
          k.addKey("updateSequence", oldBean.getUpdateSequence());
          new StaffmoveDAO(user).update(oldBean, newBean,k);
      }
      
      /**
       * Inserts a staff job bean. Its employeeID and sequence travel inside the bean.
       */
      public void insertStaffjob(UserInfo user,StaffjobBean bean) throws Exception{
          new StaffjobDAO(user).insert(bean);
      }
      
      /**
       * Reads employeeID and sequence from oldBean, so both old values pick the row.
       */
      public void updateStaffjob(UserInfo user,StaffjobBean oldBean,StaffjobBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("employeeID", oldBean.getEmployeeID());
          k.addKey("sequence", oldBean.getSequence());
          new StaffjobDAO(user).update(oldBean,newBean,k);
      }
      
      /**
       * Inserts a staff comment bean with no key.
       */
      public void insertStaffcomment(UserInfo user,StaffcommentBean bean) throws Exception{
          new StaffcommentDAO(user).insert(bean);
      }

      /**
       * Adds lineNo to employeeID and sequence. All three are read from oldBean, so each line is
       * addressed separately.
       */
      public void updateStaffcomment(UserInfo user,StaffcommentBean oldBean,StaffcommentBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("employeeID", oldBean.getEmployeeID());
          k.addKey("sequence", oldBean.getSequence());
          k.addKey("lineNo",oldBean.getLineNo());
          new StaffcommentDAO(user).update(oldBean, newBean, k);
      }
   
       public static void main(String[] args){

       }

       /**
        * Inserts an underwrite bean. deleteNbunderwrite removes it by tempPolicyNo.
        */
       public void insertNbunderwrite(UserInfo user,NbunderwriteBean bean) throws Exception{
           new NbunderwriteDAO(user).insert(bean);
       }
       
       /**
        * Keyed by customerID alone. updateTlapplication and deleteTlapplication build the same
        * key.
        */
       public TlapplicationBean getTlapplicationByCustomerID(UserInfo user,String customerID) throws Exception{
           PrimaryKey k=new PrimaryKey();
           k.addKey("customerID", customerID);
           return (TlapplicationBean) new TlapplicationDAO(user).equal(k);
       }

   /**
    * Uses customerID, personType and sequence. getAddressfileBySequence and updateAddressfile use
    * the same three fields.
    */
   public void deleteAddressfile(UserInfo user,String customerID,String personType,String sequence) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("personType",personType);
        key.addKey("sequence",sequence);
        new AddressfileDAO(user).delete(key);
      }
      
   /**
    * Deletes the application file row by customerID alone.
    */
   public void deleteApplicationfile(UserInfo user,String customerID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        new ApplicationfileDAO(user).delete(key);
      }  
   
   /**
    * Uses customerID and sequence, the same two fields updateBeneficiary reads from oldBean.
    */
   public void deleteBeneficiary(UserInfo user,String customerID,String sequence) throws Exception{
        PrimaryKey k = new PrimaryKey();
        k.addKey("customerID",customerID);
        k.addKey("sequence",sequence);
        new BeneficiaryDAO(user).delete(k);
      }
   
   /**
    * Uses customerID and personType, then addressType third, where the address file delete uses
    * sequence.
    */
   public void deleteTladdress(UserInfo user,String customerID,String personType,String addressType) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("personType",personType);
        key.addKey("addressType",addressType);
        new TladdressDAO(user).delete(key);
      }

   /**
    * Deletes one career row by customerID and sequence.
    */
   public void deleteCareer(UserInfo user,String customerID,String sequence) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("sequence",sequence);
        new CareerDAO(user).delete(key);
      }
   
   /**
    * Keys on customerID and personType, the same fields getPreviousnameByPersonType looks up.
    */
   public void deletePreviousname(UserInfo user,String customerID,String personType) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("personType",personType);
        new PreviousnameDAO(user).delete(key);
      }
   
   /**
    * Uses the same three fields as getPolicyhistoryBySequence and updatePolicyhistory.
    */
   public void deletePolicyhistory(UserInfo user,String customerID,String personType,String sequence) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("personType",personType);
        key.addKey("sequence",sequence);
        new PolicyhistoryDAO(user).delete(key);
      }
   
   /**
    * Keys on customerID and riderType, the same pair getRiderByRiderType uses.
    */
   public void deleteRider(UserInfo user,String customerID,String riderType) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("riderType",riderType);
        new RiderDAO(user).delete(key);
      }
   
   /**
    * customerID is the whole key, as it is for the other single-field deletes in this group.
    */
   public void deleteTlpayer(UserInfo user,String customerID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        new TlpayerDAO(user).delete(key);
      }
   
   /**
    * Deletes the religion detail row by customerID alone.
    */
   public void deleteReligiondet(UserInfo user,String customerID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        new ReligiondetDAO(user).delete(key);
      }
   
   /**
    * Deletes the insure history row by customerID alone.
    */
   public void deleteInsurehistory(UserInfo user,String customerID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        new InsurehistoryDAO(user).delete(key);
      }
   
   /**
    * Deletes the reject history row by customerID alone.
    */
   public void deleteRejecthistory(UserInfo user,String customerID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        new RejecthistoryDAO(user).delete(key);
      }
   
   /**
    * Deletes the weight change row by customerID alone.
    */
   public void deleteWeightchange(UserInfo user,String customerID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        new WeightchangeDAO(user).delete(key);
      }
   
   /**
    * Deletes the mental detail row by customerID alone.
    */
   public void deleteMentaldetail(UserInfo user,String customerID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        new MentaldetailDAO(user).delete(key);
      }
   
   /**
    * Uses the same three fields as getMedicalhistoryBySequence and updateMedicalhistory.
    */
   public void deleteMedicalhistory(UserInfo user,String customerID,String personType,String sequence) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("personType",personType);
        key.addKey("sequence",sequence);
        new MedicalhistoryDAO(user).delete(key);
      }
   
   /**
    * Uses the same three fields as getDependentBySequence and updateDependent.
    */
   public void deleteDependent(UserInfo user,String customerID,String personType,String sequence) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("personType",personType);
        key.addKey("sequence",sequence);
        new DependentDAO(user).delete(key);
      }
   
   /**
    * Deletes by customerID, the same key getDirectdebitByCustomerID and updateDirectdebit use.
    */
   public void deleteDirectdebit(UserInfo user,String customerID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        new DirectdebitDAO(user).delete(key);
      }
   
   /**
    * Deletes by customerID, the same key the payout option lookup and update use.
    */
   public void deletePayoutoption(UserInfo user,String customerID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        new PayoutoptionDAO(user).delete(key);
      }

   /**
    * changeDate and changeTime are passed as Strings and join customerID to form a three-field
    * key.
    */
   public void deleteAppdetail(UserInfo user,String customerID,String changeDate,String changeTime) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("changeDate",changeDate);
        key.addKey("changeTime",changeTime);
        new AppdetailDAO(user).delete(key);
      }
   
   /**
    * Deletes by customerID and personType, the same pair getOccupationByPersonType looks up.
    */
   public void deleteOccupation(UserInfo user,String customerID,String personType) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("personType",personType);
        new OccupationDAO(user).delete(key);
      }
   
    /**
     * Keys on customerID and emailType.
     */
    public void deleteAppemail(UserInfo user,String customerID,String emailType) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("emailType",emailType);
        new AppemailDAO(user).delete(key);
      }
    
    /**
     * Keys on customerID and paymentType.
     */
    public void deleteTlpayment(UserInfo user,String customerID,String paymentType) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("paymentType",paymentType);
        new TlpaymentDAO(user).delete(key);
      }
    
    /**
     * Uses the Nb-side key of tempPolicyNo, type and sequence rather than customerID, following
     * deleteNbperson's shape.
     */
    public void deleteNbdependent(UserInfo user,String tempPolicyNo,String type,String sequence) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("tempPolicyNo",tempPolicyNo);
        key.addKey("type",type);
        key.addKey("sequence",sequence);
        new NbdependentDAO(user).delete(key);
      }
    
    /**
     * Names the third field seqNo rather than sequence, as deleteWitness does.
     */
    public void deleteTlinsured(UserInfo user,String customerID,String personType,String seqNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("personType",personType);
        key.addKey("seqNo",seqNo);
        new TlinsuredDAO(user).delete(key);
      }
    
    /**
     * Deletes by customerID, the key that getGuardianByCustomerID and updateGuardian use.
     */
    public void deleteGuardian(UserInfo user,String customerID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        new GuardianDAO(user).delete(key);
      }
    
    /**
     * Deletes by customerID, the key that getPayerByCustomerID and updatePayer use.
     */
    public void deletePayer(UserInfo user,String customerID) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        new PayerDAO(user).delete(key);
      }
    
    /**
     * Uses customerID and seqNo, the same pair as getWitnessBySeqNo and updateWitness.
     */
    public void deleteWitness(UserInfo user,String customerID,String seqNo) throws Exception{
        PrimaryKey key = new PrimaryKey();
        key.addKey("customerID",customerID);
        key.addKey("seqNo",seqNo);
        new WitnessDAO(user).delete(key);
      }
    
      /**
       * Keyed by employeeID alone against Preferleaved, which insertPreferleaved writes.
       */
      public PreferleavedBean getPreferleavedByEmployeeID(UserInfo user,String employeeID) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("employeeID",employeeID);
          return (PreferleavedBean) new PreferleavedDAO(user).equal(k);
      }
      
      /**
       * Sets key number 0 explicitly, where the other three-field lookups leave it unset. The
       * three fields match deleteAddressfile's key.
       */
      public AddressfileBean getAddressfileBySequence(UserInfo user,String customerID,String personType,String sequence) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);
          key.addKey("personType",personType);
          key.addKey("sequence",sequence);
          key.setKeyNumber(0);
          DAOInterface dao = new AddressfileDAO(user);
          return (AddressfileBean) dao.equal(key);        
      }
      
      /**
       * Inserts an address file bean with no key.
       */
      public void insertAddressfile(UserInfo user,AddressfileBean bean) throws Exception{
          new AddressfileDAO(user).insert(bean);
      }
      
      /**
       * Inserts an appdetail bean. Its changeDate and changeTime are carried inside the bean.
       */
      public void insertAppdetail(UserInfo user,AppdetailBean bean) throws Exception{
          new AppdetailDAO(user).insert(bean);
      }
      
      /**
       * Inserts an email bean with no key.
       */
      public void insertAppemail(UserInfo user,AppemailBean bean) throws Exception{
          new AppemailDAO(user).insert(bean);
      }
      
      /**
       * Inserts an application file bean with no key.
       */
      public void insertApplicationfile(UserInfo user,ApplicationfileBean bean) throws Exception{
          new ApplicationfileDAO(user).insert(bean);
      }
      
      /**
       * Inserts a beneficiary bean with no key.
       */
      public void insertBeneficiary(UserInfo user,BeneficiaryBean bean) throws Exception{
          new BeneficiaryDAO(user).insert(bean);
      }
      
      /**
       * Inserts a career bean with no key.
       */
      public void insertCareer(UserInfo user,CareerBean bean) throws Exception{
          new CareerDAO(user).insert(bean);
      }
      
      /**
       * Inserts a dependent bean with no key.
       */
      public void insertDependent(UserInfo user,DependentBean bean) throws Exception{
          new DependentDAO(user).insert(bean);
      }
      
      /**
       * Inserts a direct debit bean with no key.
       */
      public void insertDirectdebit(UserInfo user,DirectdebitBean bean) throws Exception{
          new DirectdebitDAO(user).insert(bean);
      }
      
      /**
       * Inserts a guardian bean with no key.
       */
      public void insertGuardian(UserInfo user,GuardianBean bean) throws Exception{
          new GuardianDAO(user).insert(bean);
      }
      
      /**
       * Inserts an insure history bean with no key.
       */
      public void insertInsurehistory(UserInfo user,InsurehistoryBean bean) throws Exception{
          new InsurehistoryDAO(user).insert(bean);
      }
      
      /**
       * Inserts a medical history bean with no key.
       */
      public void insertMedicalhistory(UserInfo user,MedicalhistoryBean bean) throws Exception{
          new MedicalhistoryDAO(user).insert(bean);
      }
      
      /**
       * Inserts a mental detail bean with no key.
       */
      public void insertMentaldetail(UserInfo user,MentaldetailBean bean) throws Exception{
          new MentaldetailDAO(user).insert(bean);
      }

      /**
       * Keyed by oldBean's tempPolicyNo, the same single field that deleteNbguardian and the
       * guardian lookups use.
       */
      public void updateNbguardian(UserInfo user,NbguardianBean oldBean,NbguardianBean newBean) throws Exception{
          PrimaryKey k=new PrimaryKey();
          k.addKey("tempPolicyNo",oldBean.getTempPolicyNo());
          new NbguardianDAO(user).update(oldBean, newBean, k);
      }
      
      /**
       * Inserts an occupation bean with no key.
       */
      public void insertOccupation(UserInfo user,OccupationBean bean) throws Exception{
          new OccupationDAO(user).insert(bean);
      }
      
      /**
       * Inserts a payer bean with no key.
       */
      public void insertPayer(UserInfo user,PayerBean bean) throws Exception{
          new PayerDAO(user).insert(bean);
      }
      
      /**
       * Inserts a payout option bean with no key.
       */
      public void insertPayoutoption(UserInfo user,PayoutoptionBean bean) throws Exception{
          new PayoutoptionDAO(user).insert(bean);
      }
      
      /**
       * Inserts a policy history bean with no key.
       */
      public void insertPolicyhistory(UserInfo user,PolicyhistoryBean bean) throws Exception{
          new PolicyhistoryDAO(user).insert(bean);
      }
      
      /**
       * Inserts a previous name bean with no key.
       */
      public void insertPreviousname(UserInfo user,PreviousnameBean bean) throws Exception{
          new PreviousnameDAO(user).insert(bean);
      }
      
      /**
       * Inserts a reject history bean with no key.
       */
      public void insertRejecthistory(UserInfo user,RejecthistoryBean bean) throws Exception{
          new RejecthistoryDAO(user).insert(bean);
      }
      
      /**
       * Inserts a religion detail bean with no key.
       */
      public void insertReligiondet(UserInfo user,ReligiondetBean bean) throws Exception{
          new ReligiondetDAO(user).insert(bean);
      }
      
      /**
       * Inserts a rider bean with no key.
       */
      public void insertRider(UserInfo user,RiderBean bean) throws Exception{
          new RiderDAO(user).insert(bean);
      }
      
      /**
       * Inserts a Tladdress bean with no key.
       */
      public void insertTladdress(UserInfo user,TladdressBean bean) throws Exception{
          new TladdressDAO(user).insert(bean);
      }
      
      /**
       * Inserts a Tlapplication bean. It can later be read or removed by customerID.
       */
      public void insertTlapplication(UserInfo user,TlapplicationBean bean) throws Exception{
          new TlapplicationDAO(user).insert(bean);
      }
      
      /**
       * Inserts a Tlinsured bean with no key.
       */
      public void insertTlinsured(UserInfo user,TlinsuredBean bean) throws Exception{
          new TlinsuredDAO(user).insert(bean);
      }
      
      /**
       * Inserts a Tlpayer bean with no key.
       */
      public void insertTlpayer(UserInfo user,TlpayerBean bean) throws Exception{
          new TlpayerDAO(user).insert(bean);
      }
      
      /**
       * Inserts a Tlpayment bean with no key.
       */
      public void insertTlpayment(UserInfo user,TlpaymentBean bean) throws Exception{
          new TlpaymentDAO(user).insert(bean);
      }
      
      /**
       * Inserts a weight change bean with no key.
       */
      public void insertWeightchange(UserInfo user,WeightchangeBean bean) throws Exception{
          new WeightchangeDAO(user).insert(bean);
      }
      
      /**
       * Inserts a witness bean with no key.
       */
      public void insertWitness(UserInfo user,WitnessBean bean) throws Exception{
          new WitnessDAO(user).insert(bean);
      }
      
      /**
       * Takes customerID from oldBean, so the existing application row is found by its stored
       * customer.
       */
      public void updateTlapplication(UserInfo user,TlapplicationBean oldBean,TlapplicationBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());  
          new TlapplicationDAO(user).update(oldBean, newBean, k);
      }
      
      /**
       * Reads all three key fields from oldBean. getAddressfileBySequence also sets key number 0,
       * which this update does not set.
       */
      public void updateAddressfile(UserInfo user,AddressfileBean oldBean,AddressfileBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());  
          k.addKey("personType",oldBean.getPersonType());
          k.addKey("sequence",oldBean.getSequence());
          new AddressfileDAO(user).update(oldBean, newBean, k);
      }
      
        /**
         * Keyed by customerID alone, matching updateApplicationfile and deleteApplicationfile.
         */
        public ApplicationfileBean getApplicationfileByCustomerID(UserInfo user,String customerID) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);          
          DAOInterface dao = new ApplicationfileDAO(user);
          return (ApplicationfileBean) dao.equal(key);        
      }
           

      /**
       * Takes customerID from oldBean, and passes both beans on to ApplicationfileDAO.update.
       */
      public void updateApplicationfile(UserInfo user,ApplicationfileBean oldBean,ApplicationfileBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());  
          new ApplicationfileDAO(user).update(oldBean, newBean, k);
      }      
      
      /**
       * Looks up by customerID alone. updateBeneficiary and deleteBeneficiary add sequence to
       * their keys. equal yields one object, so this returns a single bean or null.
       */
      public BeneficiaryBean getBeneficiaryByCustomerID(UserInfo user,String customerID) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);        
          DAOInterface dao = new BeneficiaryDAO(user);
          return (BeneficiaryBean) dao.equal(key);        
      }
      
      /**
       * Reads customerID and sequence from oldBean, so both old values locate the row.
       */
      public void updateBeneficiary(UserInfo user,BeneficiaryBean oldBean,BeneficiaryBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());  
          k.addKey("sequence",oldBean.getSequence()); 
          new BeneficiaryDAO(user).update(oldBean, newBean, k);          
      }
      
      /**
       * Looks up by customerID, personType and sequence, the same fields updateDependent reads
       * from oldBean.
       */
      public DependentBean getDependentBySequence(UserInfo user,String customerID,String personType,String sequence) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);
          key.addKey("personType",personType);
          key.addKey("sequence",sequence);
          DAOInterface dao = new DependentDAO(user);
          return (DependentBean) dao.equal(key);
      }
      
      /**
       * All three key fields come from oldBean, and both beans go to DependentDAO.update.
       */
      public void updateDependent(UserInfo user,DependentBean oldBean,DependentBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());  
          k.addKey("personType",oldBean.getPersonType());
          k.addKey("sequence",oldBean.getSequence());
          new DependentDAO(user).update(oldBean, newBean, k);          
      }
      
      /**
       * Keyed by customerID alone, matching updateDirectdebit and deleteDirectdebit.
       */
      public DirectdebitBean getDirectdebitByCustomerID(UserInfo user,String customerID) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);
          DAOInterface dao = new DirectdebitDAO(user);
          return (DirectdebitBean) dao.equal(key);
      }
      
      /**
       * Takes customerID from oldBean before calling DirectdebitDAO.update.
       */
      public void updateDirectdebit(UserInfo user,DirectdebitBean oldBean,DirectdebitBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());          
          new DirectdebitDAO(user).update(oldBean, newBean, k);          
      }
      
      /**
       * Keyed by customerID alone, matching updateGuardian and deleteGuardian.
       */
      public GuardianBean getGuardianByCustomerID(UserInfo user,String customerID) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);
          DAOInterface dao = new GuardianDAO(user);
          return (GuardianBean) dao.equal(key);
      }
      
      /**
       * Takes customerID from oldBean, so the guardian row is found by its stored customer.
       */
      public void updateGuardian(UserInfo user,GuardianBean oldBean,GuardianBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());          
          new GuardianDAO(user).update(oldBean, newBean, k);          
      }
      
      /**
       * Looks up by customerID, personType and sequence, the same fields deleteMedicalhistory
       * uses.
       */
      public MedicalhistoryBean getMedicalhistoryBySequence(UserInfo user,String customerID,String personType,String sequence) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);
          key.addKey("personType",personType);
          key.addKey("sequence",sequence);
          DAOInterface dao = new MedicalhistoryDAO(user);
          return (MedicalhistoryBean)dao.equal(key);
      }
      
      /**
       * Reads all three key fields from oldBean before calling MedicalhistoryDAO.update.
       */
      public void updateMedicalhistory(UserInfo user,MedicalhistoryBean oldBean,MedicalhistoryBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());          
          k.addKey("personType",oldBean.getPersonType());
          k.addKey("sequence",oldBean.getSequence());
          new MedicalhistoryDAO(user).update(oldBean, newBean, k);          
      }
      
      /**
       * Looks up by customerID and personType, the pair deleteOccupation also uses.
       */
      public OccupationBean getOccupationByPersonType(UserInfo user,String customerID,String personType) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);          
          key.addKey("personType",personType);
          DAOInterface dao = new OccupationDAO(user);
          return (OccupationBean) dao.equal(key);
      }
      
      public void updateOccupation(UserInfo user,OccupationBean oldBean,OccupationBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());          
          new OccupationDAO(user).update(oldBean, newBean, k);          
      }
      
      /**
       * Keyed by customerID alone, matching updatePayer and deletePayer.
       */
      public PayerBean getPayerByCustomerID(UserInfo user,String customerID) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);
          DAOInterface dao = new PayerDAO(user);
          return (PayerBean) dao.equal(key);
      }
      
      /**
       * Takes customerID from oldBean before calling PayerDAO.update.
       */
      public void updatePayer(UserInfo user,PayerBean oldBean,PayerBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());          
          new PayerDAO(user).update(oldBean, newBean, k);          
      }
      
      /**
       * Keyed by customerID alone, matching updatePayoutoption and deletePayoutoption.
       */
      public PayoutoptionBean getPayoutoptionByCustomerID(UserInfo user,String customerID) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);
          DAOInterface dao = new PayoutoptionDAO(user);
          return (PayoutoptionBean) dao.equal(key);
      }
      
      /**
       * Takes customerID from oldBean before calling PayoutoptionDAO.update.
       */
      public void updatePayoutoption(UserInfo user,PayoutoptionBean oldBean,PayoutoptionBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());          
          new PayoutoptionDAO(user).update(oldBean, newBean, k);          
      }
      
      /**
       * Looks up by customerID, personType and sequence, the same fields updatePolicyhistory takes
       * from oldBean.
       */
      public PolicyhistoryBean getPolicyhistoryBySequence(UserInfo user,String customerID,String personType,String sequence) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);
          key.addKey("personType",personType);
          key.addKey("sequence",sequence);
          DAOInterface dao = new PolicyhistoryDAO(user);
          return (PolicyhistoryBean) dao.equal(key);
      }
      
      /**
       * All three key fields are read from oldBean, and both beans go to PolicyhistoryDAO.update.
       */
      public void updatePolicyhistory(UserInfo user,PolicyhistoryBean oldBean,PolicyhistoryBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());          
          k.addKey("personType",oldBean.getPersonType());
          k.addKey("sequence",oldBean.getSequence());
          new PolicyhistoryDAO(user).update(oldBean, newBean, k);          
      }
      
      /**
       * Looks up by customerID and personType, the pair deletePreviousname also uses.
       */
      public PreviousnameBean getPreviousnameByPersonType(UserInfo user,String customerID,String personType) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);   
          key.addKey("personType",personType);
          DAOInterface dao = new PreviousnameDAO(user);
          return (PreviousnameBean) dao.equal(key);
      }
      
      public void updatePreviousname(UserInfo user,PreviousnameBean oldBean,PreviousnameBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());          
          new PreviousnameDAO(user).update(oldBean, newBean, k);          
      }
      
      /**
       * Looks up by customerID and riderType, the pair deleteRider also uses.
       */
      public RiderBean getRiderByRiderType(UserInfo user,String customerID,String riderType) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);          
          key.addKey("riderType",riderType);
          DAOInterface dao = new RiderDAO(user);
          return (RiderBean) dao.equal(key);
      }
      
      public void updateRider(UserInfo user,RiderBean oldBean,RiderBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());          
          new RiderDAO(user).update(oldBean, newBean, k);          
      }
      
      /**
       * Looks up by customerID and seqNo, the same pair updateWitness and deleteWitness build.
       */
      public WitnessBean getWitnessBySeqNo(UserInfo user,String customerID,String seqNo) throws Exception{
          PrimaryKey key = new PrimaryKey();
          key.addKey("customerID",customerID);    
          key.addKey("seqNo",seqNo);
          DAOInterface dao = new WitnessDAO(user);
          return (WitnessBean) dao.equal(key);
      }
      
      /**
       * Reads customerID and seqNo from oldBean, so a witness is found by its stored sequence even
       * when newBean carries another.
       */
      public void updateWitness(UserInfo user,WitnessBean oldBean,WitnessBean newBean) throws Exception{
          PrimaryKey k = new PrimaryKey();
          k.addKey("customerID",oldBean.getCustomerID());    
          k.addKey("seqNo", oldBean.getSeqNo());
          new WitnessDAO(user).update(oldBean, newBean, k);          
      }
    
    
}

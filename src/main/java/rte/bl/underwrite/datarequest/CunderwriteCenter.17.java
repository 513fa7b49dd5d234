package rte.bl.underwrite.datarequest;
import layout.bean.cunderwrite.CancelinvestigationBean;
import layout.bean.cunderwrite.CommentforinvestigatorBean;
import layout.bean.cunderwrite.DmdocrunBean;
import layout.bean.cunderwrite.DmdocrunRecord;
import layout.bean.cunderwrite.DmpostdocBean;
import layout.bean.cunderwrite.DmpostdocRecord;
import layout.bean.cunderwrite.DmrenewpostBean;
import layout.bean.cunderwrite.DmrenewpostRecord;
import layout.bean.cunderwrite.DmsalesemailBean;
import layout.bean.cunderwrite.DmsalesuspendedBean;
import layout.bean.cunderwrite.DmtsraddressBean;
import layout.bean.cunderwrite.DmtsremergencyBean;
import layout.bean.cunderwrite.DmtsrhistorystructBean;
import layout.bean.cunderwrite.DmtsrhistoryworkBean;
import layout.bean.cunderwrite.DmtsrphoneBean;
import layout.bean.cunderwrite.DmtsrpositionBean;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.InvestigationBean;
import layout.bean.cunderwrite.InvestigatorvisitBean;
import layout.bean.cunderwrite.MedicalhistoryBean;
import layout.bean.cunderwrite.OtheraspectBean;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.PostconcludeconfirmBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.CancelinvestigationDAO;
import rte.bl.dataaccess.cunderwrite.CommentforinvestigatorDAO;
import rte.bl.dataaccess.cunderwrite.DmdocrunDAO;
import rte.bl.dataaccess.cunderwrite.DmpostdocDAO;
import rte.bl.dataaccess.cunderwrite.DmrenewpostDAO;
import rte.bl.dataaccess.cunderwrite.DmsalesemailDAO;
import rte.bl.dataaccess.cunderwrite.DmsalesuspendedDAO;
import rte.bl.dataaccess.cunderwrite.DmtsraddressDAO;
import rte.bl.dataaccess.cunderwrite.DmtsremergencyDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrhistorystructDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrhistoryworkDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrphoneDAO;
import rte.bl.dataaccess.cunderwrite.DmtsrpositionDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.dataaccess.cunderwrite.InvestigationDAO;
import rte.bl.dataaccess.cunderwrite.InvestigatorvisitDAO;
import rte.bl.dataaccess.cunderwrite.MedicalhistoryDAO;
import rte.bl.dataaccess.cunderwrite.OtheraspectDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludeDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludeconfirmDAO;
import rte.bl.dataaccess.cunderwrite.PostunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.PreunderwrtDAO;
import rte.bl.underwrite.datarequest.internal.SelectApplnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectCancelnewpolicyCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectContacthospitalCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDocumentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectInvestigationCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectInvestigatorvisitCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectInvestotherexpenseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostconcludeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;

import utility.cfile.XTempList;

/**
 * Entry point for the underwrite tables. It holds no fields, so every call builds its own DAO or
 * select helper from the caller's arguments. All checks and persistence rules live in those
 * objects, and their exceptions pass straight to the caller.
 */
public class CunderwriteCenter {

    /**
     * Inserts the bean exactly as given; no checks or defaults are applied here before the DAO
     * sees it.
     */
    public void insertDmtsrhistorystruct(UserInfo userInfo,DmtsrhistorystructBean bean)throws Exception{
        DAOInterface dao=new DmtsrhistorystructDAO(userInfo);
        dao.insert(bean);
    }
    /**
     * Deletes by the full key of idNo, changeDate and seq. Every part comes straight from the
     * caller with no null or blank check.
     */
    public void deleteDmtsrhistorystruct(UserInfo userInfo,String idNo,String changeDate,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("changeDate",changeDate);
        key.addKey("seq",seq);
        DAOInterface dao=new DmtsrhistorystructDAO(userInfo);
        dao.delete(key);
    }



    public void insertDmtsraddress(UserInfo userInfo,DmtsraddressBean bean)throws Exception{
        DAOInterface dao=new DmtsraddressDAO(userInfo);
        dao.insert(bean);
    }

    public void deleteDmtsraddress(UserInfo userInfo,String idNo,String addressType)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("addressType",addressType);

        DAOInterface dao=new DmtsraddressDAO(userInfo);
        dao.delete(key);
    }

    public void insertDmsalesemail(UserInfo userInfo,DmsalesemailBean bean)throws Exception{
        DAOInterface dao=new DmsalesemailDAO(userInfo);
        dao.insert(bean);
    }
    public void deleteDmsalesemail(UserInfo userInfo,String idNo,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("seq",seq);

        DAOInterface dao=new DmsalesemailDAO(userInfo);
        dao.delete(key);
    }

    public void insertDmtsrphone(UserInfo userInfo,DmtsrphoneBean bean)throws Exception{
        DAOInterface dao=new DmtsrphoneDAO(userInfo);
        dao.insert(bean);
    }

    public void deleteDmtsrphone(UserInfo userInfo,String idNo,String type,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("type",type);
        key.addKey("seq",seq);

        DAOInterface dao=new DmtsrphoneDAO(userInfo);
        dao.delete(key);
    }



    /**
     * Returns whatever equal yields, cast to the bean type. Callers should allow for null when no
     * row matches, the case the Record-returning methods below test for.
     */
    public DmtsremergencyBean getDmtsremergencyBySeq(UserInfo userInfo,String idNo,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("seq",seq);
        DAOInterface dao=new DmtsremergencyDAO(userInfo);
        DmtsremergencyBean bean=(DmtsremergencyBean)dao.equal(key);
        return bean;
    }
    public void insertDmtsremergency(UserInfo userInfo,DmtsremergencyBean bean)throws Exception{
        DAOInterface dao=new DmtsremergencyDAO(userInfo);
        dao.insert(bean);
    }
    /**
     * The key is taken from oldBean, not newBean, so the row addressed is the one as it stood
     * before the edit, whatever newBean holds in idNo or seq.
     */
    public void updateDmtsremergency(UserInfo userInfo,DmtsremergencyBean oldBean,DmtsremergencyBean newBean)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",oldBean.getIdNo());
        key.addKey("seq",oldBean.getSeq());

        DAOInterface dao=new DmtsremergencyDAO(userInfo);
        dao.update(oldBean,newBean,key);
    }

    public void deleteDmtsremergency(UserInfo userInfo,String idNo,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("seq",seq);

        DAOInterface dao=new DmtsremergencyDAO(userInfo);
        dao.delete(key);
    }



    /**
     * The lookup key here has three parts; type sits between idNo and seq, the same as in the
     * update and delete for this table.
     */
    public DmtsrhistoryworkBean getDmtsrhistoryworkBySeq(UserInfo userInfo,String idNo,String type,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("type",type);
        key.addKey("seq",seq);
        DAOInterface dao=new DmtsrhistoryworkDAO(userInfo);
        DmtsrhistoryworkBean bean=(DmtsrhistoryworkBean)dao.equal(key);
        return bean;
    }

    public void insertDmtsrhistorywork(UserInfo userInfo,DmtsrhistoryworkBean bean)throws Exception{
        DAOInterface dao=new DmtsrhistoryworkDAO(userInfo);
        dao.insert(bean);
    }



    /**
     * Same rule as the emergency update: idNo, type and seq all come from oldBean, so the pre-edit
     * row is the one changed.
     */
    public void updateDmtsrhistorywork(UserInfo userInfo,DmtsrhistoryworkBean oldBean,DmtsrhistoryworkBean newBean)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",oldBean.getIdNo());
        key.addKey("type",oldBean.getType());
        key.addKey("seq",oldBean.getSeq());

        DAOInterface dao=new DmtsrhistoryworkDAO(userInfo);
        dao.update(oldBean,newBean,key);
    }

    public void deleteDmtsrhistorywork(UserInfo userInfo,String idNo,String type,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("type",type);
        key.addKey("seq",seq);

        DAOInterface dao=new DmtsrhistoryworkDAO(userInfo);
        dao.delete(key);
    }

    public void deleteDmsalesuspended(UserInfo userInfo,String idNo,String seq)throws Exception{
        PrimaryKey key=new PrimaryKey();
        key.addKey("idNo",idNo);
        key.addKey("seq",seq);

        DAOInterface dao=new DmsalesuspendedDAO(userInfo);
        dao.delete(key);
    }


 public void insertDmsalesuspended(UserInfo userInfo,DmsalesuspendedBean bean)throws Exception{
        DAOInterface dao=new DmsalesuspendedDAO(userInfo);
        dao.insert(bean);
    }


  public void insertEmployee(UserInfo userInfo, EmployeeBean bean) throws Exception {
    new EmployeeDAO(userInfo).insert(bean);
  }


  /**
   * The select helpers take no UserInfo, unlike the DAO-backed methods. Range bounds pass through
   * unchanged, so their format and whether the ends are inclusive are decided by the helper.
   */
  public XTempList selectInvestigationBetweenRequestDate(String sRequestDate,String eRequestDate)throws Exception{
    return new SelectInvestigationCunderwrite().selectBetweenRequestDate(sRequestDate, eRequestDate);
  }

  /**
   * Keep this key in step with deleteInvestigation and updateInvestigation, which use the same
   * three fields: caseType, referenceNo and requestDate.
   */
  public InvestigationBean getInvestigationByRequestDate(UserInfo userInfo,String caseType,String referenceNo,String requestDate)throws Exception{

    PrimaryKey key=new PrimaryKey();
    key.addKey("caseType",caseType);
    key.addKey("referenceNo",referenceNo);
    key.addKey("requestDate",requestDate);
    DAOInterface dao = new InvestigationDAO(userInfo);
    InvestigationBean bean = (InvestigationBean) dao.equal(key);
    return bean;
  }
  public void insertInvestigation(UserInfo userInfo,InvestigationBean bean)throws Exception{
    DAOInterface dao=new InvestigationDAO(userInfo);
    dao.insert(bean);
  }
  public void deleteInvestigation(UserInfo userInfo,String caseType,String referenceNo,String requestDate)throws Exception{
    PrimaryKey key=new PrimaryKey();
    key.addKey("caseType",caseType);
    key.addKey("referenceNo",referenceNo);
    key.addKey("requestDate",requestDate);
    new InvestigationDAO(userInfo).delete(key);
  }

  /**
   * Both this method and the next take yymm as the first argument and pass it unchanged to
   * SelectApplnYYMMCunderwrite.
   */
  public XTempList selectApplnYYMMByPolicyDate(String yymm,String policyDate)throws Exception{
    return new SelectApplnYYMMCunderwrite().selectByPolicyDate(yymm, policyDate);
  }

  public XTempList selectApplnYYMMByRpNo(String yymm,String rpNo)throws Exception{
    return new SelectApplnYYMMCunderwrite().selectByRpNo(yymm, rpNo);
  }

  public XTempList selectContacthospitalBetweenRequestDate(String sRequestDate,String eRequestDate)throws Exception{
    return new SelectContacthospitalCunderwrite().selectBetweenRequestDate(sRequestDate, eRequestDate);
  }

  public XTempList selectPostconcludeCunderwriteByPolicyNo(String policyNo)throws Exception{
    return new SelectPostconcludeCunderwrite().selectByPolicyNo(policyNo);
  }
  public XTempList selectRefuseByReferenceNo(String referenceNo)throws Exception{
    return new SelectRefuseCunderwrite().selectByReferenceNo(referenceNo);
  }
  public XTempList selectRefuseBetweenCancelDate(String sCancelDate,String eCancelDate)throws Exception{
    return new SelectRefuseCunderwrite().selectBetweenCancelDate(sCancelDate, eCancelDate);
  }
  public XTempList selectPreunderwrtYYMMAll(String yymm)throws Exception{
    return new SelectPreunderwrtYYMMCunderwrite().selectAll(yymm);
  }

    public XTempList selectPreunderwrtBetweenQueueDate(String sQueueDate,String eQueueDate)throws Exception{
      return new SelectPreunderwrtCunderwrite().selectBetweenQueueDate(sQueueDate, eQueueDate);
    }
    public XTempList selectCancelnewpolicyBetweenPolicyNo(String sPolicyNo,String ePolicyNo)throws Exception{
      return new SelectCancelnewpolicyCunderwrite().selectBetweenPolicyNo(sPolicyNo, ePolicyNo);
    }
    public XTempList selectDocumentBetweendocumentNo(String sDocumentNo,String eDocumentNo)throws Exception{
      return new SelectDocumentCunderwrite().selectDocumentBetweenDocumentNo(sDocumentNo, eDocumentNo);
    }
    public XTempList selectInvestotherexpenseByOrderNo(String orderNo)throws Exception{
      return new SelectInvestotherexpenseCunderwrite().selectByOrderNo(orderNo);
    }
    public XTempList selectInvestigatorvisitByReferenceNo(String caseType,String referenceNo)throws Exception{
      return new SelectInvestigatorvisitCunderwrite().selectByReferenceNo(caseType,referenceNo);
    }
    public void insertInvestigatorvisit(UserInfo userInfo, InvestigatorvisitBean bean) throws Exception {
      DAOInterface dao = new InvestigatorvisitDAO(userInfo);
      dao.insert(bean);
    }
    public void insertOtheraspect(UserInfo userInfo, OtheraspectBean bean) throws Exception {
      DAOInterface dao = new OtheraspectDAO(userInfo);
      dao.insert(bean);
    }
    public void insertCommentforinvestigator(UserInfo userInfo, CommentforinvestigatorBean bean) throws Exception {
      DAOInterface dao = new CommentforinvestigatorDAO(userInfo);
      dao.insert(bean);
    }
    /**
     * Only queueDate is supplied, and key number 2 is set. Apart from the postconclude lookup, the
     * other lookups in this class leave the key number unset.
     */
    public PreunderwrtBean getPreunderwrtByQueueDate(UserInfo userInfo, String queueDate) throws Exception {
      PrimaryKey k = new PrimaryKey();
      k.addKey("queueDate", queueDate);
      k.setKeyNumber(2);
      return (PreunderwrtBean) new PreunderwrtDAO(userInfo).equal(k);
    }
    /**
     * The key is employeeID and policyNo with no key number set; the result is the cast return of
     * equal and may be null.
     */
    public PostunderwrtBean getPostunderwrtByEmployeeIDPolicyNo(UserInfo userInfo, String employeeID,String policyNo)
      throws Exception {
      PostunderwrtDAO dao = new PostunderwrtDAO(userInfo);
      PrimaryKey k = new PrimaryKey();
      k.addKey("employeeID",employeeID);
      k.addKey("policyNo",policyNo);
      return (PostunderwrtBean) dao.equal(k);
    }
    /**
     * The key comes from oldBean, as in the other updates, so a newBean with a changed caseType,
     * referenceNo or requestDate still addresses the row oldBean describes.
     */
    public void updateInvestigation(UserInfo userInfo, InvestigationBean oldBean, InvestigationBean newBean) throws Exception {
      PrimaryKey key = new PrimaryKey();
      key.addKey("caseType", oldBean.getCaseType());
      key.addKey("referenceNo", oldBean.getReferenceNo());
      key.addKey("requestDate", oldBean.getRequestDate());

      DAOInterface dao = new InvestigationDAO(userInfo);
      dao.update(oldBean, newBean, key);
    }
    public void insertCancelinvestigation(UserInfo userInfo, CancelinvestigationBean bean) throws Exception {
      DAOInterface dao = new CancelinvestigationDAO(userInfo);
      dao.insert(bean);
    }
    public DmtsrpositionBean getDmtsrpositionByPositionCode(UserInfo userInfo,String positionCode)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("positionCode",positionCode);
      DAOInterface dao=new DmtsrpositionDAO(userInfo);
      DmtsrpositionBean bean=(DmtsrpositionBean)dao.equal(key);
      return bean;
    }
    /**
     * Four-part key in the order requestDate, referenceNo, insuredIDNO, hospitalCode.
     * deleteMedicalhistory builds the same key, so change both together.
     */
    public MedicalhistoryBean getMedicalhistoryByHospitalCode(UserInfo userInfo,String requestDate,String referenceNo,String insuredIDNO,String hospitalCode)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("requestDate",requestDate);
      key.addKey("referenceNo",referenceNo);
      key.addKey("insuredIDNO",insuredIDNO);
      key.addKey("hospitalCode",hospitalCode);
      DAOInterface dao=new MedicalhistoryDAO(userInfo);
      MedicalhistoryBean bean=(MedicalhistoryBean)dao.equal(key);
      return bean;
    }
    public void deleteMedicalhistory(UserInfo userInfo,String requestDate,String referenceNo,String insuredIDNO,String hospitalCode)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("requestDate",requestDate);
      key.addKey("referenceNo",referenceNo);
      key.addKey("insuredIDNO",insuredIDNO);
      key.addKey("hospitalCode",hospitalCode);
      new MedicalhistoryDAO(userInfo).delete(key);
    }
    /**
     * Converts the found bean to a Record. When equal yields null, the method returns null instead
     * of calling getRecord.
     */
    public Record getDmdocrunRecordByPrintDate(UserInfo userInfo,String printDate,String type,String seq)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("printDate",printDate);
      key.addKey("type",type);
      key.addKey("seq",seq);
      DAOInterface dao=new DmdocrunDAO(userInfo);
      DmdocrunBean bean=(DmdocrunBean)dao.equal(key);
      return bean==null?null:DmdocrunRecord.getRecord(bean);
    }
    /**
     * Same key as getDmdocrunRecordByPrintDate, but less is called instead of equal, on the
     * concrete DmdocrunDAO type. A null result is returned as null.
     */
    public Record lessDmdocrunRecordByPrintDate(UserInfo userInfo,String printDate,String type,String seq)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("printDate",printDate);
      key.addKey("type",type);
      key.addKey("seq",seq);
      DmdocrunDAO dao=new DmdocrunDAO(userInfo);
      DmdocrunBean bean=(DmdocrunBean)dao.less(key);
      return bean==null?null:DmdocrunRecord.getRecord(bean);
    }
    public void insertDmdocrun(UserInfo userInfo,DmdocrunBean bean)throws Exception{
      DAOInterface dao=new DmdocrunDAO(userInfo);
      dao.insert(bean);
    }
    /**
     * Mirrors the Dmdocrun lookup, with policyType in place of type. A missing row gives null, not
     * an empty Record.
     */
    public Record getDmpostdocRecordByPrintDate(UserInfo userInfo,String printDate,String policyType,String seq)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("printDate",printDate);
      key.addKey("policyType",policyType);
      key.addKey("seq",seq);
      DAOInterface dao=new DmpostdocDAO(userInfo);
      DmpostdocBean bean=(DmpostdocBean)dao.equal(key);
      return bean==null?null:DmpostdocRecord.getRecord(bean);
    }
    /**
     * Same key as getDmpostdocRecordByPrintDate, but less is called on the concrete DmpostdocDAO
     * type. A null result is returned as null.
     */
    public Record lessDmpostdocRecordByPrintDate(UserInfo userInfo,String printDate,String policyType,String seq)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("printDate",printDate);
      key.addKey("policyType",policyType);
      key.addKey("seq",seq);
      DmpostdocDAO dao=new DmpostdocDAO(userInfo);
      DmpostdocBean bean=(DmpostdocBean)dao.less(key);
      return bean==null?null:DmpostdocRecord.getRecord(bean);
    }
    public void insertDmpostdoc(UserInfo userInfo,DmpostdocBean bean)throws Exception{
      DAOInterface dao=new DmpostdocDAO(userInfo);
      dao.insert(bean);
    }
    /**
     * The four key fields match those updateDmrenewpost reads from obean, so a bean read here can
     * be passed back as the old bean of an update.
     */
    public Record getDmrenewpostRecordByPolicyNo(UserInfo userInfo,String policyNo,String payPeriod,String type,String seqNo)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("policyNo",policyNo);
      key.addKey("payPeriod",payPeriod);
      key.addKey("type",type);
      key.addKey("seqNo",seqNo);
      DAOInterface dao=new DmrenewpostDAO(userInfo);
      DmrenewpostBean bean=(DmrenewpostBean)dao.equal(key);
      return bean==null?null:DmrenewpostRecord.getRecord(bean);
    }
    public void insertDmrenewpost(UserInfo userInfo,DmrenewpostBean bean)throws Exception{
      DAOInterface dao=new DmrenewpostDAO(userInfo);
      dao.insert(bean);
    }
    public void updateDmrenewpost(UserInfo userInfo,DmrenewpostBean obean,DmrenewpostBean nbean)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("policyNo",obean.getPolicyNo());
      key.addKey("payPeriod",obean.getPayPeriod());
      key.addKey("type",obean.getType());
      key.addKey("seqNo",obean.getSeqNo());
      DAOInterface dao=new DmrenewpostDAO(userInfo);
      dao.update(obean, nbean, key);
    }
    /**
     * Key number 1 is set, with policyNo, receiveDate, jobNo and seqNo as the fields. This differs
     * from the key updatePostconclude builds.
     */
    public PostconcludeBean getPostconcludeBySeqNo(UserInfo userInfo,String policyNo,String receiveDate,String jobNo,String seqNo)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("policyNo",policyNo);
      key.addKey("receiveDate",receiveDate);
      key.addKey("jobNo",jobNo);
      key.addKey("seqNo",seqNo);
      key.setKeyNumber(1);
      DAOInterface dao=new PostconcludeDAO(userInfo);
      return (PostconcludeBean)dao.equal(key) ;
    }
    public void insertPostconclude(UserInfo userInfo,PostconcludeBean bean)throws Exception{
      new PostconcludeDAO(userInfo).insert(bean);
    }
    /**
     * The update key is policyNo, concludeDate and concludeType from oldBean, with no key number
     * set. The row is therefore found by different fields than getPostconcludeBySeqNo uses, and
     * oldBean must hold the stored values of those three for the update to reach it.
     */
    public void updatePostconclude(UserInfo userInfo,PostconcludeBean oldBean,PostconcludeBean newBean)throws Exception{
      PrimaryKey key=new PrimaryKey();
      key.addKey("policyNo",oldBean.getPolicyNo());
      key.addKey("concludeDate",oldBean.getConcludeDate());
      key.addKey("concludeType",oldBean.getConcludeType());
      new PostconcludeDAO(userInfo).update(oldBean, newBean, key);
    }
    public void insertPostconcludeconfirm(UserInfo userInfo, PostconcludeconfirmBean bean)throws Exception {
      new PostconcludeconfirmDAO(userInfo).insert(bean);
    }

}

package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.Approve_riderofferBean;
import layout.bean.cunderwrite.Clinic_sickrunBean;
import layout.bean.cunderwrite.ConfirmationcallBean;
import layout.bean.cunderwrite.ConfirmationcallquestionBean;
import layout.bean.cunderwrite.ConfirmationcallremarkBean;
import layout.bean.cunderwrite.CustomerprivilegeBean;
import layout.bean.cunderwrite.DefinemovieBean;
import layout.bean.cunderwrite.DefinemovieRecord;
import layout.bean.cunderwrite.DmbillonlineBean;
import layout.bean.cunderwrite.DmbillonlineRecord;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmmasterRecord;
import layout.bean.cunderwrite.DmpreparesmsBean;
import layout.bean.cunderwrite.DmpreparesmsRecord;
import layout.bean.cunderwrite.DmvoicecallBean;
import layout.bean.cunderwrite.EndorsedriderBean;
import layout.bean.cunderwrite.EndorsedrunBean;
import layout.bean.cunderwrite.Mispre_newproductYYYYMMBean;
import layout.bean.cunderwrite.Mispre_newproductYYYYMMRecord;
import layout.bean.cunderwrite.Movie_benefitBean;
import layout.bean.cunderwrite.OldpreunderwrtBean;
import layout.bean.cunderwrite.PaycodeseqBean;
import layout.bean.cunderwrite.PaycodeseqRecord;
import layout.bean.cunderwrite.PendingpolicyBean;
import layout.bean.cunderwrite.ReplacebenefitBean;
import layout.bean.cunderwrite.ReplacebenefitRecord;
import layout.bean.cunderwrite.TfrangeBean;
import layout.bean.cunderwrite.TfrangeRecord;
import layout.bean.cunderwrite.TmtransYYYYMMBean;
import layout.bean.cunderwrite.TmtransYYYYMMRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AppinformhealthYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Approve_riderofferDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_sickrunDAO;
import rte.bl.dataaccess.cunderwrite.ConfirmationcallDAO;
import rte.bl.dataaccess.cunderwrite.ConfirmationcallquestionDAO;
import rte.bl.dataaccess.cunderwrite.ConfirmationcallremarkDAO;
import rte.bl.dataaccess.cunderwrite.CustomerprivilegeDAO;
import rte.bl.dataaccess.cunderwrite.DefinemovieDAO;
import rte.bl.dataaccess.cunderwrite.DmbillonlineDAO;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.dataaccess.cunderwrite.DmpreparesmsDAO;
import rte.bl.dataaccess.cunderwrite.DmunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.DmvoicecallDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedriderDAO;
import rte.bl.dataaccess.cunderwrite.EndorsedrunDAO;
import rte.bl.dataaccess.cunderwrite.Mispre_newproductYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Movie_benefitDAO;
import rte.bl.dataaccess.cunderwrite.OldpreunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.PaycodeseqDAO;
import rte.bl.dataaccess.cunderwrite.PendingpolicyDAO;
import rte.bl.dataaccess.cunderwrite.ReplacebenefitDAO;
import rte.bl.dataaccess.cunderwrite.TfrangeDAO;
import rte.bl.dataaccess.cunderwrite.TmtransYYYYMMDAO;
import rte.bl.underwrite.datarequest.internal.SelectChecklaunder;
import rte.bl.underwrite.datarequest.internal.SelectDmbillonlineCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmindprintqCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmnewcasepaymentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringnewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtransferbanknewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPaprintqCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPayerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPrintlifeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectSaleserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectXprintlifeCunderwrite;

import utility.cfile.XTempList;

/**
 * Underwriting data-request helpers: lookup, insert, update and delete of
 * underwriting records through their DAOs, along with wrappers around the
 * select queries.
 */
public class CunderwriteCenter {

  //=======================TFRANGE=======================
  public  Record getTfrangeRecordByFlag(UserInfo userInfo, String flag)	throws Exception{
  	// Returns null when no row has this flag, so callers must check for null before using the
  	// record.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("flag",flag);

  	DAOInterface tfrange = new TfrangeDAO(userInfo);
  	TfrangeBean tfrangeBean = (TfrangeBean) tfrange.equal(primaryKey);

  	return (tfrangeBean == null ?  null : TfrangeRecord.getRecord(tfrangeBean));
  }
  
  //===================== CLINIC_SICKRUN =======================
  public void insertClinic_sickrun(UserInfo userInfo, Clinic_sickrunBean bean)throws Exception{
  	// Nothing here checks for an existing row before inserting. Any exception from the DAO,
  	// including a key clash, goes to the caller uncaught.
  	DAOInterface dao = new Clinic_sickrunDAO(userInfo);
    dao.insert(bean);      
  }
    
  //===================== selectPaprintq Underwrite =======================
  public XTempList selectAllPaprintq() throws Exception{
  	// The select wrappers take no UserInfo, unlike the DAO methods. Each call builds its own query
  	// object, so nothing is shared between calls.
  	SelectPaprintqCunderwrite sel = new SelectPaprintqCunderwrite();
  	return sel.selectAllByPlanCode();
  }
  
  //===================== SelectDmindprintq Underwrite =======================
  public XTempList selectAllSelectDmindprintq() throws Exception{
  	SelectDmindprintqCunderwrite sel = new SelectDmindprintqCunderwrite();
  	return sel.selectAll();
  }
  
  //===================== SelectPrintlife Underwrite =======================
  public XTempList selectAllPrintlife() throws Exception{
  	SelectPrintlifeCunderwrite sel = new SelectPrintlifeCunderwrite();
  	return sel.selectAll();
  }  
  
  //===================== SelectXprintlife Underwrite =======================
  public XTempList selectAllXprintlife() throws Exception{
  	SelectXprintlifeCunderwrite sel = new SelectXprintlifeCunderwrite();
  	return sel.selectAll();
  }
  
  //===================== DMVOICECALL =======================
 
  public void insertDmvoicecall(UserInfo userInfo, DmvoicecallBean bean)throws Exception{
  	// Inserts the bean as given. DAO failures propagate unchanged.
  	DAOInterface dao = new DmvoicecallDAO(userInfo);
    dao.insert(bean);      
  }
  
  //===================== CUSTOMERPRIVILEGE =======================
  
  public void updateCustomerprivilege(UserInfo userInfo, CustomerprivilegeBean obean, CustomerprivilegeBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // The key comes from obean, the row as it was read, not from bean. The row is found by its
    // stored values even when bean carries changed key fields.
    primaryKey.addKey("referenceNo",obean.getReferenceNo());
    
    DAOInterface dao = new CustomerprivilegeDAO(userInfo);
    dao.update(obean,bean,primaryKey);  
  }
  
  //===================== MOVIE_BENEFIT =======================  
  
  public void deleteMovie_benefit(UserInfo userInfo, String referenceNo, String movieNo, String sequence) throws Exception{
  	// All three key parts are given, so only the row with this exact referenceNo, movieNo and
  	// sequence is targeted.
  	PrimaryKey primaryKey = new PrimaryKey();
    primaryKey.addKey("referenceNo",referenceNo);
    primaryKey.addKey("movieNo",movieNo);
    primaryKey.addKey("sequence",sequence);
		DAOInterface dao = new Movie_benefitDAO(userInfo);
    dao.delete(primaryKey);      
  }
  
  public void insertMovie_benefit(UserInfo userInfo, Movie_benefitBean bean) throws Exception{
  	// No existence check is made. Pair with deleteMovie_benefit when replacing a benefit row.
  	DAOInterface dao = new Movie_benefitDAO(userInfo);
 		dao.insert(bean);      
  }
 // =======================DEFINEMOVIE================================
  
  public  Record getDefinemovieRecordByMovieNo(UserInfo userInfo, String movieNo) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("movieNo",movieNo);

  	DAOInterface definemovie = new DefinemovieDAO(userInfo);
  	DefinemovieBean definemovieBean = (DefinemovieBean) definemovie.equal(primaryKey);

  	return (definemovieBean == null ? null : DefinemovieRecord.getRecord(definemovieBean));
  }
  
  public void updateDefinemovie(UserInfo userInfo, DefinemovieBean obean, DefinemovieBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // As in every update here, the key is read from obean. A movieNo changed in bean does not
    // redirect the update to another row.
    primaryKey.addKey("movieNo",obean.getMovieNo());
    
    DAOInterface dao = new DefinemovieDAO(userInfo);
    dao.update(obean,bean,primaryKey);  
  }  
  
  //=======================DMMASTER=======================
  public  Record getDmmasterRecordByReferenceNo(UserInfo userInfo, String referenceNo) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("referenceNo",referenceNo);
  	// Key number 1 is set only here and in the two Replacebenefit methods. The other lookups leave
  	// it unset, so removing this line changes which key the DAO matches referenceNo against.
  	primaryKey.setKeyNumber(1);

  	DAOInterface dmmaster = new DmmasterDAO(userInfo);
  	DmmasterBean dmmasterBean = (DmmasterBean) dmmaster.equal(primaryKey);

  	return (dmmasterBean != null ? DmmasterRecord.getRecord(dmmasterBean) : null );
  }
  
  //=======================CONFIRMATIONCALL=======================
  public ConfirmationcallBean getConfirmationcallBySeq(UserInfo userInfo, String policyNo, String seq) throws Exception{
  	// The bean is returned as the DAO gave it. It is null when no row has this policyNo and seq,
  	// unlike the Record getters, which wrap it.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("policyNo",policyNo);
  	primaryKey.addKey("seq",seq);	
  	
    DAOInterface confirmationcall = new ConfirmationcallDAO(userInfo);
  	ConfirmationcallBean confirmationcallBean = (ConfirmationcallBean)confirmationcall.equal(primaryKey);
  	
  	return confirmationcallBean; 
  }
  
  public void updateConfirmationcall(UserInfo userInfo, ConfirmationcallBean obean, ConfirmationcallBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // Both key parts come from obean. Passing a fresh bean as obean would match on whatever
    // policyNo and seq it holds.
    primaryKey.addKey("policyNo",obean.getPolicyNo());
    primaryKey.addKey("seq",obean.getSeq());
    
    DAOInterface dao = new ConfirmationcallDAO(userInfo);
    dao.update(obean,bean,primaryKey);  
  }
  
  public void insertConfirmationcall(UserInfo userInfo, ConfirmationcallBean bean) throws Exception{
  	// Inserts as given. Use getConfirmationcallBySeq first when the seq may already exist.
  	DAOInterface dao = new ConfirmationcallDAO(userInfo);
    dao.insert(bean);      
  }
  
  //=======================CONFIRMATIONCALLREMARK=======================
  
  public void deleteConfirmationcallremark(UserInfo userInfo,String policyNo, String seq, String lineNo) throws Exception{
  	// policyNo, seq and lineNo together pick one remark line. Other lines of the same call are
  	// left alone.
  	PrimaryKey primaryKey = new PrimaryKey();
    primaryKey.addKey("policyNo",policyNo);
    primaryKey.addKey("seq",seq);
    primaryKey.addKey("lineNo",lineNo);

    DAOInterface dao = new ConfirmationcallremarkDAO(userInfo);
    dao.delete(primaryKey);      
  }  
  
  public void insertConfirmationcallremark(UserInfo userInfo, ConfirmationcallremarkBean bean) throws Exception{
  	// Inserts as given. Replacing a remark line means calling deleteConfirmationcallremark first.
  	DAOInterface dao = new ConfirmationcallremarkDAO(userInfo);
    dao.insert(bean);      
  }   
  
  
  //=======================CONFIRMATIONCALLQUESTION=======================
  public ConfirmationcallquestionBean getConfirmationcallquestionByQuestionSub(UserInfo userInfo, String policyNo, String questionMain, String questionSub) throws Exception {
  	
  	// The bean is returned unwrapped and is null when no row matches all three key parts.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("policyNo",policyNo);
  	primaryKey.addKey("questionMain",questionMain);
    primaryKey.addKey("questionSub",questionSub);
    
    DAOInterface confirmationcallquestion = new ConfirmationcallquestionDAO(userInfo);
    ConfirmationcallquestionBean confirmationcallquestionBean = (ConfirmationcallquestionBean)confirmationcallquestion.equal(primaryKey);
    
    return confirmationcallquestionBean;
  }
  
  public void updateConfirmationcallquestion(UserInfo userInfo, ConfirmationcallquestionBean obean, ConfirmationcallquestionBean bean) throws Exception{
  	
    PrimaryKey primaryKey = new PrimaryKey();   
    // All three key parts come from obean. The pair passed in should be the bean as read and its
    // edited copy.
    primaryKey.addKey("policyNo",obean.getPolicyNo());
    primaryKey.addKey("questionMain",obean.getQuestionMain());
    primaryKey.addKey("questionSub",obean.getQuestionSub());
    
    DAOInterface dao = new ConfirmationcallquestionDAO(userInfo);	
    dao.update(obean,bean,primaryKey);   
    
  }
  
  public void insertConfirmationcallquestion(UserInfo userInfo, ConfirmationcallquestionBean bean) throws Exception{
  	// Inserts as given. No lookup by policyNo, questionMain and questionSub is made here.
  	DAOInterface dao = new ConfirmationcallquestionDAO(userInfo);
    dao.insert(bean);      
   
  } 
  //========================== APPINFORMHEALTHYYMM =====================================//
 
   public void deleteAppinformhealthYYMM(UserInfo userInfo, String yymm, String bookNo, String sequence, String medSequence) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    primaryKey.addKey("bookNo",bookNo);
    primaryKey.addKey("sequence",sequence);
    primaryKey.addKey("medSequence",medSequence);

    // yymm is not part of the key; it is handed to the DAO to pick the monthly table. The same
    // bookNo, sequence and medSequence therefore name different rows in different months.
    DAOInterface dao = new AppinformhealthYYMMDAO(userInfo, yymm);
    dao.delete(primaryKey);      
  }
 
  //========================= DMBILLONLINE =================================================//
   public  Record getDmbillonlineRecordByPolicyNo(UserInfo userInfo, String policyNo, String payPeriod,String mode, String payDate) throws Exception{
  	// All four parts must match. A row for the same policy and period under another mode or
  	// payDate is not found and gives null.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("policyNo",policyNo);
  	primaryKey.addKey("payPeriod",payPeriod);
  	primaryKey.addKey("mode",mode);
  	primaryKey.addKey("payDate",payDate);
  	
  	DAOInterface dmbillonline = new DmbillonlineDAO(userInfo);
  	DmbillonlineBean dmbillonlineBean = (DmbillonlineBean) dmbillonline.equal(primaryKey);
  	return (dmbillonlineBean != null ? DmbillonlineRecord.getRecord(dmbillonlineBean) : null);
  }

  public void insertDmbillonline(UserInfo userInfo, DmbillonlineBean bean) throws Exception{
  	// Inserts as given. getDmbillonlineRecordByPolicyNo can test the four-part key first.
  	DAOInterface dao = new DmbillonlineDAO(userInfo);
    dao.insert(bean);        
  }

   public XTempList selectDMbillonlineByPolicyNo(String policyNo, String payPeriod) throws Exception{
	  	// selectByPolicyNo is given both policyNo and payPeriod; the method name mentions only the
	  	// policy.
	  	SelectDmbillonlineCunderwrite sel = new SelectDmbillonlineCunderwrite();
	  	return sel.selectByPolicyNo(policyNo, payPeriod);
	  }
   
	public XTempList selectDMbillonlineByBankCode(String bankCode, String payDate) throws Exception{
	  	// Filters by bank code together with payDate.
	  	SelectDmbillonlineCunderwrite sel = new SelectDmbillonlineCunderwrite();
	  	return sel.selectByBankCode(bankCode, payDate);
	  }
	
	public XTempList selectSaleserviceByPolicyNo(String policyNo) throws Exception{
	  	SelectSaleserviceCunderwrite sel = new SelectSaleserviceCunderwrite();
	  	return sel.selectByPolicyNo(policyNo);
	  }   
   
  //=======================TMTRANS_YYYYMM=======================
  public  Record getTmtransYYYYMMRecordByCession(UserInfo userInfo, String userYYYYMM, String companyCode, String cession) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("companyCode", companyCode);
  	primaryKey.addKey("cession", cession);
  	
  	// userYYYYMM only picks the monthly table. Within that table a row is found by companyCode and
  	// cession alone.
  	DAOInterface tmtransYYYYMM = new TmtransYYYYMMDAO(userInfo, userYYYYMM);
  	TmtransYYYYMMBean tmtransYYYYMMBean = (TmtransYYYYMMBean) tmtransYYYYMM.equal(primaryKey);
  	
  	return (tmtransYYYYMMBean == null ?  null : TmtransYYYYMMRecord.getRecord(tmtransYYYYMMBean));
  }
  
  //=======================DMPREPARESMS=======================
  public  Record getDmpreparesmsRecordByPolicyNo(UserInfo userInfo, String smsType, String policyNo, String payPeriod,String payDate) throws Exception{
  	// smsType is part of the key, so the same policy, period and date can hold one row per SMS
  	// type.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("smsType",smsType);
  	primaryKey.addKey("policyNo",policyNo);
  	primaryKey.addKey("payPeriod",payPeriod);
  	primaryKey.addKey("payDate",payDate);
  	

  	DAOInterface dmpreparesms = new DmpreparesmsDAO(userInfo);
  	DmpreparesmsBean dmpreparesmsBean = (DmpreparesmsBean) dmpreparesms.equal(primaryKey);

  	return (dmpreparesmsBean != null ? DmpreparesmsRecord.getRecord(dmpreparesmsBean) : null);
  }
  
  public void updateDmpreparesms(UserInfo userInfo, DmpreparesmsBean obean, DmpreparesmsBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // The four key parts are taken from obean in the same order used by
    // getDmpreparesmsRecordByPolicyNo.
    primaryKey.addKey("smsType",obean.getSmsType());
    primaryKey.addKey("policyNo",obean.getPolicyNo());
    primaryKey.addKey("payPeriod",obean.getPayPeriod());
    primaryKey.addKey("payDate",obean.getPayDate());

    DAOInterface dmpreparesms = new DmpreparesmsDAO(userInfo);
    dmpreparesms.update(obean,bean,primaryKey);        
  }
  
  public void insertDmpreparesms(UserInfo userInfo, DmpreparesmsBean bean) throws Exception{
  	// Inserts as given. Callers that may already have the row use updateDmpreparesms instead.
  	DAOInterface dmpreparesms = new DmpreparesmsDAO(userInfo);
    dmpreparesms.insert(bean);        
  }
  
  //===================PAYCODESEQ====================
 
  public  Record getPaycodeseqRecordByOutsource(UserInfo userInfo, String sysDate, String outsource) throws Exception{
  	// Returns null when no row exists for this sysDate and outsource pair.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("sysDate",sysDate);
  	primaryKey.addKey("outsource",outsource);
  	
  	DAOInterface paycodeseq = new PaycodeseqDAO(userInfo);
  	PaycodeseqBean paycodeseqBean = (PaycodeseqBean) paycodeseq.equal(primaryKey);
  	
  	return (paycodeseqBean == null ?  null : PaycodeseqRecord.getRecord(paycodeseqBean));
  }
  
  public void updatePaycodeseq(UserInfo userInfo, PaycodeseqBean obean, PaycodeseqBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // sysDate and outsource come from obean, so the row is located as read before bean's values
    // are written.
    primaryKey.addKey("sysDate",obean.getSysDate());
    primaryKey.addKey("outsource",obean.getOutsource());
    
    DAOInterface paycodeseq = new PaycodeseqDAO(userInfo);
    paycodeseq.update(obean,bean,primaryKey);        
  }
  
  public void insertPaycodeseq(UserInfo userInfo, PaycodeseqBean bean) throws Exception{
  	// Inserts as given. An existing sysDate and outsource pair is not detected here.
  	DAOInterface paycodeseq = new PaycodeseqDAO(userInfo);
    paycodeseq.insert(bean);          
  }
  
  //===================ENDORSEDRUN====================
  public EndorsedrunBean getEndorsedrun(UserInfo userInfo, String year) throws Exception{
  	// Returns null when no row exists for the year. Callers must handle that before calling
  	// updateEndorsedrun.
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("year",year);

      DAOInterface dao = new EndorsedrunDAO(userInfo);
      EndorsedrunBean bean = (EndorsedrunBean)dao.equal(primaryKey);	
      
  	  return bean; 
  }
    
  	public void updateEndorsedrun(UserInfo userInfo, EndorsedrunBean obean, EndorsedrunBean bean) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
    // year comes from obean. Read the row with getEndorsedrun and pass that bean as obean.
    primaryKey.addKey("year",obean.getYear());
    
    DAOInterface dao = new EndorsedrunDAO(userInfo);
    dao.update(obean,bean,primaryKey);  
  }
  
  // =================== check launder data ====================
  
  public XTempList selectChecklaunderCunderwriteByType(String type) throws Exception{
	  	SelectChecklaunder sel = new SelectChecklaunder();
	  	return sel.selectByType(type);
	  }
	  
  public XTempList selectChecklaunderCunderwriteByFirstName(String type, String firstName) throws Exception{
	  	SelectChecklaunder sel = new SelectChecklaunder();
	  	// The type is passed alongside firstName, so the name search is made through selectByKey3
	  	// with both values.
	  	return sel.selectByKey3(type, firstName);
	  }
  
  public XTempList selectChecklaunderCunderwriteByIdNo(String idNo) throws Exception{
	  	SelectChecklaunder sel = new SelectChecklaunder();
	  	return sel.selectByIdNo(idNo);
	  }
  
  //=======================MISPRE_NEWPRODUCT_YYYYMM=======================
  public  Record getMispre_newproductYYYYMMByEmployeeID(UserInfo userInfo, String userYYYYMM, String employeeID) throws Exception{
  	PrimaryKey primaryKey = new PrimaryKey();
  	primaryKey.addKey("employeeID", employeeID);
  	
  	// userYYYYMM picks the monthly table, and employeeID is the whole key. The same employee gives
  	// a different result for each month passed.
  	DAOInterface mispre_newproductYYYYMM = new Mispre_newproductYYYYMMDAO(userInfo, userYYYYMM);
  	Mispre_newproductYYYYMMBean mispre_newproductYYYYMMBean = (Mispre_newproductYYYYMMBean) mispre_newproductYYYYMM.equal(primaryKey);
  	
  	return (mispre_newproductYYYYMMBean == null ?  null : Mispre_newproductYYYYMMRecord.getRecord(mispre_newproductYYYYMMBean));
  }
  
  // =================== table Replacebenefit ===================== //
  
  public void insertReplacebenefit(UserInfo userInfo, ReplacebenefitBean bean)throws Exception{
  	// Inserts as given. The matching delete and lookup use key number 1.
  	DAOInterface dao = new ReplacebenefitDAO(userInfo);
    dao.insert(bean);      
  }
  
  /**
   * Here yymm is one of the key fields, not a table selector. Contrast deleteAppinformhealthYYMM,
   * where yymm goes to the DAO constructor instead.
   */
  public Record getReplacebenefitByRefuseID(UserInfo userInfo, String refuseID, String applicationNo, String yymm)throws Exception{
	  PrimaryKey primaryKey = new PrimaryKey();
	  primaryKey.addKey("refuseID", refuseID);
	  primaryKey.addKey("applicationNo", applicationNo);
	  primaryKey.addKey("yymm", yymm);
	  // The same three fields and key number 1 are used in deleteReplacebenefit. Keep the two in
	  // step, or the row this finds may not be the row that the delete removes.
	  primaryKey.setKeyNumber(1);
	  
	  DAOInterface dao = new ReplacebenefitDAO(userInfo);
	  ReplacebenefitBean bean = (ReplacebenefitBean)dao.equal(primaryKey);
	  
	  return (bean == null ? null : ReplacebenefitRecord.getRecord(bean));
  }
  
  public void deleteReplacebenefit(UserInfo userInfo, String refuseID, String applicationNo, String yymm)throws Exception{
	  PrimaryKey primaryKey = new PrimaryKey();
	  primaryKey.addKey("refuseID", refuseID);
	  primaryKey.addKey("applicationNo", applicationNo);
	  primaryKey.addKey("yymm", yymm);
	  primaryKey.setKeyNumber(1);
	  
	  DAOInterface dao = new ReplacebenefitDAO(userInfo);
	  dao.delete(primaryKey);      
  }
  
  // =================== table Endorsedrider ===================== //  
	public void insertEndorsedrider(UserInfo userInfo, EndorsedriderBean bean) throws Exception {		
    	// Inserts as given. Any DAO exception reaches the caller.
    	DAOInterface endorsedrider = new EndorsedriderDAO(userInfo);
    	endorsedrider.insert(bean); 
	}
	
	public void updateEndorsedrider(UserInfo userInfo, EndorsedriderBean obean, EndorsedriderBean bean) throws Exception{

		PrimaryKey primaryKey = new PrimaryKey();
	    // The three key parts come from obean, matching the row as read, not any new values in
	    // bean.
	    primaryKey.addKey("policyNo",obean.getPolicyNo());
	    primaryKey.addKey("endorseNo",obean.getEndorseNo());
	    primaryKey.addKey("riderType",obean.getRiderType());    

	    DAOInterface dao = new EndorsedriderDAO(userInfo);
	    dao.update(obean, bean, primaryKey);
	}

    // =================== table DMNEWCASEPAYMENT_UW ===================== //
	public XTempList selectDmnewcasepaymentByAppRefNo(String appRefNo) throws Exception{
	  	SelectDmnewcasepaymentCunderwrite sel = new SelectDmnewcasepaymentCunderwrite();
	  	return sel.selectByAppRefNo(appRefNo);
	}
	
	// =================== table DMRECURINGNEWCASE_UW ===================== //
	public XTempList selectDmrecuringnewcaseByChannelCode(String channelCode, String referenceNo1, String referenceNo2) throws Exception{
	  	SelectDmrecuringnewcaseCunderwrite sel = new SelectDmrecuringnewcaseCunderwrite();
	  	return sel.selectByReference(channelCode, referenceNo1, referenceNo2);
	}
	
	// =================== table DMCOUNTERSERVICE_UW ===================== //
	public XTempList selectDmcounterserviceByChannelCode(String channelCode, String referenceNo1, String referenceNo2) throws Exception{
	  	SelectDmcounterserviceCunderwrite sel = new SelectDmcounterserviceCunderwrite();
	  	return sel.selectByReference(channelCode, referenceNo1, referenceNo2);
	}
	
	// =================== table DMTRANFERBANKNEWCASE_UW ===================== //
	public XTempList selectDmtransferbanknewcaseByChannelCode(String channelCode, String referenceNo1, String referenceNo2) throws Exception{
		new SelectDmtransferbanknewcaseCunderwrite();
	  	return SelectDmtransferbanknewcaseCunderwrite.selectByReference(channelCode, referenceNo1, referenceNo2);
	}	
	// =============== Table Approve_rideroffer ================= //
	public void insertApprove_rideroffer(UserInfo userInfo, Approve_riderofferBean bean)throws Exception{
	  	// Inserts as given. Any DAO exception reaches the caller.
	  	DAOInterface dao = new Approve_riderofferDAO(userInfo);
	    dao.insert(bean);      
	}

	// ============== Table Pendingpolicy ===================//
	public void updatePendingpolicy(UserInfo userInfo, PendingpolicyBean oldbean, PendingpolicyBean newbean) throws Exception{
		
		PrimaryKey primaryKey = new PrimaryKey();
		// applicationNo and yymm both come from oldbean. Here yymm is a key field, not a table
		// selector.
		primaryKey.addKey("applicationNo", oldbean.getApplicationNo());
		primaryKey.addKey("yymm", oldbean.getYymm());
		
		DAOInterface dao = new PendingpolicyDAO(userInfo);
		dao.update(oldbean, newbean, primaryKey);
		
	}
	
	// =============== Table Oldpreunderwrt ==================// 
	 public void insertOldpreunderwrt(UserInfo userInfo, OldpreunderwrtBean bean) throws Exception {		
	    	// Inserts as given. Any DAO exception reaches the caller.
	    	DAOInterface oldpreunderwrt = new OldpreunderwrtDAO(userInfo);
	    	oldpreunderwrt.insert(bean); 
		}

	// ============== Table PayerYYMM ===================//
	  public XTempList selectPayerAll(String yymm) throws Exception{
		  	// yymm is handed to the query as the month to select from.
		  	SelectPayerYYMMCunderwrite sel = new SelectPayerYYMMCunderwrite();
		  	return sel.selectAll(yymm);
		  }
	  
	// =============== TABLE DMUNDERWRITE ================ //
	public void deleteDmunderwrite(UserInfo userInfo, String employeeID, String applicationNo)throws Exception{
		  // employeeID and applicationNo together form the key for the delete.
		  PrimaryKey primaryKey = new PrimaryKey();
		  primaryKey.addKey("employeeID", employeeID);
		  primaryKey.addKey("applicationNo", applicationNo);
		  
		  DAOInterface dao = new DmunderwriteDAO(userInfo);
		  dao.delete(primaryKey); 
	}
  
}

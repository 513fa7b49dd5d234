/*
 * Gives underwriting data requests one entry point to the policy, person, log, universal-life,
 * unit-link, mortgage and TLP tables. Single-row reads build a PrimaryKey from named fields and
 * call equal on a DAO created for that call with the caller's UserInfo. They return the bean, or
 * turn it into a generic Record, and a null from equal is passed back as null. Writes call insert,
 * update and delete on the same DAOs, and each update finds its row by the key fields of the old
 * bean. Multi-row queries go to Select helpers that take no UserInfo and return an XTempList. The
 * class holds no fields, so calls share no state and need no order, apart from a few methods that
 * choose a table by a type letter, a period or a type string.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.mortgage.AppYYYYMMBean;
import layout.bean.mortgage.AppdetailBean;
import layout.bean.mortgage.CertBean;
import layout.bean.mortgage.CertriderBean;
import layout.bean.mortgage.DetcertBean;
import layout.bean.mortgage.MortpolicyBean;
import layout.bean.mstlogfile.ControlmasterlogBean;
import layout.bean.mstlogfile.FilenameBean;
import layout.bean.mstlogfile.FilenameRecord;
import layout.bean.mstlogfile.LogaddressinfoBean;
import layout.bean.mstlogfile.LognameinfoBean;
import layout.bean.mstlogfile.MasterinvalidBean;
import layout.bean.mstlogfile.MasterinvalidRecord;
import layout.bean.mstlogfile.OthererrorBean;
import layout.bean.mstlogfile.OthererrorRecord;
import layout.bean.mstlogfile.ReferenceidBean;
import layout.bean.mstperson.AddressBean;
import layout.bean.mstperson.AddressRecord;
import layout.bean.mstperson.BeneficiaryBean;
import layout.bean.mstperson.BeneficiaryRecord;
import layout.bean.mstperson.CompensateidBean;
import layout.bean.mstperson.CompensateidRecord;
import layout.bean.mstperson.CustomerBean;
import layout.bean.mstperson.EmailBean;
import layout.bean.mstperson.EmployerBean;
import layout.bean.mstperson.EmployerRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstperson.PayerBean;
import layout.bean.mstperson.PayerRecord;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstperson.PersonRecord;
import layout.bean.mstperson.RunningBean;
import layout.bean.mstperson.TelephoneBean;
import layout.bean.mstperson.TelephoneRecord;
import layout.bean.mstpolicy.ApprovedpolicyBean;
import layout.bean.mstpolicy.ApprovedpolicyRecord;
import layout.bean.mstpolicy.DependentBean;
import layout.bean.mstpolicy.DependentRecord;
import layout.bean.mstpolicy.ExclusiveBean;
import layout.bean.mstpolicy.ExclusiveRecord;
import layout.bean.mstpolicy.ExclusivepasswordBean;
import layout.bean.mstpolicy.ExclusivepasswordRecord;
import layout.bean.mstpolicy.ExtrapremiumBean;
import layout.bean.mstpolicy.ExtrapremiumRecord;
import layout.bean.mstpolicy.FamilypolicyBean;
import layout.bean.mstpolicy.FamilypolicyRecord;
import layout.bean.mstpolicy.FirstissueBean;
import layout.bean.mstpolicy.FirstissueRecord;
import layout.bean.mstpolicy.GeneralinfoBean;
import layout.bean.mstpolicy.GeneralinfoRecord;
import layout.bean.mstpolicy.GuardianBean;
import layout.bean.mstpolicy.GuardianRecord;
import layout.bean.mstpolicy.HisloanTTTTTTBean;
import layout.bean.mstpolicy.HisloanTTTTTTRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.IndriderBean;
import layout.bean.mstpolicy.IndriderRecord;
import layout.bean.mstpolicy.LastupdateBean;
import layout.bean.mstpolicy.LastupdateRecord;
import layout.bean.mstpolicy.LoanTTTTTTBean;
import layout.bean.mstpolicy.LoanTTTTTTRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.mstpolicy.PensionpolicyBean;
import layout.bean.mstpolicy.RemarkBean;
import layout.bean.mstpolicy.RemarkRecord;
import layout.bean.mstpolicy.ReturnletterBean;
import layout.bean.mstpolicy.ReturnletterRecord;
import layout.bean.mstpolicy.RiderBean;
import layout.bean.mstpolicy.RiderRecord;
import layout.bean.mstpolicy.WhlmastBean;
import layout.bean.mstpolicy.WhlmastRecord;
import layout.bean.rfinvalid.InformtransBean;
import layout.bean.tlp.TlpmastBean;
import layout.bean.tlp.TlpmastRecord;
import layout.bean.unitlink.Newcase_payonlineBean;
import layout.bean.unitlink.Risk_assessmentBean;
import layout.bean.unitlink.Risk_assessmentRecord;
import layout.bean.unitlink.Risk_profileBean;
import layout.bean.unitlink.SubunitlinkBean;
import layout.bean.unitlink.Suitability_choiceBean;
import layout.bean.unitlink.Suitability_questionBean;
import layout.bean.unitlink.Suitability_testBean;
import layout.bean.unitlink.UliprpriderBean;
import layout.bean.unitlink.UnitlinkBean;
import layout.bean.unitlink.UnitlinkRecord;
import layout.bean.unitlink.Unitlink_registerBean;
import layout.bean.unitlink.Unitlink_risk_strategyBean;
import layout.bean.universal.UldetdsubmitBean;
import layout.bean.universal.UldetdsubmitRecord;
import layout.bean.universal.UldsubmitBean;
import layout.bean.universal.UlextrapremiumBean;
import layout.bean.universal.UlextrapremiumRecord;
import layout.bean.universal.UlillustrationBean;
import layout.bean.universal.UlillustrationRecord;
import layout.bean.universal.UlrctrlBean;
import layout.bean.universal.UlriderBean;
import layout.bean.universal.UlriderRecord;
import layout.bean.universal.UlrpriderBean;
import layout.bean.universal.UlsummaryvoucherBean;
import layout.bean.universal.UniversallifeBean;
import layout.bean.universal.UniversallifeRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.mortgage.AppYYYYMMDAO;
import rte.bl.dataaccess.mortgage.AppdetailDAO;
import rte.bl.dataaccess.mortgage.CertDAO;
import rte.bl.dataaccess.mortgage.CertriderDAO;
import rte.bl.dataaccess.mortgage.DetcertDAO;
import rte.bl.dataaccess.mortgage.MortpolicyDAO;
import rte.bl.dataaccess.mstlogfile.ControlmasterlogDAO;
import rte.bl.dataaccess.mstlogfile.FilenameDAO;
import rte.bl.dataaccess.mstlogfile.LogaddressinfoDAO;
import rte.bl.dataaccess.mstlogfile.LognameinfoDAO;
import rte.bl.dataaccess.mstlogfile.MasterinvalidDAO;
import rte.bl.dataaccess.mstlogfile.OthererrorDAO;
import rte.bl.dataaccess.mstlogfile.ReferenceidDAO;
import rte.bl.dataaccess.mstperson.AddressDAO;
import rte.bl.dataaccess.mstperson.BeneficiaryDAO;
import rte.bl.dataaccess.mstperson.CompensateidDAO;
import rte.bl.dataaccess.mstperson.CustomerDAO;
import rte.bl.dataaccess.mstperson.EmailDAO;
import rte.bl.dataaccess.mstperson.EmployerDAO;
import rte.bl.dataaccess.mstperson.NameDAO;
import rte.bl.dataaccess.mstperson.PayerDAO;
import rte.bl.dataaccess.mstperson.PersonDAO;
import rte.bl.dataaccess.mstperson.RunningDAO;
import rte.bl.dataaccess.mstperson.TelephoneDAO;
import rte.bl.dataaccess.mstpolicy.ApprovedpolicyDAO;
import rte.bl.dataaccess.mstpolicy.DependentDAO;
import rte.bl.dataaccess.mstpolicy.ExclusiveDAO;
import rte.bl.dataaccess.mstpolicy.ExclusivepasswordDAO;
import rte.bl.dataaccess.mstpolicy.ExtrapremiumDAO;
import rte.bl.dataaccess.mstpolicy.FamilypolicyDAO;
import rte.bl.dataaccess.mstpolicy.FirstissueDAO;
import rte.bl.dataaccess.mstpolicy.GeneralinfoDAO;
import rte.bl.dataaccess.mstpolicy.GuardianDAO;
import rte.bl.dataaccess.mstpolicy.HisloanTTTTTTDAO;
import rte.bl.dataaccess.mstpolicy.IndmastDAO;
import rte.bl.dataaccess.mstpolicy.IndriderDAO;
import rte.bl.dataaccess.mstpolicy.LastupdateDAO;
import rte.bl.dataaccess.mstpolicy.LoanTTTTTTDAO;
import rte.bl.dataaccess.mstpolicy.OrdmastDAO;
import rte.bl.dataaccess.mstpolicy.PensionpolicyDAO;
import rte.bl.dataaccess.mstpolicy.RemarkDAO;
import rte.bl.dataaccess.mstpolicy.ReturnletterDAO;
import rte.bl.dataaccess.mstpolicy.RiderDAO;
import rte.bl.dataaccess.mstpolicy.WhlmastDAO;
import rte.bl.dataaccess.rfinvalid.InformtransDAO;
import rte.bl.dataaccess.tlp.TlpmastDAO;
import rte.bl.dataaccess.unitlink.Investment_orderDAO;
import rte.bl.dataaccess.unitlink.Newcase_payonlineDAO;
import rte.bl.dataaccess.unitlink.Risk_assessmentDAO;
import rte.bl.dataaccess.unitlink.Risk_profileDAO;
import rte.bl.dataaccess.unitlink.SubunitlinkDAO;
import rte.bl.dataaccess.unitlink.Suitability_choiceDAO;
import rte.bl.dataaccess.unitlink.Suitability_questionDAO;
import rte.bl.dataaccess.unitlink.Suitability_testDAO;
import rte.bl.dataaccess.unitlink.UliprpriderDAO;
import rte.bl.dataaccess.unitlink.UnitlinkDAO;
import rte.bl.dataaccess.unitlink.Unitlink_registerDAO;
import rte.bl.dataaccess.unitlink.Unitlink_risk_strategyDAO;
import rte.bl.dataaccess.universal.UldetdsubmitDAO;
import rte.bl.dataaccess.universal.UldsubmitDAO;
import rte.bl.dataaccess.universal.UlextrapremiumDAO;
import rte.bl.dataaccess.universal.UlillustrationDAO;
import rte.bl.dataaccess.universal.UlrctrlDAO;
import rte.bl.dataaccess.universal.UlriderDAO;
import rte.bl.dataaccess.universal.UlrpriderDAO;
import rte.bl.dataaccess.universal.UlsummaryvoucherDAO;
import rte.bl.dataaccess.universal.UniversallifeDAO;
import rte.bl.underwrite.datarequest.external.SelectAlulipextraYYYYMMDDUnitlink;
import rte.bl.underwrite.datarequest.external.SelectAluliptrnYYYYMMDDUnitlink;
import rte.bl.underwrite.datarequest.external.SelectAppriderMortgage;
import rte.bl.underwrite.datarequest.external.SelectBankruptcyMstperson;
import rte.bl.underwrite.datarequest.external.SelectBeneficiaryMstperson;
import rte.bl.underwrite.datarequest.external.SelectCompensateidMstperson;
import rte.bl.underwrite.datarequest.external.SelectControlmasterlogMstlogfile;
import rte.bl.underwrite.datarequest.external.SelectDependentMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectEmailMstperson;
import rte.bl.underwrite.datarequest.external.SelectExclusiveMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectExtrapremiumMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectExtrapremiumUnitlink;
import rte.bl.underwrite.datarequest.external.SelectGeneralinfoMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectGuardianMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectHisloanTTTTTTMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectHistspouseMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectIndmastMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectIndriderMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectInformtransRfinvalid;
import rte.bl.underwrite.datarequest.external.SelectInvestment_orderUnitlink;
import rte.bl.underwrite.datarequest.external.SelectInvestment_order_detailUnitlink;
import rte.bl.underwrite.datarequest.external.SelectMasterinvalidMstlogfile;
import rte.bl.underwrite.datarequest.external.SelectMatureTTTTTTMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectNameMstperson;
import rte.bl.underwrite.datarequest.external.SelectOrdmastMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectPaycmastTTTMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectPaymentordercompleteUnitlink;
import rte.bl.underwrite.datarequest.external.SelectPersonMstperson;
import rte.bl.underwrite.datarequest.external.SelectPolicy_strategy_detailUnitlink;
import rte.bl.underwrite.datarequest.external.SelectReferenceidMstlogfile;
import rte.bl.underwrite.datarequest.external.SelectRemarkMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectReturnletterMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectRiderMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectRiderUnitlink;
import rte.bl.underwrite.datarequest.external.SelectRisk_assessmentUnitlink;
import rte.bl.underwrite.datarequest.external.SelectRisk_profileUnitlink;
import rte.bl.underwrite.datarequest.external.SelectSpouseMstpolicy;
import rte.bl.underwrite.datarequest.external.SelectStrategy_detailYYMMUnitlink;
import rte.bl.underwrite.datarequest.external.SelectSuitability_choiceUnitlink;
import rte.bl.underwrite.datarequest.external.SelectSuitability_questionUnitlink;
import rte.bl.underwrite.datarequest.external.SelectSuitability_testUnitlink;
import rte.bl.underwrite.datarequest.external.SelectTelephoneMstperson;
import rte.bl.underwrite.datarequest.external.SelectTlp_migrationTlp;
import rte.bl.underwrite.datarequest.external.SelectTlpmastTlp;
import rte.bl.underwrite.datarequest.external.SelectUlcdsubmitUniversal;
import rte.bl.underwrite.datarequest.external.SelectUldsubmitUniversal;
import rte.bl.underwrite.datarequest.external.SelectUlextrapremiumUniversal;
import rte.bl.underwrite.datarequest.external.SelectUlillustrationUniversal;
import rte.bl.underwrite.datarequest.external.SelectUliprctrlUnitlink;
import rte.bl.underwrite.datarequest.external.SelectUlipreYYYYMMDDUnitlink;
import rte.bl.underwrite.datarequest.external.SelectUliprpriderUnitlink;
import rte.bl.underwrite.datarequest.external.SelectUlpremiumholidayUniversal;
import rte.bl.underwrite.datarequest.external.SelectUlrctrlUniversal;
import rte.bl.underwrite.datarequest.external.SelectUlriderUniversal;
import rte.bl.underwrite.datarequest.external.SelectUlrpriderUniversal;
import rte.bl.underwrite.datarequest.external.SelectUlsummaryvoucherUniversal;
import rte.bl.underwrite.datarequest.external.SelectUnitlinkUnitlink;
import rte.bl.underwrite.datarequest.external.SelectUnitlink_registerUnitlink;
import rte.bl.underwrite.datarequest.external.SelectUnitlink_risk_strategyUnitlink;
import rte.bl.underwrite.datarequest.external.SelectUnitlink_unitholder_detailUnitlink;
import rte.bl.underwrite.datarequest.external.SelectUnitlink_unitholder_mainUnitlink;
import rte.bl.underwrite.datarequest.external.SelectUniversallifeUniversal;
import rte.bl.underwrite.datarequest.external.SelectWhlmastMstpolicy;

import utility.cfile.XTempList;

/**
 * Every method builds its own DAO or Select helper and drops it on return, so one instance can
 * serve many callers and its methods may be called in any order. The capitalized marker comments
 * name the table a group works on, but methods for one table are spread over several groups
 * (ORDMAST, INDMAST and INDRIDER each appear more than once), so search by table name before
 * adding a method.
 */
public class PolicyData 
{
	//LASTUPDATE  
	public Record getLastupdateRecordByDataType(UserInfo ui,String pDataType)throws Exception
	{
		// dataType is the whole key of lastupdate. When equal returns null the method returns
		// null; otherwise LastupdateRecord.getRecord turns the bean into a Record for callers that
		// work with generic records.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("dataType",pDataType);
		LastupdateDAO dao=new LastupdateDAO(ui);
		LastupdateBean bean=(LastupdateBean)dao.equal(pk);
		return bean==null?null:LastupdateRecord.getRecord(bean);
	}
	public void updateLastupdate(UserInfo ui,LastupdateBean oldBean,LastupdateBean newBean)throws Exception
	{
		// The key comes from oldBean, so the row is found by the dataType it has now. If newBean
		// carries a different dataType, that value reaches the DAO as new data and is not used to
		// locate the row.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("dataType",oldBean.getDataType());
		LastupdateDAO dao=new LastupdateDAO(ui);
		dao.update(oldBean,newBean,pk);
	}
  //BENEFICIARY
  public XTempList selectBeneficiaryByPolicyNo(String pPolicyType,String pPolicyNo)throws Exception
  {
    // Returns the list of beneficiary rows for one policy type and number. No UserInfo is passed:
    // the helper is built on each call with no arguments.
    return new SelectBeneficiaryMstperson().selectByPolicyNo(pPolicyType,pPolicyNo);
  }
  public void insertBeneficiary(UserInfo ui,BeneficiaryBean bean)throws Exception
  {
  	// Inserts the whole bean, so it must already hold policyType, policyNo and sequence. Those
  	// three fields form the key that getBeneficiaryRecordBySequence, deleteBeneficiary and
  	// updateBeneficiary use later.
  	DAOInterface dao=new BeneficiaryDAO(ui);
  	dao.insert(bean);
  }
  //ORDMAST
  public Record getOrdmastRecordByPolicyNo(UserInfo ui, String pPolicyNo)throws Exception
  {
  	// Reads ordmast by policyNo and lets any DAO exception reach the caller. getOrdmastByPolicyNo,
  	// just below, catches errors instead, so choose between the two by how a failure must be
  	// reported.
  	PrimaryKey pk=new PrimaryKey();
  	pk.addKey("policyNo",pPolicyNo);
    DAOInterface dao=new OrdmastDAO(ui);
    OrdmastBean bean=(OrdmastBean)dao.equal(pk);
    // A null bean means equal found nothing for pPolicyNo, and the caller gets null instead of a
    // Record.
    if(bean==null)
      return null;
    else
      return OrdmastRecord.getRecord(bean);
  }
  /**
   * Unlike its siblings, this getter declares no checked exception. A failure while building or
   * querying the DAO is caught, its stack trace printed, and null returned, so null means either
   * no ordmast row for pPolicyNo or a failed read. getMstRecord uses this method for type 'O', so
   * that branch reports a failed lookup as null as well.
   */
  public OrdmastBean getOrdmastByPolicyNo(UserInfo ui, String pPolicyNo)
  {
  	PrimaryKey pk = new PrimaryKey();
  	pk.addKey("policyNo",pPolicyNo);
  	try 
  	{
			OrdmastDAO ordDAO = new OrdmastDAO(ui);
			return (OrdmastBean) ordDAO.equal(pk);
		} 
  	catch (Exception e) 
  	{
			// The failure is only printed, and execution falls through to the return of null
			// below.
			e.printStackTrace();
		}
  	return null;
  }
   public void insertOrdmast(UserInfo ui,OrdmastBean bean)throws Exception
  {
  	// The bean's policyNo becomes the key that the ordmast getters, updateOrdmast and
  	// deleteOrdmast use.
  	DAOInterface dao=new OrdmastDAO(ui);
  	dao.insert(bean);
  }
  public void deleteOrdmast(UserInfo ui,String pPolicyNo)throws Exception
  {
  	// Deletes the ordmast row by policyNo alone. Rows for the same policy in other tables, such as
  	// rider, payer or firstissue, are not touched by this call and have their own delete methods.
  	PrimaryKey pk=new PrimaryKey();
  	pk.addKey("policyNo",pPolicyNo);
  	DAOInterface dao=new OrdmastDAO(ui);
  	dao.delete(pk);
  }
  public void updateOrdmast(UserInfo ui, OrdmastBean pOldBean, OrdmastBean pNewBean)throws Exception
	{
		// The row is located by pOldBean's policyNo. The DAO receives both beans plus that key, so
		// a changed policyNo in pNewBean is applied as data, not used for the search.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("policyNo",pOldBean.getPolicyNo());
		DAOInterface dao=new OrdmastDAO(ui);
		dao.update(pOldBean,pNewBean,pk);				
	}
  //INDMAST
  public IndmastBean getIndmastByPolicyNo(UserInfo ui, String pPolicyNo)throws Exception
  {
  	// Returns the raw IndmastBean, or null when equal finds nothing. Exceptions reach the caller,
  	// unlike getOrdmastByPolicyNo.
  	PrimaryKey pk=new PrimaryKey();
  	pk.addKey("policyNo",pPolicyNo);
    IndmastDAO indDAO=new IndmastDAO(ui);
    IndmastBean bean=(IndmastBean)indDAO.equal(pk);
    return bean;
  }
  public Record getIndmastRecordByPolicyNo(UserInfo ui,String pPolicyNo)throws Exception
  {
  	// Builds the same policyNo key as getIndmastByPolicyNo instead of calling it, so a change to
  	// the indmast key must be made in both places.
  	PrimaryKey pk=new PrimaryKey();
  	pk.addKey("policyNo",pPolicyNo);
    DAOInterface dao=new IndmastDAO(ui);
    IndmastBean bean=(IndmastBean)dao.equal(pk);
    // No row means a null result here rather than an empty Record.
    if(bean==null)
    	return null;
    return IndmastRecord.getRecord(bean);
  }
  public void updateIndmast(UserInfo ui,IndmastBean pOldBean,IndmastBean pNewBean)throws Exception
	{
		// The key is policyNo from the old bean. The row keeps being found under its current
		// number even when pNewBean holds another.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("policyNo",pOldBean.getPolicyNo());
		DAOInterface dao=new IndmastDAO(ui);
		dao.update(pOldBean,pNewBean,pk);				
	}
   public void insertIndmast(UserInfo ui,IndmastBean bean)throws Exception
  {
  	// Inserts the whole bean. Its policyNo is the key used by getIndmastByPolicyNo, updateIndmast
  	// and deleteIndmast.
  	DAOInterface dao=new IndmastDAO(ui);
  	dao.insert(bean);
  }
   public void deleteIndmast(UserInfo ui,String pPolicyNo)throws Exception
  {
  	// Deletes only the indmast row for pPolicyNo. Indrider rows for the same policy are removed
  	// through deleteIndrider.
  	PrimaryKey pk=new PrimaryKey();
  	pk.addKey("policyNo",pPolicyNo);
  	DAOInterface dao=new IndmastDAO(ui);
  	dao.delete(pk);
  }
   //WHLMAST
   public WhlmastBean getWhlmastByPolicyNo(UserInfo ui, String pPolicyNo)throws Exception
   {
   	// Returns the raw WhlmastBean for pPolicyNo, or null. getMstRecord reaches this method for
   	// type 'W'.
   	PrimaryKey pk=new PrimaryKey();
   	pk.addKey("policyNo",pPolicyNo);
   	WhlmastDAO whlDAO=new WhlmastDAO(ui);
   	WhlmastBean bean=(WhlmastBean)whlDAO.equal(pk);
   	return bean;
   }
   public Record getWhlmastRecordByPolicyNo(UserInfo ui,String pPolicyNo)throws Exception
   {
   	// Repeats the key building of getWhlmastByPolicyNo rather than calling it, then wraps a found
   	// bean with WhlmastRecord.getRecord.
   	PrimaryKey pk=new PrimaryKey();
   	pk.addKey("policyNo",pPolicyNo);
   	DAOInterface dao=new WhlmastDAO(ui);
   	WhlmastBean bean=(WhlmastBean)dao.equal(pk);
   	if(bean==null)
   		return null;
   	return WhlmastRecord.getRecord(bean);
   }
   public void updateWhlmast(UserInfo ui,WhlmastBean pOldBean,WhlmastBean pNewBean)throws Exception
 	{
 		// Finds the row by pOldBean's policyNo and passes both images to the DAO, the same pattern
 		// as the other master-table updates.
 		PrimaryKey pk=new PrimaryKey();
 		pk.addKey("policyNo",pOldBean.getPolicyNo());
 		DAOInterface dao=new WhlmastDAO(ui);
 		dao.update(pOldBean,pNewBean,pk);				
 	}
  //UNIVERSALLIFE
   public UniversallifeBean getUniversallifeByPolicyNo(UserInfo ui,String pPolicyNo)throws Exception
   {
   	// Returns the raw UniversallifeBean or null. getMstRecord calls this method for type 'U' and
   	// converts the result itself.
   	PrimaryKey pk=new PrimaryKey();
   	pk.addKey("policyNo",pPolicyNo);
   	UniversallifeDAO ulDAO=new UniversallifeDAO(ui);
   	UniversallifeBean bean=(UniversallifeBean)ulDAO.equal(pk);
   	return bean;
   }
   public void deleteUniversallife(UserInfo ui,String pPolicyNo)throws Exception
   {
   	// Deletes by policyNo only. Ulrider, ulextrapremium and ulillustration rows for the policy
   	// have separate methods and are not removed here.
   	PrimaryKey pk=new PrimaryKey();
   	pk.addKey("policyNo",pPolicyNo);
   	DAOInterface dao=new UniversallifeDAO(ui);
   	dao.delete(pk);
   }
    public void insertUniversallife(UserInfo ui,UniversallifeBean bean)throws Exception
  {
  	// Inserts the whole bean, whose policyNo is the key for the universallife getters,
  	// updateUniversallife and deleteUniversallife.
  	DAOInterface dao=new UniversallifeDAO(ui);
  	dao.insert(bean);
  }
     //UNITLINK
    public void insertUnitlink(UserInfo ui,UnitlinkBean bean)throws Exception
  {
  	// Inserts a unitlink row. Its policyNo is the key that getUnitlinkByPolicyNo and
  	// updateUnitLink use.
  	DAOInterface dao=new UnitlinkDAO(ui);
  	dao.insert(bean);
  }
  public XTempList selectUnitlinkAll()throws Exception
  {
  	// No filter is applied, so the list returned by selectAll grows with the unitlink table.
  	return new SelectUnitlinkUnitlink().selectAll();  	
  }
  
  public UnitlinkBean getUnitlinkByPolicyNo(UserInfo ui,String pPolicyNo)throws Exception
  {
  	// The cast keeps a null from equal as null, so callers must test the result before use.
  	PrimaryKey pk=new PrimaryKey();
  	pk.addKey("policyNo",pPolicyNo);
  	DAOInterface dao=new UnitlinkDAO(ui);
  	return (UnitlinkBean)dao.equal(pk);
  }
  
  public Record getUnitlinkRecordByPolicyNo(UserInfo ui,String pPolicyNo)throws Exception
  {
     // Reuses getUnitlinkByPolicyNo, so the unitlink key is defined in one place, and converts
     // only a non-null bean.
     UnitlinkBean bean=getUnitlinkByPolicyNo(ui,pPolicyNo);
     return bean==null?null:UnitlinkRecord.getRecord(bean);
  }

  public XTempList selectUnitlinkByNameID(String pNameID)throws Exception
  {
  	// Forwards pNameID to the helper unchanged and returns every unitlink row it matches.
  	return new SelectUnitlinkUnitlink().selectByNameID(pNameID);
  }
  public XTempList selectPaymentordercompleteByPolicyNo(String pPolicyNo)throws Exception
  {
  	// Multi-row read of paymentordercomplete by policy number through its own helper. Like the
  	// other select methods, it takes no UserInfo.
  	return new SelectPaymentordercompleteUnitlink().selectByPolicyNo(pPolicyNo);
  }
  //UNITLINK_REGISTER
  public Unitlink_registerBean getUnitlink_register(UserInfo ui,String pIdNo,String pSequence)throws Exception
   {
   	// Two-part key: a row matches only when both idNo and sequence match. Both values are passed
   	// exactly as the caller gives them.
   	PrimaryKey pk=new PrimaryKey();
   	pk.addKey("idNo",pIdNo);
   	pk.addKey("sequence",pSequence);
   	DAOInterface dao=new Unitlink_registerDAO(ui);
   	Unitlink_registerBean bean=(Unitlink_registerBean)dao.equal(pk);
   	return bean;
   }
  public XTempList selectUnitlink_register()throws Exception
  {
  	// Returns every unitlink_register row, with no filter.
  	return new SelectUnitlink_registerUnitlink().selectAll();
  }
  public XTempList selectUnitlink_registerByIdNo(String pIdNo)throws Exception
  {
  	// Lists all register rows for one idNo, which is the first part of the key used by
  	// getUnitlink_register.
  	return new SelectUnitlink_registerUnitlink().selectByIdNo(pIdNo);
  }
   public XTempList selectUnitlink_registerByApplicationNo(String pApplicationNo,String pYyyymm)throws Exception
   {
   	// Both the application number and the period string pYyyymm are forwarded to the helper, which
   	// does the filtering.
   	return new SelectUnitlink_registerUnitlink().selectByApplicationNo(pApplicationNo,pYyyymm);
   }
   public XTempList selectUnitlink_registerBySaleIllusCode(String pSaleIllusCode)throws Exception
   {
   	// Forwards the sale illustration code to the helper unchanged.
   	return new SelectUnitlink_registerUnitlink().selectBySaleIllusCode(pSaleIllusCode);
   }
  //ULIPRCTRL
  public XTempList selectUliprctrlByPolicyNo(String pPolicyNo)throws Exception
  {
  	// Lists uliprctrl rows for a policy. No single-row access to this table is offered here.
  	return new SelectUliprctrlUnitlink().selectByPolicyNo(pPolicyNo);
  }
  //ULIPRPRIDER
  public UliprpriderBean getUliprpriderByRiderType(UserInfo ui,String pRpNo,String pRiderType)throws Exception
  {
  	// The uliprprider key is rpNo plus riderType. The same pair is used by deleteUliprprider.
  	PrimaryKey pk=new PrimaryKey();
  	pk.addKey("rpNo",pRpNo);
  	pk.addKey("riderType",pRiderType);
  	DAOInterface dao=new UliprpriderDAO(ui);
  	UliprpriderBean bean=(UliprpriderBean)dao.equal(pk);
  	return bean;
  }
  //SUBUNITLINK
  public SubunitlinkBean getSubunitlinkByPremiumType(UserInfo ui,String pPolicyNo,String pPremiumType)throws Exception
  {
  	PrimaryKey pk=new PrimaryKey();
		// The subunitlink key pairs policyNo with premiumType, so a policy may have one row per
		// premium type.
		pk.addKey("policyNo",pPolicyNo);
		pk.addKey("premiumType",pPremiumType);
		DAOInterface dao=new SubunitlinkDAO(ui);
		return(SubunitlinkBean)dao.equal(pk);
  }
  public void updateSubunitlink(UserInfo ui, SubunitlinkBean oldBean, SubunitlinkBean newBean) throws Exception
  {
  	// Both key parts come from oldBean. The row is found by its current policyNo and premiumType,
  	// and newBean is applied as given.
  	PrimaryKey pk=new PrimaryKey();
		pk.addKey("policyNo",oldBean.getPolicyNo());
		pk.addKey("premiumType",oldBean.getPremiumType());
		new SubunitlinkDAO(ui).update(oldBean,newBean,pk);
  }
  //INVESTMENT_ORDER
  public XTempList selectInvestment_orderByPolicyNo(String pPolicyNo)throws Exception
  {
  	// Lists investment orders for a policy. The order numbers in that list are what
  	// selectInvestment_order_detailByOrderNo and deleteInvestment_order take.
  	return new SelectInvestment_orderUnitlink().selectByPolicyNo(pPolicyNo);
  }
  //INVESTMENT_ORDER_DETAIL
  public XTempList selectInvestment_order_detailByOrderNo(String pOrderNo)throws Exception
  {
  	// Reads the detail rows for one order number through a separate helper.
  	return new SelectInvestment_order_detailUnitlink().selectByOrderNo(pOrderNo);
  }
  public void deleteInvestment_order(UserInfo ui,String pOrderNo)throws Exception
  {
  	// Deletes only the investment_order row keyed by orderNo. The detail rows listed by
  	// selectInvestment_order_detailByOrderNo are not removed by this call.
  	PrimaryKey pk=new PrimaryKey();
  	pk.addKey("orderNo",pOrderNo);
  	DAOInterface dao=new Investment_orderDAO(ui);
  	dao.delete(pk);
  }
  public XTempList selectExtrapremiumUnitLinkByExtraType(String pPolicyNo,String pExtraType)throws Exception
  {
  	// Reads unit-link extra premiums. selectExtrapremiumByExtraType further down reads the
  	// mstpolicy table through a different helper, so pick the method by product line.
  	return new SelectExtrapremiumUnitlink().selectByExtraType(pPolicyNo,pExtraType);
  }
  //POLICY_STRATEGY_DETAIL
  public XTempList selectPolicy_strategy_detailByPolicyNo(String pPolicyNo)throws Exception
  {
  	// Lists policy_strategy_detail rows for a policy through the unit-link helper.
  	return new SelectPolicy_strategy_detailUnitlink().selectByPolicyNo(pPolicyNo);
  }
  //RISK_ASSESSMENT
  public Record getRisk_assessmentRecordByQuestionSeq(UserInfo ui,String pReferenceID,String pAssessmentDate,String pQuestionSeq)throws Exception
  {
  	// Three-part key: referenceID, assessmentDate and questionSeq, so one row holds the answer to
  	// one question of one assessment.
  	PrimaryKey pk=new PrimaryKey();
  	pk.addKey("referenceID",pReferenceID);
  	pk.addKey("assessmentDate",pAssessmentDate);
  	pk.addKey("questionSeq",pQuestionSeq);
  	DAOInterface dao=new Risk_assessmentDAO(ui);
  	Risk_assessmentBean bean=(Risk_assessmentBean)dao.equal(pk);
  	// A null from equal gives null; otherwise Risk_assessmentRecord.getRecord builds the Record.
  	return bean==null?null:Risk_assessmentRecord.getRecord(bean);
  }
  public XTempList selectRisk_assessmentByReference(String pReferenceID, String pAssessmentDate)throws Exception
  {
  	// Passes the reference and the assessment date to the helper's selectByReferenceID, returning
  	// every question row of that assessment.
  	return new SelectRisk_assessmentUnitlink().selectByReferenceID(pReferenceID,pAssessmentDate);
  }
  public void insertRisk_assessment(UserInfo ui,Risk_assessmentBean pBean)throws Exception
  {
  	// Inserts the bean as given. It must carry the three key fields that
  	// getRisk_assessmentRecordByQuestionSeq reads.
  	new Risk_assessmentDAO(ui).insert(pBean);
  }
  //RISK_PROFILE
  public XTempList selectRisk_profileByReferenceID(String pReferenceID)throws Exception
  {
  	// Lists risk_profile rows for a reference id. getLastRisk_profile and insertRisk_profile work
  	// on the same table through its DAO.
  	return new SelectRisk_profileUnitlink().selectByReferenceID(pReferenceID);
  }
  //UNITLINK_UNITHOLDER_MAIN
  public XTempList selectUnitlink_unitholder_mainByReferenceID(String pReferenceID)throws Exception
  	{
  		// Forwards the reference id to the unitholder_main helper and returns its list.
  		return new SelectUnitlink_unitholder_mainUnitlink().selectByReferenceID(
  				pReferenceID);
  	}
  //UNITLINK_UNITHOLDER_DETAIL
  public XTempList selectUnitlink_unitholder_detailBySeqNo(String pReferenceID,String pSeqNo)throws Exception
  {
  	// Reads unitholder detail rows for one reference and sequence number pair.
  	return new SelectUnitlink_unitholder_detailUnitlink().selectBySeqNo(pReferenceID,pSeqNo);
  }
  //ORDMAST
  public XTempList selectOrdmastAll()throws Exception
  {
  	// Returns all ordmast rows, unfiltered, through the helper's selectAll.
  	return new SelectOrdmastMstpolicy().selectAll();
  }
  public XTempList selectOrdmastByPolicyNo(String pPolicyNo)throws Exception
  {
  	// List form of the ordmast read by policy number. getOrdmastByPolicyNo returns a single bean
  	// instead.
  	return new SelectOrdmastMstpolicy().selectByPolicyNo(pPolicyNo);
  }
  public XTempList selectOrdmastBetweenPolicyNo(String pPolicyNo1,String pPolicyNo2)throws Exception
  {
  	// The two bounds reach the helper in argument order. This method neither sorts nor checks
  	// them, so a reversed or empty pair is passed on as is.
  	return new SelectOrdmastMstpolicy().selectBetweenPolicyNo(pPolicyNo1,pPolicyNo2);
  }
  public XTempList selectOrdmastByNameID(String pNameID)throws Exception
  {
  	// Lists every ordmast row for a nameID. getOrdmastByNameID returns only one bean through key
  	// number 1.
  	return new SelectOrdmastMstpolicy().selectByNameID(pNameID);
  }
  public XTempList selectOrdmastBySalesID(String pSalesID)throws Exception
  {
  	// Forwards pSalesID to the helper's selectBySaleID.
  	return new SelectOrdmastMstpolicy().selectBySaleID(pSalesID);
  }
  public XTempList selectOrdmastByBranch(String pBranch)throws Exception
  {
  	// Forwards the branch string to the helper unchanged.
  	return new SelectOrdmastMstpolicy().selectByBranch(pBranch);
  }
  //INDMAST
  public XTempList selectIndmastByPolicyNo(String pPolicyNo)throws Exception
  {
  	// List form of the indmast read. getIndmastByPolicyNo returns one bean.
  	return new SelectIndmastMstpolicy().selectByPolicyNo(pPolicyNo);
  }
  public XTempList selectIndmastBetweenPolicyNo(String pPolicyNo1,String pPolicyNo2)throws Exception
  {
  	// Range read over indmast policy numbers. The bounds pass through in argument order,
  	// unchecked.
  	return new SelectIndmastMstpolicy().selectBetweenPolicyNo(pPolicyNo1,pPolicyNo2);
  }
  public XTempList selectIndmastStartWithPolicyNo(String pPolicyNo)throws Exception
  {
  	// Hands pPolicyNo to the helper's selectStartWithPolicyNo. The matching is done in the helper,
  	// not here.
  	return new SelectIndmastMstpolicy().selectStartWithPolicyNo(pPolicyNo);
  }
  public XTempList selectIndmastByNameID(String pNameID)throws Exception
  {
  	// Lists all indmast rows for a nameID. getIndmastRecordByNameID returns just one of them
  	// through key number 1.
  	return new SelectIndmastMstpolicy().selectByNameID(pNameID);
  }
  public XTempList selectIndmastBySalesID(String pSalesID)throws Exception
  {
  	// Forwards pSalesID to the indmast helper's selectBySaleID.
  	return new SelectIndmastMstpolicy().selectBySaleID(pSalesID);
  }
  //WHLMAST
  public XTempList selectWhlmastByPolicyNo(String pPolicyNo)throws Exception
  {
  	// List read of whlmast by policy number, the counterpart of getWhlmastByPolicyNo.
  	return new SelectWhlmastMstpolicy().selectByPolicyNo(pPolicyNo);
  }
  public XTempList selectWhlmastBetweenPolicyNo(String pPolicyNo1,String pPolicyNo2)throws Exception
  {
  	// Range read over whlmast policy numbers. The bounds are passed unchanged.
  	return new SelectWhlmastMstpolicy().selectBetweenPolicyNo(pPolicyNo1,pPolicyNo2);
  }
  public XTempList selectWhlmastByNameID(String pNameID)throws Exception
  {
  	// Lists whlmast rows for a nameID. getWhlmastRecordByNameID returns a single Record instead.
  	return new SelectWhlmastMstpolicy().selectByNameID(pNameID);
  }
  public XTempList selectWhlmastBySalesID(String pSalesID)throws Exception
  {
  	// This helper's method is spelled selectBySalesID, while the ordmast and indmast helpers use
  	// selectBySaleID.
  	return new SelectWhlmastMstpolicy().selectBySalesID(pSalesID);
  }
  //UNIVERSALLIFE
  public XTempList selectUniversallifeByNameID(String pNameID)throws Exception
  {
  	// Lists universallife rows for a nameID through the universal helper.
  	return new SelectUniversallifeUniversal().selectByNameID(pNameID);
  }
  //ULRCTRL
  public XTempList selectUlrctrlByPolicyNo(String pPolicyNo)throws Exception
  {
  	// Reads ulrctrl rows for a policy. updateUlrctrl, insertUlrctrl and deleteUlrctrlByPolicyNo
  	// work on single rows of the same table.
  	return new SelectUlrctrlUniversal().selectByPolicyNo(pPolicyNo);
  }
  //GENERALINFO
  public XTempList selectGeneralinfoByPolicyType(String pPolicyType,String pPolicyNo)throws Exception
  {
  	// Lists generalinfo rows for a policy type and number. getGeneralinfoRecordByPolicyType reads
  	// one row with the same two values as its key.
  	return new SelectGeneralinfoMstpolicy().selectByPolicyType(pPolicyType,pPolicyNo);
  }
  //CONTROLMASTERLOG
  public XTempList selectControlmasterlogByPolicyType(String pPolicyType,String pPolicyNo)throws Exception
  {
  	// Lists controlmasterlog rows for a policy type and number. insertControlmasterlog adds rows
  	// to the same table.
  	return new SelectControlmasterlogMstlogfile().selectByPolicyType(pPolicyType,pPolicyNo);
  }
  //INFORMTRANS
  public XTempList selectInformtransByPolicyNo(String pPolicyNo)throws Exception
  {
  	// Lists informtrans rows for a policy. Single rows of that table are keyed by employeeID and
  	// informDate, as updateInformtrans shows.
  	return new SelectInformtransRfinvalid().selectByPolicyNo(pPolicyNo);
  }

	public void updateUlrctrl(UserInfo ui,UlrctrlBean pOldBean,UlrctrlBean pNewBean)throws Exception
	{
		// Updates locate the ulrctrl row by rpNo alone, while deleteUlrctrlByPolicyNo uses
		// policyNo, payPeriod and rpNo on key number 1.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("rpNo",pOldBean.getRpNo());
		DAOInterface dao=new UlrctrlDAO(ui);
		dao.update(pOldBean,pNewBean,pk);				
	}
	//KEY => policyNo,type
	public Record getMstRecord(UserInfo ui,String pPolicyNo,String pType)throws Exception
	{
		// Dispatches on the first character of pType after upper-casing it, so "o", "O" and
		// "Ord..." all pick ordmast. 'I' picks indmast, 'W' whlmast, 'U' universallife and 'L'
		// unitlink. Each branch reuses the bean getter and returns null when the getter returns
		// null. An empty pType makes charAt(0) throw StringIndexOutOfBoundsException, and a null
		// pType throws NullPointerException before any branch runs.
		if(pType.toUpperCase().charAt(0)=='O')
    {
      // getOrdmastByPolicyNo catches its own exceptions, so a failed ordmast read arrives here as
      // null. The other branches pass errors on to the caller.
      OrdmastBean bean=getOrdmastByPolicyNo(ui,pPolicyNo);
      if(bean==null)
        return null;
      else
        return OrdmastRecord.getRecord(bean);
    }
    else if(pType.toUpperCase().charAt(0)=='I')
    {
      // Uses the bean getter and converts here, so this branch and getIndmastRecordByPolicyNo
      // build the indmast key separately.
      IndmastBean bean=getIndmastByPolicyNo(ui,pPolicyNo);
      if(bean==null)
        return null;
      else
        return IndmastRecord.getRecord(bean);
    }
    else if(pType.toUpperCase().charAt(0)=='W')
    {
      WhlmastBean bean=getWhlmastByPolicyNo(ui,pPolicyNo);
      if(bean==null)
        return null;
      else
        return WhlmastRecord.getRecord(bean);
    }
    else if(pType.toUpperCase().charAt(0)=='U')
    {
    	// A type starting with 'U' reads universallife by policyNo. updateMstByRecord has no
    	// matching branch for this letter.
    	UniversallifeBean bean=getUniversallifeByPolicyNo(ui,pPolicyNo);
    	if(bean==null)
    		return null;
    	return UniversallifeRecord.getRecord(bean);
    }
    else if(pType.toUpperCase().charAt(0)=='L')
    {
      // 'L' reads unitlink through getUnitlinkByPolicyNo, the same lookup
      // getUnitlinkRecordByPolicyNo uses.
      UnitlinkBean bean=getUnitlinkByPolicyNo(ui,pPolicyNo);
      if(bean==null)
        return null;
      else
        return UnitlinkRecord.getRecord(bean);
    }
    else
    {
    // Reached for any first letter other than O, I, W, U or L. The message holds pType as the
    // caller passed it, before upper-casing.
    throw new Exception("Type "+pType+" NOT Imprement");
    }
	}
//KEY => policyNo,type
	public void updateMstByRecord(UserInfo ui,Record pROldBean,Record pRNewBean,String pType)throws Exception
	{
		// The key is the policyNo value read from the old Record, so the row is found by its
		// previous number. The key is built before the type test, so an unsupported type still
		// gets this far and then throws below.
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("policyNo",pROldBean.get("policyNo"));
		if(pType.toUpperCase().charAt(0)=='O')
		{
			OrdmastDAO dao=new OrdmastDAO(ui);
			// The old and new Records are converted separately. A field missing from pRNewBean is
			// whatever OrdmastRecord.getOrdmastBean yields for it.
			dao.update(OrdmastRecord.getOrdmastBean(pROldBean),OrdmastRecord.getOrdmastBean(pRNewBean),pk);
		}
		else if(pType.toUpperCase().charAt(0)=='I')
		{
			IndmastDAO dao=new IndmastDAO(ui);
			// Same conversion pattern for indmast: IndmastRecord.getIndmastBean turns each Record
			// into a bean before the update.
			dao.update(IndmastRecord.getIndmastBean(pROldBean),IndmastRecord.getIndmastBean(pRNewBean),pk);
		}
		else if(pType.toUpperCase().charAt(0)=='W')
		{
			WhlmastDAO dao=new WhlmastDAO(ui);
			// Whlmast follows the same path, using WhlmastRecord.getWhlmastBean for both images.
			dao.update(WhlmastRecord.getWhlmastBean(pROldBean),WhlmastRecord.getWhlmastBean(pRNewBean),pk);
		}
		else
			throw new Exception("Type "+pType+" NOT Imprement");
	}
		/**
		 * Approvedpolicy rows are keyed by policyNo alone. The getter, insertApprovedpolicy and
		 * deleteApprovedpolicy are the operations offered for this table here; there is no update.
		 */
		public Record getApprovedpolicyRecordByPolicyNo(UserInfo pUI, String pPolicyNo)throws Exception
		{
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo", pPolicyNo);
			DAOInterface dao = new ApprovedpolicyDAO(pUI);
			return ApprovedpolicyRecord.getRecord((ApprovedpolicyBean)dao.equal(key));
		}
		public void insertApprovedpolicy(UserInfo pUI,ApprovedpolicyBean pBean)throws Exception
		{
			// Inserts the whole bean. Its policyNo is what the getter and deleteApprovedpolicy
			// match.
			new ApprovedpolicyDAO(pUI).insert(pBean);
		}
		public void deleteApprovedpolicy(UserInfo pUI,String pPolicyNo)throws Exception
		{
			// Deletes the approvedpolicy row for pPolicyNo.
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo", pPolicyNo);
			new ApprovedpolicyDAO(pUI).delete(key);
		}
	  public NameBean getNameByNameID(UserInfo ui,String pNameID)throws Exception
	  {
	  	// No key number is set, so nameID is matched on the DAO's default key. getNameByPersonID
	  	// and getNameByLastName choose other numbered keys of the same table.
	  	PrimaryKey key = new PrimaryKey();
	  	key.addKey("nameID",pNameID);
	  	DAOInterface nameDAO = new NameDAO(ui);
	  	return (NameBean)nameDAO.equal(key);  	
	  }
	  public NameBean getNameByLastName(UserInfo ui,String pLastName)throws Exception
	  {
	  	// Key number 3 makes the DAO match on lastName. Since equal returns one bean, only one
	  	// name comes back even when several share the surname; selectNameByLastName returns them
	  	// all.
	  	PrimaryKey key = new PrimaryKey();
	  	key.addKey("lastName",pLastName);
	  	key.setKeyNumber(3);
	  	DAOInterface nameDAO = new NameDAO(ui);
	  	return (NameBean)nameDAO.equal(key);  	
	  }
	  public Record getNameRecordByNameID(UserInfo ui,String pNameID)throws Exception
	  {
	  	// Delegates to getNameByNameID and converts only a non-null bean into a Record.
	  	NameBean nameBean=getNameByNameID(ui,pNameID);
	  	return nameBean!=null?NameRecord.getRecord(nameBean):null;
	  }
	  public NameBean getNameByPersonID(UserInfo ui,String pPersonID)throws Exception
	  {
	  	// Key number 1 is matched on personID. The result is a single NameBean, while
	  	// selectNameByPersonID returns every name row for the person.
	  	PrimaryKey key = new PrimaryKey();
  		key.addKey("personID",pPersonID);
  		key.setKeyNumber(1);
  		NameDAO nameDAO=new NameDAO(ui);
	  	return (NameBean)nameDAO.equal(key);
	  }
		public void updateName(UserInfo ui,NameBean pOldBean,NameBean pNewBean)throws Exception
		{
			// The name row is found by pOldBean's nameID, and pNewBean is applied as given.
			PrimaryKey key = new PrimaryKey();
			key.addKey("nameID",pOldBean.getNameID());
			NameDAO dao = new NameDAO(ui);
			dao.update(pOldBean, pNewBean, key);
		}
		public void insertName(UserInfo ui,NameBean pBean)throws Exception
		{
			// Inserts the whole bean. Its nameID is the default key that getNameByNameID and
			// updateName use.
			NameDAO dao = new NameDAO(ui);
			dao.insert(pBean);
		}
		public XTempList selectNameByPersonID(String pPersonID)throws Exception
		{
			// Returns the list of name rows for a personID. Use it where getNameByPersonID's
			// single bean is not enough.
			return new SelectNameMstperson().selectByPersonID(pPersonID);
		}
		public XTempList selectNameStartWithFirstName(String pFirstName)throws Exception
		{
			// The StartWith and By pairs for first and last names differ only in which helper
			// method they call; each forwards the string untouched.
			return new SelectNameMstperson().selectStartWithFirstName(pFirstName);
		}
 		public XTempList selectNameByFirstName(String pFirstName)throws Exception
 		{
 			// Exact first-name form. The selectStartWithFirstName call above uses the StartWith
 			// variant of the helper.
 			return new SelectNameMstperson().selectByFirstName(pFirstName);
 		}
 		public XTempList selectNameStartWithLastName(String pLastName)throws Exception
 		{
 			// StartWith form for last names. Any matching is done inside SelectNameMstperson.
 			return new SelectNameMstperson().selectStartWithLastName(pLastName);
 		}
 		public XTempList selectNameByLastName(String pLastName)throws Exception
 		{
 			// Returns every row the helper matches for the last name, unlike the single bean from
 			// getNameByLastName.
 			return new SelectNameMstperson().selectByLastName(pLastName);
 		}
 		public Record getCompensateidRecordByCompensateID(UserInfo ui,String pCompensateID)throws Exception
 		{
 			// compensateID is the default key. getCompensateidByReferenceID reaches the same table
 			// through key number 1 on referenceID.
 			PrimaryKey key = new PrimaryKey();
 			key.addKey("compensateID",pCompensateID);
 			DAOInterface compensateidDAO = new CompensateidDAO(ui);
 			CompensateidBean bean = (CompensateidBean)compensateidDAO.equal(key);
 			// Converts a found bean to a Record and returns null otherwise.
 			return bean==null?null:CompensateidRecord.getRecord(bean);
 		}
 		public void insertCompensateid(UserInfo ui, CompensateidBean pBean)throws Exception
 		{
 			// Inserts the bean as given. Its compensateID and referenceID serve the two lookups of
 			// this table.
 			DAOInterface compensateidDAO = new CompensateidDAO(ui);
 			compensateidDAO.insert(pBean);
 		}
 		public CompensateidBean getCompensateidByReferenceID(UserInfo ui,String pReferenceID)throws Exception
 		{
 			// Key number 1 matches referenceID and returns one bean.
 			// selectCompensateidByReferenceID lists all rows for that reference.
 			PrimaryKey key = new PrimaryKey();
 			key.addKey("referenceID",pReferenceID);
 			key.setKeyNumber(1);
 			CompensateidDAO compensateidDAO=new CompensateidDAO(ui);
 			return (CompensateidBean)compensateidDAO.equal(key);
 		}
 		public AddressBean getAddressByAddressID(UserInfo ui,String pAddressID)throws Exception
 		{
 			// addressID is the only key field of the address table used here, for reads, update
 			// and delete alike.
 			PrimaryKey key = new PrimaryKey();
 			key.addKey("addressID",pAddressID);
 			AddressDAO adrDAO=new AddressDAO(ui);
 			return (AddressBean)adrDAO.equal(key);
 		}
 		public Record getAddressRecordByAddressID(UserInfo ui,String pAddressID)throws Exception
 		{
 			// Builds the same addressID key as getAddressByAddressID instead of calling it, then
 			// converts a found bean to a Record.
 			PrimaryKey key = new PrimaryKey();
 			key.addKey("addressID",pAddressID);
 			DAOInterface addressDAO = new AddressDAO(ui);
 			AddressBean bean =(AddressBean)addressDAO.equal(key);
 			return bean==null?null:AddressRecord.getRecord(bean);
 		}
 		public void insertAddress(UserInfo ui,AddressBean pBean)throws Exception
 		{
 			// Inserts the whole bean. Its addressID links it to the telephone and email rows,
 			// which are keyed by addressID plus their own fields.
 			AddressDAO addressDAO=new AddressDAO(ui);
 			addressDAO.insert(pBean);
 		}	
 		public void updateAddress(UserInfo ui,AddressBean pOldBean,AddressBean pNewBean)throws Exception
		{
			// Finds the address by pOldBean's addressID and passes both beans on to the DAO.
			PrimaryKey key = new PrimaryKey();
			key.addKey("addressID",pOldBean.getAddressID());
			AddressDAO addrDAO = new AddressDAO(ui);
			addrDAO.update(pOldBean,pNewBean, key);
		}
 		public void deleteAddress(UserInfo ui,String pAddressID)throws Exception
		{
			// Deletes only the address row. Telephone and email rows for the same addressID are
			// removed through deleteTelephone and deleteEmail.
			PrimaryKey key = new PrimaryKey();
			key.addKey("addressID", pAddressID);
			DAOInterface addrDAO = new AddressDAO(ui);
			addrDAO.delete(key);
		}
 		public FirstissueBean getFirstissueByPolicyNo(UserInfo ui,String pPolicyNo)throws Exception
 		{
 			// Returns the firstissue bean for pPolicyNo, or null. The DAO is created before the
 			// key here, which makes no difference because neither depends on the other.
 			FirstissueDAO firstDAO = new FirstissueDAO(ui);
 			PrimaryKey pk=new PrimaryKey();
 			pk.addKey("policyNo",pPolicyNo);
 			return (FirstissueBean)firstDAO.equal(pk);
 		}
 		public Record getFirstissueRecordByPolicyNo(UserInfo pUI,String pPolicyNo)throws Exception
 		{
 			// Reads firstissue by policyNo. Exceptions reach the caller.
 			PrimaryKey key =new PrimaryKey();
 			key.addKey("policyNo", pPolicyNo);
 			DAOInterface firstDAO = new FirstissueDAO(pUI);
 			FirstissueBean bean = (FirstissueBean)firstDAO.equal(key);
 			if(bean==null)
 				return null;
 			// Reached only for a non-null bean, so FirstissueRecord.getRecord never receives null
 			// from this method.
 			Record rec=FirstissueRecord.getRecord(bean);
 			return rec;
 		}
 		public void insertFirstissue(UserInfo pUI,FirstissueBean pBean)throws Exception
 		{
 			// Inserts the bean as given. Its policyNo keys all the firstissue methods.
 			FirstissueDAO firstDAO = new FirstissueDAO(pUI);
 			firstDAO.insert(pBean);
 		}
 		public void deleteFirstissue(UserInfo pUI, String pPolicyNo)throws Exception
 		{
 			// Deletes the firstissue row for pPolicyNo.
 			PrimaryKey key = new PrimaryKey();
 			key.addKey("policyNo",pPolicyNo);
 			DAOInterface firstDAO = new FirstissueDAO(pUI);
 			firstDAO.delete(key);
 		}
 		public void updateFirstissue(UserInfo pUI,FirstissueBean pOldBean,FirstissueBean
 				pNewBean)throws Exception
	  {
    	// The row is located by pOldBean's policyNo, as in the other single-key updates.
    	PrimaryKey key = new PrimaryKey();
		  key.addKey("policyNo",pOldBean.getPolicyNo());
		  FirstissueDAO firstDAO =new FirstissueDAO(pUI);
		  firstDAO.update(pOldBean,pNewBean,key);

	  }
	  public XTempList selectRiderByPolicyNo(String pPolicyNo)
	  throws Exception
	  {
      // List read of mstpolicy riders for a policy. The unit-link rider table has its own method,
      // selectRiderUnitlinkByPolicyNo.
      return new SelectRiderMstpolicy().selectByPolicyNo(pPolicyNo);
	  }
	  public XTempList selectRiderByRiderType(String pPolicyNo,String pRiderType)
	  throws Exception
	  {
      // The helper filters by policy and rider type, the same pair that keys a single rider row in
      // getRiderByRiderType.
      return new SelectRiderMstpolicy().selectByRiderType(pPolicyNo,pRiderType);
	  }
   public void updateUnitLink(UserInfo ui,UnitlinkBean pOldBean,UnitlinkBean pNewBean)
   throws Exception
   {
   	 // Spelled updateUnitLink with a capital L, unlike the other unitlink methods. It finds the
   	 // row by pOldBean's policyNo.
   	 PrimaryKey key = new PrimaryKey();
   	 key.addKey("policyNo",pOldBean.getPolicyNo());
   	 DAOInterface ulDAO = new UnitlinkDAO(ui);
   	 ulDAO.update(pOldBean,pNewBean,key);
   }
   public void updateUnitlink_register(UserInfo ui,Unitlink_registerBean pOldBean,Unitlink_registerBean pNewBean)throws Exception
   {
   	 // The register row is located by the old bean's idNo and sequence, matching the two-part key
   	 // of getUnitlink_register.
   	 PrimaryKey key = new PrimaryKey();
   	 key.addKey("idNo",pOldBean.getIdNo());
   	 key.addKey("sequence",pOldBean.getSequence());
   	 DAOInterface dao = new Unitlink_registerDAO(ui);
   	 dao.update(pOldBean,pNewBean,key);
   }
   public void insertUnitlink_register(UserInfo ui,Unitlink_registerBean pBean)throws Exception   
   {
   	// Inserts the bean as given. idNo and sequence must be set for later reads, updates and
   	// deletes.
   	DAOInterface dao = new Unitlink_registerDAO(ui);
   	dao.insert(pBean);
   }
   public void deleteUnitlink_register(UserInfo ui,String pIdNo,String pSequence)throws Exception
   {
   	// Deletes one register row, identified by both parts of its key.
   	PrimaryKey pk = new PrimaryKey();
   	pk.addKey("idNo",pIdNo);
   	pk.addKey("sequence",pSequence);
   	DAOInterface dao = new Unitlink_registerDAO(ui);
   	dao.delete(pk);
   }
	public PersonBean getPersonByIdNo(UserInfo ui,String pIdNo)throws Exception
	{
	  	// The caller's id number is matched against the referenceID field on key number 1 of the
	  	// person table. Person rows are also reachable by personID through getPersonByPersonID.
	  	PrimaryKey pk = new PrimaryKey();
	  	pk.addKey("referenceID",pIdNo);
	  	pk.setKeyNumber(1);
	  	PersonDAO dao = new PersonDAO(ui);
	  	return (PersonBean) dao.equal(pk);
	}
	public Record getPersonRecordByIdNo(UserInfo ui,String pIdNo)throws Exception
	{
		// Converts only a found bean. A missing person gives null.
		PersonBean bean=getPersonByIdNo(ui,pIdNo);
		return bean!=null?PersonRecord.getRecord(bean):null;
	}
	public PersonBean getPersonByPersonID(UserInfo ui,String pPersonID)throws Exception
	{
		// No key number is set, so personID is matched on the DAO's default key.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("personID",pPersonID);
		return (PersonBean) new PersonDAO(ui).equal(pk);
	}	
	public Record getPersonRecordByPersonID(UserInfo ui,String pPersonID)throws Exception
	{
		// Delegates to getPersonByPersonID and wraps the bean when there is one.
		PersonBean bean=getPersonByPersonID(ui,pPersonID);
		return bean!=null?PersonRecord.getRecord(bean):null;
	}
	public void updatePerson(UserInfo ui,PersonBean pOldBean,PersonBean pNewBean)throws Exception
	{
		// Locates the person by pOldBean's personID and sends both beans to the DAO.
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("personID",pOldBean.getPersonID());
		DAOInterface perDAO = new PersonDAO(ui);
		perDAO.update(pOldBean,pNewBean,pk);
	}
	public void insertPerson(UserInfo ui,PersonBean pBean)throws Exception
	{
		// Inserts the whole bean. Its personID and referenceID serve the two person lookups above.
		DAOInterface dao = new PersonDAO(ui);
		dao.insert(pBean);
	}
	public Record getBeneficiaryRecordBySequence(UserInfo ui,String pPolicyType,
	String pPolicyNo,String pSequence)throws Exception
	{
		// The beneficiary key has three parts in this order: policyType, policyNo and sequence.
		// updateBeneficiary and deleteBeneficiary use the same fields.
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyType",pPolicyType);
		key.addKey("policyNo",pPolicyNo);
		key.addKey("sequence",pSequence);
		DAOInterface dao = new BeneficiaryDAO(ui);
		BeneficiaryBean bean=(BeneficiaryBean)dao.equal(key);
		// No matching beneficiary gives null.
		if(bean==null)
			return null;
		return BeneficiaryRecord.getRecord(bean);
	}
	public void deleteBeneficiary(UserInfo ui,String pPolicyType,String pPolicyNo,
	String pSequence)throws Exception
	{
		// Deletes exactly one beneficiary, given all three key parts. Other sequences of the same
		// policy stay.
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyType",pPolicyType);
		key.addKey("policyNo",pPolicyNo);
		key.addKey("sequence",pSequence);
		DAOInterface dao = new BeneficiaryDAO(ui);
		dao.delete(key);
	}
	public RiderBean getRiderByRiderType(UserInfo ui,String pPolicyNo,String pRiderType)throws Exception
	{
		// Rider rows of mstpolicy are keyed by policyNo and riderType, so a policy holds at most
		// one row per rider type.
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo",pPolicyNo);
		key.addKey("riderType",pRiderType);
		DAOInterface dao = new RiderDAO(ui);
		RiderBean bean=(RiderBean)dao.equal(key);
		return bean;
	}
	public Record getRiderRecordByRiderType(UserInfo ui,String pPolicyNo,String pRiderType)throws Exception
	{
		// Same key as getRiderByRiderType, built again here, with the found bean converted by
		// RiderRecord.getRecord.
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo",pPolicyNo);
		key.addKey("riderType",pRiderType);
		DAOInterface dao = new RiderDAO(ui);
		RiderBean bean=(RiderBean)dao.equal(key);
		if(bean==null)
			return null;
		return RiderRecord.getRecord(bean);
	}
	public void insertRider(UserInfo ui, RiderBean pBean)throws Exception
	{
		// Inserts an mstpolicy rider. The bean's policyNo and riderType identify it for reads,
		// updateRider and deleteRider.
		DAOInterface dao = new RiderDAO(ui);
		dao.insert(pBean);
	}
	public void deleteRider(UserInfo ui,String pPolicyNo,String pRiderType)throws Exception
	{
		// Deletes one rider of the policy, chosen by riderType.
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo",pPolicyNo);
		key.addKey("riderType",pRiderType);
		DAOInterface dao = new RiderDAO(ui);
		dao.delete(key);
	}
  public XTempList selectPersonByReferenceID(String pReferenceID)throws Exception
  {
    // Lists person rows whose referenceID matches, while getPersonByIdNo returns one bean through
    // key number 1.
    return new SelectPersonMstperson().selectByReferenceID(pReferenceID);
  }
  public XTempList selectPersonStartWithReferenceID(String pReferenceID)throws Exception
  {
    // Forwards the reference id to the helper's StartWith query unchanged.
    return new SelectPersonMstperson().selectStartWithReferenceID(pReferenceID);
  }
  public XTempList selectCompensateidByReferenceID(String pReferenceID)throws Exception
  {
    // Lists compensateid rows for a reference id.
    return new SelectCompensateidMstperson().selectByReferenceID(pReferenceID);
  }
  public XTempList selectTelephoneByAddressID(String pAddressID)throws Exception
  {
  	// Lists the telephones of one address. Each row is keyed by addressID, phoneType and sequence,
  	// as deleteTelephone and getTelephoneRecord show.
  	return new SelectTelephoneMstperson().selectByAddressID(pAddressID);
  }
  public void deleteTelephone(UserInfo ui,String pAddressID,String pPhoneType,String pSequence)
  throws Exception
  {
    // All three key parts are needed to delete a single telephone row.
    PrimaryKey key = new PrimaryKey();
    key.addKey("addressID",pAddressID);
    key.addKey("phoneType",pPhoneType);
    key.addKey("sequence",pSequence);
    DAOInterface dao = new TelephoneDAO(ui);
    dao.delete(key);
  }
  public void insertTelephone(UserInfo ui,TelephoneBean pBean)throws Exception
	{
		// Inserts the bean as given. It must carry addressID, phoneType and sequence.
		DAOInterface dao = new TelephoneDAO(ui);
		dao.insert(pBean);
	}
	public XTempList selectEmailMstpersonByAddressID(String pAddressID)throws Exception
	{
		// Lists email rows for an address through the mstperson helper.
		return new SelectEmailMstperson().selectByAddressID(pAddressID);
	}
	public void deleteEmail(UserInfo ui,String pAddressID,String pSequence)throws Exception
	{
		// Email rows are keyed by addressID and sequence, with no type part, unlike telephone
		// rows.
		PrimaryKey key = new PrimaryKey();
		key.addKey("addressID",pAddressID);
		key.addKey("sequence",pSequence);
		DAOInterface dao = new EmailDAO(ui);
		dao.delete(key);
	}
	public void insertEmail(UserInfo ui,EmailBean pBean)throws Exception
	{
		// Inserts an email row. Its addressID and sequence are what deleteEmail uses.
		DAOInterface dao = new EmailDAO(ui);
		dao.insert(pBean);
	}
	public XTempList selectUniversallifeBySalesID(String pSalesID)throws Exception
	{
		// Forwards pSalesID to the universal helper's selectBySaleID.
		return new SelectUniversallifeUniversal().selectBySaleID(pSalesID);
	} 
  /**
   * Get universallife record by policyNo
   * @return universallife record
   */
  public Record getUniversallifeRecordByPolicyNo(UserInfo ui,String pPolicyNo)
	throws Exception
	{
		// Builds the same policyNo key as getUniversallifeByPolicyNo instead of calling it.
		// getMstRecord's 'U' branch reaches the same row through the other method.
		UniversallifeDAO universallifeDAO=new UniversallifeDAO(ui);
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",pPolicyNo);    			
		UniversallifeBean bean=(UniversallifeBean)universallifeDAO.equal(key);
		return bean==null?null:UniversallifeRecord.getRecord(bean);
	}
  /**
   * Update universallife record
   */
  public void updateUniversallife(UserInfo ui,UniversallifeBean olBean,UniversallifeBean newBean)
	throws Exception
	{
    // The key is olBean's policyNo, so the row is found by its current number and newBean is
    // applied as given.
    PrimaryKey key=new PrimaryKey();
    key.addKey("policyNo",olBean.getPolicyNo());
    new UniversallifeDAO(ui).update(olBean,newBean,key);
		
	}
	public XTempList selectUlriderByPolicyNo(String pPolicyNo)
	throws Exception
	{
		// Lists ulrider rows for a policy through the universal helper.
		return new SelectUlriderUniversal().selectByPolicyNo(pPolicyNo);
	}
	public Record getUlriderRecordBypolicyNo(UserInfo pUI,String pPolicyNo,String pRiderType)
	throws Exception
	{
		// Ulrider rows are keyed by policyNo and riderType. The method returns a Record, or null
		// when equal finds nothing.
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",pPolicyNo);
		key.addKey("riderType",pRiderType);
		UlriderBean bean=(UlriderBean)new UlriderDAO(pUI).equal(key);
		return bean!=null?UlriderRecord.getRecord(bean):null;
	}
  public void insertUlrider(UserInfo ui,UlriderBean bean)
  throws Exception
  {
  	// Inserts the bean as given. No update or delete for ulrider is offered here.
  	DAOInterface dao=new UlriderDAO(ui);
  	dao.insert(bean);
  }
  public UlillustrationBean getUlillustrationByIllustID(UserInfo ui,String pIllustID)
  throws Exception
  {
  	// illustID is the default key of ulillustration, and the update below also uses it.
  	PrimaryKey key =new PrimaryKey();
  	key.addKey("illustID",pIllustID);
  	DAOInterface dao=new UlillustrationDAO(ui);
  	UlillustrationBean bean=(UlillustrationBean)dao.equal(key);
  	return bean;
  }
  public Record getUlillustrationRecordByIllustID(UserInfo ui,String pIllustID)
  throws Exception
  {
  // Delegates to getUlillustrationByIllustID and converts only a non-null bean.
  UlillustrationBean bean=getUlillustrationByIllustID(ui,pIllustID);
  return bean!=null?UlillustrationRecord.getRecord(bean):null;
  }
  public UlillustrationBean getUlillustrationByPolicyNo(UserInfo ui,String pPolicyNo)
  throws Exception
  {
  	// Key number 1 is matched on policyNo. With one bean returned, a policy with several
  	// illustrations yields only the one the DAO finds; selectUlillustrationByPolicyNo lists them
  	// all.
  	PrimaryKey key = new PrimaryKey();
  	key.addKey("policyNo",pPolicyNo);
  	key.setKeyNumber(1);
  	DAOInterface dao=new UlillustrationDAO(ui);
  	UlillustrationBean bean=(UlillustrationBean)dao.equal(key);
  	return bean;  	
  }
	  public void updateUlillustration(UserInfo ui,UlillustrationBean pOldBean,UlillustrationBean pNewBean)
	  throws Exception
	  {
	  	// The row is found by the old bean's illustID, not by policyNo.
	  	PrimaryKey key = new PrimaryKey();
	  	key.addKey("illustID",pOldBean.getIllustID());
	  	DAOInterface dao=new UlillustrationDAO(ui);
	  	dao.update(pOldBean,pNewBean,key);
	  }
	  public void insertUlillustration(UserInfo ui,UlillustrationBean pBean)
	  throws Exception
	  {
	  	// Inserts an illustration. It must carry illustID, and policyNo if it is to be found
	  	// through key number 1.
	  	DAOInterface dao=new UlillustrationDAO(ui);
	  	dao.insert(pBean);
	  }
	  public void insertUlextrapremium(UserInfo ui,UlextrapremiumBean pBean)throws Exception
	  {
	  	// Inserts a universal-life extra premium. Its policyNo, extraType and startYear form the
	  	// key used elsewhere.
	  	DAOInterface dao = new UlextrapremiumDAO(ui);
	  	dao.insert(pBean);
	  }
	  public void updateUlextrapremium(UserInfo ui,UlextrapremiumBean pOldBean,UlextrapremiumBean pNewBean)throws Exception
	  {
	  	// Three-part key taken from the old bean: policyNo, extraType and startYear. A policy can
	  	// hold one row per extra type and starting year.
	  	PrimaryKey key = new PrimaryKey();
	  	key.addKey("policyNo",pOldBean.getPolicyNo());
	  	key.addKey("extraType", pOldBean.getExtraType());
	  	key.addKey("startYear", pOldBean.getStartYear());
	  	DAOInterface dao = new UlextrapremiumDAO(ui);
	  	dao.update(pOldBean, pNewBean, key);
	  	
	  }
		public XTempList selectBankruptcyByFirstName(String pFirstName)
		throws Exception
		{
			// Queries the bankruptcy table by first name through the mstperson helper and returns
			// the list.
			return new SelectBankruptcyMstperson().selectByFirstName(pFirstName);
		}
		public XTempList selectBankruptcyByIdNo(String pIdNo)
		throws Exception
		{
			// Same helper queried by id number.
			return new SelectBankruptcyMstperson().selectByIdNo(pIdNo);
		}
		//INDRIDER
		public XTempList selectIndriderByPolicyNo(String pPolicyNo)
		throws Exception
		{
			// Lists indrider rows for a policy. getIndriderRecordByPolicyNo reads one row by
			// policyNo and riderType.
			return new SelectIndriderMstpolicy().selectByPolicyNo(pPolicyNo);
		}
		public void insertIndrider(UserInfo ui,IndriderBean pBean)
		throws Exception
		{
			// Inserts the bean as given. It needs policyNo and riderType for later reads, updates
			// and deletes.
			DAOInterface dao = new IndriderDAO(ui);
			dao.insert(pBean);
		}
		public void deleteIndrider(UserInfo ui,String pPolicyNo,String pRiderType)
		throws Exception
		{
			// Deletes one indrider row by policy number and rider type.
			PrimaryKey key =new PrimaryKey();
			key.addKey("policyNo",pPolicyNo);
			key.addKey("riderType",pRiderType);
			DAOInterface dao = new IndriderDAO(ui);
			dao.delete(key);
		}
		
		//GUARDIAN	  
		public GuardianBean getGuardianByPolicyNo(UserInfo ui, String pPolicyNo)throws Exception
		{
			// Guardian rows are keyed by policyNo alone, so a policy has at most one guardian row.
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo",pPolicyNo);
			GuardianDAO dao=new GuardianDAO(ui);
			GuardianBean bean=(GuardianBean)dao.equal(key);
			return bean;	
		}
		public Record getGuardianRecordByPolicyNo(UserInfo pUI,String pPolicyNo)
		throws Exception
		{
			// Repeats the policyNo lookup of getGuardianByPolicyNo and converts a found bean to a
			// Record.
			PrimaryKey key =new PrimaryKey();
			key.addKey("policyNo",pPolicyNo);
			GuardianDAO guardianDAO = new GuardianDAO(pUI);
			GuardianBean bean = (GuardianBean)guardianDAO.equal(key);
			return bean==null?null:GuardianRecord.getRecord(bean);
		}
		public void insertGuardian(UserInfo ui,GuardianBean pBean)
		throws Exception
		{
			// Inserts the guardian bean. Its policyNo is the key for the getters, updateGuardian
			// and deleteGuardian.
			GuardianDAO dao = new GuardianDAO(ui);
			dao.insert(pBean);
		}
		
		public void deleteGuardian(UserInfo ui,String pPolicyNo)
		throws Exception
		{
			// Deletes the guardian of pPolicyNo.
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo",pPolicyNo);
			GuardianDAO dao  = new GuardianDAO(ui);
			dao.delete(key);
		}
		
		public XTempList selectGuardianByParentIdNo(UserInfo ui,String pParentIdNo)
		throws Exception
		{
			      // Lists guardians by the parent's id number through the mstpolicy helper.
			      return new SelectGuardianMstpolicy().selectByParentIdNo(pParentIdNo);
		}
		public XTempList selectGuardianByLastName(UserInfo ui,String pLastName)
		throws Exception
		{
					// This helper's method is spelled selectByLastname, with a lower-case n.
					return new SelectGuardianMstpolicy().selectByLastname(pLastName);
		}
	  //FAMILYPOLICY
		public Record getfamilypolicyRecordByPolicyNo(UserInfo ui, String pPolicyNo)
		throws Exception
		{
			// Familypolicy is keyed by policyNo alone. A null bean from equal gives null.
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo",pPolicyNo);
			DAOInterface dao = new FamilypolicyDAO(ui);
			FamilypolicyBean bean=(FamilypolicyBean)dao.equal(key);
			return bean==null?null:FamilypolicyRecord.getRecord(bean);
		}
		public void insertFamilypolicy(UserInfo ui, FamilypolicyBean pBean)throws Exception
		{
			// Inserts the bean as given.
			DAOInterface dao=new FamilypolicyDAO(ui);
			dao.insert(pBean);
		}
		public void deleteFamilypolicy(UserInfo ui,String pPolicyNo)throws Exception
		{
			// Deletes the familypolicy row for pPolicyNo.
			PrimaryKey pk=new PrimaryKey();
			pk.addKey("policyNo",pPolicyNo);
			new FamilypolicyDAO(ui).delete(pk);
		}
		//DEPENDENT
		public XTempList selectDependentByPolicyNo(String pPolicyNo)throws Exception
		{
			// Lists the dependents of a policy. Each is keyed by policyNo, dependentType and
			// sequence.
			return new SelectDependentMstpolicy().selectByPolicyNo(pPolicyNo);
		}
		public XTempList selectDependentByNameID(String pNameID)throws Exception
		{
				// Lists dependent rows for a nameID. getDependentRecordByNameID returns just one
				// through key number 1.
				return new SelectDependentMstpolicy().selectByNameID(pNameID);
		}
		public void insertDependent(UserInfo ui,DependentBean pBean)throws Exception
		{
			// Inserts the bean as given. All three key parts must be set.
			DependentDAO dao = new DependentDAO(ui);
			dao.insert(pBean);
		}
		public void deleteDependent(UserInfo ui,String pPolicyNo,
		String pDependentType,String pSequence)throws Exception
		{
			// Deletes one dependent, identified by policy, dependent type and sequence.
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo",pPolicyNo);
			key.addKey("dependentType",pDependentType);
			key.addKey("sequence",pSequence);
			DependentDAO dao = new DependentDAO(ui);
			dao.delete(key);
		}
    //EXTRAPREMIUM
    public XTempList selectExtrapremiumByPolicyNo(String pPolicyNo)throws Exception
    {
    	// Lists mstpolicy extra premiums for a policy.
    	return new SelectExtrapremiumMstpolicy().selectByPolicyNo(pPolicyNo);
    }
    public XTempList selectExtrapremiumByExtraType(String pPolicyNo,String pExtraType)
    throws Exception
    {
      // Narrows the list to one extraType of the policy.
      return new SelectExtrapremiumMstpolicy().selectByExtraType(pPolicyNo,pExtraType);
    }
    public XTempList selectExtrapremiumByStartYear(String pPolicyNo,String pExtraType,String pStartYear)
    throws Exception
    {
      // The three-argument form of the helper's selectByPolicyNo narrows to one extraType and
      // startYear. getExtrapremiumByStartYear reads the same combination as a single bean.
      return new SelectExtrapremiumMstpolicy().selectByPolicyNo(pPolicyNo,pExtraType,pStartYear);
    }
    public ExtrapremiumBean getExtrapremiumByStartYear(UserInfo ui, String pPolicyNo, String pExtraType, String pStartYear)
    throws Exception
    {
    	// Three-part key policyNo, extraType and startYear. The update and delete below use the
    	// same fields.
    	PrimaryKey key = new PrimaryKey();
    	key.addKey("policyNo",pPolicyNo);
    	key.addKey("extraType",pExtraType);
    	key.addKey("startYear",pStartYear);
    	DAOInterface dao = new ExtrapremiumDAO(ui);
    	ExtrapremiumBean bean=(ExtrapremiumBean)dao.equal(key);
    	return bean;
    }
    public Record getExtrapremiumRecordByStartYear(UserInfo pUI,String pPolicyNo,String pExtraType,String pStartYear)
    throws Exception
    {
    	// Reuses getExtrapremiumByStartYear and converts a found bean.
    	ExtrapremiumBean bean = getExtrapremiumByStartYear(pUI,pPolicyNo,pExtraType,pStartYear);
    	return bean==null?null:ExtrapremiumRecord.getRecord(bean);
    	
    }
    public void updateExtrapremium(UserInfo ui,ExtrapremiumBean pOldBean,ExtrapremiumBean pNewBean)throws Exception
    {
    	// All three key parts come from the old bean, so the row is found under its current
    	// startYear even when the new bean changes it.
    	PrimaryKey key = new PrimaryKey();
    	key.addKey("policyNo",pOldBean.getPolicyNo());
    	key.addKey("extraType",pOldBean.getExtraType());
    	key.addKey("startYear",pOldBean.getStartYear());
    	DAOInterface dao = new ExtrapremiumDAO(ui);
    	dao.update(pOldBean,pNewBean,key);
    }
    public void insertExtrapremium(UserInfo ui,ExtrapremiumBean pBean)
    throws Exception
    {
    	// Inserts the bean as given. It must carry the three key fields.
    	DAOInterface dao = new ExtrapremiumDAO(ui);
    	dao.insert(pBean);
    }
    public void deleteExtrapremium(UserInfo ui,String pPolicyNo,String pExtraType,String pStartYear)
    throws Exception
    {
      // Deletes one extra-premium row identified by all three key parts.
      PrimaryKey key = new PrimaryKey();
      key.addKey("policyNo",pPolicyNo);
      key.addKey("extraType",pExtraType);
      key.addKey("startYear",pStartYear);
      DAOInterface dao = new ExtrapremiumDAO(ui);
      dao.delete(key);
    }
    //PAYER
    public PayerBean getPayerByPolicyNo(UserInfo ui,String pPolicyNo)throws Exception
    {
      // Payer rows are keyed by policyNo alone.
      PrimaryKey key = new PrimaryKey();
      key.addKey("policyNo",pPolicyNo);
      DAOInterface dao = new PayerDAO(ui);
      PayerBean bean=(PayerBean)dao.equal(key);
      return bean;
    }
    public Record getPayerRecordByPolicyNo(UserInfo ui,String pPolicyNo)throws Exception
    {
    	// Builds the same key as getPayerByPolicyNo and converts a found bean.
    	PrimaryKey key = new PrimaryKey();
    	key.addKey("policyNo",pPolicyNo);
    	DAOInterface dao = new PayerDAO(ui);
    	PayerBean bean=(PayerBean)dao.equal(key);
    	return bean==null?null:PayerRecord.getRecord(bean);
    }
    public void deletePayer(UserInfo ui,String pPolicyNo)throws Exception
    {
    	// Deletes the payer row of pPolicyNo.
    	PrimaryKey key = new PrimaryKey();
    	key.addKey("policyNo",pPolicyNo);
    	DAOInterface dao = new PayerDAO(ui);
    	dao.delete(key);
    }
    public void insertPayer(UserInfo ui,PayerBean pBean)throws Exception
    {
    	// Inserts the payer bean. Its policyNo is the key used by updatePayer.
    	DAOInterface dao = new PayerDAO(ui);
    	dao.insert(pBean);
    }
		public Record getTelephoneRecord(UserInfo ui, String pAddressID, String pPhoneType, String pSequence)throws Exception
		{
			// Reads one telephone row by all three key parts and returns null when there is none.
			PrimaryKey key = new PrimaryKey();
			key.addKey("addressID",pAddressID);
			key.addKey("phoneType",pPhoneType);
			key.addKey("sequence",pSequence);
			DAOInterface dao = new TelephoneDAO(ui);
			TelephoneBean bean=(TelephoneBean)dao.equal(key);
			return bean==null?null:TelephoneRecord.getRecord(bean);			
		}

  public XTempList selectMatureordordBetweenPolicyNo(String pPolicyNo1, String pPolicyNo2)throws Exception
  {
    // Fixes the helper's first argument to the literal "ordord". selectMatureindindBetweenPolicyNo
    // passes "indind" to the same helper, and the two methods differ only in that literal.
    return new SelectMatureTTTTTTMstpolicy().selectBetweenPolicyNo("ordord",pPolicyNo1,pPolicyNo2);
  }
		public XTempList selectMatureindindBetweenPolicyNo(String pPolicyNo1, String pPolicyNo2)throws Exception
		{
			// Same helper and range query with the literal "indind". The bounds pass through
			// unchanged.
			return new SelectMatureTTTTTTMstpolicy().selectBetweenPolicyNo("indind",pPolicyNo1,pPolicyNo2);
		}
		//ULCDSUBMIT
		public XTempList selectUlcdsubmitBySubmitNo(String pSubmitNo)throws Exception
		{
			// Lists ulcdsubmit rows for a submit number through the universal helper.
			return new SelectUlcdsubmitUniversal().selectBySubmitNo(pSubmitNo);
		}
		//ULILLUSTRATION
		public XTempList selectUlillustrationByPolicyNo(String pPolicyNo)
		throws Exception
		{
			// Lists all illustrations of a policy, unlike getUlillustrationByPolicyNo, which
			// returns one.
			return new SelectUlillustrationUniversal().selectByPolicyNo(pPolicyNo);
		}
		//ULEXTRAPREMIUM
		public XTempList selectUlextrapremiumByPolicyNo(String pPolicyNo)throws Exception
		{
			// Lists universal-life extra premiums for a policy.
			return new SelectUlextrapremiumUniversal().selectByPolicyNo(pPolicyNo);
		}
		public UlextrapremiumBean getUlextrapremiumByStartYear(UserInfo ui, String pPolicyNo, String pExtraType, String pStartYear)throws Exception
		{
			// Same three-part key as updateUlextrapremium. Returns the bean, or null.
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo",pPolicyNo);
			key.addKey("extraType",pExtraType);
			key.addKey("startYear",pStartYear);
			DAOInterface dao = new UlextrapremiumDAO(ui);
			UlextrapremiumBean bean = (UlextrapremiumBean)dao.equal(key);
			return bean;
		}
		public Record getUlextrapremiumRecordByStartYear(UserInfo ui,String pPolicyNo,String pExtraType,String pStartYear)
		throws Exception
		{
			// Builds the key again instead of calling getUlextrapremiumByStartYear, then converts
			// a found bean with UlextrapremiumRecord.getRecord.
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo",pPolicyNo);
			key.addKey("extraType",pExtraType);
			key.addKey("startYear",pStartYear);
			DAOInterface dao = new UlextrapremiumDAO(ui);
			UlextrapremiumBean bean=(UlextrapremiumBean)dao.equal(key);
			return bean==null?null:UlextrapremiumRecord.getRecord(bean);			
		}
		//ULSUMMARYVOUCHER
		public XTempList selectUlsummaryvoucherBySubmitNo(String pSubmitNo)throws Exception
		{
			// The helper is held in a local only for the single call that follows, which is
			// equivalent to the chained form used elsewhere.
			SelectUlsummaryvoucherUniversal sel=new SelectUlsummaryvoucherUniversal();
			return sel.selectBySubmitNo(pSubmitNo);
		}
		//ULDSUBMIT
		public XTempList selectUldsubmitBySubmitNo(String pSubmitNo)throws Exception
		{
			// Lists uldsubmit rows for a submit number. Single rows are keyed by submitNo, rpNo
			// and sequenceRpno, as updateUldsubmit shows.
			SelectUldsubmitUniversal sel=new SelectUldsubmitUniversal();
			return sel.selectBySubmitNo(pSubmitNo);
		}
		public XTempList selectUldsubmitByTempPolicyNo(String pTempPolicyNo)throws Exception
		{
			// Reads uldsubmit by temporary policy number through the same helper.
			SelectUldsubmitUniversal sel = new SelectUldsubmitUniversal();
			return sel.selectByTempPolicyNo(pTempPolicyNo);
		}
	  //EMPLOYER
	  public EmployerBean getEmployerByPolicyNo(UserInfo ui,String pPolicyNo)throws Exception
	  {
	  	// Employer rows are keyed by policyNo alone.
	  	PrimaryKey key=new PrimaryKey();
	  	key.addKey("policyNo",pPolicyNo);
	  	EmployerDAO dao=new EmployerDAO(ui);
	  	EmployerBean bean=(EmployerBean)dao.equal(key);
	  	return bean;
	  }
	  public Record getEmployerRecordByPolicyNo(UserInfo ui,String pPolicyNo)throws Exception
	  {
	  	// Delegates to getEmployerByPolicyNo and converts a non-null bean.
	  	EmployerBean bean=getEmployerByPolicyNo(ui,pPolicyNo);
	  	return bean==null?null:EmployerRecord.getRecord(bean);
	  }
	  public void insertEmployer(UserInfo ui,EmployerBean pBean)throws Exception
	  {
	  	// Inserts the employer bean as given.
	  	DAOInterface dao=new EmployerDAO(ui);
	  	dao.insert(pBean);
	  }
	  public void deleteEmployer(UserInfo ui,String pPolicyNo)throws Exception
	  {
	  	// Deletes the employer row of pPolicyNo.
	  	PrimaryKey key =new PrimaryKey();
	  	key.addKey("policyNo",pPolicyNo);
	  	DAOInterface dao=new EmployerDAO(ui);
	  	dao.delete(key);
	  }
	  //APPYYYYMM {mortgage}
	  public AppYYYYMMBean getAppYYYYMMMortgageByAppNo(UserInfo ui,String pYYYYMM,String pPolicyNo,String pAppNo)throws Exception
	  {
	  	// The key holds only policyNo and appNo. pYYYYMM goes to the DAO constructor instead, so
	  	// the same pair can be read under different periods.
	  	PrimaryKey key = new PrimaryKey();
	  	key.addKey("policyNo",pPolicyNo);
	  	key.addKey("appNo",pAppNo);
	  	// The period string reaches the DAO unchanged; this method does not check its form.
	  	AppYYYYMMDAO dao=new AppYYYYMMDAO(ui,pYYYYMM);
	  	return (AppYYYYMMBean)dao.equal(key);
	  }
	  //CERT {mortgage}
	  public CertBean getCertMortgageByCertNo(UserInfo ui,String pPolicyNo,String pCertNo)throws Exception
	  {
	  	// Mortgage certificates are keyed by policyNo and certNo. updateCertMortgage finds rows
	  	// with the same pair.
	  	PrimaryKey key = new PrimaryKey();
	  	key.addKey("policyNo",pPolicyNo);
	  	key.addKey("certNo",pCertNo);
	    CertDAO dao=new CertDAO(ui);
	   return (CertBean)dao.equal(key); 
	  }
	  public CertBean getCertMortgageByNameIDo(UserInfo ui,String pNameID)throws Exception
	  {
	  	// Key number 1 is matched on nameID and returns a single certificate bean.
	  	PrimaryKey key = new PrimaryKey();
	  	key.addKey("nameID",pNameID);
  		key.setKeyNumber(1);
  		CertDAO dao=new CertDAO(ui);
  		return (CertBean)dao.equal(key);
	  }
	 public void updateCertMortgage(UserInfo ui,CertBean pOldBean,CertBean pNewBean)throws Exception
	 {
	 	// Locates the certificate by the old bean's policyNo and certNo.
	 	PrimaryKey key = new PrimaryKey();
	 	key.addKey("policyNo",pOldBean.getPolicyNo());
	 	key.addKey("certNo",pOldBean.getCertNo());
	 	new CertDAO(ui).update(pOldBean,pNewBean,key);
	 }
	  //CERTRIDER {mortgage}
	 public CertriderBean getCertriderMortgage(UserInfo ui,String pPolicyNo,String pCertNo,String pRiderType)throws Exception
	 {
	 	// Certrider rows extend the certificate key with riderType: policyNo, certNo and
	 	// riderType.
	 	PrimaryKey key = new PrimaryKey();
	 	key.addKey("policyNo",pPolicyNo);
	 	key.addKey("certNo",pCertNo);
	 	key.addKey("riderType",pRiderType);
	 	CertriderDAO dao = new CertriderDAO(ui);
	 	return (CertriderBean)dao.equal(key);
	 } 
	 public void updateCertriderMortgage(UserInfo ui,CertriderBean pOldBean,CertriderBean pNewBean)throws Exception
	 {
	 	// All three key parts come from pOldBean, so the rider row is found under its current key.
	 	PrimaryKey key = new PrimaryKey();
	 	key.addKey("policyNo",pOldBean.getPolicyNo());
	 	key.addKey("certNo",pOldBean.getCertNo());
	 	key.addKey("riderType",pOldBean.getRiderType());
	 	new CertriderDAO(ui).update(pOldBean,pNewBean,key);
	 }
	  
	  //DETCERT {mortgage}
	 public DetcertBean getDetcertMortgageByCertNo(UserInfo ui,String pPolicyNo,String pCertNo)throws Exception
	 {
	 	// Detcert shares the certificate key of policyNo and certNo. Only a read is offered here.
	 	PrimaryKey key = new PrimaryKey();
	 	key.addKey("policyNo",pPolicyNo);
	 	key.addKey("certNo",pCertNo);
	 	DetcertDAO dao=new DetcertDAO(ui);
	 	return (DetcertBean)dao.equal(key);
	 }
	  public RunningBean getRunningRunningByType(UserInfo ui,String pType)throws Exception
	  {
	  	// Goes through RunningDAO.getRunning instead of equal, still keyed only by type.
	  	// updateRunning later writes a row back under that same type key.
	  	PrimaryKey key = new PrimaryKey();
	  	key.addKey("type",pType);
	  	RunningDAO dao=new RunningDAO(ui);
	  	RunningBean bean = (RunningBean)dao.getRunning(key);
	  	return bean;
	  }
	  public AppdetailBean getAppdetailMortgageByMonth(UserInfo ui,String pMonth,String pPolicyNo,String pAppNo,String pIdNo)throws Exception
	  {
	  	// Four-part key: month, policyNo, appNo and idNo. Here the month is part of the key,
	  	// whereas AppYYYYMM takes its period through the DAO constructor.
	  	PrimaryKey key = new PrimaryKey();
	  	key.addKey("month",pMonth);
	  	key.addKey("policyNo",pPolicyNo);
	  	key.addKey("appNo",pAppNo);
	  	key.addKey("idNo",pIdNo);
	  	AppdetailDAO dao=new AppdetailDAO(ui);
	  	return (AppdetailBean)dao.equal(key);
	  }
	  public XTempList selectAppriderMortgageByAppNo(String pMonth,String pPolicyNo,String pAppNo)throws Exception
	  {
	  	// Forwards month, policy and application numbers to the mortgage apprider helper.
	  	return new SelectAppriderMortgage().selectByAppNo(pMonth,pPolicyNo,pAppNo);
	  }
    //MORTPOLICY {mortgage}
    public MortpolicyBean getmortpolicyMortgageByPolicyNo(UserInfo ui,String pPolicyNo)throws Exception
    {
    	// Reads mortpolicy by policyNo and returns the bean, or null.
    	PrimaryKey key = new PrimaryKey();
    	key.addKey("policyNo", pPolicyNo);
    	MortpolicyDAO dao = new MortpolicyDAO(ui);
    	return (MortpolicyBean)dao.equal(key);
    }
    public XTempList selectPaycmastTTTByPolicyNo(String pType,String pPolicyNo)throws Exception
    {
    	// pType and the policy number are forwarded to the paycmast helper, which uses them to
    	// read the rows.
    	return new SelectPaycmastTTTMstpolicy().selectByPolicyNo(pType,pPolicyNo);
    }
    //CUSTOMER
	  public CustomerBean getCustomerByCustomerID(UserInfo ui,String pCustomerID)throws Exception
	  {
	  	// customerID is the default key. getCustomerByReferenceID reaches the table through key
	  	// number 1 instead.
	  	PrimaryKey key=new PrimaryKey();
	  	key.addKey("customerID",pCustomerID);
	  	CustomerDAO dao=new CustomerDAO(ui);
	  	CustomerBean bean=(CustomerBean)dao.equal(key);
	  	return bean;
	  }
	  public CustomerBean getCustomerByReferenceID(UserInfo ui,String pReferenceID)throws Exception{
	  	// Key number 1 is matched on referenceID and returns one CustomerBean.
	  	PrimaryKey key = new PrimaryKey();
	  	key.addKey("referenceID",pReferenceID);
	  	key.setKeyNumber(1);
	  	CustomerDAO dao=new CustomerDAO(ui);
	  	CustomerBean bean = (CustomerBean)dao.equal(key);
	  	return bean;	
	  }
	  public void updateCustomer(UserInfo ui,CustomerBean pOldBean,CustomerBean pNewBean)throws Exception
	  {
	  	// Finds the customer by pOldBean's customerID.
	  	PrimaryKey key = new PrimaryKey();
	  	key.addKey("customerID",pOldBean.getCustomerID());
	  	CustomerDAO dao=new CustomerDAO(ui);
	  	dao.update(pOldBean,pNewBean,key);
	  }
	  public void insertCustomer(UserInfo ui,CustomerBean pBean)throws Exception
	  {
	  	// Inserts the bean as given. Its customerID and referenceID serve the two lookups.
	  	CustomerDAO dao=new CustomerDAO(ui);
	  	dao.insert(pBean);
	  }
	  public XTempList selectAluliptrnYYYYMMDDByPolicyNo(String pYYYYMMDD,String pPolicyType,String pPolicyNo)throws Exception
	  {
	  	// The date string, policy type and policy number are all forwarded to the helper, which
	  	// uses them to select its rows.
	  	return new SelectAluliptrnYYYYMMDDUnitlink().selectByPolicyNo(pYYYYMMDD,pPolicyType,pPolicyNo);
	  }
	  public XTempList selectUlipreYYYYMMDDByPolicyNo(String pYYYYMMDD,String pPolicyNo)throws Exception
	  {
	  	// The date string and policy number go to the ulipre helper unchanged.
	  	return new SelectUlipreYYYYMMDDUnitlink().selectByPolicyNo(pYYYYMMDD,pPolicyNo);
	  }
	  public XTempList selectAlulipextraYYYYMMDDByPolicyNo(String pYYYYMMDD,String pPolicyNo)throws Exception
	  {
	  	// Same pattern for alulipextra: the date string and policy number are passed through.
	  	return new SelectAlulipextraYYYYMMDDUnitlink().selectByPolicyNo(pYYYYMMDD,pPolicyNo);
	  }
	  //RIDER(unitlink)
	  public Record getRiderUnitlinkRecordByRiderType(UserInfo pUI,String pPolicyNo,String pRiderType)
	  throws Exception
	  {
	  	// Unit-link rider rows are keyed by policyNo and riderType, like mstpolicy riders, but
	  	// stored in a separate table.
	  	PrimaryKey key=new PrimaryKey();
	  	key.addKey("policyNo",pPolicyNo);
	  	key.addKey("riderType", pRiderType);
	  	// Fully qualified names are needed because RiderDAO and RiderBean already refer to the
	  	// mstpolicy classes imported above.
	  	rte.bl.dataaccess.unitlink.RiderDAO dao=new rte.bl.dataaccess.unitlink.RiderDAO(pUI);
	  	layout.bean.unitlink.RiderBean bean=(layout.bean.unitlink.RiderBean)dao.equal(key);
	  	if(bean==null)
	  		return null;
	  	// Reached only for a non-null bean, which the unit-link RiderRecord converts.
	  	return layout.bean.unitlink.RiderRecord.getRecord(bean);
	  }
	  public void insertRiderUnitlink(UserInfo pUI,layout.bean.unitlink.RiderBean pBean)
	  throws Exception
	  {
	  	// Uses the unit-link RiderDAO, so the bean must be a unit-link RiderBean, as the parameter
	  	// type requires.
	  	DAOInterface dao=new rte.bl.dataaccess.unitlink.RiderDAO(pUI);
	  	dao.insert(pBean);
	  }
	public XTempList selectRiderUnitlinkByPolicyNo(String pPolicyNo)
	throws Exception
	{
		// Lists unit-link riders for a policy through a separate helper.
		return new SelectRiderUnitlink().selectByPolicyNo(pPolicyNo);
	}
          //ULPREMIUMHOLIDAY
     public XTempList selectUlpremiumholidayByPolicyNo(String pPolicyNo)
     throws Exception
     {
     	// Lists ulpremiumholiday rows for a policy through the universal helper.
     	return new SelectUlpremiumholidayUniversal().selectByPolicyNo(pPolicyNo);
     }
  	//INDRIDER
  	public Record getIndriderRecordByPolicyNo(UserInfo ui,String pPolicyNo,String pRiderType)throws Exception{
  		// Same key as deleteIndrider and updateIndrider: policyNo and riderType.
  		PrimaryKey key=new PrimaryKey();
  		key.addKey("policyNo",pPolicyNo);
  		key.addKey("riderType",pRiderType);
  		IndriderDAO dao=new IndriderDAO(ui);
  		IndriderBean bean = (IndriderBean)dao.equal(key);
  		return bean==null?null: IndriderRecord.getRecord(bean);
  	}
   	public XTempList selectHisloanTTTTTTByPolicyNo(String pType,String pPolicyNo)throws Exception	
   	{
   		// pType is forwarded with the policy number to the hisloan helper.
   		SelectHisloanTTTTTTMstpolicy sel=new SelectHisloanTTTTTTMstpolicy();
   		return sel.selectByPolicyNo(pType,pPolicyNo);
   	} 
   	public Record getHisloanTTTTTTByPolicyNo(UserInfo pUI,String pType,String pPolicyNo,String pLoanDate)
   	throws Exception
   	{
   		// The key is policyNo plus loanDate, and pType goes to the DAO constructor. Insert and
   		// delete below must receive the same pType to work on the same data.
   		PrimaryKey key=new PrimaryKey();
   		key.addKey("policyNo",pPolicyNo);
   		key.addKey("loanDate",pLoanDate);
   		DAOInterface dao=new HisloanTTTTTTDAO(pUI,pType);
   		HisloanTTTTTTBean bean=(HisloanTTTTTTBean)dao.equal(key);
   		return bean!=null?HisloanTTTTTTRecord.getRecord(bean):null;
   	}
   	public void insertHisloanTTTTTT(UserInfo pUI,String pType,HisloanTTTTTTBean pBean)throws Exception
   	{
   		// The DAO is built with pType, so the same bean can be written to whichever table that
   		// type selects in HisloanTTTTTTDAO.
   		DAOInterface dao=new HisloanTTTTTTDAO(pUI,pType);
   		dao.insert(pBean);
   	}
   	public void deleteHisloanTTTTTT(UserInfo pUI,String pType,String pPolicyNo,String pLoanDate)throws Exception
   	{
   		// Deletes one loan history row, identified by policy number and loan date, under the DAO
   		// chosen by pType.
   		PrimaryKey key=new PrimaryKey();
   		key.addKey("policyNo",pPolicyNo);
   		key.addKey("loanDate",pLoanDate);
   		DAOInterface dao=new HisloanTTTTTTDAO(pUI,pType);
   		dao.delete(key);
   		
   	}
   	public Record getLoanTTTTTTByPolicyNo(UserInfo pUI,String pType,String pPolicyNo)throws Exception
   	{
   		// Loan rows are keyed by policyNo alone, with pType again passed to the DAO constructor.
   		PrimaryKey key=new PrimaryKey();
   		key.addKey("policyNo",pPolicyNo);
   		DAOInterface dao=new LoanTTTTTTDAO(pUI,pType);
   		LoanTTTTTTBean bean=(LoanTTTTTTBean)dao.equal(key);
   		return bean!=null?LoanTTTTTTRecord.getRecord(bean):null;
   	}
   	public void insertLoanTTTTTT(UserInfo pUI,String pType,LoanTTTTTTBean pBean)throws Exception
   	{
   		// Inserts through the DAO built for pType.
   		DAOInterface dao=new LoanTTTTTTDAO(pUI,pType);
   		dao.insert(pBean);
   	}
   	public void deleteLoanTTTTTT(UserInfo pUI,String pType,String pPolicyNo)throws Exception
   	{
   		// Deletes the loan row for pPolicyNo under the DAO chosen by pType.
   		PrimaryKey key=new PrimaryKey();
   		key.addKey("policyNo",pPolicyNo);
   		DAOInterface dao=new LoanTTTTTTDAO(pUI,pType);
   		dao.delete(key);
   	}
  	//MASTERINVALID
  	public Record getMasterinvalidByTypeOfPolicyNo(UserInfo pUI,String pTypeOfPolicy,String pPoliyNo,String pErrorCode)throws Exception
  	{
  		// Three-part key typeOfPolicy, policyNo and errorCode, so one policy can carry one row per
  		// error code.
  		PrimaryKey key=new PrimaryKey();
  		key.addKey("typeOfPolicy",pTypeOfPolicy);
  		key.addKey("policyNo",pPoliyNo);
  		key.addKey("errorCode",pErrorCode);
  		DAOInterface dao=new MasterinvalidDAO(pUI);
  		MasterinvalidBean bean=(MasterinvalidBean)dao.equal(key);
  		return bean!=null?MasterinvalidRecord.getRecord(bean):null;
  	}
     	public XTempList selectMasterinvalidByTypeOfPolicy(String pTypeOfPolicy,String pPolicyNo)
     	throws Exception
     	{
     		// Lists masterinvalid rows for a policy type and number.
     		return new SelectMasterinvalidMstlogfile().selectByTypeOfPolicy(pTypeOfPolicy,pPolicyNo);
     	}
     	public void insertMasterinvalid(UserInfo pUI,MasterinvalidBean pBean)
     	throws Exception
     	{
     		// Inserts the bean as given. Its three key fields are what the getter, update and
     		// delete use.
     		new MasterinvalidDAO(pUI).insert(pBean);
     	}
     	public void updateRider(UserInfo pUI,RiderBean pOldBean,RiderBean pNewBean)throws Exception{
     		// Updates an mstpolicy rider found by the old bean's policyNo and riderType.
     		PrimaryKey key=new PrimaryKey();
     		key.addKey("policyNo",pOldBean.getPolicyNo());
     		key.addKey("riderType",pOldBean.getRiderType());
     		RiderDAO dao=new RiderDAO(pUI);
     		dao.update(pOldBean,pNewBean,key);
     	}
     	public void updateIndrider(UserInfo pUI,IndriderBean pOldBean,IndriderBean pNewBean)
     	throws Exception{
     		// Same key pattern for indrider: the old bean's policyNo and riderType.
     		PrimaryKey key=new PrimaryKey();
     		key.addKey("policyNo",pOldBean.getPolicyNo());
     		key.addKey("riderType",pOldBean.getRiderType());
     		IndriderDAO dao=new IndriderDAO(pUI);
     		dao.update(pOldBean,pNewBean,key);
     	}
     	public void insertGeneralinfo(UserInfo pUI,GeneralinfoBean pBean)throws Exception{
     		// Inserts a generalinfo row, later readable by its policyType and policyNo.
     		new GeneralinfoDAO(pUI).insert(pBean);
     	}   
     	public void insertUldsubmit(UserInfo pUI,UldsubmitBean pBean)throws Exception{
     		// Inserts a uldsubmit row. Its key fields are the three used by updateUldsubmit.
     		new UldsubmitDAO(pUI).insert(pBean);
     	} 
     	public void updateUldsubmit(UserInfo pUI,UldsubmitBean pOldBean,UldsubmitBean pNewBean)
     	throws Exception{
     		// The uldsubmit key has three parts: submitNo, rpNo and sequenceRpno. All come from
     		// the old bean.
     		PrimaryKey key=new PrimaryKey();
     		key.addKey("submitNo",pOldBean.getSubmitNo());
     		key.addKey("rpNo",pOldBean.getRpNo());
     		key.addKey("sequenceRpno",pOldBean.getSequenceRpno());
     		new UldsubmitDAO(pUI).update(pOldBean,pNewBean,key);
     	}  
     	public Record getUldetdsubmitRecordByRpNo(UserInfo pUI,String pRpNo,String pTransactionType,String pCommsYear,String pPayPeriod)
     	throws Exception
      {
     		// Four-part key rpNo, transactionType, commsYear and payPeriod. updateUldetdsubmit
     		// builds the same key from the old bean.
     		PrimaryKey key=new PrimaryKey();
     		key.addKey("rpNo",pRpNo);
     		key.addKey("transactionType",pTransactionType);
     		key.addKey("commsYear",pCommsYear);
     		key.addKey("payPeriod",pPayPeriod);
     		DAOInterface dao=new UldetdsubmitDAO(pUI);
     		UldetdsubmitBean bean=(UldetdsubmitBean)dao.equal(key);
     		return bean!=null?UldetdsubmitRecord.getRecord(bean):null;
        }
     	public void updateUldetdsubmit(UserInfo pUI,UldetdsubmitBean pOldBean,UldetdsubmitBean pNewBean)
     	throws Exception{
     		// All four key parts come from pOldBean, so the row is found under its current values.
     		PrimaryKey key=new PrimaryKey();
     		key.addKey("rpNo",pOldBean.getRpNo());
     		key.addKey("transactionType",pOldBean.getTransactionType());
     		key.addKey("commsYear",pOldBean.getCommsYear());
     		key.addKey("payPeriod",pOldBean.getPayPeriod());
     		UldetdsubmitDAO dao=new UldetdsubmitDAO(pUI);
     		dao.update(pOldBean,pNewBean,key);
     	}
     	public void insertUldetdsubmit(UserInfo pUI,UldetdsubmitBean pBean)throws Exception{
     		// Inserts a uldetdsubmit row as given.
     		new UldetdsubmitDAO(pUI).insert(pBean);
     	} 
     	public void insertUlsummaryvoucher(UserInfo pUI,UlsummaryvoucherBean pBean)throws Exception{
     		// Inserts a summary voucher row. selectUlsummaryvoucherBySubmitNo reads these by
     		// submit number.
     		new UlsummaryvoucherDAO(pUI).insert(pBean);
     	}
     	public void insertRemark(UserInfo pUI,RemarkBean pBean)throws Exception{
     		// Inserts a remark. Remarks are keyed by policyNo, department and sequence, as
     		// getRemarkRecordByPolicyNo shows.
     		new RemarkDAO(pUI).insert(pBean);
     	}
     	public XTempList selectSpouseByPolicyNo(String pPolicyNo)throws Exception
     	{
     		// Lists spouse rows for a policy through the mstpolicy helper.
     		return new SelectSpouseMstpolicy().selectByPolicyNo(pPolicyNo);
     	}
     	public XTempList selectSpouseByNameID(String pNameID)throws Exception
     	{
     		// Lists spouse rows for a nameID.
     		return new SelectSpouseMstpolicy().selectByNameID(pNameID);
     	}
     	public XTempList selectHistspouseByNameID(String pNameID)throws Exception
     	{
     		// Reads spouse history rows for a nameID through a separate helper.
     		return new SelectHistspouseMstpolicy().selectByNameID(pNameID);
     	}  
     	public void updatePayer(UserInfo pUI,PayerBean pOldBean,PayerBean pNewBean) throws Exception
     	{
     		// Locates the payer by the old bean's policyNo.
     		PrimaryKey k=new PrimaryKey();
     		k.addKey("policyNo",pOldBean.getPolicyNo());
     		DAOInterface dao=new PayerDAO(pUI);
     		dao.update(pOldBean, pNewBean, k);
     	}
     	public Record getReturnletterRecordByPolicyNo(UserInfo pUI,String pPolicyNo)throws Exception
     	{
     		// Returnletter rows are read by policyNo alone here. A null bean gives null.
     		PrimaryKey k=new PrimaryKey();
     		k.addKey("policyNo",pPolicyNo);
     		DAOInterface dao=new ReturnletterDAO(pUI);
     		ReturnletterBean bean=(ReturnletterBean)dao.equal(k);
     		return bean!=null?ReturnletterRecord.getRecord(bean):null;
     	}
     	public void insertInformtrans(UserInfo pUI,InformtransBean pBean)
     	throws Exception
     	{
     		// Inserts an informtrans row. Its employeeID and informDate identify it for updates.
     		new InformtransDAO(pUI).insert(pBean);
     	}
     	public void updateInformtrans(UserInfo pUI,InformtransBean pOldBean,InformtransBean pNewBean)
     	throws Exception
     	{
     		// The informtrans key is employeeID plus informDate, both taken from the old bean.
     		PrimaryKey k=new PrimaryKey();
     		k.addKey("employeeID",pOldBean.getEmployeeID());
     		k.addKey("informDate",pOldBean.getInformDate());
     		DAOInterface dao=new InformtransDAO(pUI);
     		dao.update(pOldBean,pNewBean,k);
     	}
     	public Record getExclusiveRecordByPolicyNo(UserInfo pUI,String pPolicyNo,String pExculsive)
     	throws Exception
     	{
     		// Two-part key policyNo and exclusive. The second part is supplied by the pExculsive
     		// parameter.
     		PrimaryKey k=new PrimaryKey();
     		k.addKey("policyNo",pPolicyNo);
     		k.addKey("exclusive",pExculsive);
     		DAOInterface dao=new ExclusiveDAO(pUI);
     		ExclusiveBean bean=(ExclusiveBean)dao.equal(k);
     		return bean!=null?ExclusiveRecord.getRecord(bean):null;
     	}
     	public Record getRemarkRecordByPolicyNo(UserInfo pUI,String pPolicyNo,String pDepartment,String pSequence)
     	throws Exception
     	{
     		// Three-part remark key: policyNo, department and sequence. updateRemark and
     		// deleteRemark use the same fields.
     		PrimaryKey k=new PrimaryKey();
     		k.addKey("policyNo",pPolicyNo);
     		k.addKey("department",pDepartment);
     		k.addKey("sequence",pSequence);
     		DAOInterface dao=new RemarkDAO(pUI);
     		RemarkBean bean=(RemarkBean)dao.equal(k);
     		return bean!=null?RemarkRecord.getRecord(bean):null;
     	}
     	public void updateRemark(UserInfo pUI,RemarkBean pOldBean,RemarkBean pNewBean)
     	throws Exception{
     		// All three key parts come from pOldBean, so a remark keeps being found under its
     		// current sequence.
     		PrimaryKey k=new PrimaryKey();
     		k.addKey("policyNo",pOldBean.getPolicyNo());
     		k.addKey("department", pOldBean.getDepartment());
     		k.addKey("sequence",pOldBean.getSequence());
     		RemarkDAO dao=new RemarkDAO(pUI);
     		dao.update(pOldBean,pNewBean,k);
     	}
     	public void deleteRemark(UserInfo pUI,String pPolicyNo,String pDepartment,String pSequence)
     	throws Exception{
     		// Deletes exactly one remark, identified by all three key parts.
     		PrimaryKey k=new PrimaryKey();
     		k.addKey("policyNo",pPolicyNo);
     		k.addKey("department",pDepartment);
     		k.addKey("sequence",pSequence);
     		DAOInterface dao=new RemarkDAO(pUI);
     		dao.delete(k);
     	}
     	public XTempList selectRemarkByPolicyNo(String pPolicyNo)throws Exception
     	{
     		// One-argument overload: lists every remark of the policy.
     		return new SelectRemarkMstpolicy().selectByPolicyNo(pPolicyNo);
     	}
       	public XTempList selectRemarkByPolicyNo(String pPolicyNo,String pDepartment,String pSequence)
       	throws Exception
       	{
       		// Three-argument overload of the same name forwards department and sequence as well,
       		// reaching the helper's matching selectByPolicyNo.
       		return new SelectRemarkMstpolicy().selectByPolicyNo(pPolicyNo,pDepartment,pSequence);
       	}
       	public XTempList selectRemarkByDepartment(String pPolicyNo,String pDepartment)
       	throws Exception
       	{
       		// Lists the remarks of one department for the policy.
       		return new SelectRemarkMstpolicy().selectByDepartment(pPolicyNo,pDepartment);
       	}
       	public XTempList selectRemarkByDepartmentBetweenSequence(String pPolicyNo,String pDepartment,String pStSeq,String pEdSeq)
       	throws Exception
       	{
       		// The start and end sequences go to the helper unchanged. This method does not order
       		// or check them.
       		return new SelectRemarkMstpolicy().selectByDepartmentBetweenSequence(pPolicyNo,
       				pDepartment,pStSeq,pEdSeq);
       	}
       	public Record getGeneralinfoRecordByPolicyType(UserInfo pUI,String pPolicyType,String pPolicyNo)
       	throws Exception
       	{
       		// The generalinfo key is policyType plus policyNo, the same pair
       		// selectGeneralinfoByPolicyType filters on.
       		PrimaryKey k=new PrimaryKey();
       		k.addKey("policyType",pPolicyType);
       		k.addKey("policyNo",pPolicyNo);
       		DAOInterface dao=new GeneralinfoDAO(pUI);
       		GeneralinfoBean bean=(GeneralinfoBean)dao.equal(k);
       		return bean!=null?GeneralinfoRecord.getRecord(bean):null;
       	}
       	public void updateGuardian(UserInfo pUI,GuardianBean pOldBean,GuardianBean pNewBean)
       	throws Exception
       	{
       		// Locates the guardian by the old bean's policyNo.
       		PrimaryKey k=new PrimaryKey();
       		k.addKey("policyNo",pOldBean.getPolicyNo());
       		GuardianDAO dao=new GuardianDAO(pUI);
       		dao.update(pOldBean,pNewBean,k);
       	}
       	public XTempList selectMasterinvalidAll()throws Exception
       	{
       		// Returns every masterinvalid row, unfiltered.
       		return new SelectMasterinvalidMstlogfile().selectAll();
       	}
       	public void updateMasterinvalid(UserInfo pUI,MasterinvalidBean pOldBean,MasterinvalidBean pNewBean)throws Exception
       	{
      		// All three key parts come from pOldBean, so a row whose errorCode changes is still
      		// found by its old code.
      		PrimaryKey k=new PrimaryKey();
   		    k.addKey("typeOfPolicy",pOldBean.getTypeOfPolicy());
   		    k.addKey("policyNo",pOldBean.getPolicyNo());
   		    k.addKey("errorCode",pOldBean.getErrorCode());
       		MasterinvalidDAO dao=new MasterinvalidDAO(pUI);
       		dao.update(pOldBean,pNewBean,k);
       	}
       	public Record getDependentRecordByNameID(UserInfo pUI,String pNameID)throws Exception
       	{
       		// Key number 1 is matched on nameID and returns a single dependent Record, or null.
       		PrimaryKey k=new PrimaryKey();
       		k.addKey("nameID",pNameID);
       		k.setKeyNumber(1);
       		DependentDAO dao=new DependentDAO(pUI);
       		DependentBean bean=(DependentBean)dao.equal(k);
       		return bean==null?null:DependentRecord.getRecord(bean);
       	}
        public void updateDependent(UserInfo pUI,DependentBean pOldBean,DependentBean pNewBean)
        throws Exception
        {
        	// The dependent is found by the old bean's policyNo, dependentType and sequence.
        	PrimaryKey k=new PrimaryKey();
        	k.addKey("policyNo",pOldBean.getPolicyNo());
        	k.addKey("dependentType",pOldBean.getDependentType());
        	k.addKey("sequence",pOldBean.getSequence());
        	DependentDAO dao=new DependentDAO(pUI);
        	dao.update(pOldBean,pNewBean,k);
        }
        public void insertLognameinfo(UserInfo pUI,LognameinfoBean pBean)
        throws Exception
        {
        	// Inserts a lognameinfo row as given.
        	new LognameinfoDAO(pUI).insert(pBean);
        }
        public XTempList selectReferenceidAll()
        throws Exception
        {
        	// Returns all referenceid rows, unfiltered.
        	return new SelectReferenceidMstlogfile().selectAll();
        }
        public void updateReferenceid(UserInfo pUI,ReferenceidBean pOldBean,ReferenceidBean pNewBean)
		throws Exception
		{
			// Referenceid rows are found by logID, taken from the old bean.
			PrimaryKey k=new PrimaryKey();
			k.addKey("logID",pOldBean.getLogID());
			ReferenceidDAO dao=new ReferenceidDAO(pUI);
			dao.update(pOldBean,pNewBean,k);
		}
		
        
        public void updateBeneficiary(UserInfo pUI,BeneficiaryBean pOldBean,BeneficiaryBean pNewBean)
        throws Exception
        {
        	// The three beneficiary key parts come from the old bean, matching
        	// getBeneficiaryRecordBySequence and deleteBeneficiary.
        	PrimaryKey k=new PrimaryKey();
        	k.addKey("policyType",pOldBean.getPolicyType());
        	k.addKey("policyNo",pOldBean.getPolicyNo());
        	k.addKey("sequence",pOldBean.getSequence());
        	BeneficiaryDAO dao=new BeneficiaryDAO(pUI);
        	dao.update(pOldBean,pNewBean,k);
        }
        public void insertLogaddressinfo(UserInfo pUI,LogaddressinfoBean pBean)
        throws Exception
        {
        	// Inserts a logaddressinfo row as given.
        	new LogaddressinfoDAO(pUI).insert(pBean);
        }
       	public void deleteMasterinvalid(UserInfo pUI,String pTypeOfPolicy,String pPolicyNo,String pErrorCode)
       	throws Exception
       	{
       		// Deletes one masterinvalid row given all three key parts.
       		PrimaryKey k=new PrimaryKey();
       		k.addKey("typeOfPolicy",pTypeOfPolicy);
       		k.addKey("policyNo",pPolicyNo);
       		k.addKey("errorCode",pErrorCode);
       		MasterinvalidDAO dao=new MasterinvalidDAO(pUI);
       		dao.delete(k);
       	}  
       	public void deleteMasterinvalid(UserInfo pUI,MasterinvalidBean pBean)throws Exception
       	{
	   			// The bean overload takes the three key fields from pBean and calls the string
	   			// form, so both overloads delete by the same key.
	   			deleteMasterinvalid(pUI,pBean.getTypeOfPolicy(),pBean.getPolicyNo(),pBean.getErrorCode());
       	}
       	public XTempList selectExclusiveByCitizenID(String pCitizenID)throws Exception{
     		// Lists exclusive rows for a citizen id through the mstpolicy helper.
     		return new SelectExclusiveMstpolicy().selectByCitizenID(pCitizenID);
       	}
       	public Record getExclusivepasswordRecordByCitizenID(UserInfo pUI,String pCitizenID)throws Exception
       	{
       		// Exclusivepassword rows are keyed by citizenID alone. A missing row gives null.
       		PrimaryKey k=new PrimaryKey();
       		k.addKey("citizenID",pCitizenID);
       		ExclusivepasswordDAO dao=new ExclusivepasswordDAO(pUI);
       		ExclusivepasswordBean bean=(ExclusivepasswordBean)dao.equal(k);
       		return bean==null?null:ExclusivepasswordRecord.getRecord(bean);
       	}
       	public XTempList selectReturnletterByRecordDate(String pRecordDate)
       	throws Exception
       	{
       		// Lists returnletter rows for a record date.
       		return new SelectReturnletterMstpolicy().selectByRecordDate(pRecordDate);
       	}
       	public XTempList selectReturnletterByPolicyNo(String pPolicyNo)
       	throws Exception
       	{
       		// Lists returnletter rows for a policy. getReturnletterRecordByPolicyNo returns one
       		// Record.
       		return new SelectReturnletterMstpolicy().selectByPolicyNo(pPolicyNo);
       	}
       	public void insertReturnletter(UserInfo pUI,ReturnletterBean pBean)
       	throws Exception
       	{
       		// Inserts a returnletter row as given.
       		new ReturnletterDAO(pUI).insert(pBean);
       	}
       	public void deleteReturnletter(UserInfo pUI,String pPolicyNo)throws Exception
       	{
       		// Deletes the returnletter row keyed by pPolicyNo.
       		PrimaryKey k=new PrimaryKey();
       		k.addKey("policyNo",pPolicyNo);
       		ReturnletterDAO dao=new ReturnletterDAO(pUI);
       		dao.delete(k);
       	}
       	public Record getOthererrorRecordByPolicyNo(UserInfo pUI,String pPolicyNo,String pErrorCode)throws Exception
       	{
     			// Othererror rows are keyed by policyNo and errorCode. The update below uses the
     			// same pair.
     			PrimaryKey k= new PrimaryKey();
     			k.addKey("policyNo",pPolicyNo);
     			k.addKey("errorCode",pErrorCode);
     			DAOInterface dao=new OthererrorDAO(pUI);
     			OthererrorBean bean=(OthererrorBean)dao.equal(k);
     			return bean!=null?OthererrorRecord.getRecord(bean):null;
       	}
       	public void insertOthererror(UserInfo pUI,OthererrorBean pBean)throws Exception
       	{
       		// Inserts the bean as given.
       		new OthererrorDAO(pUI).insert(pBean);
       	}
       	public void updateOthererror(UserInfo pUI,OthererrorBean pOldBean,OthererrorBean pNewBean)
       	throws Exception
       	{
       		// Both key parts come from the old bean.
       		PrimaryKey k=new PrimaryKey();
       		k.addKey("policyNo",pOldBean.getPolicyNo());
       		k.addKey("errorCode",pOldBean.getErrorCode());
       		DAOInterface dao=new OthererrorDAO(pUI);
       		dao.update(pOldBean,pNewBean,k);
       	}
       	public Record getOrdmastRecordByNameID(UserInfo pUI,String pNameID)throws Exception{
       		// Key number 1 is matched on nameID. Only one ordmast Record comes back, while
       		// selectOrdmastByNameID lists all of them.
       		PrimaryKey k=new PrimaryKey();
       		k.addKey("nameID",pNameID);
       		k.setKeyNumber(1);
       		DAOInterface dao=new OrdmastDAO(pUI);
       		OrdmastBean bean=(OrdmastBean)dao.equal(k);
       		return bean!=null?OrdmastRecord.getRecord(bean):null;
       	}
       	public OrdmastBean getOrdmastByNameID(UserInfo pUI,String pNameID)throws Exception
       	{
       		// Same key as getOrdmastRecordByNameID, returning the raw bean. Unlike
       		// getOrdmastByPolicyNo, exceptions reach the caller.
       		PrimaryKey k=new PrimaryKey();
       		k.addKey("nameID",pNameID);
       		k.setKeyNumber(1);
       		DAOInterface dao=new OrdmastDAO(pUI);
       		OrdmastBean bean=(OrdmastBean)dao.equal(k);
       		return bean;
       	}
      	public Record getIndmastRecordByNameID(UserInfo pUI,String pNameID)throws Exception{
       		// Key number 1 on indmast matched on nameID, returning one Record or null.
       		PrimaryKey k=new PrimaryKey();
       		k.addKey("nameID",pNameID);
       		k.setKeyNumber(1);
       		DAOInterface dao=new IndmastDAO(pUI);
       		IndmastBean bean=(IndmastBean)dao.equal(k);
       		return bean!=null?IndmastRecord.getRecord(bean):null;
       	}
       	public Record getWhlmastRecordByNameID(UserInfo pUI,String pNameID)throws Exception{
       		// Key number 1 on whlmast matched on nameID, returning one Record or null.
       		PrimaryKey k=new PrimaryKey();
       		k.addKey("nameID",pNameID);
       		k.setKeyNumber(1);
       		DAOInterface dao=new WhlmastDAO(pUI);
       		WhlmastBean bean=(WhlmastBean)dao.equal(k);
       		return bean!=null?WhlmastRecord.getRecord(bean):null;
       	}
   	public void deleteUlrctrlByPolicyNo(UserInfo pUI,String policyNo,String pPayPeriod,String pRpNo) throws Exception
	{
		// Deletes through key number 1 with three parts: policyNo, payPeriod and rpNo.
		// updateUlrctrl, by contrast, keys on rpNo alone.
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("payPeriod",pPayPeriod);
		key.addKey("rpNo",pRpNo);
		key.setKeyNumber(1);
		DAOInterface dao=new UlrctrlDAO(pUI);
		dao.delete(key);
	}
	public void insertUlrctrl(UserInfo pUI,UlrctrlBean bean) throws Exception
	{
		// Inserts a ulrctrl row as given.
		DAOInterface dao=new UlrctrlDAO(pUI);
		dao.insert(bean);
	}
	//ULRPRIDER
	public XTempList selectUlrpriderByRpNo(String pRpNo)throws Exception
	{
		// Lists ulrprider rows for an rpNo.
		return new SelectUlrpriderUniversal().selectByRpNo(pRpNo);
	}
	public void insertUlrprider(UserInfo ui,UlrpriderBean pBean)throws Exception
	{
		// Inserts the bean. Ulrprider rows are keyed by rpNo and seqNo, as the delete and update
		// below show.
		DAOInterface dao=new UlrpriderDAO(ui);
		dao.insert(pBean);
	}
	public void insertPensionpolicy(UserInfo pUI,PensionpolicyBean pBean)
	throws Exception
	{
		// Inserts a pensionpolicy row as given.
		new PensionpolicyDAO(pUI).insert(pBean);
	}
	public void deleteUlrprider(UserInfo pUI,String pRpNo,String pSeqNo)throws Exception
	{
		// Deletes one ulrprider row by rpNo and seqNo.
		PrimaryKey k=new PrimaryKey();
		k.addKey("rpNo",pRpNo);
		k.addKey("seqNo", pSeqNo);
		DAOInterface dao=new UlrpriderDAO(pUI);
		dao.delete(k);
	}
	public void updateUlrprider(UserInfo pUI,UlrpriderBean pOldBean,UlrpriderBean pNewBean)
	throws Exception
	{
		// Locates the row by the old bean's rpNo and seqNo.
		PrimaryKey k=new PrimaryKey();
		k.addKey("rpNo",pOldBean.getRpNo());
		k.addKey("seqNo",pOldBean.getSeqNo());
		DAOInterface dao=new UlrpriderDAO(pUI);
		dao.update(pOldBean,pNewBean,k);
	}
	public XTempList selectUliprpriderByRpNo(String pRpNo)
	throws Exception
	{
		// Lists uliprprider rows for an rpNo through the unit-link helper.
		return new SelectUliprpriderUnitlink().selectByRpNo(pRpNo);
	}
	public void deleteUliprprider(UserInfo pUI,String pRpNo,String pRiderType)throws Exception
	{
		// Uliprprider rows are keyed by rpNo and riderType, unlike ulrprider, which uses seqNo.
		PrimaryKey k=new PrimaryKey();
		k.addKey("rpNo",pRpNo);
		k.addKey("riderType",pRiderType);
		UliprpriderDAO dao=new UliprpriderDAO(pUI);
		dao.delete(k);
	}
	public void insertUliprprider(UserInfo pUI,UliprpriderBean pBean)
	throws Exception
	{
		// Inserts the bean as given. It must carry rpNo and riderType.
		UliprpriderDAO dao=new UliprpriderDAO(pUI);
		dao.insert(pBean);
	}
	//NEWCASE_PAYONLINE
	public Newcase_payonlineBean getNewcase_payonlineByReference1(UserInfo pUI,String pReference1)
	throws Exception
	{
		// Reads newcase_payonline by reference1 alone, returning the bean or null.
		PrimaryKey key=new PrimaryKey();
		key.addKey("reference1",pReference1);
		DAOInterface dao=new Newcase_payonlineDAO(pUI);
		return (Newcase_payonlineBean)dao.equal(key);
	}
	//CONTROLMASTERLOG
	public void insertControlmasterlog(UserInfo pUI,ControlmasterlogBean pBean)
	throws Exception
	{
		// Inserts a controlmasterlog row. selectControlmasterlogByPolicyType reads these back.
		new ControlmasterlogDAO(pUI).insert(pBean);
	}
	//FILENAME
	public Record getFilenameRecordByFilename(UserInfo pUI,String pFilename)
	throws Exception
	{
		// Key number 1 is matched on filename. A missing row gives null.
		PrimaryKey key=new PrimaryKey();
		key.addKey("filename",pFilename);
		key.setKeyNumber(1);
		DAOInterface dao=new FilenameDAO(pUI);
		FilenameBean bean=(FilenameBean)dao.equal(key);
		return bean!=null?FilenameRecord.getRecord(bean):null;
	}
	//RUNNING
	public void updateRunning(UserInfo pUI,RunningBean pOldBean,RunningBean pNewBean)
	throws Exception
	{
		// The running row is found by the old bean's type, the same key getRunningRunningByType
		// uses.
		PrimaryKey key=new PrimaryKey();
		key.addKey("type",pOldBean.getType());
		new RunningDAO(pUI).update(pOldBean,pNewBean,key);
	}
	//SUITABILITY_TEST
	public Suitability_testBean getSuitability_test(UserInfo pUI,String pTestID)
	throws Exception
	{
		// Suitability tests are keyed by testID, and their questions and choices extend that key.
		PrimaryKey key=new PrimaryKey();
		key.addKey("testID",pTestID);
		DAOInterface dao=new Suitability_testDAO(pUI);
		Suitability_testBean bean=(Suitability_testBean)dao.equal(key);
		return bean;
	}
	public Suitability_testBean getLastSuitability_test(UserInfo pUI)
	throws Exception
	{
		// Takes the row returned by the DAO's last(), with no key. Which row counts as last is
		// decided by Suitability_testDAO.
		Suitability_testDAO dao=new Suitability_testDAO(pUI);
		return (Suitability_testBean)dao.last();
	}
	public XTempList selectSuitability_testAll()throws Exception
	{
		// Returns every suitability test, unfiltered.
		return new SelectSuitability_testUnitlink().selectAll();
	}
	public void insertSuitability_test(UserInfo pUI,Suitability_testBean pBean)
	throws Exception
	{
		// Inserts a test row as given.
		new Suitability_testDAO(pUI).insert(pBean);
	}
	public void deleteSuitability_test(UserInfo pUI,String pTestID)throws Exception
	{
		// Removes only the test row. Questions and choices sharing its testID are removed through
		// their own delete methods.
		PrimaryKey key=new PrimaryKey();
		key.addKey("testID",pTestID);
		DAOInterface dao=new Suitability_testDAO(pUI);
		dao.delete(key);
	}
	//SUITABILITY_QUESTION
	public Suitability_questionBean getSuitability_question(UserInfo pUI,String pTestID,String pQuestionSeq)
	throws Exception
	{
		// Questions are keyed by testID and questionSeq.
		PrimaryKey key=new PrimaryKey();
		key.addKey("testID",pTestID);
		key.addKey("questionSeq",pQuestionSeq);
		DAOInterface dao=new Suitability_questionDAO(pUI);
		Suitability_questionBean bean=(Suitability_questionBean)dao.equal(key);
		return bean;
	}
	public XTempList selectSuitability_questionByTestID(String pTestID)
	throws Exception
	{
		// Lists all questions of one test.
		return new SelectSuitability_questionUnitlink().selectByTestID(pTestID);
	}
	public void insertSuitability_question(UserInfo pUI,Suitability_questionBean pBean)
	throws Exception
	{
		// Inserts a question row as given.
		new Suitability_questionDAO(pUI).insert(pBean);
	}
	public void deleteSuitability_question(UserInfo pUI,String pTestID,String pQuestionSeq)
	throws Exception
	{
		// Deletes one question. Its choices stay until deleteSuitability_choice removes them.
		PrimaryKey key=new PrimaryKey();
		key.addKey("testID",pTestID);
		key.addKey("questionSeq",pQuestionSeq);
		DAOInterface dao=new Suitability_questionDAO(pUI);
		dao.delete(key);
	}
	//SUITABILITY_CHOICE
	public Suitability_choiceBean getSuitability_choice(UserInfo pUI,String pTestID,String pQuestionSeq,String pChoice)
	throws Exception
	{
		// Three-part choice key: testID, questionSeq and choice.
		PrimaryKey key=new PrimaryKey();
		key.addKey("testID",pTestID);
		key.addKey("questionSeq",pQuestionSeq);
		key.addKey("choice",pChoice);
		DAOInterface dao=new Suitability_choiceDAO(pUI);
		Suitability_choiceBean bean=(Suitability_choiceBean)dao.equal(key);
		return bean;
	}
	public XTempList selectSuitability_choiceByTestID(String pTestID)
	throws Exception
	{
		// Lists every choice across all questions of the test.
		return new SelectSuitability_choiceUnitlink().selectByTestID(pTestID);
	}
	public XTempList selectSuitability_choiceByQuestionSeq(String pTestID,String pQuestionSeq)
	throws Exception
	{
		// Lists the choices of one question.
		return new SelectSuitability_choiceUnitlink().selectByQuestionSeq(pTestID,pQuestionSeq);
	}
	public void insertSuitability_choice(UserInfo pUI,Suitability_choiceBean pBean)
	throws Exception
	{
		// Inserts a choice row as given.
		new Suitability_choiceDAO(pUI).insert(pBean);
	}
	public void deleteSuitability_choice(UserInfo pUI,String pTestID,String pQuestionSeq,String pChoice)
	throws Exception
	{
		// Deletes one choice, given all three key parts.
		PrimaryKey key=new PrimaryKey();
		key.addKey("testID",pTestID);
		key.addKey("questionSeq",pQuestionSeq);
		key.addKey("choice",pChoice);
		DAOInterface dao=new Suitability_choiceDAO(pUI);
		dao.delete(key);
	}
	//RISK_PROFILE
	public Risk_profileBean getLastRisk_profile(UserInfo pUI)throws Exception
	{
		// Like getLastSuitability_test, uses the DAO's last() with no key.
		Risk_profileDAO dao=new Risk_profileDAO(pUI);
		return (Risk_profileBean)dao.last();
	}
	public void insertRisk_profile(UserInfo pUI,Risk_profileBean bean)throws Exception
	{
		// Inserts a risk profile as given.
		new Risk_profileDAO(pUI).insert(bean);
	}
	//STRATEGY_DETAILYYMM
	public XTempList selectStrategy_detailYYMMByApplicationNo(String pYYMM,String pApplicationNo)
	throws Exception
	{
		// The YYMM string and application number go to the helper, which reads the matching
		// strategy_detail rows.
		return new SelectStrategy_detailYYMMUnitlink().selectByApplicationNo(pYYMM,pApplicationNo);
	}
	//UNITLINK_RISK_STRATEGY
	public Unitlink_risk_strategyBean getUnitlink_risk_strategy(UserInfo pUI, String pReferenceID, String pFundID)
	throws Exception
	{
		// Unitlink_risk_strategy rows are keyed by referenceID and fundID, one row per fund for a
		// reference.
		PrimaryKey key=new PrimaryKey();
		key.addKey("referenceID",pReferenceID);
		key.addKey("fundID",pFundID);
		DAOInterface dao=new Unitlink_risk_strategyDAO(pUI);
		Unitlink_risk_strategyBean bean=(Unitlink_risk_strategyBean)dao.equal(key);
		return bean;
	}
	public XTempList selectUnitlink_risk_strategyUnitlinkByReferenceID(String pReferenceID)
	throws Exception
	{
		// Lists all fund rows for one reference id.
		return new SelectUnitlink_risk_strategyUnitlink().selectByReferenceID(pReferenceID);
	}
	public void insertUnitlink_risk_strategy(UserInfo pUI,Unitlink_risk_strategyBean pBean)
	throws Exception
	{
		// Inserts the bean as given. referenceID and fundID must be set.
		new Unitlink_risk_strategyDAO(pUI).insert(pBean);
	}
	public void updateUnitlink_risk_strategy(UserInfo pUI,Unitlink_risk_strategyBean pOldBean,Unitlink_risk_strategyBean pNewBean)
	throws Exception
	{

		// Both key parts come from pOldBean, so the row is found by its current fund.
		PrimaryKey key=new PrimaryKey();
		key.addKey("referenceID",pOldBean.getReferenceID());
		key.addKey("fundID",pOldBean.getFundID());
		DAOInterface dao=new Unitlink_risk_strategyDAO(pUI);
		dao.update(pOldBean,pNewBean,key);
	}
	public void deleteUnitlink_risk_strategy(UserInfo pUI,String pReferenceID,String pFundID)
	throws Exception
	{
		// Deletes one fund row of the reference.
		PrimaryKey key=new PrimaryKey();
		key.addKey("referenceID",pReferenceID);
		key.addKey("fundID",pFundID);
		new Unitlink_risk_strategyDAO(pUI).delete(key);
	}
	//TLP_MIGRATION {tlp}
	public XTempList selectTlp_migrationByTlpPolicyNo(String pTlpPolicyNo,String pTlpCertNo)
	throws Exception
	{
		// Lists tlp_migration rows for a TLP policy and certificate number.
		return new SelectTlp_migrationTlp().selectByTlpPolicyNo(pTlpPolicyNo,pTlpCertNo);
	}
	public XTempList selectTlp_migrationByMigratePlanCode(String pMigratePlanCode,String pTliPolicyNo)
	throws Exception
	{
		// Reads tlp_migration rows by migrate plan code and policy number through the same helper.
		return new SelectTlp_migrationTlp().selectByMigratePlanCode(pMigratePlanCode,pTliPolicyNo);
	}
	public Record getTlpmastTlpByPolicyNo(UserInfo pUI,String pPolicyNo)
	throws Exception
	{
		// Reads tlpmast by policyNo and returns a Record, or null when equal finds nothing.
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",pPolicyNo);
		TlpmastDAO dao=new TlpmastDAO(pUI);
		TlpmastBean bean=(TlpmastBean)dao.equal(key);
		return bean!=null?TlpmastRecord.getRecord(bean):null;
	}
	//TLPMAST {tlp}
	public XTempList selectTlpmastByNameID(String pNameID)
	throws Exception
	{
		// Lists tlpmast rows for a nameID through the TLP helper.
		return new SelectTlpmastTlp().selectByNameID(pNameID);
	}

	// PREPCMASTER: the policy's row of prepcmaster, or null when it has none.
	public manit.Mrecord getPrepcmaster(UserInfo ui, String pPolicyNo) throws Exception
	{
		// Works through manit.Masic directly instead of a DAO. A new handle on prepcmaster in
		// mstpolicy is opened on each call.
		manit.Mrecord prepcmaster = manit.Masic.opens("prepcmaster@mstpolicy");
		// start(0) is called before the search; equal below then checks pPolicyNo against the
		// record.
		prepcmaster.start(0);
		// On a match the same handle, now on the matching row, is returned, so the caller reads
		// fields straight from it.
		if (prepcmaster.equal(pPolicyNo))
			return prepcmaster;
		return null;
	}
	
}

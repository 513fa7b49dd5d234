/*
 * Reads and changes new-business application data, its people, addresses, riders, remarks, book
 * records, payment records and several period tables for the underwriting layer. Each keyed method
 * builds a PrimaryKey from field names and values. It then creates a new DAO bound to the caller's
 * UserInfo, plus a period string for the tables that take one, and calls equal, insert, update,
 * delete or a DAO-specific method such as getRunning, adjustCD or adjustUC. The class keeps
 * nothing between calls, so its methods need no particular order. Record-returning methods turn a
 * found bean into a Record and pass null through, and select methods hand off to query classes
 * that return an XTempList.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.cbranch.AttachchequeBean;
import layout.bean.cbranch.AttachchequeRecord;
import layout.bean.cbranch.BookYYYYBean;
import layout.bean.cbranch.BookYYYYRecord;
import layout.bean.cbranch.LapseYYYYMMBean;
import layout.bean.cbranch.LapseYYYYMMRecord;
import layout.bean.cbranch.NewcasefyYYYYMMBean;
import layout.bean.cbranch.NsoverBean;
import layout.bean.cbranch.NsoverRecord;
import layout.bean.cbranch.PayinBean;
import layout.bean.cbranch.PayinRecord;
import layout.bean.cbranch.bpc.ChequeBean;
import layout.bean.cbranch.bpc.CreditBean;
import layout.bean.cbranch.bpc.DsubmitBean;
import layout.bean.cbranch.bpc.PaymentidBean;
import layout.bean.cbranch.bpc.PaymentidRecord;
import layout.bean.cbranch.bpc.SubrangeBean;
import layout.bean.cbranch.bpc.SubrangeRecord;
import layout.bean.cbranch.bpc.SummaryvoucherBean;
import layout.bean.cbranch.financeaccount.AcYYYYMMDDBean;
import layout.bean.cbranch.underwrite.NbaddressBean;
import layout.bean.cbranch.underwrite.NbaddressRecord;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cbranch.underwrite.NbbeneficiaryBean;
import layout.bean.cbranch.underwrite.NbbeneficiaryRecord;
import layout.bean.cbranch.underwrite.NbchangeYYYYMMBean;
import layout.bean.cbranch.underwrite.NbchangeYYYYMMRecord;
import layout.bean.cbranch.underwrite.NbchangeriderYYYYMMBean;
import layout.bean.cbranch.underwrite.NbdependentBean;
import layout.bean.cbranch.underwrite.NbfamilypolicyBean;
import layout.bean.cbranch.underwrite.NbfamilypolicyRecord;
import layout.bean.cbranch.underwrite.NbguardianBean;
import layout.bean.cbranch.underwrite.NbguardianRecord;
import layout.bean.cbranch.underwrite.NbimpairmentBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cbranch.underwrite.NbinsuredRecord;
import layout.bean.cbranch.underwrite.NbmedicalBean;
import layout.bean.cbranch.underwrite.NbmedicalRecord;
import layout.bean.cbranch.underwrite.NbnetpayBean;
import layout.bean.cbranch.underwrite.NbnetpayRecord;
import layout.bean.cbranch.underwrite.NbnewappfieldBean;
import layout.bean.cbranch.underwrite.Nbns101Bean;
import layout.bean.cbranch.underwrite.Nbns101Record;
import layout.bean.cbranch.underwrite.NborganizationBean;
import layout.bean.cbranch.underwrite.NborganizationRecord;
import layout.bean.cbranch.underwrite.NbpayerBean;
import layout.bean.cbranch.underwrite.NbpayinqueueBean;
import layout.bean.cbranch.underwrite.NbpersonBean;
import layout.bean.cbranch.underwrite.NbpersonRecord;
import layout.bean.cbranch.underwrite.NbpreviousnameBean;
import layout.bean.cbranch.underwrite.NbremarkYYYYMMBean;
import layout.bean.cbranch.underwrite.NbremarkYYYYMMRecord;
import layout.bean.cbranch.underwrite.NbremarkdetailYYYYMMBean;
import layout.bean.cbranch.underwrite.NbriderBean;
import layout.bean.cbranch.underwrite.NbriderRecord;
import layout.bean.cbranch.underwrite.NbtelephoneBean;
import layout.bean.cbranch.underwrite.NbtelephoneRecord;
import layout.bean.cbranch.underwrite.NbtmppolTBean;
import layout.bean.cbranch.underwrite.NbtraineeBean;
import layout.bean.cbranch.underwrite.NbtraineeRecord;
import layout.bean.cbranch.underwrite.NbunderwriteBean;
import layout.bean.cbranch.underwrite.NbunderwriteRecord;
import layout.bean.cbranch.underwrite.NbworksiteBean;
import layout.bean.cbranch.underwrite.NbworksiteRecord;
import layout.bean.cbranch.underwrite.NewcaseaccYYYYMMBean;
import layout.bean.cbranch.underwrite.NewcasebookBean;
import layout.bean.cbranch.underwrite.NewcasebookRecord;
import layout.bean.cbranch.underwrite.NewcasebookdetailBean;
import layout.bean.cbranch.underwrite.NsresponseBean;
import layout.bean.cbranch.underwrite.NsresponseRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cbranch.AttachchequeDAO;
import rte.bl.dataaccess.cbranch.BookYYYYDAO;
import rte.bl.dataaccess.cbranch.LapseYYYYMMDAO;
import rte.bl.dataaccess.cbranch.NewcasefyYYYYMMDAO;
import rte.bl.dataaccess.cbranch.NsoverDAO;
import rte.bl.dataaccess.cbranch.PayinDAO;
import rte.bl.dataaccess.cbranch.bpc.ChequeDAO;
import rte.bl.dataaccess.cbranch.bpc.CreditDAO;
import rte.bl.dataaccess.cbranch.bpc.DsubmitDAO;
import rte.bl.dataaccess.cbranch.bpc.PaymentidDAO;
import rte.bl.dataaccess.cbranch.bpc.SubrangeDAO;
import rte.bl.dataaccess.cbranch.bpc.SummaryvoucherDAO;
import rte.bl.dataaccess.cbranch.financeaccount.AcYYYYMMDDDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbaddressDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbapplicationDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbbeneficiaryDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbchangeYYYYMMDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbchangeriderYYYYMMDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbdependentDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbfamilypolicyDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbguardianDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbimpairmentDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbinsuredDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbmedicalDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbnetpayDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbnewappfieldDAO;
import rte.bl.dataaccess.cbranch.underwrite.Nbns101DAO;
import rte.bl.dataaccess.cbranch.underwrite.NborganizationDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbpayerDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbpayinqueueDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbpersonDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbpreviousnameDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbremarkYYYYMMDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbremarkdetailYYYYMMDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbriderDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbtelephoneDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbtmppolTDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbtraineeDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbunderwriteDAO;
import rte.bl.dataaccess.cbranch.underwrite.NbworksiteDAO;
import rte.bl.dataaccess.cbranch.underwrite.NewcaseaccYYYYMMDAO;
import rte.bl.dataaccess.cbranch.underwrite.NewcasebookDAO;
import rte.bl.dataaccess.cbranch.underwrite.NewcasebookdetailDAO;
import rte.bl.dataaccess.cbranch.underwrite.NsresponseDAO;
import rte.bl.underwrite.datarequest.external.SelectAcYYYYMMDDCbranch;
import rte.bl.underwrite.datarequest.external.SelectChequeCbranch;
import rte.bl.underwrite.datarequest.external.SelectCreditCbranch;
import rte.bl.underwrite.datarequest.external.SelectDsubmitCbranch;
import rte.bl.underwrite.datarequest.external.SelectDsubmitYYCbranch;
import rte.bl.underwrite.datarequest.external.SelectDsubmitYYYYMMDDCbranch;
import rte.bl.underwrite.datarequest.external.SelectLapseYYYYMMCbranch;
import rte.bl.underwrite.datarequest.external.SelectSummaryvoucherCbranch;
import rte.bl.underwrite.datarequest.external.SelectSummaryvoucherYYCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbaddressCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbapplicationCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbapplicationHbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbinformCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbinformdetCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbnetpayCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbpreviousnameCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbriderCbranch;

import utility.cfile.XTempList;
import utility.support.TextUtility;

/**
 * An instance has no fields, so one object can serve any number of calls. The keyed methods take
 * UserInfo on every call and hand it to a DAO created for that call alone, while the select
 * methods take no UserInfo at all.
 */
public class CbranchCenter {
	//功能:查詢主約資料
	public NbapplicationBean getNbapplicationByTempPolicyNo(UserInfo userInfo,String temppolicyNo) throws Exception {
		// Only tempPolicyNo goes into the key and no key number is set, so the DAO's default key
		// is used, unlike the policyNo and tempRpNo lookups below.
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("tempPolicyNo",temppolicyNo) ;
		DAOInterface dao = new NbapplicationDAO(userInfo) ;
		// Casting a null result is legal in Java, so a missing application reaches the caller as
		// null with no check here.
		return (NbapplicationBean)dao.equal(key);
	}
	public NbapplicationBean getNbapplicationByPolicyNo(UserInfo userInfo,String policyNo) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("policyNo",policyNo) ;
		// Key number 3 is set together with policyNo, so this lookup goes through a numbered key
		// rather than the default tempPolicyNo key used by getNbapplicationByTempPolicyNo.
		key.setKeyNumber(3);
		DAOInterface dao = new NbapplicationDAO(userInfo) ;
		return (NbapplicationBean)dao.equal(key);
	}
	public Record getNbapplicationRecordByPolicyNo(UserInfo userInfo,String policyNo) throws Exception {
		// The lookup goes through getNbapplicationByPolicyNo, so both policyNo paths share key
		// number 3. The null check stops NbapplicationRecord.getRecord from being handed a missing
		// bean.
		NbapplicationBean nbBean = this.getNbapplicationByPolicyNo(userInfo,policyNo);
		if (nbBean == null) return null;
		
		return NbapplicationRecord.getRecord(nbBean);
	}
	public Record getNbapplicationRecordByTempPolicyNo(UserInfo userInfo ,String tempPolicyNo) throws Exception {
		// The tempPolicyNo key is built again here rather than by calling
		// getNbapplicationByTempPolicyNo, so any change to that key has to be made in both places.
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("tempPolicyNo",tempPolicyNo) ;
		DAOInterface dao = new NbapplicationDAO(userInfo) ;
		NbapplicationBean nbBean = (NbapplicationBean)dao.equal(key);
		if (nbBean == null) return null;
		
		return NbapplicationRecord.getRecord(nbBean);
		
	}	
	public NbapplicationBean getNbapplicationByTempRpNo(UserInfo userInfo ,String tempRpNo) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("tempRpNo" , tempRpNo) ;
		// Key number 1 is set with tempRpNo, following the same numbered-key pattern as the
		// policyNo lookup that uses number 3.
		key.setKeyNumber(1);
		NbapplicationDAO dao = new NbapplicationDAO(userInfo) ;
		NbapplicationBean nbBean = (NbapplicationBean)dao.equal(key) ;
		return nbBean;
	}
	
	public Record getNbapplicationRecordByTempRpNo(UserInfo userInfo ,String tempRpNo) throws Exception {
		NbapplicationBean nbBean = this.getNbapplicationByTempRpNo(userInfo,tempRpNo);
		// A missing row gives null; a found bean is converted through NbapplicationRecord, the
		// same as in the other Record getters for this table.
		return (nbBean != null) ? NbapplicationRecord.getRecord(nbBean) : null;		
	}	
	public void updateNbapplication(UserInfo userInfo ,NbapplicationBean oldBean,NbapplicationBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// The key comes from oldBean, so the row is located by the tempPolicyNo it held when it
		// was read, whatever values newBean carries. oldBean must therefore be non-null and have
		// its key field set.
		key.addKey("tempPolicyNo", oldBean.getTempPolicyNo()) ;
		DAOInterface dao = new NbapplicationDAO(userInfo) ;
		dao.update(oldBean, newBean, key);
	}
	
	public void deleteNbapplication(UserInfo userInfo,String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// Only the application delete is issued here. Insured, person, rider and the other tables
		// keyed by tempPolicyNo have their own delete methods in this class.
		key.addKey("tempPolicyNo",tempPolicyNo) ;
		DAOInterface dao = new NbapplicationDAO(userInfo) ;
		dao.delete(key);
	}
	//功能:要保人資料
	public NbinsuredBean getNbinsuredByTempPolicyNo(UserInfo userInfo, String tempPolicyNo) throws Exception {
	    PrimaryKey key = new PrimaryKey() ;
	    // Only tempPolicyNo forms the key and no key number is set, unlike getNbinsuredByIDNo,
	    // which uses key number 2.
	    key.addKey("tempPolicyNo",tempPolicyNo) ;
	    NbinsuredDAO nbDAO = new NbinsuredDAO(userInfo) ;
	    return (NbinsuredBean)nbDAO.equal(key) ;
	}
	public Record getNbinsuredRecordByTempPolicyNo(UserInfo userInfo,String tempPolicyNo) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo", tempPolicyNo) ;
	    	DAOInterface dao = new NbinsuredDAO(userInfo) ;
	    	NbinsuredBean nbBean = (NbinsuredBean)dao.equal(key) ;
	    	// A null bean gives null; otherwise the bean is converted with NbinsuredRecord.
	    	return (nbBean != null) ? NbinsuredRecord.getRecord(nbBean) :null ;
	}
	public void insertNbinsured(UserInfo userInfo,NbinsuredBean insertBean) throws Exception {
    		// No PrimaryKey is built for an insert, so the row's key values come from the fields
    		// already set on insertBean.
    		NbinsuredDAO nbDAO = new NbinsuredDAO(userInfo) ;
    		nbDAO.insert(insertBean);
	}
	public void updateNbinsured(UserInfo userInfo,NbinsuredBean oldBean,NbinsuredBean newBean) throws Exception {
	    	PrimaryKey k = new PrimaryKey() ;
	    	// The key is read from oldBean, so the update finds the stored row by its current
	    	// tempPolicyNo.
	    	k.addKey("tempPolicyNo", oldBean.getTempPolicyNo()) ;
    		NbinsuredDAO nbDAO = new NbinsuredDAO(userInfo) ;
	    	nbDAO.update(oldBean, newBean, k);
	}
	//功能:刪除要保人資料
	public void deleteNbinsuredByTempPolicyNo(UserInfo userInfo,String tempPolicyNo) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// This issues the same tempPolicyNo delete as deleteNbinsured below, through the
		// DAOInterface type.
		key.addKey("tempPolicyNo", tempPolicyNo) ;
		DAOInterface dao = new NbinsuredDAO(userInfo);
		dao.delete(key);
	}
	public void deleteNbinsured(UserInfo userInfo ,String tempPolicyNo) throws Exception {
    		PrimaryKey key = new PrimaryKey() ;
    		// The key is the same as in deleteNbinsuredByTempPolicyNo, so either method removes
    		// the same insured row.
    		key.addKey("tempPolicyNo" , tempPolicyNo) ;
    		DAOInterface dao = new NbinsuredDAO(userInfo) ;
    		dao.delete(key);
	}
	
    	public NbpersonBean getNbpersonBySequence(UserInfo userInfo,String tempPolicyNo,String type,String sequence) throws Exception {
    		PrimaryKey key = new PrimaryKey() ;
    		// A person row is reached by three parts: tempPolicyNo, type and sequence. Several
    		// persons can hang under one application when their type or sequence differs.
    		key.addKey("tempPolicyNo",tempPolicyNo) ;
    		key.addKey("type",type) ;
    		key.addKey("sequence",sequence) ;
    		NbpersonDAO perDAO = new NbpersonDAO(userInfo) ;
    		return (NbpersonBean)perDAO.equal(key) ;
	}
    	
    	public void insertNbperson(UserInfo userInfo,NbpersonBean insertBean) throws Exception {
	    	// The person's three key values come from insertBean itself.
	    	NbpersonDAO perDAO = new NbpersonDAO(userInfo) ;
	    	perDAO.insert(insertBean);
	}
	
    	public void updateNbperson(UserInfo userInfo,NbpersonBean oldBean,NbpersonBean newBean) throws Exception {
	    	PrimaryKey k = new PrimaryKey() ;
	    	// All three key parts are taken from oldBean. A bean with any of tempPolicyNo, type or
	    	// sequence unset will not find the stored row.
	    	k.addKey("tempPolicyNo", oldBean.getTempPolicyNo()) ;
	    	k.addKey("type", oldBean.getType()) ;
	    	k.addKey("sequence", oldBean.getSequence()) ;
    		NbpersonDAO perDAO = new NbpersonDAO(userInfo) ;
	    	perDAO.update(oldBean, newBean, k);
	}
	
    	public Record getNbpersonRecord(UserInfo userInfo,String tempPolicyNo,String type,String sequence) throws Exception {
	    	// The key is built again here rather than by calling getNbpersonBySequence; the null
	    	// result passes through unconverted.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo",tempPolicyNo) ;
	    	key.addKey("type",type) ;
	    	key.addKey("sequence", sequence) ;
	    	DAOInterface dao = new NbpersonDAO(userInfo) ;
	    	NbpersonBean nbBean = (NbpersonBean)dao.equal(key) ;
	    	return (nbBean != null) ? NbpersonRecord.getRecord(nbBean) : null ;
	}
	
    	//功能:刪除被要保人資料
    	public void deleteNbperson(UserInfo userInfo,String tempPolicyNo,String type,String sequence) throws Exception {
    		// The delete key repeats the three-part key of the getters, in the same order.
    		PrimaryKey key = new PrimaryKey() ;
    		key.addKey("tempPolicyNo",tempPolicyNo) ;
    		key.addKey("type",type) ;
    		key.addKey("sequence", sequence) ;
    		DAOInterface dao = new NbpersonDAO(userInfo) ;
    		dao.delete(key);
	}
	
    	public Record getNbbeneficiaryRecord(UserInfo userInfo,String tempPolicyNo,String sequence) throws Exception {
	    	// The key pairs tempPolicyNo with sequence, so each beneficiary row of an application
	    	// is picked out by its sequence.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo",tempPolicyNo) ;
	    	key.addKey("sequence",sequence) ;
	    	DAOInterface dao = new NbbeneficiaryDAO(userInfo) ;
	    	NbbeneficiaryBean nbBean = (NbbeneficiaryBean)dao.equal(key) ;
	    	return (nbBean != null) ? NbbeneficiaryRecord.getRecord(nbBean) : null ;
	}
	
    	public void updateNbbeneficiary(UserInfo userInfo,NbbeneficiaryBean oldBean,NbbeneficiaryBean newBean) throws Exception {
    		PrimaryKey key = new PrimaryKey() ;
    		// Both key values come from oldBean, so the update finds the row by its stored
    		// sequence.
    		key.addKey("tempPolicyNo",oldBean.getTempPolicyNo()) ;
    		key.addKey("sequence",oldBean.getSequence()) ;
    		DAOInterface dao = new NbbeneficiaryDAO(userInfo) ;
    		dao.update(oldBean, newBean, key);
	}
	
    	//刪除受益人資料
    	public void deleteNbbeneficiary(UserInfo userInfo,String tempPolicyNo,String sequence) throws Exception {
    		// The same two-part key as getNbbeneficiaryRecord removes exactly the row that method
    		// would return.
    		PrimaryKey key = new PrimaryKey() ;
    		key.addKey("tempPolicyNo",tempPolicyNo) ;
    		key.addKey("sequence",sequence) ;
    		DAOInterface dao = new NbbeneficiaryDAO(userInfo) ;
    		dao.delete(key);
	}
	
    	public void deleteNbaddress(UserInfo userInfo,String tempPolicyNo,String addressType,String sequence) throws Exception {
	    	// An address is keyed by tempPolicyNo, addressType and sequence. The same three parts
	    	// appear in getNbaddressBySequence, getNbaddressRecord and updateNbaddress.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo", tempPolicyNo) ;
	    	key.addKey("addressType", addressType) ;
	    	key.addKey("sequence", sequence) ;
	    	DAOInterface dao = new NbaddressDAO(userInfo) ;
	    	dao.delete(key);
	}
	
    	public Record getNbtelephoneRecord(UserInfo userInfo,String tempPolicyNo,String addressType,String sequence,String phoneType,String phoneSeq) throws Exception {
	    	// A telephone key extends the three-part address key with phoneType and phoneSeq, so
	    	// each phone row sits under one address of one application.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo", tempPolicyNo) ;
	    	key.addKey("addressType", addressType) ;
	    	key.addKey("sequence", sequence) ;
	    	key.addKey("phoneType", phoneType) ;
		key.addKey("phoneSeq", phoneSeq) ;
	    	DAOInterface dao = new NbtelephoneDAO(userInfo) ;
	    	NbtelephoneBean nbBean = (NbtelephoneBean)dao.equal(key) ;
	    	return (nbBean != null) ? NbtelephoneRecord.getRecord(nbBean) : null ;
	}
	//刪除電話資料
    	public void deleteNbtelephone(UserInfo userInfo,String tempPolicyNo,String addressType,String sequence,String phoneType,String phoneSeq) throws Exception {
	    	// All five telephone key parts are needed; the order matches getNbtelephoneRecord.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo", tempPolicyNo) ;
	    	key.addKey("addressType", addressType) ;
	    	key.addKey("sequence", sequence) ;
	    	key.addKey("phoneType", phoneType) ;
	    	key.addKey("phoneSeq", phoneSeq) ;
	    	DAOInterface dao = new NbtelephoneDAO(userInfo) ;
	    	dao.delete(key);
	}
	
    	public Record getNsresponseRecord(UserInfo userInfo,String yyyy,String fromSection,String bookNo) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("yyyy",yyyy) ;
	    	// fromSection is passed through TextUtility.fillString with length argument 4 before
	    	// it goes into the key. getNsoverRecord uses its fromSection exactly as given.
	    	key.addKey("fromSection",TextUtility.fillString(fromSection, 4, false)) ;
	    	key.addKey("bookNo",bookNo) ;
	    	// Key number 1 is set after the three key values, so the lookup goes through a
	    	// numbered key rather than the DAO's default.
	    	key.setKeyNumber(1);
	    	DAOInterface dao = new NsresponseDAO(userInfo);
	    	NsresponseBean nsBean = (NsresponseBean)dao.equal(key);
	    	return (nsBean == null ) ? null : NsresponseRecord.getRecord(nsBean); 
	}
    	public Record getNsoverRecord(UserInfo userInfo,String yyyy,String fromSection,String bookNo) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("yyyy", yyyy) ;
	    	// Unlike getNsresponseRecord, fromSection is not run through fillString here and no
	    	// key number is set, so callers must pass the value in the stored form.
	    	key.addKey("fromSection", fromSection) ;
	    	key.addKey("bookNo", bookNo) ;
	    	DAOInterface dao = new NsoverDAO(userInfo) ;
	    	NsoverBean nsBean = (NsoverBean)dao.equal(key) ;
	    	return (nsBean == null ) ? null : NsoverRecord.getRecord(nsBean); 
	}
    	public void insertNsover(UserInfo userInfo,NsoverBean insertBean) throws Exception {
    		// The insert takes its year, section and book number from insertBean.
    		DAOInterface dao = new NsoverDAO(userInfo) ;
    		dao.insert(insertBean);
	}
	//功能:查詢附約資料
	public NbriderBean getNbriderByContract(UserInfo userInfo,String tempPolicyNo,String contract) throws Exception {
    		PrimaryKey key = new PrimaryKey() ;
    		key.addKey("tempPolicyNo", tempPolicyNo) ;
    		// contract is converted with M.stou before it goes into the key.
    		key.addKey("contract", M.stou(contract)) ;
    		NbriderDAO nbDAO = new NbriderDAO(userInfo) ;
    		return (NbriderBean)nbDAO.equal(key) ;
	}
    	public Record getNbriderRecordByContract(UserInfo userInfo,String tempPolicyNo,String contract) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo", tempPolicyNo) ;
	    	// The same M.stou step as getNbriderByContract is applied, so both getters find the
	    	// same row for a given contract string.
	    	key.addKey("contract", M.stou(contract)) ;
	    	DAOInterface dao = new NbriderDAO(userInfo) ;
	    	NbriderBean nbBean = (NbriderBean)dao.equal(key) ;
	    	return (nbBean != null) ? NbriderRecord.getRecord(nbBean) :null ;
	}
	
	
    	public void insertNbrider(UserInfo userInfo,NbriderBean insertBean) throws Exception {
    		// The rider's tempPolicyNo and contract come from insertBean as set by the caller; no
    		// M.stou step is applied here.
    		NbriderDAO nbDAO = new NbriderDAO(userInfo) ;
    		nbDAO.insert(insertBean);
	}
	
    	public void updateNbrider(UserInfo userInfo,NbriderBean oldBean,NbriderBean newBean) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo",oldBean.getTempPolicyNo()) ;
    		// The contract value is taken from oldBean as the bean holds it, with no M.stou call,
    		// while the getters and deleteNbrider convert the contract string they are given.
    		key.addKey("contract", oldBean.getContract()) ;        
    		NbriderDAO nbDAO = new NbriderDAO(userInfo) ;
	    	nbDAO.update(oldBean, newBean, key);
	}
    	public void deleteNbrider(UserInfo userInfo,String tempPolicyNo,String contract) throws Exception {
	    	// contract is converted with M.stou before it goes into the key, the same step the two
	    	// getters apply.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo", tempPolicyNo) ;
	    	key.addKey("contract", M.stou(contract)) ;
	    	DAOInterface dao = new NbriderDAO(userInfo) ;
	    	dao.delete(key);
	}
	
	
	//功能:查詢螢幕編碼器中要保人資料
	//傳入值:idNo身分證編號
    	public NbinsuredBean getNbinsuredByIDNo(UserInfo userInfo,String idNo) throws Exception {
    		PrimaryKey key = new PrimaryKey() ;
    		// idNo is the only key value here, in contrast to the tempPolicyNo key of
    		// getNbinsuredByTempPolicyNo.
    		key.addKey("idNo", idNo) ; 
    		// Key number 2 goes with idNo both here and in getNbinsuredRecordByIdNo, so the two
    		// lookups stay in step only if both are changed together.
    		key.setKeyNumber(2);
    		NbinsuredDAO nbDAO = new NbinsuredDAO(userInfo) ;
    		return (NbinsuredBean)nbDAO.equal(key) ;
	}
    	public Record getNbinsuredRecordByIdNo(UserInfo userInfo,String idNo) throws Exception {
	    	// The key holds only idNo, and key number 2 selects the index on idNo, as in
	    	// getNbinsuredByIDNo.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("idNo", idNo) ;
	    	key.setKeyNumber(2);
	    	DAOInterface dao = new NbinsuredDAO(userInfo) ;
	    	// A missing insured gives null; otherwise the bean is converted with NbinsuredRecord.
	    	NbinsuredBean nbBean = (NbinsuredBean)dao.equal(key) ;
	    	return (nbBean != null) ? NbinsuredRecord.getRecord(nbBean) : null ;
	}
	public Record getNewcasebookRecord(UserInfo userInfo,String yyyy,String fromSection,String bookType,String bookNo) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	// The book key runs yyyy, fromSection, bookType, bookNo with no key number. The year
	    	// is a key field here, whereas BookYYYY takes its year as the DAO period.
	    	key.addKey("yyyy", yyyy) ;
	    	key.addKey("fromSection", fromSection) ;
	    	key.addKey("bookType",bookType) ;
	    	key.addKey("bookNo",bookNo) ;
	    	DAOInterface dao = new NewcasebookDAO(userInfo) ;
	    	NewcasebookBean nbBean = (NewcasebookBean)dao.equal(key) ;
	    	return (nbBean != null) ? NewcasebookRecord.getRecord(nbBean) : null ;
	}
	//功能:取運作中的保代碼
    	public NbtmppolTBean getRunningNbtmppolTByBranch(UserInfo userInfo,String type,String branch) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	// Only branch forms the key; getRunning, not equal, does the lookup, so the DAO
	    	// decides which of the branch's rows counts as running.
	    	key.addKey("branch", branch) ;
	    	// type is lower-cased before it reaches the DAO, so "A" and "a" pick the same table
	    	// variant, and a null type throws NullPointerException before any access.
	    	NbtmppolTDAO dao = new NbtmppolTDAO(userInfo,type.toLowerCase()) ;
	    	NbtmppolTBean nbBean = (NbtmppolTBean)dao.getRunning(key) ;
	    	return nbBean ;
	}
	public NbtmppolTBean getNbtmppolTByBranch(UserInfo userInfo,String type,String branch) throws Exception {
		    	PrimaryKey key = new PrimaryKey() ;
		    	key.addKey("branch", branch) ;
		    	NbtmppolTDAO dao = new NbtmppolTDAO(userInfo,type.toLowerCase()) ;
		    	// Unlike getRunningNbtmppolTByBranch, this uses a plain equal on the branch key,
		    	// so the row returned does not depend on whether it is running.
		    	NbtmppolTBean nbBean = (NbtmppolTBean)dao.equal(key) ;
		    	return nbBean ;
	}
    	public void insertNbtmppolT(UserInfo userInfo,String type,NbtmppolTBean insertBean) throws Exception {
	    	// The same lower-casing of type applies, so inserts land in the table variant the
	    	// getters read.
	    	NbtmppolTDAO dao = new NbtmppolTDAO(userInfo,type.toLowerCase()) ;
	    	dao.insert(insertBean);
	}
	//功能:將原有保代碼調成C中且D
    	public void adjustCDNbtmppolT(UserInfo userInfo,String type,NbtmppolTBean adjustBean,String branch) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("branch", branch) ;
	    	// The key is built from the branch argument rather than from adjustBean, and both are
	    	// handed to adjustCD in one call.
	    	NbtmppolTDAO dao = new NbtmppolTDAO(userInfo,type.toLowerCase()) ;
	    	dao.adjustCD(adjustBean,key);
	}
	//功能:將原有保代碼調成U且C,最後在產生新的運作中保代碼
	//insertBean 為最後新增的運作中保代碼
    	public void adjustUCNbtmppolT(UserInfo userInfo,String type,NbtmppolTBean oldBean,NbtmppolTBean newBean,NbtmppolTBean insertBean,String branch) throws Exception {
		    	PrimaryKey key = new PrimaryKey() ;
		    	key.addKey("branch", branch) ;
		    	// The lower-cased type selects the table variant, as in the other NbtmppolT
		    	// methods.
		    	NbtmppolTDAO dao = new NbtmppolTDAO(userInfo,type.toLowerCase()) ;
		    	// All three beans and the branch key go to a single adjustUC call; the new running
		    	// row in insertBean is written by that call, not by a separate insertNbtmppolT
		    	// call.
		    	dao.adjustUC(oldBean,newBean,insertBean,key);
	}
	//功能:查詢監護人資料
	public NbguardianBean getNbguardianByTempPolicyNo(UserInfo userInfo ,String tempPolicyNo) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo" , tempPolicyNo) ;
	    	// The DAO is created and used in one expression; a missing guardian comes back as
	    	// null.
	    	return (NbguardianBean)new NbguardianDAO(userInfo).equal(key) ;
	}
	public Record getNbguardianRecordByTempPolicyNo(UserInfo userInfo ,String tempPolicyNo) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo", tempPolicyNo) ;
	    	DAOInterface dao = new NbguardianDAO(userInfo)  ;
	    	NbguardianBean nbBean = (NbguardianBean)dao.equal(key);
	    	// The null check keeps NbguardianRecord.getRecord from seeing a missing bean.
	    	return (nbBean == null) ? null : NbguardianRecord.getRecord(nbBean) ;
	}
    	public void updateNbguardian(UserInfo userInfo,NbguardianBean oldBean,NbguardianBean newBean) throws Exception {
    		PrimaryKey key = new PrimaryKey() ;
    		// The guardian row is found by oldBean's tempPolicyNo, one guardian row per
    		// application key.
    		key.addKey("tempPolicyNo",oldBean.getTempPolicyNo()) ;
    		DAOInterface dao = new NbguardianDAO(userInfo) ;
    		dao.update(oldBean, newBean, key);
	}
	//功能:刪除監護人
    	public void deleteNbguardian(UserInfo userInfo,String  tempPolicyNo) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	// The delete uses the same single tempPolicyNo key as the guardian getters.
	    	key.addKey("tempPolicyNo", tempPolicyNo ) ;
	    	NbguardianDAO dao = new NbguardianDAO(userInfo) ;
	    	dao.delete(key);
	}
	//功能:查詢被保人資料
    	public NbdependentBean getNbdependent(UserInfo userInfo,String tempPolicyNo,String type,String sequence) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	// A dependent row is keyed by tempPolicyNo, type and sequence, the same shape as the
	    	// person key.
	    	key.addKey("tempPolicyNo",tempPolicyNo) ;
	    	key.addKey("type" ,type) ;
	    	key.addKey("sequence",sequence) ;
	    	NbdependentDAO dao = new NbdependentDAO(userInfo) ;
	    	NbdependentBean nbBean = (NbdependentBean)dao.equal(key) ;
	    	return nbBean ;
	}
	public void insertNbdependent(UserInfo userInfo,NbdependentBean nbBean) throws Exception {
	    	// The dependent's three key values come from the bean being inserted.
	    	DAOInterface dao = new NbdependentDAO(userInfo) ;
	    	dao.insert(nbBean);
	}
    	public void updateNbdependent(UserInfo userInfo,NbdependentBean oldBean,NbdependentBean newBean) throws Exception {
		    	PrimaryKey key = new PrimaryKey() ;
		    	// All three key parts come from oldBean, so the stored row is located by its
		    	// original type and sequence.
		    	key.addKey("tempPolicyNo",oldBean.getTempPolicyNo()) ;
		    	key.addKey("type",oldBean.getType()) ;
		    	key.addKey("sequence" , oldBean.getSequence()) ;
		    	DAOInterface dao = new NbdependentDAO(userInfo) ;
		    	dao.update(oldBean, newBean, key);
	}
    	public void deleteNbdependent(UserInfo userInfo,String tempPolicyNo,String type,String sequence) throws Exception {
	    	// The delete key matches getNbdependent in field names and order.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo", tempPolicyNo) ;
	    	key.addKey("type", type ) ;
	    	key.addKey("sequence" , sequence) ;
	    	NbdependentDAO dao = new NbdependentDAO(userInfo) ;
	    	dao.delete(key);
	}
	//功能:查詢主被要保人地址
    	public NbaddressBean getNbaddressBySequence(UserInfo userInfo ,String tempPolicyNo,String addressType,String sequence) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	// The three-part address key is passed straight to a DAO created inline, with no
	    	// conversion of the result.
	    	key.addKey("tempPolicyNo",tempPolicyNo) ;
	    	key.addKey("addressType",addressType) ;
	    	key.addKey("sequence",sequence) ;
	    	return (NbaddressBean)new NbaddressDAO(userInfo).equal(key) ;
	}
	public Record getNbaddressRecord(UserInfo userInfo ,String tempPolicyNo,String addressType,String sequence) throws Exception {
	    	PrimaryKey key = new PrimaryKey();
	    	// The key is built again here rather than by calling getNbaddressBySequence, and a
	    	// null result passes through.
	    	key.addKey("tempPolicyNo",tempPolicyNo) ;
	    	key.addKey("addressType", addressType) ;
	    	key.addKey("sequence", sequence) ;
	    	DAOInterface dao = new NbaddressDAO(userInfo) ;
	    	NbaddressBean nbBean = (NbaddressBean)dao.equal(key) ;
	    	return (nbBean  == null) ? null : NbaddressRecord.getRecord(nbBean) ;
	}
    	public void updateNbaddress(UserInfo userInfo,NbaddressBean oldBean,NbaddressBean newBean) throws Exception {
		    	PrimaryKey key = new PrimaryKey() ;
		    	// The update key takes all three address parts from oldBean.
		    	key.addKey("tempPolicyNo" , oldBean.getTempPolicyNo()) ;
		    	key.addKey("addressType" , oldBean.getAddressType()) ;
		    	key.addKey("sequence", oldBean.getSequence()) ;
		    	DAOInterface dao = new NbaddressDAO(userInfo) ;
		    	dao.update(oldBean, newBean, key);
	}
	//功能:查詢轉帳資料
    	public NbchangeYYYYMMBean getNbchangeYYYYMMBySequence(UserInfo userInfo,String yyyymm,String tempPolicyNo,String sequence) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	// The key holds tempPolicyNo and sequence; the yyyymm argument does not enter the key
	    	// but selects the period table when the DAO is built.
	    	key.addKey("tempPolicyNo" , tempPolicyNo) ;
		key.addKey("sequence" , sequence) ;
                //鍵值為空或超過欄位長度時不查詢
			Record rd = NbchangeYYYYMMRecord.getRecord(NbchangeYYYYMMBean.newInstance());
			// Each key value is checked before any DAO is built. A null value returns null at
			// once, and so does a value longer than its field; for a field of width 8, a
			// 9-character sequence ends the lookup with null.
			for(String f : key.getKeyName()){
			  if(key.getKeyValue(f) == null) return null;
			  if(rd.layout().length(f) < key.getKeyValue(f).length()) return null;
			}            
		// The DAO is only reached when every key value is present and fits its field, so oversized
		// input is answered without touching the table.
		DAOInterface dao = new NbchangeYYYYMMDAO(userInfo,yyyymm) ;
		NbchangeYYYYMMBean nbBean = (NbchangeYYYYMMBean)dao.equal(key);
		return nbBean ;
	}

	public Record getNbchangeYYYYMMRecordBySequence(UserInfo userInfo,String yyyymm,String tempPolicyNo,String sequence) throws Exception {
		// The lookup goes through getNbchangeYYYYMMBySequence, so the Record variant gets the same
		// null and width checks.
		NbchangeYYYYMMBean nbBean = this.getNbchangeYYYYMMBySequence(userInfo,yyyymm,tempPolicyNo,sequence);
		return (nbBean != null) ? NbchangeYYYYMMRecord.getRecord(nbBean) : null ;
	}
	public Record getNbchangeYYYYMMRecordBySubmitNo(UserInfo userInfo,String yyyymm,String submitNo) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// The submitNo lookup sets key number 1 and skips the null and width checks done in
		// getNbchangeYYYYMMBySequence.
		key.addKey("submitNo" , submitNo) ;
		key.setKeyNumber(1);
		DAOInterface dao = new NbchangeYYYYMMDAO(userInfo,yyyymm) ;
		NbchangeYYYYMMBean nbBean = (NbchangeYYYYMMBean)dao.equal(key);
		return (nbBean != null) ? NbchangeYYYYMMRecord.getRecord(nbBean) : null ;		
	}
	public void insertNbchangeYYYYMM(UserInfo userInfo,String yyyymm,NbchangeYYYYMMBean insertBean) throws Exception {
    		// yyyymm picks the period table; the insert takes its key values from insertBean.
    		DAOInterface dao = new NbchangeYYYYMMDAO(userInfo,yyyymm) ;
    		dao.insert(insertBean);
	}
	public void insertNbchangeriderYYYYMM(UserInfo userInfo,String yyyymm,NbchangeriderYYYYMMBean nbBean) throws Exception {
		// The rider change row goes into the yyyymm table of NbchangeriderYYYYMMDAO, which is
		// separate from the NbchangeYYYYMM table.
		DAOInterface dao = new NbchangeriderYYYYMMDAO(userInfo,yyyymm) ;
		dao.insert(nbBean);
	}
	public void deleteNbchangeriderYYYYMM(UserInfo userInfo ,String yyyymm ,String tempPolicyNo,String sequence,String flag,
	                                         String payPeriod,String riderType) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// A rider change row needs five key parts: tempPolicyNo, sequence, flag, payPeriod and
		// riderType. updateNbchangeriderYYYYMM uses the same five in the same order.
		key.addKey("tempPolicyNo", tempPolicyNo) ;
		key.addKey("sequence", sequence) ;
		key.addKey("flag" , flag) ;
		key.addKey("payPeriod" , payPeriod) ;
		key.addKey("riderType", riderType) ;
		DAOInterface dao = new NbchangeriderYYYYMMDAO(userInfo ,yyyymm) ;
		dao.delete(key);
	}
	//功能:刪除轉帳資料
    	public void deleteNbchangeYYYYMM(UserInfo userInfo ,String yyyymm ,String tempPolicyNo,String sequence) throws Exception {
		    	// Only the NbchangeYYYYMM row of that sequence is deleted here; rider change rows
		    	// have their own delete with a five-part key.
		    	PrimaryKey key = new PrimaryKey() ;
		    	key.addKey("tempPolicyNo",tempPolicyNo) ;
		    	key.addKey("sequence" , sequence) ;
		    	DAOInterface dao = new NbchangeYYYYMMDAO(userInfo,yyyymm) ;
		    	dao.delete(key);
	}
	//功能:查詢體檢資料
	public NbmedicalBean getNbmedicalByTempPolicyNo(UserInfo userInfo ,String tempPolicyNo) throws Exception {
		// The medical record is keyed by tempPolicyNo only; the bean, or null, is returned as is.
		PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo", tempPolicyNo) ;
	    	DAOInterface dao = new NbmedicalDAO(userInfo) ;
	    	NbmedicalBean nbBean = (NbmedicalBean)dao.equal(key) ;
	    	return nbBean ;
	}
	public Record getNbmedicalRecord(UserInfo userInfo ,String tempPolicyNo) throws Exception {
	    	// The key is built again rather than by calling getNbmedicalByTempPolicyNo, and a null
	    	// result passes through.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo" , tempPolicyNo) ;
	    	DAOInterface dao = new NbmedicalDAO(userInfo) ;
	    	NbmedicalBean nbBean = (NbmedicalBean)dao.equal(key) ;
	    	return (nbBean == null) ? null : NbmedicalRecord.getRecord(nbBean) ;
	}
    	public void insertNbmedical(UserInfo userInfo,NbmedicalBean insertBean) throws Exception {
	    	// The insert takes its tempPolicyNo from insertBean.
	    	DAOInterface dao = new NbmedicalDAO(userInfo) ;
	    	dao.insert(insertBean);
	}
	//功能:刪除體檢資料
    	public void deleteNbmedical(UserInfo userInfo,String tempPolicyNo) throws Exception {
	    	// The delete uses the single tempPolicyNo key of the getters.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo" , tempPolicyNo) ;
	    	DAOInterface dao = new NbmedicalDAO(userInfo) ;
	    	dao.delete(key);
	}
	//功能:查詢NS101例外電話訪問資料
    	public Nbns101Bean getNbns101ByTempPolicyNo(UserInfo userInfo,String branch,String tempPolicyNo) throws Exception {
	    	// branch and tempPolicyNo form the default key here, so the caller must supply the
	    	// branch.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("branch", branch) ;
	    	key.addKey("tempPolicyNo",tempPolicyNo) ;
	    	DAOInterface dao = new Nbns101DAO(userInfo) ;
	    	Nbns101Bean nbBean = (Nbns101Bean)dao.equal(key) ;
	    	return nbBean ;
	}
	public Record getNbns101RecordByTempPolicyNo(UserInfo userInfo,String tempPolicyNo) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	// The Record variant keys on tempPolicyNo alone with key number 1, so it can find a
	    	// row without a branch, unlike getNbns101ByTempPolicyNo.
	    	key.addKey("tempPolicyNo", tempPolicyNo) ;
	    	key.setKeyNumber(1);
	    	DAOInterface dao = new Nbns101DAO(userInfo) ;
	    	Nbns101Bean nbBean = (Nbns101Bean)dao.equal(key) ;
	    	return (nbBean == null) ? null :Nbns101Record.getRecord(nbBean) ;
	}
    	public void insertNbns101(UserInfo userInfo,Nbns101Bean insertBean) throws Exception {
	    	// The branch and tempPolicyNo of the new row come from insertBean.
	    	DAOInterface dao = new Nbns101DAO(userInfo) ;
	    	dao.insert(insertBean);
	}
	//功能:查詢繳款人資料
	public NbpayerBean getNbpayerBySequence(UserInfo userInfo,String tempPolicyNo,String sequence) throws Exception {
	    	// Payer rows are keyed by tempPolicyNo and sequence, so an application may hold one
	    	// row per sequence.
	    	PrimaryKey k = new PrimaryKey() ;
	    	k.addKey("tempPolicyNo", tempPolicyNo) ;
	    	k.addKey("sequence", sequence) ;
	    	return (NbpayerBean)new NbpayerDAO(userInfo).equal(k) ;
	}
    	public void insertNbpayer(UserInfo userInfo,NbpayerBean insertBean) throws Exception {
    		// The DAO is created and used in one expression; the key values come from insertBean.
    		new NbpayerDAO(userInfo).insert(insertBean);
	}
	//更新繳款人
	public void updateNbpayer(UserInfo userInfo,NbpayerBean oldBean,NbpayerBean newBean) throws Exception {
    		// Both key parts come from oldBean, so the stored payer is found by its original
    		// sequence.
    		PrimaryKey k = new PrimaryKey() ;
    		k.addKey("tempPolicyNo", oldBean.getTempPolicyNo()) ;
    		k.addKey("sequence", oldBean.getSequence()) ;
		new NbpayerDAO(userInfo).update(oldBean, newBean, k);
	}
    	//刪除繳款人資料
    	public void deleteNbpayer(UserInfo userInfo,String tempPolicyNo,String sequence) throws Exception {
	    	// The delete key mirrors getNbpayerBySequence.
	    	PrimaryKey k = new PrimaryKey() ;
	    	k.addKey("tempPolicyNo", tempPolicyNo) ;
	    	k.addKey("sequence", sequence) ;
	    	new NbpayerDAO(userInfo).delete(k);
	}
	//功能:查詢被要保人備註
	public Record getNbremarkYYYYMMRecord(UserInfo userInfo,String yyyymm,String tempPolicyNo,String sequence) throws Exception {
	    	// The remark key holds tempPolicyNo and sequence, while yyyymm only picks which period
	    	// table the DAO reads.
	    	PrimaryKey k = new PrimaryKey() ;
	    	k.addKey("tempPolicyNo",tempPolicyNo) ;
	    	k.addKey("sequence", sequence) ;
	    	DAOInterface dao = new NbremarkYYYYMMDAO(userInfo,yyyymm) ;
	    	NbremarkYYYYMMBean nbBean = (NbremarkYYYYMMBean)dao.equal(k) ;
		return (nbBean == null) ? null : NbremarkYYYYMMRecord.getRecord(nbBean) ;
    	}
	public void insertNbremarkYYYYMM(UserInfo userInfo,String yyyymm,NbremarkYYYYMMBean insertBean) throws Exception {
    		// The same yyyymm must be used here as in the getter for the row to be found there
    		// later.
    		DAOInterface dao = new NbremarkYYYYMMDAO(userInfo,yyyymm) ;
    		dao.insert(insertBean);
	}
	
    	public void deleteNbremarkYYYYMM(UserInfo userInfo,String yyyymm,String tempPolicyNo,String sequence) throws Exception {
	    	// The delete runs against the yyyymm table only, so a remark stored under another
	    	// period is not touched.
	    	PrimaryKey k = new PrimaryKey() ;
	    	k.addKey("tempPolicyNo", tempPolicyNo) ;
	    	k.addKey("sequence", sequence) ;
	    	DAOInterface dao = new NbremarkYYYYMMDAO(userInfo, yyyymm) ;
	    	dao.delete(k);
	}
    	public void updateNbremarkYYYYMM(UserInfo userInfo,String yyyymm,NbremarkYYYYMMBean oldBean,NbremarkYYYYMMBean newBean) throws Exception {
		// oldBean supplies both key parts, and yyyymm picks the table the update runs against.
		PrimaryKey k = new PrimaryKey() ;
		k.addKey("tempPolicyNo",oldBean.getTempPolicyNo()) ;
		k.addKey("sequence", oldBean.getSequence()) ;
		DAOInterface dao = new NbremarkYYYYMMDAO(userInfo,yyyymm) ;
		dao.update(oldBean, newBean, k);
	}
    	public void insertNbremarkdetailYYYYMM(UserInfo userInfo,String yyyymm,NbremarkdetailYYYYMMBean insertBean) throws Exception {
    		// Remark detail rows have their own period table, separate from the remark table.
    		DAOInterface dao = new NbremarkdetailYYYYMMDAO(userInfo ,yyyymm) ;
    		dao.insert(insertBean);
	}
	
    	// 功能 : === 刪除詳細備註 ===
    	public void deleteNbremarkdetailYYYYMM(UserInfo userInfo,String yyyymm ,String tempPolicyNo,String sequence,String lineNo) throws Exception {
	    	// A detail line is keyed by tempPolicyNo, sequence and lineNo, so each line of one
	    	// remark is deleted separately.
	    	PrimaryKey k = new PrimaryKey() ;
	    	k.addKey("tempPolicyNo" ,tempPolicyNo) ;
	    	k.addKey("sequence" ,sequence) ;
	    	k.addKey("lineNo" ,lineNo) ;
	    	DAOInterface dao = new NbremarkdetailYYYYMMDAO(userInfo ,yyyymm) ;
	    	dao.delete(k);
	}
	
    	// 功能 : === 更新備註明細 === 
    	public void updateNbremarkdetailYYYYMM(UserInfo userInfo,String yyyymm ,NbremarkdetailYYYYMMBean oldBean,NbremarkdetailYYYYMMBean newBean) throws Exception {
	    	// All three key parts, including lineNo, come from oldBean, so each call updates one
	    	// detail line.
	    	PrimaryKey k = new PrimaryKey() ;
	    	k.addKey("tempPolicyNo" , oldBean.getTempPolicyNo()) ;
	    	k.addKey("sequence" , oldBean.getSequence()) ;
	    	k.addKey("lineNo" , oldBean.getLineNo()) ;
	    	new NbremarkdetailYYYYMMDAO(userInfo,yyyymm).update(oldBean, newBean, k);
	}
    	// 功能: == 取得第三者要被要保人統一編號或身分證號碼==
    	public NborganizationBean getNborganization(UserInfo userInfo,String tempPolicyNo,String type,String sequence) throws Exception {
	    // The organization key shares the tempPolicyNo, type, sequence shape of the person and
	    // dependent keys.
	    PrimaryKey key = new PrimaryKey() ;
	    key.addKey("tempPolicyNo",tempPolicyNo);
	    key.addKey("type",type) ;
	    key.addKey("sequence" ,sequence) ;
	    DAOInterface dao = new NborganizationDAO(userInfo) ;
	    NborganizationBean nbBean = (NborganizationBean)dao.equal(key);
	    return nbBean ;
	}
    	public Record getNborganizationRecord(UserInfo userInfo,String tempPolicyNo,String type,String sequence) throws Exception {
		// The lookup goes through getNborganization, so both share one key definition.
		NborganizationBean nbBean = getNborganization(userInfo,tempPolicyNo,type,sequence);
		return (nbBean == null) ? null : NborganizationRecord.getRecord(nbBean);
	}
    	public void insertNborganization(UserInfo userInfo,NborganizationBean insertBean) throws Exception {
    		// The DAO is created and used in one expression; the key values come from insertBean.
    		new NborganizationDAO(userInfo).insert(insertBean);
	}
    	public void deleteNborganization(UserInfo userInfo ,String tempPolicyNo,String type,String sequence) throws Exception {
	    	// The delete key repeats the three parts of getNborganization in the same order.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo",tempPolicyNo);
	    	key.addKey("type" ,type) ;
	    	key.addKey("sequence" ,sequence) ;
	    	DAOInterface dao = new NborganizationDAO(userInfo) ;
	    	dao.delete(key);
	}
	
    	// 功能: ==== 增加主被要保人地址資料===
    	public void insertNbaddress(UserInfo userInfo,NbaddressBean insertBean) throws Exception {
    		// The address insert takes tempPolicyNo, addressType and sequence from insertBean.
    		new NbaddressDAO(userInfo).insert(insertBean);
	}
	
    	// 功能 : ===新增主約資料===
    	public void insertNbapplication(UserInfo userInfo,NbapplicationBean insertBean) throws Exception {
    		// The new application row takes its tempPolicyNo and any other key fields from
    		// insertBean.
    		new NbapplicationDAO(userInfo).insert(insertBean);
	}
	
    	// 功能 : ======監護人資料===
    	public void insertNbguardian(UserInfo userInfo,NbguardianBean insertBean) throws Exception {
    		new NbguardianDAO(userInfo).insert(insertBean);
	}
	
    	public void insertNbbeneficiary(UserInfo userInfo ,NbbeneficiaryBean insertBean) throws Exception {
    		// The beneficiary's tempPolicyNo and sequence come from insertBean.
    		new NbbeneficiaryDAO(userInfo).insert(insertBean);
	}
	
    	// 功能: =====增加電話訪問資料 ======
    	public void insertNbtelephone(UserInfo userInfo ,NbtelephoneBean insertBean) throws Exception {
    		// The telephone row needs all five key values set on insertBean, matching the key
    		// getNbtelephoneRecord reads.
    		new NbtelephoneDAO(userInfo).insert(insertBean);
	}
	
    	// 功能 : ==== 取 曾用名稱 ===
    	public NbpreviousnameBean getNbpreviousname(UserInfo userInfo , String tempPolicyNo,String personType,String sequence) throws Exception {
	    	// This key names its middle part personType, where the person, dependent and
	    	// organization keys use type.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo" ,tempPolicyNo) ;
	    	key.addKey("personType" ,personType) ;
	    	key.addKey("sequence" ,sequence) ;
	    	NbpreviousnameDAO dao = new NbpreviousnameDAO(userInfo) ;
	    	NbpreviousnameBean nbBean = (NbpreviousnameBean)dao.equal(key);
	    	return nbBean ;
	}
	
    	// 功能 : === 增加曾用名稱 ===
    	public void insertNbpreviousname(UserInfo userInfo,NbpreviousnameBean insertBean) throws Exception {
    		// The previous-name row takes tempPolicyNo, personType and sequence from insertBean.
    		new NbpreviousnameDAO(userInfo).insert(insertBean);
	}
	
    	// 功能 : ==== 刪除曾用名稱 ===
    	public void deleteNbpreviousname(UserInfo userInfo , String tempPolicyNo,String personType,String sequence) throws Exception {
	    	// The delete key repeats the three parts of getNbpreviousname.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo",tempPolicyNo) ;
	    	key.addKey("personType" ,personType) ;
	    	key.addKey("sequence" ,sequence) ;
	    	NbpreviousnameDAO dao = new NbpreviousnameDAO(userInfo) ;
	    	dao.delete(key);
	}
	
    	// 功能 : == 查詢BookYYYY資料
    	public Record getBookYYYYRecordBookNo(UserInfo userInfo,String yymm ,String fromSection,String bookType,String bookNo) throws Exception {
	    	// The key leaves out the year; the yymm argument is handed to BookYYYYDAO as its
	    	// period, and updateBookYYYY hands its yyyy argument to the same constructor.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("fromSection",fromSection) ;
	    	key.addKey("bookType",bookType) ;
	    	key.addKey("bookNo",bookNo) ;
	    	DAOInterface dao = new BookYYYYDAO(userInfo ,yymm) ;
	    	BookYYYYBean bkBean = (BookYYYYBean)dao.equal(key) ;
	    	return (bkBean == null ) ? null :BookYYYYRecord.getRecord(bkBean) ;
		}
    	// 功能 : === 親屬與相關保單 ===
    	public NbfamilypolicyBean getNbfamilypolicy(UserInfo userInfo,String tempPolicyNo,String sequence) throws Exception {
    		// A family-policy row is keyed by tempPolicyNo and sequence, with no key number.
    		PrimaryKey key = new PrimaryKey() ;
    		key.addKey("tempPolicyNo" ,tempPolicyNo) ;
    		key.addKey("sequence" ,sequence) ;
    		NbfamilypolicyDAO dao = new NbfamilypolicyDAO(userInfo) ;
    		NbfamilypolicyBean nbBean = (NbfamilypolicyBean)dao.equal(key) ;
    		return nbBean ;
	}
    	public Record getNbfamilypolicyRecord(UserInfo userInfo,String tempPolicyNo,String sequence) throws Exception {
		// The lookup goes through getNbfamilypolicy, so the Record variant uses the same key.
		NbfamilypolicyBean nbBean = getNbfamilypolicy(userInfo ,tempPolicyNo ,sequence) ;
		return (nbBean == null) ? null : NbfamilypolicyRecord.getRecord(nbBean) ;
	}
    	public void insertNbfamilypolicy(UserInfo userInfo,NbfamilypolicyBean insertBean) throws Exception {
    		// The family-policy row takes its tempPolicyNo and sequence from insertBean.
    		NbfamilypolicyDAO dao = new NbfamilypolicyDAO(userInfo) ;
    		dao.insert(insertBean);
	}
    	// 功能: == 刪除親屬與相關保單==
    	public void deleteNbfamilypolicy(UserInfo userInfo ,String tempPolicyNo,String sequence) throws Exception {
	    	// The delete key mirrors getNbfamilypolicy.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo" ,tempPolicyNo) ;
	    	key.addKey("sequence" , sequence) ;
	    	NbfamilypolicyDAO dao = new NbfamilypolicyDAO(userInfo) ;
	    	dao.delete(key);
	}
	
    	// 功能: == 資金往來及洗錢防制資料 ===
    	public NbnetpayBean getNbnetpayBySequence(UserInfo userInfo ,String tempPolicyNo,String sequence) throws Exception {
	    	// The net-pay key is tempPolicyNo with sequence; the bean, or null, is returned
	    	// directly.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo" ,tempPolicyNo) ;
	    	key.addKey("sequence" ,sequence) ;
	    	DAOInterface dao = new NbnetpayDAO(userInfo) ;
	    	NbnetpayBean nbBean = (NbnetpayBean)dao.equal(key) ;
	    	return nbBean ;
	}
    	
    	public Record getNbnetpayRecord(UserInfo userInfo ,String tempPolicyNo,String sequence) throws Exception {
	    	// The key is built again rather than by calling getNbnetpayBySequence, and a null bean
	    	// gives null.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo" ,tempPolicyNo) ;
	    	key.addKey("sequence" ,sequence) ;
	    	DAOInterface dao = new NbnetpayDAO(userInfo) ;
	    	NbnetpayBean nbBean = (NbnetpayBean)dao.equal(key) ;
	    	return (nbBean  == null ) ? null : NbnetpayRecord.getRecord(nbBean) ;
	}
	
	public void insertNbnetpay(UserInfo userInfo ,NbnetpayBean insertBean) throws Exception {
    		// The DAO is created and used in one expression; the key values come from insertBean.
    		new NbnetpayDAO(userInfo).insert(insertBean);
	}
	
    	// 功能: ==== 刪除資金往來及洗錢防制資料 ===
    	public void deleteNbnetpay(UserInfo userInfo ,String tempPolicyNo,String sequence) throws Exception {
	    	// The delete key mirrors the two net-pay getters.
	    	PrimaryKey key = new PrimaryKey() ;
	    	key.addKey("tempPolicyNo" ,tempPolicyNo) ;
	    	key.addKey("sequence" ,sequence) ;
	    	new NbnetpayDAO(userInfo).delete(key);
	}
	
    	// 功能: == 刪除待處理資料檔===
    	public void deleteNbpayinqueue(UserInfo userInfo,String branch ,String submitNo) throws Exception {
	    	// The queue row is keyed by branch and submitNo, the same pair
	    	// getNbpayinqueueByBranchSubmitNo reads with.
	    	PrimaryKey k = new PrimaryKey() ;
	    	k.addKey("branch", branch) ;
	    	k.addKey("submitNo", submitNo) ;
	    	new NbpayinqueueDAO(userInfo).delete(k);
	}
	
    	// 功能 : 查詢保戶待辦作業檔
    	public NbtraineeBean getNbtraineeByTempPolicyNo(UserInfo userInfo,String tempPolicyNo) throws Exception {
	    	// The trainee record is keyed by tempPolicyNo only.
	    	PrimaryKey key = new PrimaryKey();
	    	key.addKey("tempPolicyNo", tempPolicyNo) ;
	    	DAOInterface dao = new NbtraineeDAO(userInfo) ;
	    	NbtraineeBean nbBean = (NbtraineeBean)dao.equal(key) ;
	    	return nbBean ;
	}
    	// 功能 : 查詢保戶待辦作業檔Record
    	public Record getNbtraineeRecordByTempPolicyNo(UserInfo userInfo,String tempPolicyNo) throws Exception {
	    	// The lookup goes through getNbtraineeByTempPolicyNo; a missing row gives null rather
	    	// than a converted Record.
	    	NbtraineeBean nbBean = getNbtraineeByTempPolicyNo(userInfo,tempPolicyNo);
	    	return (nbBean == null) ? null : NbtraineeRecord.getRecord(nbBean);
	}
    	// 功能：取核保檔
    	public NbunderwriteBean getNbunderwriteByTempPolicyNo(UserInfo userInfo,String tempPolicyNo) throws Exception {
    		// The underwrite record is keyed by tempPolicyNo only, one row per application key.
    		PrimaryKey key = new PrimaryKey() ;
    		key.addKey("tempPolicyNo", tempPolicyNo) ;
    		DAOInterface dao = new NbunderwriteDAO(userInfo);
    		NbunderwriteBean nbBean = (NbunderwriteBean)dao.equal(key) ;
    		return nbBean ;
	}
    	public Record getNbunderwriteRecordByTempPolicyNo(UserInfo userInfo,String tempPolicyNo) throws Exception {
		// The Record variant reuses getNbunderwriteByTempPolicyNo, so both read with the same key.
		NbunderwriteBean nbBean = getNbunderwriteByTempPolicyNo(userInfo,tempPolicyNo);
		return (nbBean == null) ? null : NbunderwriteRecord.getRecord(nbBean);
	}
    	public void updateNbunderwrite(UserInfo userInfo,NbunderwriteBean oldBean,NbunderwriteBean newBean) throws Exception {
	    	PrimaryKey key = new PrimaryKey() ;
	    	// oldBean's tempPolicyNo locates the row, and the DAO is created and used in one
	    	// expression.
	    	key.addKey("tempPolicyNo" , oldBean.getTempPolicyNo()) ;
	    	new NbunderwriteDAO(userInfo).update(oldBean, newBean, key) ;
	}
    	public void insertNbunderwrite(UserInfo userInfo,NbunderwriteBean insertBean) throws Exception {
    		// The underwrite insert takes its tempPolicyNo from insertBean.
    		new NbunderwriteDAO(userInfo).insert(insertBean);
	}
	
    	// 功能: 新增待處理資料檔===
    	public void insertNbpayinqueue(UserInfo userInfo ,NbpayinqueueBean insertBean) throws Exception {
    		// The queue row's branch and submitNo come from insertBean; they are the pair that
    		// deleteNbpayinqueue later removes by.
    		NbpayinqueueDAO dao = new NbpayinqueueDAO(userInfo) ;
    		dao.insert(insertBean);
	}
	
    	// 功能: 增加新件必要欄位 =
    	public void insertNbnewappfield(UserInfo userInfo,NbnewappfieldBean insertBean) throws Exception {
    		// The new-application-field row is keyed by tempPolicyNo, the key that
    		// getNbnewappfieldByTempPolicyNo and updateNbnewappfield use.
    		NbnewappfieldDAO dao = new NbnewappfieldDAO(userInfo);
    		dao.insert(insertBean);
	}
	//功能 :	查詢資金往來及洗錢防制資料
	//傳入值:	sequence	序號
    	public XTempList selectNbnetpayBySequence(String tempPolicyNo,String sequence) throws Exception {
	    	// Select methods take no UserInfo and build a new query object on each call, returning
	    	// its XTempList unchanged.
	    	SelectNbnetpayCbranch sel = new SelectNbnetpayCbranch() ;
	    	return sel.selectByTemppolicyNo_Sequence(tempPolicyNo,sequence) ;
	}
	//功能:查詢曾用名稱資料
   	public XTempList selectNbpreviousnameByTempPolicyNo(String tempPolicyNo) throws Exception {
    		// All previous-name rows of the application come back in one list, unlike
    		// getNbpreviousname, which reads a single keyed row.
    		SelectNbpreviousnameCbranch sel = new SelectNbpreviousnameCbranch() ;
    		return sel.selectByTempPolicyNo(tempPolicyNo) ;
	}
	//功能: 查詢內勤通知件
	//傳入值:	informNo	通知號碼
	public XTempList selectNbinformByInformNo(String branch,String informNo) throws Exception {
    		// Both branch and informNo are passed to the query.
    		SelectNbinformCbranch sel = new SelectNbinformCbranch();
    		return sel.selectByBranch_InformNo(branch,informNo);
	}
	//功能:  查詢內勤通知件明細檔資料==
	//傳入值:	informNo	通知號碼
	public XTempList selectNbinformdetByInformNo(String branch,String informNo) throws Exception {
    		// The method name mentions only informNo, but branch is passed as well.
    		SelectNbinformdetCbranch sel = new SelectNbinformdetCbranch() ;
    		return sel.selectByInformNo(branch ,informNo) ;
	}
	
	
	//功能:  透過業務員代碼及繳日期查詢主約資料
	//傳入值:	salesID		業務員代碼
   	//		tabianLapseFlag :條件選擇
	//			sPayDate 起始繳日期
   	//		ePayDate 結束繳日期
	public XTempList selectNbapplicationBySalesID(String salesID,String tabianLapseFlag,String sPayDate,String ePayDate) throws Exception {
    		// The four arguments go to selectBySalesIDBetweenPayDate unchanged; any date-range
    		// handling happens in that query class.
    		SelectNbapplicationCbranch sel = new SelectNbapplicationCbranch() ;
    		return sel.selectBySalesIDBetweenPayDate(salesID ,tabianLapseFlag,sPayDate,ePayDate) ;
	}
	//功能: 查詢 NB.APPLICATIONC 
    	public XTempList selectNbapplicationCbranchByTempPolicyNo(String tempPolicyNo) throws Exception {
    		// This reads through SelectNbapplicationCbranch; the H variant below uses
    		// SelectNbapplicationHbranch with the same argument.
    		SelectNbapplicationCbranch sel = new SelectNbapplicationCbranch() ;
    		return sel.selectByTempPolicyNo(tempPolicyNo) ;
	}
	//功能:查詢 NB.APPLICATIONH 
    	public XTempList selectNbapplicationHbranchByTempPolicyNo(String tempPolicyNo) throws Exception {
    		// Same tempPolicyNo search as the C variant, answered by SelectNbapplicationHbranch.
    		SelectNbapplicationHbranch sel = new SelectNbapplicationHbranch();
    		return sel.selectByTempPolicyNo(tempPolicyNo) ;
	}
	//功能:查詢 NB.APPLICATIONC 
    	public XTempList selectNbapplicationCbranchByPolicyNo(String policyNo) throws Exception {
    		// The policyNo search goes to the C query class, and its H counterpart follows.
    		SelectNbapplicationCbranch sel = new SelectNbapplicationCbranch() ;
    		return sel.selectByPolicyNo(policyNo) ;
	}
	//功能:查詢 NB.APPLICATIONH
    	public XTempList selectNbapplicationHbranchByPolicyNo(String policyNo) throws Exception {
    		// Same policyNo search answered by SelectNbapplicationHbranch.
    		SelectNbapplicationHbranch sel = new SelectNbapplicationHbranch() ;
    		return sel.selectByPolicyNo(policyNo) ;
	} 
	//功能 : 查詢附約資料
	public XTempList selectNbriderByTempPolicyNo(String tempPolicyNo) throws Exception {
    		// All rider rows of the application come back as a list, unlike the single keyed row
    		// of getNbriderByContract.
    		SelectNbriderCbranch sel = new SelectNbriderCbranch() ;
    		return sel.selectByTempPolicyNo(tempPolicyNo) ;
	}
    	public XTempList selectNbriderByContract(String tempPolicyNo,String contract) throws Exception {
    		// contract goes to the query as given, with no M.stou step like the one used by the
    		// keyed rider getters.
    		SelectNbriderCbranch sel = new SelectNbriderCbranch() ;
    		return sel.selectByContract(tempPolicyNo,contract) ;
	}
	
	//功能 : 查詢 地址資料
    	public XTempList selectNbaddressByTempPolicyNo(String tempPolicyNo) throws Exception {
    		// Every address of the application is returned; the next two methods narrow the search
    		// by addressType and then by sequence.
    		SelectNbaddressCbranch sel = new SelectNbaddressCbranch() ;
    		return sel.selectByTempPolicyNo(tempPolicyNo) ;
	}
	//傳入值 : addressType : 地址類別
	
   	public XTempList selectNbaddressByAddressType(String tempPolicyNo,String addressType) throws Exception {
    		// The search is narrowed to one addressType within the application.
    		SelectNbaddressCbranch sel = new SelectNbaddressCbranch() ;
    		return sel.selectByAddressType(tempPolicyNo,addressType) ;
	}
	
	public XTempList selectNbaddressBySequence(String tempPolicyNo,String addressType,String sequence) throws Exception {
    		// All three address key parts go to the query, which returns a list rather than a
    		// single bean.
    		SelectNbaddressCbranch sel = new SelectNbaddressCbranch() ;
    		return sel.selectBySequence(tempPolicyNo,addressType,sequence) ;
	}
	
	//功能 : 透過繳日期及印錄批號查詢儲存檔資料
   	public XTempList selectDsubmitYYByBySubmitNo(String yy ,String submitNo) throws Exception {
    		// This calls the same selectBySubmitNo(yy, submitNo) as selectDsubmitYYBySubmitNo
    		// further down, so both return the same list.
    		SelectDsubmitYYCbranch sel = new SelectDsubmitYYCbranch() ;
    		return sel.selectBySubmitNo(yy, submitNo) ;
	}
	//功能 : 查詢儲存檔資料
	public XTempList selectDsubmitByTempPolicyNo(String tempPolicyNo) throws Exception {
    		// The search covers the Dsubmit table with no period argument, unlike the YY and
    		// YYYYMMDD variants.
    		SelectDsubmitCbranch sel = new SelectDsubmitCbranch() ;
    		return sel.selectByTempPolicyNo(tempPolicyNo) ;
	}
	//功能 : 更新儲存檔資料
	public void updateDsubmit(UserInfo userInfo ,DsubmitBean oldBean,DsubmitBean newBean) throws Exception {
    		PrimaryKey key = new PrimaryKey() ;
    		// The Dsubmit key has three parts from oldBean: submitNo, rpNo and sequenceRpno.
    		key.addKey("submitNo" ,oldBean.getSubmitNo()) ;
    		key.addKey("rpNo" ,oldBean.getRpNo()) ;
    		key.addKey("sequenceRpno" ,oldBean.getSequenceRpno()) ;
    		DsubmitDAO dao = new DsubmitDAO(userInfo) ;
    		dao.update(oldBean,newBean ,key);
	}
	//功能 : 透過繳費日期、分公司、險種、保單號碼及印錄批號查詢新契約送金帳維護檔
	public NewcaseaccYYYYMMBean getNewcaseaccYYYYMMBySubmitNo(UserInfo userInfo ,String yyyymm,String submitDate,String submitBranch,String policyType,
                                                                        String tempPolicyNo,String submitNo) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// Five key parts are needed, and yyyymm picks the period table; deleteNewcaseaccYYYYMM
		// builds the same five in the same order.
		key.addKey("submitDate" , submitDate) ;
		key.addKey("submitBranch" , submitBranch) ;
		key.addKey("policyType",policyType) ;
		key.addKey("tempPolicyNo" ,tempPolicyNo) ;
    		key.addKey("submitNo" ,submitNo) ;
    		NewcaseaccYYYYMMDAO dao = new NewcaseaccYYYYMMDAO(userInfo,yyyymm) ;
    		return (NewcaseaccYYYYMMBean)dao.equal(key);
		
	}
	//功能 : 刪除新契約送金帳維護檔
    	public void deleteNewcaseaccYYYYMM(UserInfo userInfo,String yyyymm,String submitDate,String submitBranch,String policyType,
                                                String tempPolicyNo,String submitNo) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// The five-part key mirrors getNewcaseaccYYYYMMBySubmitNo, so this removes the row that
		// method would return for the same period.
		key.addKey("submitDate" , submitDate) ;
		key.addKey("submitBranch" , submitBranch) ;
		key.addKey("policyType",policyType) ;
		key.addKey("tempPolicyNo" ,tempPolicyNo) ;
    		key.addKey("submitNo" ,submitNo) ;
    		NewcaseaccYYYYMMDAO dao = new NewcaseaccYYYYMMDAO(userInfo,yyyymm) ;
    		dao.delete(key);		
	}
	//功能 : 查詢建檔上線資料
	public Record getNbworksiteRecordByTempPolicyNo(UserInfo userInfo,String tempPolicyNo) throws Exception {
		// The worksite row is keyed by tempPolicyNo only, and a missing row gives null.
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("tempPolicyNo" , tempPolicyNo) ;
		NbworksiteDAO dao = new NbworksiteDAO(userInfo) ;
		NbworksiteBean nbBean = (NbworksiteBean)dao.equal(key) ;
		return (nbBean ==  null) ? null :  NbworksiteRecord.getRecord(nbBean) ;
	}
	//功能: 更新新契約文件領用登記檔
	public void updateBookYYYY(UserInfo userInfo ,String yyyy,BookYYYYBean oldBean,BookYYYYBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// The key holds fromSection, bookType and bookNo taken from oldBean, while yyyy selects
		// the period table through BookYYYYDAO.
		key.addKey("fromSection" , oldBean.getFromSection()) ;
		key.addKey("bookType" , oldBean.getBookType()) ;
		key.addKey("bookNo" , oldBean.getBookNo()) ;
		DAOInterface dao = new BookYYYYDAO(userInfo,yyyy) ;
		dao.update(oldBean, newBean, key);
	}
	//功能: 查詢新件必要欄位
	public NbnewappfieldBean getNbnewappfieldByTempPolicyNo(UserInfo userInfo,String tempPolicyNo) throws Exception {
		// The new-application-field row is read by tempPolicyNo only, the key used when it is
		// updated.
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("tempPolicyNo",tempPolicyNo) ;
		DAOInterface dao = new NbnewappfieldDAO(userInfo) ;
		return (NbnewappfieldBean)dao.equal(key);
	} 	
	//功能: 更新新件必要欄位
	public void updateNbnewappfield(UserInfo userInfo,NbnewappfieldBean oldBean,NbnewappfieldBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// oldBean's tempPolicyNo locates the row to update.
		key.addKey("tempPolicyNo" , oldBean.getTempPolicyNo()) ;
		DAOInterface dao = new NbnewappfieldDAO(userInfo)  ;
		dao.update(oldBean, newBean, key);
	}
	//功能: 取得執行業務員所屬 分公司 登錄保單
	public XTempList selectNbapplicationByCaseOwnerBranch(String caseOwnerBranch) throws Exception {
		// This overload passes only caseOwnerBranch; the next one adds payDate.
		SelectNbapplicationCbranch sel = new SelectNbapplicationCbranch() ;
		return sel.selectByCaseOwnerBranch(caseOwnerBranch) ;
	}
	public XTempList selectNbapplicationByCaseOwnerBranch(String caseOwnerBranch, String payDate) throws Exception {
		// The payDate overload calls the two-argument selectByCaseOwnerBranch.
		SelectNbapplicationCbranch sel = new SelectNbapplicationCbranch() ;
		return sel.selectByCaseOwnerBranch(caseOwnerBranch,payDate) ;
	}
	 public void insertNewcasebook(UserInfo userInfo,NewcasebookBean insertBean) throws Exception {
	 	// The book row takes yyyy, fromSection, bookType and bookNo from insertBean, the four
	 	// parts getNewcasebookRecord reads with.
	 	new NewcasebookDAO(userInfo).insert(insertBean);
	 }
	 public void insertNewcasebookdetail(UserInfo userInfo ,NewcasebookdetailBean insertBean) throws Exception {
	 	// Book detail rows are written through their own DAO, separate from the book header.
	 	new NewcasebookdetailDAO(userInfo).insert(insertBean);
	 }
	 public NbpayinqueueBean getNbpayinqueueByBranchSubmitNo(UserInfo userInfo ,String branch,String submitNo) throws Exception {
		// The key is branch plus submitNo, the same pair deleteNbpayinqueue removes by.
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("branch" ,branch) ;
		key.addKey("submitNo" ,submitNo) ;
		DAOInterface dao = new NbpayinqueueDAO(userInfo) ;
		return (NbpayinqueueBean)dao.equal(key);
	 }
	 public NbimpairmentBean getNbimpairmentByTempPolicyNoRiderSequence(UserInfo userInfo , String tempPolicyNo,String riderSequence) throws Exception {
		// The impairment key pairs tempPolicyNo with riderSequence rather than the plain sequence
		// used elsewhere.
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("tempPolicyNo", tempPolicyNo) ;
		key.addKey("riderSequence", riderSequence) ;
		DAOInterface dao = new NbimpairmentDAO(userInfo) ;
		return (NbimpairmentBean)dao.equal(key);
	 }
	 public void insertNbimpairment(UserInfo userInfo ,NbimpairmentBean insertBean) throws Exception {
	 	// The impairment row takes tempPolicyNo and riderSequence from insertBean.
	 	new NbimpairmentDAO(userInfo).insert(insertBean);
	 }
	 public void insertNewcasefyYYYYMM(UserInfo userInfo ,String yyyymm,NewcasefyYYYYMMBean insertBean) throws Exception {
	 	// yyyymm selects the period table the new row is written to.
	 	new NewcasefyYYYYMMDAO(userInfo,yyyymm).insert(insertBean);                
	 }
	public XTempList selectLapseYYYYMMAll(String yyyymm) throws Exception {
                // Every row of the yyyymm lapse table is returned, with no filter.
                SelectLapseYYYYMMCbranch sel = new SelectLapseYYYYMMCbranch() ;
                return sel.selectAll(yyyymm);
         }
         public Record getLapseYYYYMMRecordByBranch(UserInfo userInfo ,String yyyymm,String branch,String salesID,
                                                                                  String policyNo) throws Exception {
			PrimaryKey k = new PrimaryKey() ;
                        // The period, branch and policyNo are written to standard output before
                        // the lookup; salesID is part of the key but is not printed.
                        System.out.println(yyyymm+" "+branch+" "+policyNo);
			k.addKey("branch",branch);
			k.addKey("salesID",salesID) ;
			k.addKey("policyNo", policyNo) ;
			DAOInterface dao = new LapseYYYYMMDAO(userInfo ,yyyymm) ;
			// The lapse row is matched on branch, salesID and policyNo within the yyyymm table.
			LapseYYYYMMBean lpBean = (LapseYYYYMMBean)dao.equal(k);
                        // The found row's branch is printed only when a row exists, so a miss
                        // produces just the first line of output.
                        if (lpBean != null) System.out.println(lpBean.getBranch());
			return (lpBean != null) ? LapseYYYYMMRecord.getRecord(lpBean) : null ; 
	}
         public void updateLapseYYYYMM(UserInfo userInfo ,String yyyymm,LapseYYYYMMBean oldLpBean,LapseYYYYMMBean newLpBean) throws Exception {
                 PrimaryKey k = new PrimaryKey() ;
                 // The period and the old region code are written to standard output before the
                 // update runs.
                 System.out.println(yyyymm+" "+oldLpBean.getRegionCode());
                 k.addKey("regionCode",oldLpBean.getRegionCode());
                 LapseYYYYMMDAO dao = new LapseYYYYMMDAO(userInfo ,yyyymm) ;
                 dao.update(oldLpBean,newLpBean,k) ;               
        }    
        public XTempList selectDsubmitYYByTempPolicyNo(String yy,String tempPolicyNo) throws Exception {
		// yy is passed to the query together with tempPolicyNo.
		SelectDsubmitYYCbranch sel = new SelectDsubmitYYCbranch() ;
		return sel.selectByTempPolicyNo(yy ,tempPolicyNo) ;
	}
	public XTempList selectDsubmitYYYYMMDDByTempPolicyNo(String yyyymmdd,String tempPolicyNo) throws Exception {
		// This variant takes a yyyymmdd period, where the other Dsubmit searches take yy or no
		// period.
		SelectDsubmitYYYYMMDDCbranch sel = new SelectDsubmitYYYYMMDDCbranch() ;
		return sel.selectByTempPolicyNo(yyyymmdd,tempPolicyNo) ;
	}
	public XTempList selectCreditByBranch(String branch,String sysDate,String paymentID) throws Exception {
		// branch, sysDate and paymentID all go to selectByBranch unchanged.
		SelectCreditCbranch sel = new SelectCreditCbranch() ;
		return sel.selectByBranch(branch,sysDate,paymentID) ;
	}
	public XTempList selectCreditByPaymentID(String branch,String paymentID) throws Exception {
		// Unlike selectCreditByBranch, no date is passed here, only branch and paymentID.
		SelectCreditCbranch sel = new SelectCreditCbranch() ;
		return sel.selectByPaymentID(branch,paymentID) ;
	}
	public XTempList selectDsubmitBySubmitNo(String submitNo) throws Exception {
		// The search runs on submitNo alone against the table with no period.
		SelectDsubmitCbranch sel = new SelectDsubmitCbranch() ;
		return sel.selectBySubmitNo(submitNo) ;
	}
        public XTempList selectDsubmitYYBySubmitNo(String yy,String submitNo) throws Exception {
		// yy goes to the query with submitNo, the same call made by selectDsubmitYYByBySubmitNo.
		SelectDsubmitYYCbranch sel = new SelectDsubmitYYCbranch() ;
		return sel.selectBySubmitNo(yy ,submitNo) ;
	}
	public XTempList selectSummaryVoucherBySubmitNo(String submitNo) throws Exception {
		// The voucher search has no period argument; the YY variant below adds one.
		SelectSummaryvoucherCbranch sel = new SelectSummaryvoucherCbranch() ;
		return sel.selectBySubmitNo(submitNo) ;
	}
	public XTempList selectSummaryVoucherYYBySubmitNo(String yy,String submitNo) throws Exception {
		// yy is passed first to the YY voucher query, then submitNo.
		SelectSummaryvoucherYYCbranch sel = new SelectSummaryvoucherYYCbranch() ;
		return sel.selectBySubmitNo(yy ,submitNo) ;
	}
	public void updateSubrange(UserInfo userInfo ,SubrangeBean oldBean,SubrangeBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// The subrange row is keyed by branch alone, taken from oldBean.
		key.addKey("branch" ,oldBean.getBranch()) ;
		new SubrangeDAO(userInfo).update(oldBean, newBean, key) ;
	}
	public void updatePaymentid(UserInfo userInfo,PaymentidBean oldBean,PaymentidBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// The payment-id row is also keyed by branch alone from oldBean, the same key
		// getPaymentidRecordByBranch reads with.
		key.addKey("branch" ,oldBean.getBranch()) ;
		new PaymentidDAO(userInfo).update(oldBean, newBean, key) ;		
	}
	public Record getSubrangeRecordByBranch(UserInfo userInfo,String branch) throws Exception {
		// One subrange row per branch key; a miss gives null.
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("branch" ,branch) ;
		DAOInterface dao = new SubrangeDAO(userInfo) ;
		SubrangeBean  subBean = (SubrangeBean)dao.equal(key) ;
		return (subBean != null) ? SubrangeRecord.getRecord(subBean) : null ;
	}
	public Record getPaymentidRecordByBranch(UserInfo userInfo,String branch) throws Exception {
		// One payment-id row per branch key; a miss gives null.
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("branch" ,branch) ;
		DAOInterface dao = new PaymentidDAO(userInfo) ;
		PaymentidBean  payBean = (PaymentidBean)dao.equal(key) ;
		return (payBean != null) ? PaymentidRecord.getRecord(payBean) : null ;
	}
	public void updateNbchangeriderYYYYMM(UserInfo userInfo ,String yyyymm ,NbchangeriderYYYYMMBean oldBean,
                                                                NbchangeriderYYYYMMBean newBean) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		// All five key parts come from oldBean, matching deleteNbchangeriderYYYYMM, so a rider
		// change row is updated by its original flag, payPeriod and riderType.
		key.addKey("tempPolicyNo",oldBean.getTempPolicyNo());
		key.addKey("sequence",oldBean.getSequence());
		key.addKey("flag" ,oldBean.getFlag());
		key.addKey("payPeriod" ,oldBean.getPayPeriod());
		key.addKey("riderType",oldBean.getRiderType());
		DAOInterface dao = new NbchangeriderYYYYMMDAO(userInfo,yyyymm) ;
		dao.update(oldBean, newBean, key);
	}
	public XTempList selectDsubmitBySubmitNoRpNo(String submitNo,String rpNo) throws Exception {
		// submitNo and rpNo go together to the query on the table with no period.
		SelectDsubmitCbranch sel = new SelectDsubmitCbranch() ;
		return sel.selectBySubmitNoRpNo(submitNo ,rpNo) ;
	}
    	public XTempList selectDsubmitYYBySubmitNoRpNo(String yy,String submitNo,String rpNo) throws Exception {
    		// The yy period is passed first, then the same submitNo and rpNo pair.
    		SelectDsubmitYYCbranch sel = new SelectDsubmitYYCbranch() ;
    		return sel.selectBySubmitNoRpNo(yy,submitNo,rpNo) ;
	}
	public Record getPayinRecordBySubmitNo(UserInfo userInfo,String submitNo) throws Exception {
		// The payin row is keyed by submitNo only, with no key number.
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("submitNo" , submitNo) ;
		DAOInterface dao = new PayinDAO(userInfo) ;
		PayinBean payBean = (PayinBean)dao.equal(key) ;
		return (payBean != null) ? PayinRecord.getRecord(payBean) : null ;
	}
	
	public Record getAttachchequeRecordByBranch(UserInfo userInfo,String branch,String paymentID) throws Exception {
		PrimaryKey key = new PrimaryKey() ;
		key.addKey("branch" , branch) ;
		key.addKey("paymentID", paymentID) ;
                // Key number 1 is set after branch and paymentID, so this lookup uses a numbered
                // key rather than the DAO default.
                key.setKeyNumber(1);
		AttachchequeDAO dao = new AttachchequeDAO(userInfo) ;
		AttachchequeBean acBean = (AttachchequeBean)dao.equal(key) ;
		return (acBean != null) ? AttachchequeRecord.getRecord(acBean) : null ;
	}
	public XTempList selectChequeByBranch(String branch,String paymentID) throws Exception {
		// The method is named by branch but calls selectByPaymentID, passing branch and paymentID.
		SelectChequeCbranch sel = new SelectChequeCbranch()  ;
		return sel.selectByPaymentID(branch,paymentID) ;
	}
	public void insertCredit(UserInfo userInfo,CreditBean insertBean) throws Exception {
		// The credit row takes its key values from insertBean.
		CreditDAO dao = new CreditDAO(userInfo) ;
		dao.insert(insertBean);
	}
	public void insertCheque(UserInfo userInfo ,ChequeBean insertBean) throws Exception {
		ChequeDAO dao = new ChequeDAO(userInfo) ;
		dao.insert(insertBean);
	}
	public void insertDsubmit(UserInfo userInfo,DsubmitBean insertBean) throws Exception {
		// The Dsubmit insert takes submitNo, rpNo and sequenceRpno from insertBean, the three
		// parts updateDsubmit later keys on.
		DsubmitDAO dao = new DsubmitDAO(userInfo) ;
		dao.insert(insertBean);
	}
	public void insertSummaryvoucher(UserInfo userInfo ,SummaryvoucherBean insertBean) throws Exception {
		SummaryvoucherDAO dao = new SummaryvoucherDAO(userInfo) ;
		dao.insert(insertBean);
	}
	public void insertAcYYYYMMDD(UserInfo userInfo ,String yyyymmdd,AcYYYYMMDDBean insertBean) throws Exception {
		// yyyymmdd picks the daily table the new row goes to.
		AcYYYYMMDDDAO dao = new AcYYYYMMDDDAO(userInfo,yyyymmdd) ;
		dao.insert(insertBean);
	}
	
	public XTempList selectAcYYYYMMDDByPolicy(String yyyymmdd,String branch,String payDate,String policyNo) throws Exception {
		// The daily period, branch, payDate and policyNo are passed to selectByPolicy unchanged.
		SelectAcYYYYMMDDCbranch sel = new SelectAcYYYYMMDDCbranch() ;
		return sel.selectByPolicy(yyyymmdd,branch,payDate,policyNo);
	}
}

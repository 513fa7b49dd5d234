package rte.bl.underwrite.datarequest;
import layout.bean.cunderwrite.AgentsmsBean;
import layout.bean.cunderwrite.ApproveconsultBean;
import layout.bean.cunderwrite.ApproveconsultRecord;
import layout.bean.cunderwrite.ApprovepolicyYYYYBean;
import layout.bean.cunderwrite.ApprovepolicyYYYYRecord;
import layout.bean.cunderwrite.CancelrefuseBean;
import layout.bean.cunderwrite.Clinic_employeeBean;
import layout.bean.cunderwrite.Clinic_expireBean;
import layout.bean.cunderwrite.Clinic_medicalnameBean;
import layout.bean.cunderwrite.Clinic_medicalnameRecord;
import layout.bean.cunderwrite.Clinic_medpriceBean;
import layout.bean.cunderwrite.ContentrunBean;
import layout.bean.cunderwrite.DebtsaleandapsBean;
import layout.bean.cunderwrite.DebtsaleandapsRecord;
import layout.bean.cunderwrite.DmactivitydetailBean;
import layout.bean.cunderwrite.DmactivitydetailRecord;
import layout.bean.cunderwrite.DmncpaytempBean;
import layout.bean.cunderwrite.DmncpaytempRecord;
import layout.bean.cunderwrite.ExtrapremiumBean;
import layout.bean.cunderwrite.MatchappBean;
import layout.bean.cunderwrite.Movie_channelBean;
import layout.bean.cunderwrite.Movie_channelRecord;
import layout.bean.cunderwrite.PehotestlistBean;
import layout.bean.cunderwrite.PehotestlistRecord;
import layout.bean.cunderwrite.PolqueueTBean;
import layout.bean.cunderwrite.PremmissingriderBean;
import layout.bean.cunderwrite.PrintordTBean;
import layout.bean.cunderwrite.Region_checkqueueTBean;
import layout.bean.cunderwrite.Region_freezeappBean;
import layout.bean.cunderwrite.Region_invalidappBean;
import layout.bean.cunderwrite.RescanBean;
import layout.bean.cunderwrite.TabianicsvBean;
import layout.bean.cunderwrite.TransfercaseBean;
import layout.bean.cunderwrite.TransfercaseRecord;
import layout.bean.cunderwrite.ZpremmissingBean;
import layout.bean.cunderwrite.ZpremmissingriderBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AgentsmsDAO;
import rte.bl.dataaccess.cunderwrite.ApproveconsultDAO;
import rte.bl.dataaccess.cunderwrite.ApprovepolicyYYYYDAO;
import rte.bl.dataaccess.cunderwrite.CancelrefuseDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_detaillabDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_employeeDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_expireDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medicalnameDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_medpriceDAO;
import rte.bl.dataaccess.cunderwrite.ContentrunDAO;
import rte.bl.dataaccess.cunderwrite.DebtsaleandapsDAO;
import rte.bl.dataaccess.cunderwrite.DmactivitydetailDAO;
import rte.bl.dataaccess.cunderwrite.DmncpaytempDAO;
import rte.bl.dataaccess.cunderwrite.ExtrapremiumDAO;
import rte.bl.dataaccess.cunderwrite.ImpairmentDAO;
import rte.bl.dataaccess.cunderwrite.MatchappDAO;
import rte.bl.dataaccess.cunderwrite.Movie_channelDAO;
import rte.bl.dataaccess.cunderwrite.PehotestlistDAO;
import rte.bl.dataaccess.cunderwrite.PolqueueTDAO;
import rte.bl.dataaccess.cunderwrite.PremmissingriderDAO;
import rte.bl.dataaccess.cunderwrite.PrintordTDAO;
import rte.bl.dataaccess.cunderwrite.RefuseDAO;
import rte.bl.dataaccess.cunderwrite.Region_checkqueueTDAO;
import rte.bl.dataaccess.cunderwrite.Region_freezeappDAO;
import rte.bl.dataaccess.cunderwrite.Region_invalidappDAO;
import rte.bl.dataaccess.cunderwrite.RescanDAO;
import rte.bl.dataaccess.cunderwrite.TabianicsvDAO;
import rte.bl.dataaccess.cunderwrite.TransfercaseDAO;
import rte.bl.dataaccess.cunderwrite.ZpremmissingDAO;
import rte.bl.dataaccess.cunderwrite.ZpremmissingriderDAO;

/**
 * Data-access helpers that look up, save, change and remove records
 * through the DAO objects for the underwriting beans.
 */
public class CunderwriteCenter
{
	
	/**
	 * Every method here builds a fresh DAO from the caller's UserInfo and keeps nothing between
	 * calls, and any exception from the DAO passes straight to the caller. This one reads through
	 * getRunning rather than equal, with a key of type alone.
	 */
	public ContentrunBean getContentrunRunning(UserInfo userInfo,String type)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("type",type);
		ContentrunDAO dao=new ContentrunDAO(userInfo);
		ContentrunBean bean=(ContentrunBean)dao.getRunning(key);
		return bean;
	}
	/**
	 * Returns null when no row has this channelID, and only wraps the bean in a Record when one is
	 * found.
	 */
	public Record getMovie_channelRecordByChannelID(UserInfo userInfo,String id)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("channelID",id);
		DAOInterface dao=new Movie_channelDAO(userInfo);
		Movie_channelBean bean=(Movie_channelBean)dao.equal(key);
		return bean==null?null:Movie_channelRecord.getRecord(bean);
	}
	
	/**
	 * Returns whatever equal gives. The Record-returning getters in this class treat null from
	 * equal as no matching row.
	 */
	public ZpremmissingBean getZpremmissingByPolicyNo(UserInfo userInfo,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		ZpremmissingDAO dao=new ZpremmissingDAO(userInfo);
		return (ZpremmissingBean)dao.equal(key);
	}
	
	/**
	 * The key needs both policyNo and riderType, so one policy can have a row for each rider type.
	 */
	public ZpremmissingriderBean getZpremmissingriderByPolicyNoRiderType(UserInfo userInfo,String policyNo,String riderType)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("riderType",riderType);
		ZpremmissingriderDAO dao=new ZpremmissingriderDAO(userInfo);
		return (ZpremmissingriderBean)dao.equal(key);
	}
	public DmncpaytempBean getDmncpaytempByReferenceNo2(UserInfo userInfo,String channelCode,String referenceNo1,String referenceNo2)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("channelCode",channelCode);
		key.addKey("referenceNo1",referenceNo1);
		key.addKey("referenceNo2",referenceNo2);
		DAOInterface dao=new DmncpaytempDAO(userInfo);
		DmncpaytempBean bean=(DmncpaytempBean)dao.equal(key);
		return bean;
	}
	/**
	 * Delegates to the bean getter so the three-field key is built in one place. Returns null, not
	 * an empty Record, when no row matches.
	 */
	public Record getDmncpaytempRecordByReferenceNo2(UserInfo userInfo,String channelCode,String referenceNo1,String referenceNo2)throws Exception
	{
		DmncpaytempBean bean=getDmncpaytempByReferenceNo2(userInfo,channelCode,referenceNo1,referenceNo2);
		return bean==null?null:DmncpaytempRecord.getRecord(bean);
	}
	/**
	 * The key comes from oldValueBean, so the row is found by the channelCode, referenceNo1 and
	 * referenceNo2 it holds now, even if newValueBean changes them. The old bean must carry the
	 * key of the row as stored.
	 */
	public void updateDmncpaytemp(UserInfo userInfo,DmncpaytempBean oldValueBean,DmncpaytempBean newValueBean)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("channelCode",oldValueBean.getChannelCode());
		key.addKey("referenceNo1",oldValueBean.getReferenceNo1());
		key.addKey("referenceNo2",oldValueBean.getReferenceNo2());
		DAOInterface dao=new DmncpaytempDAO(userInfo);
		dao.update(oldValueBean, newValueBean, key);
	}
	public void insertDmncpaytemp(UserInfo userInfo,DmncpaytempBean bean)throws Exception
	{
		DAOInterface dao=new DmncpaytempDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * The key is policyNo alone, matching the lookup in getZpremmissingByPolicyNo.
	 */
	public void deleteZpremmissing(UserInfo userInfo,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		ZpremmissingDAO dao=new ZpremmissingDAO(userInfo);
		dao.delete(key);
	}
	public void insertZpremmissing(UserInfo userInfo,ZpremmissingBean bean)throws Exception
	{
		ZpremmissingDAO dao=new ZpremmissingDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * Deletes only the row for this policyNo and riderType. Other rider types of the same policy
	 * stay.
	 */
	public void deleteZpremmissingrider(UserInfo userInfo,String policyNo,String riderType)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("riderType",riderType);
		ZpremmissingriderDAO dao=new ZpremmissingriderDAO(userInfo);
		dao.delete(key);
	}
	public void deletePremmissingrider(UserInfo userInfo,String policyNo,String riderType)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("riderType",riderType);
		PremmissingriderDAO dao=new PremmissingriderDAO(userInfo);
		dao.delete(key);
	}
	public void insertZpremmissingrider(UserInfo userInfo,ZpremmissingriderBean bean)throws Exception
	{
		ZpremmissingriderDAO dao=new ZpremmissingriderDAO(userInfo);
		dao.insert(bean);
	}
	public void insertPremmissingrider(UserInfo userInfo,PremmissingriderBean bean)throws Exception
	{
		PremmissingriderDAO dao=new PremmissingriderDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * The key has three fields, activityCode, seq and model. Returns null when no row matches all
	 * three.
	 */
	public Record getDmactivitydetailRecordByModel(UserInfo userInfo,String activityCode,String seq,String model)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("activityCode",activityCode);
		key.addKey("seq",seq);
		key.addKey("model",model);
		DAOInterface dao=new DmactivitydetailDAO(userInfo);
		DmactivitydetailBean bean=(DmactivitydetailBean)dao.equal(key);
		return bean==null?null:DmactivitydetailRecord.getRecord(bean);
	}
	
	/**
	 * policyType goes to the DAO constructor along with userInfo, not into the bean, so the caller
	 * picks the DAO for each insert.
	 */
	public void insertPolqueueT(UserInfo userInfo,String policyType,PolqueueTBean bean)throws Exception
	{
		PolqueueTDAO dao=new PolqueueTDAO(userInfo,policyType);
		dao.insert(bean);
	}
	public void insertRegion_invalidapp(UserInfo userInfo,Region_invalidappBean bean)throws Exception
	{
		Region_invalidappDAO dao=new Region_invalidappDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * years selects the DAO instance and the key holds only month and policyType. Insert and
	 * update take years the same way, so reads and writes for one row need the same years value.
	 * Returns null when no row matches.
	 */
	public Record getApprovepolicyYYYYRecordByMonth(UserInfo userInfo,String years,String month,String policyType)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("month",month);
		key.addKey("policyType",policyType);
		ApprovepolicyYYYYBean bean=(ApprovepolicyYYYYBean)new ApprovepolicyYYYYDAO(userInfo, years).equal(key);
		return bean!=null?ApprovepolicyYYYYRecord.getRecord(bean):null;
	}
	public void insertApprovepolicyYYYY(UserInfo userInfo,String years,ApprovepolicyYYYYBean bean)throws Exception
	{
		new ApprovepolicyYYYYDAO(userInfo, years).insert(bean);
	}
	/**
	 * years goes to the DAO constructor, not into the key. The key is month and policyType taken
	 * from oldBean, so newBean may change them and the stored row is still found.
	 */
	public void updateApprovepolicyYYYY(UserInfo userInfo,String years,ApprovepolicyYYYYBean oldBean,ApprovepolicyYYYYBean newBean)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("month",oldBean.getMonth());
		key.addKey("policyType",oldBean.getPolicyType());
		new ApprovepolicyYYYYDAO(userInfo, years).update(oldBean, newBean, key);
	}
	/**
	 * The key pairs applicationNo with employeeID, so one application can hold one row per
	 * employee.
	 */
	public Record getApproveconsultRecordByApplicationNo(UserInfo userInfo,String applicationNo,String employeeID)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("applicationNo",applicationNo);
		key.addKey("employeeID",employeeID);
		ApproveconsultBean bean=(ApproveconsultBean)new ApproveconsultDAO(userInfo).equal(key);
		return bean!=null?ApproveconsultRecord.getRecord(bean):null;
	}
	public void inserApproveconsult(UserInfo userInfo,ApproveconsultBean bean)throws Exception
	{
		new ApproveconsultDAO(userInfo).insert(bean);
	}
	/**
	 * The key is receiveID and applicationNo, the same fields getTransfercaseRecord reads by.
	 */
	public void deleteTransfercase(UserInfo userInfo,String receiveID,String applicationNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("receiveID",receiveID);
		key.addKey("applicationNo",applicationNo);
		new TransfercaseDAO(userInfo).delete(key);
	}
	public Record getTransfercaseRecord(UserInfo userInfo,String receiveID,String applicationNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("receiveID",receiveID);
		key.addKey("applicationNo",applicationNo);
		TransfercaseBean bean=(TransfercaseBean)new TransfercaseDAO(userInfo).equal(key);
		return bean!=null?TransfercaseRecord.getRecord(bean):null;
	}
	public void insertTransfercase(UserInfo userInfo,TransfercaseBean bean)throws Exception
	{
		new TransfercaseDAO(userInfo).insert(bean);
	}
	/**
	 * The key is pehoNo and sequenceNo, the same pair deleteDebtsaleandaps removes by.
	 */
	public Record getDebtsaleandapsRecord(UserInfo userInfo,String pehoNo,String sequenceNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("pehoNo",pehoNo);
		key.addKey("sequenceNo",sequenceNo);
		DebtsaleandapsBean bean=(DebtsaleandapsBean)new DebtsaleandapsDAO(userInfo).equal(key);
		return bean!=null?DebtsaleandapsRecord.getRecord(bean):null;
	}
	/**
	 * yymm is part of the key with pehoNo and testCode, so the same test can have one row for each
	 * yymm value.
	 */
	public Record getPehotestlist(UserInfo userInfo,String pehoNo,String yymm,String testCode)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("pehoNo",pehoNo);
		key.addKey("yymm",yymm);
		key.addKey("testCode",testCode);
		PehotestlistBean bean=(PehotestlistBean)new PehotestlistDAO(userInfo).equal(key);
		return bean!=null?PehotestlistRecord.getRecord(bean):null;
	}
	public void deletePehotestlist(UserInfo userInfo,String pehoNo,String yymm,String testCode)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("pehoNo",pehoNo);
		key.addKey("yymm",yymm);
		key.addKey("testCode",testCode);
		new PehotestlistDAO(userInfo).delete(key);
	}
	public void insertPehotestlist(UserInfo userInfo,PehotestlistBean bean)throws Exception
	{
		new PehotestlistDAO(userInfo).insert(bean);
	}
	public void deleteDebtsaleandaps(UserInfo userInfo,String pehoNo,String sequenceNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("pehoNo",pehoNo);
		key.addKey("sequenceNo",sequenceNo);
		new DebtsaleandapsDAO(userInfo).delete(key);
	}
	public void insertDebtsaleandaps(UserInfo userInfo,DebtsaleandapsBean bean)throws Exception
	{
		new DebtsaleandapsDAO(userInfo).insert(bean);
	}
	public void insertMatchapp(UserInfo userInfo,MatchappBean bean)throws Exception
	{
		new MatchappDAO(userInfo).insert(bean);
	}
	/**
	 * The key is policyNo alone, the same field deleteAgentsms removes by.
	 */
	public AgentsmsBean getAgentsmsByPolicyNo(UserInfo userInfo,String policyNo)throws Exception
	{
		AgentsmsDAO dao=new AgentsmsDAO(userInfo);
		PrimaryKey k=new PrimaryKey();
		k.addKey("policyNo",policyNo);
		return (AgentsmsBean)dao.equal(k);
	}
	public void insertAgentsms(UserInfo userInfo,AgentsmsBean bean)throws Exception
	{
		new AgentsmsDAO(userInfo).insert(bean);
	}
	public void deleteAgentsms(UserInfo userInfo,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		new AgentsmsDAO(userInfo).delete(key);
	}
	/**
	 * po_figPolicy goes to the DAO constructor, not into the bean, so the same bean type can be
	 * written through different DAO instances.
	 */
	public void insertRegion_checkqueue(UserInfo userInfo,String po_figPolicy,Region_checkqueueTBean bean)throws Exception
	{
		new Region_checkqueueTDAO(userInfo, po_figPolicy).insert(bean);
	}
	public Region_freezeappBean getRegion_freezeappByPolicyNo(UserInfo userInfo,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		Region_freezeappDAO dao=new Region_freezeappDAO(userInfo);
		Region_freezeappBean bean=(Region_freezeappBean)dao.equal(key);
		return bean;
	}
	
	/**
	 * flagicsv comes before policyNo in the key, in the same order deleteTabianicsv uses.
	 */
	public TabianicsvBean getTabianicsv(UserInfo userInfo,String flagicsv,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("flagicsv",flagicsv);
		key.addKey("policyNo",policyNo);
		DAOInterface dao=new TabianicsvDAO(userInfo);
		TabianicsvBean bean=(TabianicsvBean)dao.equal(key);
		return bean;
	}
	
	public void insertTabianicsv(UserInfo userInfo,TabianicsvBean bean)throws Exception
	{
		new TabianicsvDAO(userInfo).insert(bean);
	}
	public void deleteTabianicsv(UserInfo userInfo,String flagicsv,String policyNo)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("flagicsv",flagicsv);
		key.addKey("policyNo",policyNo);
		new TabianicsvDAO(userInfo).delete(key);
	}
	public void insertRescan(UserInfo userInfo,RescanBean bean)throws Exception
	{
		DAOInterface dao=new RescanDAO(userInfo);
		dao.insert(bean);
		
	}
	
	/**
	 * The key is policyFlag and receiptNo from the old bean, and policyorder goes to the DAO
	 * constructor. The caller must pass the same policyorder the row was read or written with.
	 */
	public void updatePrintordT(UserInfo userInfo,String policyorder, PrintordTBean oldValueBean,PrintordTBean newValueBean)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("policyFlag",oldValueBean.getPolicyFlag());
		k.addKey("receiptNo",oldValueBean.getReceiptNo());
		new PrintordTDAO(userInfo,policyorder).update(oldValueBean, newValueBean, k);
	}
	/**
	 * The key field is spelled "refuseId", as the table names it, not as the parameter is spelled.
	 * setKeyNumber(3) makes the delete match on key number 3 of the DAO instead of its default
	 * key, so the single field given must be the one that key expects.
	 */
	public void deleteRefuse(UserInfo userInfo,String refuseID)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("refuseId",refuseID);
		key.setKeyNumber(3);
		new RefuseDAO(userInfo).delete(key);
	}
	public void insertCancelrefuse(UserInfo userInfo,CancelrefuseBean bean)throws Exception
	{
		DAOInterface dao=new CancelrefuseDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * Removes only the row for this policyNo and riderType.
	 */
	public void deleteExtrapremium(UserInfo userInfo,String policyNo,String riderType)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("riderType",riderType);
		new ExtrapremiumDAO(userInfo).delete(key);
	}
	public void insertExtrapremium(UserInfo userInfo,ExtrapremiumBean bean)throws Exception
	{
		DAOInterface dao=new ExtrapremiumDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * The key has three fields, referenceNo, riderSequence and effectiveDate, so rows for the same
	 * rider with other effective dates stay.
	 */
	public void deleteImpairment(UserInfo userInfo,String referenceNo,String riderSequence,String effectiveDate)throws Exception
	{
		PrimaryKey key=new PrimaryKey();
		key.addKey("referenceNo",referenceNo);
		key.addKey("riderSequence",riderSequence);
		key.addKey("effectiveDate",effectiveDate);
		DAOInterface dao=new ImpairmentDAO(userInfo);
		dao.delete(key);
	}
	public Clinic_employeeBean getClinic_employee(UserInfo userInfo,String company, String employeeID) throws Exception
	{
		Clinic_employeeDAO dao=new Clinic_employeeDAO(userInfo);
		PrimaryKey k=new PrimaryKey();
		k.addKey("company", company);
		k.addKey("employeeID", employeeID);
		return (Clinic_employeeBean)dao.equal(k);
	}
	
	/**
	 * The key is company and employeeID from the old bean, so the row is found by its stored key
	 * even if newValueBean changes either field.
	 */
	public void updateClinic_employee(UserInfo userInfo,Clinic_employeeBean oldValueBean, Clinic_employeeBean newValueBean)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("company",oldValueBean.getCompany());
		k.addKey("employeeID",oldValueBean.getEmployeeID());
		DAOInterface dao=new Clinic_employeeDAO(userInfo);
		dao.update(oldValueBean, newValueBean, k);
	}
	public void deleteClinic_employee(UserInfo userInfo,String company,String employeeID)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("company",company);
		k.addKey("employeeID",employeeID);
		DAOInterface dao=new Clinic_employeeDAO(userInfo);
		dao.delete(k);
	}
	/**
	 * The key has three fields, labNo, list and labDate.
	 */
	public void deleteClinic_detaillab(UserInfo userInfo,String labNo,String list,String labDate)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("labNo",labNo);
		k.addKey("list",list);
		k.addKey("labDate",labDate);
		DAOInterface dao=new Clinic_detaillabDAO(userInfo);
		dao.delete(k);
	}
	/**
	 * recordDate is part of the key, so one medicalCode can have one price row for each
	 * recordDate.
	 */
	public Clinic_medpriceBean getClinic_medprice(UserInfo userInfo,String medicalCode, String recordDate) throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("medicalCode", medicalCode);
		k.addKey("recordDate", recordDate);
		DAOInterface dao=new Clinic_medpriceDAO(userInfo);
		return (Clinic_medpriceBean)dao.equal(k);
	}
	public void insertClinic_medprice(UserInfo userInfo,Clinic_medpriceBean bean)throws Exception
	{
		Clinic_medpriceDAO dao=new Clinic_medpriceDAO(userInfo);
		dao.insert(bean);
	}
	public void deleteClinic_medprice(UserInfo userInfo,String medicalCode,String recordDate)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("medicalCode",medicalCode);
		k.addKey("recordDate",recordDate);
		DAOInterface dao=new Clinic_medpriceDAO(userInfo);
		dao.delete(k);
	}
	public void insertClinic_expire(UserInfo userInfo,Clinic_expireBean bean)throws Exception
	{
		Clinic_expireDAO dao=new Clinic_expireDAO(userInfo);
		dao.insert(bean);
	}
	/**
	 * The key is medicalCode and exDate, so only the row for that date is removed.
	 */
	public void deleteClinic_expire(UserInfo userInfo,String medicalCode,String exDate)throws Exception
	{
		PrimaryKey k=new PrimaryKey();
		k.addKey("medicalCode",medicalCode);
		k.addKey("exDate",exDate);
		DAOInterface dao=new Clinic_expireDAO(userInfo);
		dao.delete(k);
	}
	public Clinic_medicalnameBean getClinic_medicalnameByMedicalName(UserInfo userInfo,String medicalName) throws Exception
	{
		PrimaryKey pk=new PrimaryKey();
		pk.addKey("medicalName", medicalName);
		// The lookup goes through key number 1 of the DAO rather than its default key, with
		// medicalName as the only field. The result is cast straight from equal, and the Record
		// variant below treats null as no matching row.
		pk.setKeyNumber(1);
		return (Clinic_medicalnameBean)(new Clinic_medicalnameDAO(userInfo).equal(pk));
	}
	public Record getClinic_medicalnameRecordByMedicalName(UserInfo userInfo,String medName) throws Exception
	{
		Clinic_medicalnameBean bean=getClinic_medicalnameByMedicalName(userInfo,medName);
		return bean!=null?Clinic_medicalnameRecord.getRecord(bean):null;
	}
}

package rte.bl.underwrite.datarequest;

import layout.bean.cunderwrite.BdunderwriteBean;
import layout.bean.cunderwrite.CancelendorsedBean;
import layout.bean.cunderwrite.ChecklaunderBean;
import layout.bean.cunderwrite.Clinic_rprangeBean;
import layout.bean.cunderwrite.ClinicconsultBean;
import layout.bean.cunderwrite.ConcludeforserviceBean;
import layout.bean.cunderwrite.CreditliferpngBean;
import layout.bean.cunderwrite.DmunderwriteBean;
import layout.bean.cunderwrite.DuppolicyBean;
import layout.bean.cunderwrite.IndpolicymainBean;
import layout.bean.cunderwrite.IpolrangeBean;
import layout.bean.cunderwrite.Mispre_productivityYYYYMMBean;
import layout.bean.cunderwrite.Mispre_productivityYYYYMMRecord;
import layout.bean.cunderwrite.MissingBean;
import layout.bean.cunderwrite.OrdpolicymainBean;
import layout.bean.cunderwrite.PapolicymainBean;
import layout.bean.cunderwrite.PapolrangeBean;
import layout.bean.cunderwrite.PolrangeBean;
import layout.bean.cunderwrite.PostdiffapproveBean;
import layout.bean.cunderwrite.PostdiffapproveRecord;
import layout.bean.cunderwrite.Region_messageBean;
import layout.bean.cunderwrite.Region_messageRecord;
import layout.bean.cunderwrite.ReturnpremiumBean;
import layout.bean.cunderwrite.ReturnpremiumRecord;
import layout.bean.cunderwrite.SenddoctypeBean;
import layout.bean.cunderwrite.TlfundBean;
import layout.bean.cunderwrite.TlfundRecord;
import layout.bean.cunderwrite.TransfercaseBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.BdunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.CancelendorsedDAO;
import rte.bl.dataaccess.cunderwrite.ChecklaunderDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_rprangeDAO;
import rte.bl.dataaccess.cunderwrite.ClinicconsultDAO;
import rte.bl.dataaccess.cunderwrite.ConcludeforserviceDAO;
import rte.bl.dataaccess.cunderwrite.CreditliferpngDAO;
import rte.bl.dataaccess.cunderwrite.DmunderwriteDAO;
import rte.bl.dataaccess.cunderwrite.DuppolicyletterDAO;
import rte.bl.dataaccess.cunderwrite.IndpolicymainDAO;
import rte.bl.dataaccess.cunderwrite.IpolrangeDAO;
import rte.bl.dataaccess.cunderwrite.Mispre_productivityYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.MissingDAO;
import rte.bl.dataaccess.cunderwrite.OrdpolicymainDAO;
import rte.bl.dataaccess.cunderwrite.PapolicymainDAO;
import rte.bl.dataaccess.cunderwrite.PapolrangeDAO;
import rte.bl.dataaccess.cunderwrite.PolrangeDAO;
import rte.bl.dataaccess.cunderwrite.PostdiffapproveDAO;
import rte.bl.dataaccess.cunderwrite.Region_freezeappDAO;
import rte.bl.dataaccess.cunderwrite.Region_messageDAO;
import rte.bl.dataaccess.cunderwrite.ReturnpremiumDAO;
import rte.bl.dataaccess.cunderwrite.SenddoctypeDAO;
import rte.bl.dataaccess.cunderwrite.TlfundDAO;
import rte.bl.dataaccess.cunderwrite.TransfercaseDAO;

/**
 * Data-access wrapper methods for underwriting records: deleting, inserting,
 * updating and looking up beans through their DAO classes using composite
 * primary keys.
 */
public class CunderwriteCenter{		
	// delete
    public void deleteBdunderwrite(UserInfo userInfo,String employeeID, String applicationNo) throws Exception 
    {
    	// Each call builds a new DAO from the caller's userInfo, so no DAO state is shared between
    	// calls or users. Any exception from the DAO reaches the caller unchanged.
    	PrimaryKey primaryKey = new PrimaryKey();
  
    	primaryKey.addKey("employeeID",  employeeID );
    
    	primaryKey.addKey("applicationNo",  applicationNo );
    
    	BdunderwriteDAO dao=new BdunderwriteDAO(userInfo);
    	dao.delete(primaryKey);
    }
    
	//	insert
	public void insertDmunderwrite(UserInfo userInfo,DmunderwriteBean dmunderwriteBean) throws Exception 
	{
		// The bean is passed through as given. This class adds no checks, so key fields must be
		// filled by the caller before the insert.
		DmunderwriteDAO dmunderwriteDAO=new DmunderwriteDAO(userInfo);
		dmunderwriteDAO.insert(dmunderwriteBean);
	}
	//	insert
	public void insertBdunderwrite(UserInfo userInfo,BdunderwriteBean bdunderwriteBean) throws Exception 
	{
		BdunderwriteDAO bdunderwriteDAO=new BdunderwriteDAO(userInfo);
		bdunderwriteDAO.insert(bdunderwriteBean);
	}

	//	update
	public void updateTransfercase(UserInfo userInfo,TransfercaseBean oldBean,TransfercaseBean newBean)
		throws Exception
	{
		PrimaryKey key = new PrimaryKey();
  
	    	// The key is read from oldBean, not newBean, so the DAO finds the row by its stored
	    	// values. This still works when newBean changes receiveID or applicationNo.
	    	key.addKey("receiveID",  oldBean.getReceiveID() );
	    	key.addKey("applicationNo",  oldBean.getApplicationNo() );
	    
	    	DAOInterface dao=new TransfercaseDAO(userInfo);
	    	dao.update(oldBean,newBean,key);
	  
	}
    
	//	equal
	public Record getReturnpremiumRecordBybookNo(UserInfo userInfo,String bookNo,String refuseID) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
  
    			primaryKey.addKey("bookNo",  bookNo );
    
    			primaryKey.addKey("refuseID",  refuseID );
    
    		DAOInterface dao=new ReturnpremiumDAO(userInfo);
    		ReturnpremiumBean bean=( ReturnpremiumBean )dao.equal(primaryKey);
    		// A missing row comes back as null rather than an exception, so callers must check for
    		// null. The conversion to a Record only runs on a found bean.
    		return (bean==null) ? null : ReturnpremiumRecord.getRecord( bean );
	}
    
	//	insert
	public void insertReturnpremium(UserInfo userInfo,ReturnpremiumBean returnpremiumBean) throws Exception 
	{
		ReturnpremiumDAO returnpremiumDAO=new ReturnpremiumDAO(userInfo);
		returnpremiumDAO.insert(returnpremiumBean);
	}
	//	equal
	public Record getTlfundRecordByPlanCode(UserInfo userInfo,String planCode) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
  
		primaryKey.addKey("planCode",  planCode );
    
		DAOInterface dao=new TlfundDAO(userInfo);
		TlfundBean bean=( TlfundBean )dao.equal(primaryKey);
		// A lookup by planCode alone gives at most one bean. A null result means no fund row
		// matched.
		return (bean==null) ? null : TlfundRecord.getRecord( bean );
	}
	//	equal
	public Record getMispreproductivityByEmployee(UserInfo userInfo,String yyyymm,String employee) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("employee",  employee );
    
		// The yyyymm value goes to the DAO constructor, not into the key. It picks which monthly
		// Mispre_productivity set is searched, and the key holds only the employee. The same
		// employee in two months needs two calls with different yyyymm values.
		DAOInterface dao=new Mispre_productivityYYYYMMDAO(userInfo,yyyymm);
		Mispre_productivityYYYYMMBean bean=( Mispre_productivityYYYYMMBean )dao.equal(primaryKey);
		return (bean==null) ? null : Mispre_productivityYYYYMMRecord.getRecord( bean );
	}
		
	//	insert
	public void insertChecklaunder(UserInfo userInfo,ChecklaunderBean checklaunderBean) throws Exception 
	{
		ChecklaunderDAO checklaunderDAO=new ChecklaunderDAO(userInfo);
		checklaunderDAO.insert(checklaunderBean);
	}
		
	//	running
	public CreditliferpngBean getCreditliferpngRunning(UserInfo userInfo,String partnerCode) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("partnerCode",  partnerCode );
		CreditliferpngDAO dao=new CreditliferpngDAO(userInfo);
		// The bean comes straight from getRunning with no null check, so whatever the DAO gives
		// for an unknown partnerCode reaches the caller.
		CreditliferpngBean bean=( CreditliferpngBean )dao.getRunning(primaryKey);
		return bean;
	}
		
	//	selectByPK
	public DuppolicyBean getDuppolicyByPolicyNo(UserInfo userInfo,String policyNo) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
  		primaryKey.addKey("policyNo",  policyNo );		
		// The key number is set before the lookup, so equal() gets both the policyNo value and key
		// number 1. Unlike the other lookups, the bean is returned as it is, null included, with
		// no conversion to a Record.
		primaryKey.setKeyNumber(1);		
		DAOInterface dao=new DuppolicyletterDAO(userInfo);
		DuppolicyBean bean=( DuppolicyBean )dao.equal(primaryKey);
		return bean;
	}
				
	//	update
	public void updateConcludeforservice(UserInfo userInfo,ConcludeforserviceBean oldBean,ConcludeforserviceBean newBean)
		throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		// consultDate and riderType are part of the key, so changing either in newBean moves the
		// row rather than adding a new one. The old values still locate it.
		key.addKey("policyNo",  oldBean.getPolicyNo() );
		key.addKey("consultDate",  oldBean.getConsultDate() );
		key.addKey("riderType",  oldBean.getRiderType() );
	    	new ConcludeforserviceDAO(userInfo).update(oldBean,newBean,key);
	}
	// delete
  	public void deleteRegion_freezeapp(UserInfo userInfo,String policyNo) throws Exception 
  	{
  		PrimaryKey primaryKey = new PrimaryKey();
  
    	primaryKey.addKey("policyNo",  policyNo );
    
    	Region_freezeappDAO dao=new Region_freezeappDAO(userInfo);
    	dao.delete(primaryKey);
	}
		
	//	running
	public Clinic_rprangeBean getClinic_rprangeRunning(UserInfo userInfo,String use) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("use",  use );
		Clinic_rprangeDAO dao=new Clinic_rprangeDAO(userInfo);
		Clinic_rprangeBean bean=( Clinic_rprangeBean )dao.getRunning(primaryKey);
		return bean;
	}
		
	//	equal
	public Record getPostdiffapproveRecordByPolicyNo(UserInfo userInfo,String modifyDate,String codeL,String policyNo) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("modifyDate",  modifyDate );
		primaryKey.addKey("codeL",  codeL );
		primaryKey.addKey("policyNo",  policyNo );
		PostdiffapproveDAO dao=new PostdiffapproveDAO(userInfo);
		PostdiffapproveBean bean=( PostdiffapproveBean )dao.equal(primaryKey);
		return (bean==null) ? null : PostdiffapproveRecord.getRecord( bean );
	}
		
	//	update
	public void updatePostdiffapprove(UserInfo userInfo,PostdiffapproveBean oldBean,PostdiffapproveBean newBean)
		throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		// These are the same three fields, in the same order, as in
		// getPostdiffapproveRecordByPolicyNo. A row found there can therefore be updated here with
		// its original bean as oldBean.
		key.addKey("modifyDate",  oldBean.getModifyDate() );
		key.addKey("codeL",  oldBean.getCodeL() );
		key.addKey("policyNo",  oldBean.getPolicyNo() );
	    	PostdiffapproveDAO dao=new PostdiffapproveDAO(userInfo);
	    	dao.update(oldBean,newBean,key);
	}
	//	insert
	public void insertPostdiffapprove(UserInfo userInfo,PostdiffapproveBean postdiffapproveBean) 
		throws Exception
	{
		PostdiffapproveDAO postdiffapproveDAO=new PostdiffapproveDAO(userInfo);
		postdiffapproveDAO.insert(postdiffapproveBean);
	}
			
	//	running
	public OrdpolicymainBean getOrdpolicymainRunning(UserInfo userInfo,String sequenceNo,String useFlag,String number) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("sequenceNo",  sequenceNo );
		primaryKey.addKey("useFlag",  useFlag );
		OrdpolicymainDAO dao=new OrdpolicymainDAO(userInfo);
		// The number argument is passed to getRunning apart from the key, so it does not narrow
		// the sequenceNo/useFlag match. The Ind and Pa variants below follow the same pattern.
		OrdpolicymainBean bean=( OrdpolicymainBean )dao.getRunning(primaryKey,number);
		return bean;
	}
		
	//	running
	public IndpolicymainBean getIndpolicymainRunning(UserInfo userInfo,String sequenceNo,String useFlag,String number) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("sequenceNo",  sequenceNo );
		primaryKey.addKey("useFlag",  useFlag );
		IndpolicymainDAO dao=new IndpolicymainDAO(userInfo);
		IndpolicymainBean bean=( IndpolicymainBean )dao.getRunning(primaryKey,number);
		return bean;
	}
		
	//	running
	public PapolicymainBean getPapolicymainRunning(UserInfo userInfo,String sequenceNo,String useFlag,String number) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey("sequenceNo",  sequenceNo );
		primaryKey.addKey("useFlag",  useFlag );
		PapolicymainDAO dao=new PapolicymainDAO(userInfo);
		PapolicymainBean bean=( PapolicymainBean )dao.getRunning(primaryKey,number);
		return bean;
	}
	
	//	insert
	public void insertPolrange(UserInfo userInfo,PolrangeBean polrangeBean) throws Exception 
	{
		DAOInterface dao=new PolrangeDAO(userInfo);
		dao.insert(polrangeBean);
	}
	
	//	insert
	public void insertIpolrange(UserInfo userInfo,IpolrangeBean ipolrangeBean) throws Exception 
	{
		DAOInterface dao=new IpolrangeDAO(userInfo);
		dao.insert(ipolrangeBean);
	}
	
	//	insert
	public void insertPapolrange(UserInfo userInfo,PapolrangeBean papolrangeBean) throws Exception 
	{
		DAOInterface dao=new PapolrangeDAO(userInfo);
		dao.insert(papolrangeBean);
	}	
	//	equal
	public Record getRegion_messageRecordByExpireDate(UserInfo userInfo,String expireDate) 
		throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
  
    			// expireDate alone is the key, so at most one message bean is returned for a given
    			// date.
    			primaryKey.addKey("expireDate",  expireDate );
    
    		DAOInterface dao=new Region_messageDAO(userInfo);
    		Region_messageBean bean=( Region_messageBean )dao.equal(primaryKey);
    		return (bean==null) ? null : Region_messageRecord.getRecord( bean );
	}
       
	// delete
    public void deleteSenddoctype(UserInfo userInfo,String referenceNo,String yymm) throws Exception 
    {
    	PrimaryKey k = new PrimaryKey();
    	k.addKey("referenceNo",  referenceNo );    
    	k.addKey("yymm",  yymm );    
    	SenddoctypeDAO dao=new SenddoctypeDAO(userInfo);
    	dao.delete(k);
    }
    
    //	insert
	public void insertSenddoctype(UserInfo userInfo,SenddoctypeBean senddoctypeBean) throws Exception 
	{
		DAOInterface dao=new SenddoctypeDAO(userInfo);
		dao.insert(senddoctypeBean);
	}
	
	//	update
  	public void updateSenddoctype(UserInfo userInfo,SenddoctypeBean oldBean,SenddoctypeBean newBean)
  		throws Exception
  	{
  		PrimaryKey k = new PrimaryKey();
  		// The key is taken from oldBean for the same reason as in updateTransfercase. It matches
  		// the referenceNo/yymm pair used by deleteSenddoctype.
  		k.addKey("referenceNo",  oldBean.getReferenceNo() );
  		k.addKey("yymm",  oldBean.getYymm() );
  	
  		SenddoctypeDAO dao=new SenddoctypeDAO(userInfo);
  		dao.update(oldBean,newBean,k);
  	}
        
	//	insert
	public void insertClinicconsult(UserInfo userInfo,ClinicconsultBean clinicconsultBean) throws Exception 
	{
		DAOInterface dao=new ClinicconsultDAO(userInfo);
		dao.insert(clinicconsultBean);
	}
	// delete
	public void deleteClinicconsult(UserInfo userInfo,String referenceNo,String yymm,String receiveDocDate) throws Exception 
	{
		PrimaryKey k = new PrimaryKey();
		// The key has three fields, so only one consult row for that referenceNo and yymm is
		// removed, the one with this receiveDocDate.
		k.addKey("referenceNo",  referenceNo );
		k.addKey("yymm",  yymm );
		k.addKey("receiveDocDate",  receiveDocDate );
		ClinicconsultDAO dao=new ClinicconsultDAO(userInfo);
    		dao.delete(k);
	}

    //	insert
	public void insertMissing(UserInfo userInfo,MissingBean missingBean) throws Exception 
	{
		MissingDAO missingDAO=new MissingDAO(userInfo);
		missingDAO.insert(missingBean);
	}
	//	insert
	public void insertCancelendorsed(UserInfo userInfo,CancelendorsedBean cancelendorsedBean) throws Exception 
	{
		CancelendorsedDAO cancelendorsedDAO=new CancelendorsedDAO(userInfo);
		cancelendorsedDAO.insert(cancelendorsedBean);
	}
}

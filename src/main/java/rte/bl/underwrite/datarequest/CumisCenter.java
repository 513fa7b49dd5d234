/*
 * Wraps single-row reads, inserts, updates and deletes on several underwriting tables in one
 * class. Each method builds a PrimaryKey, creates a fresh DAO for the given UserInfo and makes one
 * call on it. No fields are kept, so calls share no state and need no particular order. Lookups
 * come in two shapes. Bean-returning methods hand back whatever equal yields, while
 * Record-returning methods convert a found bean and pass null through when nothing matched. Some
 * lookups call setKeyNumber to choose another key of the table, and the field names added must
 * belong to that key.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.cumis.CasemovementBean;
import layout.bean.cumis.CasemovementRecord;
import layout.bean.cumis.Nbapplication_mcaBean;
import layout.bean.cumis.Nbinsured_mcaBean;
import layout.bean.cumis.PrescoringYYYYBean;
import layout.bean.cumis.PrescoringindexBean;
import layout.bean.cumis.PrescoringindexRecord;
import layout.bean.cumis.PrescoringindexYYYYBean;
import layout.bean.cumis.PrescoringindexYYYYRecord;
import layout.bean.cumis.RefusestoreBean;
import layout.bean.cumis.RefusestoreRecord;
import layout.bean.cumis.RunningBean;
import layout.bean.cumis.RunningRecord;
import layout.bean.cumis.SplitcaseBean;
import layout.bean.cumis.SplitcaseRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cumis.CasemovementDAO;
import rte.bl.dataaccess.cumis.Nbapplication_mcaDAO;
import rte.bl.dataaccess.cumis.Nbinsured_mcaDAO;
import rte.bl.dataaccess.cumis.PrescoringYYYYDAO;
import rte.bl.dataaccess.cumis.PrescoringindexDAO;
import rte.bl.dataaccess.cumis.PrescoringindexYYYYDAO;
import rte.bl.dataaccess.cumis.RefusestoreDAO;
import rte.bl.dataaccess.cumis.RunningDAO;
import rte.bl.dataaccess.cumis.SplitcaseDAO;

public class CumisCenter{
	
	public CumisCenter(){
	}
	
	/**
	 * Looks up by tempPolicyNo without setting a key number, unlike the tempRpNo lookups below,
	 * and converts the bean to a Record only when one was found.
	 */
	public Record getCasemovementRecordByTempPolicyNo(UserInfo user,String tempPolicyNo)throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("tempPolicyNo",tempPolicyNo);
		DAOInterface dao=new CasemovementDAO(user);
		CasemovementBean bean=(CasemovementBean)dao.equal(key);
		return (bean==null)?null:CasemovementRecord.getRecord(bean);
	}	
	
	/**
	 * Same lookup as getCasemovementRecordByTempRpNo, but the bean is returned unconverted, so a
	 * miss reaches the caller as whatever equal yields.
	 */
	public CasemovementBean getCasemovementByTempRpNo(UserInfo user,String tempRpNo)throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("tempRpNo",tempRpNo);
		// Key number 1 goes with the tempRpNo field; getCasemovementRecordByTempRpNo sets the same
		// number, so both methods find the same row.
		key.setKeyNumber(1);
		DAOInterface dao=new CasemovementDAO(user);
		CasemovementBean bean=(CasemovementBean)dao.equal(key);
		return bean;
	}
	
	public Record getCasemovementRecordByTempRpNo(UserInfo user,String tempRpNo)throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("tempRpNo",tempRpNo);
		key.setKeyNumber(1);
		DAOInterface dao=new CasemovementDAO(user);
		CasemovementBean bean=(CasemovementBean)dao.equal(key);
		return (bean==null)?null:CasemovementRecord.getRecord(bean);
	}	

	/**
	 * Hands insert a key holding only tempPolicyNo rather than a bean, so what else the new row
	 * contains is left to CasemovementDAO.
	 */
	public void insertCasemovement(UserInfo user,String tempPolicyNo)throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("tempPolicyNo",tempPolicyNo);
		DAOInterface dao=new CasemovementDAO(user);
		dao.insert(key);
	}	
	
	/**
	 * The key comes from oldBean, so the stored row is found by its current tempPolicyNo even if
	 * newBean carries a different one; a null oldBean throws NullPointerException here.
	 */
	public void updateCasemovement(UserInfo user,CasemovementBean oldBean,CasemovementBean newBean)throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("tempPolicyNo",oldBean.getTempPolicyNo());
		DAOInterface dao=new CasemovementDAO(user);
		dao.update(oldBean,newBean,key);
	}
	
	public Nbinsured_mcaBean getNbinsured_mcaByTempPolicyNo(UserInfo user,String tempPolicyNo)throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("tempPolicyNo",tempPolicyNo);
		// Key number 0 is set explicitly here, while deleteNbinsured_mca adds the same field
		// without setting any key number.
		key.setKeyNumber(0);
		Nbinsured_mcaDAO nbinsuredDao=new Nbinsured_mcaDAO(user);
		return (Nbinsured_mcaBean)nbinsuredDao.equal(key);
	}
	
	public void deleteNbinsured_mca(UserInfo user, String tempPolicyNo) throws Exception{
		PrimaryKey k= new PrimaryKey();
		k.addKey("tempPolicyNo",tempPolicyNo);
		// Deletes by tempPolicyNo alone; deleteNbapplication_mca uses the same key field on its
		// own table.
		new Nbinsured_mcaDAO(user).delete(k);
	}
	
	public Nbapplication_mcaBean getNbapplication_mcaByTempRpNo(UserInfo user,String tempRpNo)throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("tempRpNo",tempRpNo);
		// Key number 1 pairs with tempRpNo, as in the Casemovement tempRpNo lookups, whereas
		// getNbapplication_mcaByTempPolicyNo below sets no key number.
		key.setKeyNumber(1);
		Nbapplication_mcaDAO dao=new Nbapplication_mcaDAO(user);
		Nbapplication_mcaBean bean=(Nbapplication_mcaBean)dao.equal(key);
		return bean;
	}
	
	public Nbapplication_mcaBean getNbapplication_mcaByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("tempPolicyNo",tempPolicyNo);
		return (Nbapplication_mcaBean)(new Nbapplication_mcaDAO(user)).equal(key);
	}
	
	
	public void deleteNbapplication_mca(UserInfo user, String tempPolicyNo) throws Exception{
		PrimaryKey k= new PrimaryKey();
		k.addKey("tempPolicyNo",tempPolicyNo);
		new Nbapplication_mcaDAO(user).delete(k);
	}
	
	/**
	 * The yyyy argument goes to the DAO constructor rather than into the key, while employee and
	 * mm on key number 1 pick the row; a miss returns null.
	 */
	public Record getPrescoringindexYYYYByEmployeeIDMonth(UserInfo user, String yyyy,
		String employee, String mm) throws Exception{
		PrimaryKey k= new PrimaryKey();
		k.addKey("employee",employee);
		k.addKey("mm",mm);
		k.setKeyNumber(1);
		DAOInterface dao=new PrescoringindexYYYYDAO(user,yyyy);
		PrescoringindexYYYYBean bean=(PrescoringindexYYYYBean)dao.equal(k);
		if (bean==null) return null;
		return PrescoringindexYYYYRecord.getRecord(bean);
	}
	
	public Record getPrescoringindexByPosition(UserInfo user, String position) throws Exception{
		PrimaryKey k= new PrimaryKey();
		k.addKey("position",position);
		DAOInterface dao=new PrescoringindexDAO(user);
		PrescoringindexBean bean=(PrescoringindexBean)dao.equal(k);
		if (bean==null) return null;        	
		return PrescoringindexRecord.getRecord(bean);
	}
	
	/**
	 * Keyed by month alone, with yyyy given to the DAO constructor as in the insert and delete
	 * methods for the same table.
	 */
	public PrescoringYYYYBean getPrescoringYYYYByMonth(UserInfo user,
 		String yyyy, String month)throws Exception{
		PrimaryKey k= new PrimaryKey();
		k.addKey("month",month);
		return (PrescoringYYYYBean)(new PrescoringYYYYDAO(user,yyyy)).equal(k);
	}
	
	public void insertPrescoringYYYY(UserInfo user, String yyyy,
		PrescoringYYYYBean bean) throws Exception{
		new PrescoringYYYYDAO(user,yyyy).insert(bean);
	}
	
	public void deletePrescoringYYYY(UserInfo user, String yyyy,
		PrescoringYYYYBean bean) throws Exception{
		// Delegates to the month overload, so only the bean's month is used to find the row to
		// delete and its other fields play no part.
		deletePrescoringYYYY(user,yyyy,bean.getMonth());
	}
	
	public void deletePrescoringYYYY(UserInfo user,String yyyy,String month)throws Exception{
		PrimaryKey k= new PrimaryKey();
		k.addKey("month",month);
		new PrescoringYYYYDAO(user,yyyy).delete(k);
	}
	
	//search running key type
	public RunningBean getRunningByType(UserInfo user, String type) throws Exception {
		PrimaryKey k=new PrimaryKey();
		k.addKey("type",type);
		RunningDAO dao=new RunningDAO(user);
		return (RunningBean)dao.equal(k); 
	}
	
	/**
	 * Reuses getRunningByType, so both share one key; the bean becomes a Record only when found.
	 */
	public Record getRunningRecordByType(UserInfo user, String type) throws Exception {
		RunningBean bean=this.getRunningByType(user,type);
		return (bean==null)?null:RunningRecord.getRecord(bean);
	}
	
	/**
	 * The key uses oldBean's type, so the row is located by its stored type before newBean's
	 * values are written.
	 */
	public void updateRunning(UserInfo user, RunningBean oldBean, RunningBean newBean) throws Exception {
		PrimaryKey k=new PrimaryKey();
		k.addKey("type",oldBean.getType());
		RunningDAO dao=new RunningDAO(user);
		dao.update(oldBean, newBean, k); 
	}

	public RefusestoreBean getRefusestoreByTypeRunningID(UserInfo user, String type, String runningID) throws Exception {
		PrimaryKey k=new PrimaryKey();
		k.addKey("type",type);
		k.addKey("runningID",runningID);
		// type and runningID together form key number 2; updateRefusestore builds the same key
		// from oldBean, so updates reach the row this method reads.
		k.setKeyNumber(2);
		RefusestoreDAO dao=new RefusestoreDAO(user);
		return (RefusestoreBean)dao.equal(k); 
	}
	
	public void updateRefusestore(UserInfo user, RefusestoreBean oldBean, RefusestoreBean newBean) throws Exception {
		PrimaryKey k=new PrimaryKey();
		k.addKey("type",oldBean.getType());
		k.addKey("runningID",oldBean.getRunningID());
		k.setKeyNumber(2);
		new RefusestoreDAO(user).update(oldBean, newBean, k); 
	}

	public Record getRefusestoreRecordByTypeRunningID(UserInfo user, String type, String runningID) throws Exception {
		RefusestoreBean bean=this.getRefusestoreByTypeRunningID(user,type,runningID);
		return (bean!=null)?RefusestoreRecord.getRecord(bean):null;
	}
	
	/**
	 * This lookup pairs type with refuseID and sets no key number, so it goes through a different
	 * key than the runningID methods.
	 */
	public Record getRefusestoreRecordByTypeRefuseID(UserInfo user, String type, String refuseID) throws Exception {
		PrimaryKey key=new PrimaryKey();
		key.addKey("type",type);
		key.addKey("refuseID",refuseID);
		DAOInterface dao=new RefusestoreDAO(user);	
		RefusestoreBean bean=(RefusestoreBean) dao.equal(key);
		return (bean!=null) ? RefusestoreRecord.getRecord(bean) : null;	
	}

	public void insertRefusestore(UserInfo user,RefusestoreBean bean) throws Exception{
		DAOInterface dao=new RefusestoreDAO(user);
		dao.insert(bean);
	}
	
	/**
	 * Looks up Splitcase by applicationNo with no key number set, and converts a found bean to a
	 * Record or returns null.
	 */
	public Record getSplitcaseRecordByApplicationNo(UserInfo user, String applicationNo) throws Exception {
		PrimaryKey key= new PrimaryKey();
		key.addKey("applicationNo",applicationNo);
		SplitcaseDAO split=new SplitcaseDAO(user);
		SplitcaseBean splitBean=(SplitcaseBean)split.equal(key);
		return (splitBean!=null)?SplitcaseRecord.getRecord(splitBean):null;
	}

}

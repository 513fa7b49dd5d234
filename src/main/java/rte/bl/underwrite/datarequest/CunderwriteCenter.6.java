package rte.bl.underwrite.datarequest;
import layout.bean.cunderwrite.AppchequeBean;
import layout.bean.cunderwrite.AppchequeRecord;
import layout.bean.cunderwrite.Cancel804Bean;
import layout.bean.cunderwrite.Clinic_insuredBean;
import layout.bean.cunderwrite.Clinic_insuredaddressBean;
import layout.bean.cunderwrite.Clinic_insurednameBean;
import layout.bean.cunderwrite.Clinic_labfileBean;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HealthBean;
import layout.bean.cunderwrite.HealthansYYMMBean;
import layout.bean.cunderwrite.HisYYMMBean;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivpositiveBean;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.ImpYYMMRecord;
import layout.bean.cunderwrite.ImpairmentBean;
import layout.bean.cunderwrite.JobconditionYYYYMMBean;
import layout.bean.cunderwrite.JobconditionseqBean;
import layout.bean.cunderwrite.JobconditionseqRecord;
import layout.bean.cunderwrite.JobdistributionBean;
import layout.bean.cunderwrite.JobdistributionRecord;
import layout.bean.cunderwrite.MotherYYMMBean;
import layout.bean.cunderwrite.MotherYYMMRecord;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.PendingappBean;
import layout.bean.cunderwrite.Privilege_salesBean;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.TmppostunderwrtBean;
import layout.bean.cunderwrite.TmppostunderwrtRecord;
import layout.bean.cunderwrite.TmppreunderwrtBean;
import layout.bean.cunderwrite.TmppreunderwrtRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AppchequeDAO;
import rte.bl.dataaccess.cunderwrite.Cancel804DAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insuredDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insuredaddressDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_insurednameDAO;
import rte.bl.dataaccess.cunderwrite.Clinic_labfileDAO;
import rte.bl.dataaccess.cunderwrite.DiseaseappDAO;
import rte.bl.dataaccess.cunderwrite.FamilypolicyYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HdpdYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HealthDAO;
import rte.bl.dataaccess.cunderwrite.HealthansYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HisYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HivYYMMDAO;
import rte.bl.dataaccess.cunderwrite.HivpositiveDAO;
import rte.bl.dataaccess.cunderwrite.HridYYMMDAO;
import rte.bl.dataaccess.cunderwrite.ImpYYMMDAO;
import rte.bl.dataaccess.cunderwrite.ImpairmentDAO;
import rte.bl.dataaccess.cunderwrite.JobconditionYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.JobconditionseqDAO;
import rte.bl.dataaccess.cunderwrite.JobdistributionDAO;
import rte.bl.dataaccess.cunderwrite.MotherYYMMDAO;
import rte.bl.dataaccess.cunderwrite.NameYYMMDAO;
import rte.bl.dataaccess.cunderwrite.OrganizeYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PendingappDAO;
import rte.bl.dataaccess.cunderwrite.Privilege_salesDAO;
import rte.bl.dataaccess.cunderwrite.RefuseDAO;
import rte.bl.dataaccess.cunderwrite.TmppostunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.TmppreunderwrtDAO;

/**
 * Data-access methods for underwriting records, covering insert, update, delete
 * and lookup operations across the various underwriting tables.
 */
public class CunderwriteCenter
{
	public void deletePendingapp(UserInfo userInfo, String tempPolicyNo, String processNo, String referenceKey) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// All three values form the key for this delete; none of them is optional here.
		primaryKey.addKey( "tempPolicyNo", tempPolicyNo);
		primaryKey.addKey( "processNo", processNo);
		primaryKey.addKey( "referenceKey", referenceKey);
		// A new DAO is built on every call and the class keeps no fields, so nothing is shared
		// between calls or callers.
		DAOInterface dAO = new PendingappDAO(userInfo);
		dAO.delete( primaryKey);
	}
	public void insertPendingapp(UserInfo userInfo, PendingappBean PendingappBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new PendingappDAO( userInfo);
	 	//Insert the bean representation of the row
	 	dAO.insert( PendingappBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: sales_id
	* </pre>
	* @return  void
	*/
	public void insertPrivilege_sales(UserInfo userInfo, Privilege_salesBean Privilege_salesBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new Privilege_salesDAO( userInfo);
	 	//Insert the bean representation of the row
	 	dAO.insert( Privilege_salesBean);
	}
		public void deletePrivilege_sales(UserInfo userInfo, String salesID) throws Exception
		{
			PrimaryKey primaryKey = new PrimaryKey();
			// salesID alone forms the key, matching the sales_id primary key named on
			// insertPrivilege_sales.
			primaryKey.addKey( "salesID", salesID);
			DAOInterface dAO = new Privilege_salesDAO(userInfo);
			dAO.delete( primaryKey);
		}
	/**
	* <pre>
	* Function Description:    Primary key: policy_no
	* </pre>
	*/
	public void updateJobconditionYYYYMM(UserInfo userInfo, String YYYYMM, JobconditionYYYYMMBean oldJobconditionYYYYMMBean, JobconditionYYYYMMBean newJobconditionYYYYMMBean) throws Exception
	{
		//Prepare a PrimaryKey object to supply PrimaryKey constraints.
		//In this case, the method only allows updates for the primary key
		PrimaryKey primaryKey = new PrimaryKey();
		// Only policyNo comes from the old bean. The period is handed to the DAO constructor
		// instead, so YYYYMM must name the period the old row belongs to, or the key is applied to
		// another period's rows.
		primaryKey.addKey( "policyNo", oldJobconditionYYYYMMBean.getPolicyNo());
		//Get a DAO for an OracleTable
		DAOInterface dAO = new JobconditionYYYYMMDAO(userInfo, YYYYMM);
		// update receives both beans together with a key built from the old bean alone.
		dAO.update( oldJobconditionYYYYMMBean, newJobconditionYYYYMMBean, primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: id_no
	*                          Primary key: seq
	* </pre>
	* returns    the JobconditionseqRecord if found otherwise null
	*/
	public Record getJobconditionseqRecordBySeq(UserInfo userInfo, String idNo, String seq) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "idNo", idNo);
		primaryKey.addKey( "seq", seq);
		DAOInterface dAO = new JobconditionseqDAO(userInfo);
		// The cast throws ClassCastException if equal returns some other bean type. A null result
		// passes the cast and becomes the null return below.
		JobconditionseqBean jobconditionseqBean = (JobconditionseqBean)dAO.equal( primaryKey);
		return jobconditionseqBean == null ? null : JobconditionseqRecord.getRecord( jobconditionseqBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: YYYYMM
	*                          Primary key: employee_id
	* </pre>
	* returns    the JobdistributionRecord if found otherwise null
	*/
	public Record getJobdistributionRecordByEmployeeID(UserInfo userInfo, String YYYYMM, String employeeID) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Here the period is a key field called "yyyymm", and JobdistributionDAO is built without
		// it. This is unlike JobconditionYYYYMMDAO, which takes YYYYMM in its constructor.
		primaryKey.addKey( "yyyymm", YYYYMM);
		primaryKey.addKey( "employeeID", employeeID);
		DAOInterface dAO = new JobdistributionDAO(userInfo);
		JobdistributionBean jobdistributionBean = (JobdistributionBean)dAO.equal( primaryKey);
		return jobdistributionBean == null ? null : JobdistributionRecord.getRecord( jobdistributionBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: YYYYMM
	*                          Primary key: employee_id
	* </pre>
	* returns    void
	*/
	public void updateJobdistribution(UserInfo userInfo, JobdistributionBean oldJobdistributionBean, JobdistributionBean newJobdistributionBean) throws Exception
	{
		//Prepare a PrimaryKey object to supply PrimaryKey constraints.
		//In this case, the method only allows updates for the primary key
		PrimaryKey primaryKey = new PrimaryKey();
		// Key names follow the bean property names: getYyyymm() feeds "yyyymm" and getEmployeeID()
		// feeds "employeeID", the same spelling getJobdistributionRecordByEmployeeID uses for its
		// lookup.
		primaryKey.addKey( "yyyymm", oldJobdistributionBean.getYyyymm());
		primaryKey.addKey( "employeeID", oldJobdistributionBean.getEmployeeID());
		//Get a DAO for an OracleTable
		DAOInterface dAO = new JobdistributionDAO(userInfo);
		// Both key parts come from the old bean, so the new bean's yyyymm and employeeID are not
		// used to find the row.
		dAO.update( oldJobdistributionBean, newJobdistributionBean, primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	* </pre>
	* returns    the TmppreunderwrtRecord if found otherwise null
	*/
	public Record getTmppreunderwrtRecordByApplicationNo(UserInfo userInfo, String applicationNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "applicationNo", applicationNo);
		// Key number 1 is set here and in deleteTmppreunderwrt, so this lookup and that delete
		// address the applicationNo key the same way; both calls must change together.
		primaryKey.setKeyNumber(1);
		DAOInterface dAO = new TmppreunderwrtDAO(userInfo);
		TmppreunderwrtBean tmppreunderwrtBean = (TmppreunderwrtBean)dAO.equal( primaryKey);
		return tmppreunderwrtBean == null ? null : TmppreunderwrtRecord.getRecord( tmppreunderwrtBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: jobNo
	*                          Primary key: policyNo
	* </pre>
	* returns    the TmppostunderwrtRecord if found otherwise null
	*/
	public Record getTmppostunderwrtRecordByPolicyNo(UserInfo userInfo, String jobNo, String policyNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "jobNo", jobNo);
		primaryKey.addKey( "policyNo", policyNo);
		DAOInterface dAO = new TmppostunderwrtDAO(userInfo);
		TmppostunderwrtBean tmppostunderwrtBean = (TmppostunderwrtBean)dAO.equal( primaryKey);
		return tmppostunderwrtBean == null ? null : TmppostunderwrtRecord.getRecord( tmppostunderwrtBean);
	}
	public void deleteTmppostunderwrt(UserInfo userInfo, String jobNo, String policyNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Same jobNo and policyNo key as getTmppostunderwrtRecordByPolicyNo, so a record found
		// there is the one removed here.
		primaryKey.addKey( "jobNo", jobNo);
		primaryKey.addKey( "policyNo", policyNo);
		DAOInterface dAO = new TmppostunderwrtDAO(userInfo);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	* </pre>
	* returns    void
	*/
	public void insertTmppreunderwrt(UserInfo userInfo, TmppreunderwrtBean tmppreunderwrtBean) throws Exception
	{
	 	DAOInterface dAO = new TmppreunderwrtDAO( userInfo);
	 	dAO.insert( tmppreunderwrtBean);
	}
	/**
	 * update (TmppreunderwrtBean)
	 * @param userInfo
	 * @param oldTmppreunderwrtBean
	 * @param newTmppreunderwrtBean
	 * @throws Exception
	 */
		public void updateTmppreunderwrt(UserInfo userInfo, TmppreunderwrtBean oldTmppreunderwrtBean, TmppreunderwrtBean newTmppreunderwrtBean ) throws Exception
		{
			PrimaryKey primaryKey = new PrimaryKey();
			// The row is addressed by the old bean's applicationNo, so the new bean cannot
			// redirect the update to another application. No key number is set on this key.
			primaryKey.addKey( "applicationNo", oldTmppreunderwrtBean.getApplicationNo());
			DAOInterface dAO = new TmppreunderwrtDAO(userInfo);
			dAO.update( oldTmppreunderwrtBean, newTmppreunderwrtBean, primaryKey);
		}
		public void deleteTmppreunderwrt(UserInfo userInfo, String applicationNo) throws Exception
		{
			PrimaryKey primaryKey = new PrimaryKey();
			primaryKey.addKey( "applicationNo", applicationNo);
			// Matches getTmppreunderwrtRecordByApplicationNo, which sets key number 1 on the same
			// single-field key.
			primaryKey.setKeyNumber(1);
			DAOInterface dAO = new TmppreunderwrtDAO(userInfo);
			dAO.delete( primaryKey);
		}
	/**
	* <pre>
	* Function Description:     Primary key : APPLICATION_NO
	*                           Primary key : TYPE
	*                           Primary key : SEQUENCE
	* </pre>
	* @return  HdpdYYMMBean
	*/
	public HdpdYYMMBean getHdpdYYMMBySequence(UserInfo userInfo, String yymm, String applicationNo, String type, String sequence) throws Exception
	{
		// yymm goes to the DAO, not into the key. The same applicationNo, type and sequence under
		// another yymm therefore address a different period.
		PrimaryKey k = new PrimaryKey();
		k.addKey( "applicationNo", applicationNo );
		k.addKey( "type", type );
		k.addKey( "sequence", sequence );		
		// The bean is returned as equal gives it, with no conversion to a Record. A null from
		// equal passes through the cast unchanged.
		return (HdpdYYMMBean) new HdpdYYMMDAO( userInfo, yymm ).equal( k );				
	}	
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: TYPE
	*                          Primary key: SEQUENCE
	* </pre>
	* @return  void
	*/
	public void insertHdpdYYMM(UserInfo userInfo, String yymm, HdpdYYMMBean hdpdYYMMBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new HdpdYYMMDAO( userInfo, yymm );
	 	//Insert the bean representation of the row
	 	dAO.insert( hdpdYYMMBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: TYPE
	*                          Primary key: SEQUENCE
	* </pre>
	* 	void
	*/
	public void deleteHdpdYYMM(UserInfo userInfo, String yymm, String applicationNo, String type, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Three-part key under the given yymm; getHdpdYYMMBySequence looks rows up with the same
		// three fields.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "type", type);
		primaryKey.addKey( "sequence", sequence);
		DAOInterface dAO = new HdpdYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key : APPLICATION_NO 
	*                              			   Primary key : SEQUENCE
	* </pre>
	* @return  NameYYMMBean
	*/
	public NameYYMMBean getNameYYMMBySequence(UserInfo userInfo, String yymm, String applicationNo, String sequence ) throws Exception
	{
		PrimaryKey k = new PrimaryKey();
		k.addKey( "applicationNo", applicationNo );
		k.addKey( "sequence", sequence );		
		// Two-field key with yymm passed to the DAO; deleteNameYYMM builds the same key for
		// removal.
		return (NameYYMMBean) new NameYYMMDAO( userInfo, yymm ).equal( k );				
	}	
	public void insertNameYYMM(UserInfo userInfo, String yymm, NameYYMMBean nameYYMMBean) throws Exception
	{
		// yymm only picks the DAO's period; the bean carries the row's key values.
		DAOInterface dAO = new NameYYMMDAO( userInfo, yymm );
		dAO.insert( nameYYMMBean );
	}
	public void deleteNameYYMM(UserInfo userInfo, String yymm, String applicationNo, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "sequence", sequence);
		// Uses the same applicationNo and sequence key as getNameYYMMBySequence, under the DAO for
		// the given yymm.
		DAOInterface dAO = new NameYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: TYPE
	*                          Primary key: SEQUENCE
	* </pre>
	* 	void
	*/
	public void deleteOrganizeYYMM(UserInfo userInfo, String yymm, String applicationNo, String type, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Same three key fields as deleteHdpdYYMM, but applied through OrganizeYYMMDAO for the
		// given yymm.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "type", type);
		primaryKey.addKey( "sequence", sequence);
		DAOInterface dAO = new OrganizeYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: SEQUENCE
	*                          Primary key: TYPE
	* </pre>
	* @return  void
	*/
	public void insertOrganizeYYMM(UserInfo userInfo, String yymm, OrganizeYYMMBean organizeYYMMBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new OrganizeYYMMDAO( userInfo, yymm );
	 	//Insert the bean representation of the row
	 	dAO.insert( organizeYYMMBean );
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: rider_sequence
	* </pre>
	* void
	*/
	public void deleteImpYYMM(UserInfo userInfo, String yymm, String applicationNo, String riderSequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Same applicationNo and riderSequence key that getImpYYMMRecord uses for its lookup.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "riderSequence", riderSequence);
		DAOInterface dAO = new ImpYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: rider_sequence
	* </pre>
	* returns    the ImpYYMMRecord if found otherwise null
	*/
	public Record getImpYYMMRecord(UserInfo userInfo, String yymm, String applicationNo, String riderSequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "riderSequence", riderSequence);
		// The DAO is built inline for the single lookup; yymm selects the period, and the key
		// holds applicationNo and riderSequence.
		ImpYYMMBean impYYMMBean = (ImpYYMMBean)(new ImpYYMMDAO( userInfo, yymm ).equal( primaryKey));
		return impYYMMBean != null ? ImpYYMMRecord.getRecord( impYYMMBean) : null;
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: SEQUENCE
	* </pre>
	* 	void
	*/
	public void deleteFamilypolicyYYM(UserInfo userInfo, String yymm, String applicationNo, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "sequence", sequence);
		// As with the other YYMM tables, yymm is given to the DAO. The key holds only
		// applicationNo and sequence.
		DAOInterface dAO = new FamilypolicyYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	* </pre>
	* @return  void
	*/
	public void insertImpairment(UserInfo userInfo, ImpairmentBean impairmentBean) throws Exception
	{
	 	// No key is built for an insert; the bean alone supplies the row, and any failure from the
	 	// DAO leaves through the declared Exception.
	 	DAOInterface dAO = new ImpairmentDAO( userInfo );
	 	dAO.insert( impairmentBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	*                          Primary key: rider_type
	* </pre>
	* @param   yymm 
	* @param   applicationNo 
	* @param   riderType 
	* @return  HridYYMMBean
	*/
	public HridYYMMBean getHridYYMMByRiderType(UserInfo userInfo, String yymm, String applicationNo, String riderType) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Lookup and deleteHridYYMM share this applicationNo and riderType key under the same
		// yymm.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "riderType", riderType);
		DAOInterface dAO = new HridYYMMDAO(userInfo, yymm);
		HridYYMMBean hridYYMMBean = (HridYYMMBean)dAO.equal( primaryKey);
		return hridYYMMBean;
	}	
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	*                          Primary key: rider_type
	* </pre>
	* @return  void
	*/
	public void insertHridYYMM(UserInfo userInfo, String yymm, HridYYMMBean hridYYMMBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new HridYYMMDAO( userInfo, yymm );
	 	//Insert the bean representation of the row
	 	dAO.insert( hridYYMMBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	*                          Primary key: rider_type
	* </pre>
	* @return  void
	*/
	public void deleteHridYYMM(UserInfo userInfo, String yymm, String applicationNo, String riderType) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Mirrors the key in getHridYYMMByRiderType.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "riderType", riderType);
		DAOInterface dAO = new HridYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: temp_policy_no
	*                          Primary key: status
	* </pre>
	* @param   userInfo
	* @param   tempPolicyNo
	* @param   status
	* @return  the AppchequeRecord if found otherwise null
	*/
	public Record getAppchequeRecordByStatus(UserInfo userInfo, String tempPolicyNo, String status) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "tempPolicyNo", tempPolicyNo);
		primaryKey.addKey( "status", status);
		// Key number 1 is set on top of tempPolicyNo and status. deleteAppcheque builds the
		// identical key, so a change to the number here must be made there as well.
		primaryKey.setKeyNumber(1);
		DAOInterface dAO = new AppchequeDAO(userInfo);
		AppchequeBean appchequeBean = (AppchequeBean)dAO.equal( primaryKey);
		return appchequeBean == null ? null : AppchequeRecord.getRecord( appchequeBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: temp_policy_no
	*                          Primary key: status
	* </pre>
	* @return  void
	*/
	public void insertAppcheque(UserInfo userInfo, AppchequeBean appchequeBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new AppchequeDAO( userInfo );
	 	//Insert the bean representation of the row
	 	dAO.insert( appchequeBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: temp_policy_no
	*                          Primary key: status
	* </pre>
	* @return  void
	*/
	public void deleteAppcheque(UserInfo userInfo, String tempPolicyNo, String status) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		primaryKey.addKey( "tempPolicyNo", tempPolicyNo);
		primaryKey.addKey( "status", status);
		// Same two fields and key number as getAppchequeRecordByStatus, so the delete and the
		// lookup address a row the same way.
		primaryKey.setKeyNumber(1);
		DAOInterface dAO = new AppchequeDAO(userInfo);
		dAO.delete( primaryKey);
	}
	/**
	* @return  void
	*/
	public void insertRefuse(UserInfo userInfo, RefuseBean refuseBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new RefuseDAO( userInfo );
	 	//Insert the bean representation of the row
	 	dAO.insert( refuseBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: TEMP_POLICY_NO
	* </pre>
	* @param   userInfo
	* @param   tempPolicyNo
	* @return  Cancel804Bean
	*/
	public Cancel804Bean getCancel804ByTempPolicyNo(UserInfo userInfo, String tempPolicyNo ) throws Exception
	{
		// The DAO is created before the key here; the order makes no difference, since neither
		// step depends on the other.
		DAOInterface dAO = new Cancel804DAO( userInfo );
		PrimaryKey k = new PrimaryKey();
		k.addKey( "tempPolicyNo", tempPolicyNo );
		return (Cancel804Bean)dAO.equal( k );
	}
	/**
	* <pre>
	* Function Description:    May not change the primary keys
	*                          Primary key: TEMP_POLICY_NO
	* </pre>
	* @return  void
	*/
	public void updateCancel804(UserInfo userInfo, Cancel804Bean oldCancel804Bean, Cancel804Bean newCancel804Bean ) throws Exception
	{
		DAOInterface dAO = new Cancel804DAO( userInfo );
		PrimaryKey k = new PrimaryKey();
		// The key is taken from the old bean only, so a different tempPolicyNo in the new bean
		// does not change which row is addressed. This matches the rule above that the primary key
		// may not change.
		k.addKey( "tempPolicyNo", oldCancel804Bean.getTempPolicyNo() );
		dAO.update( oldCancel804Bean, newCancel804Bean, k);	
	}
	/**
	* <pre>
	* Function Description:    Primary key: TEMP_POLICY_NO
	* </pre>
	* Write a Cancel804Bean to the storage medium
	*/
	public void insertCancel804(UserInfo userInfo, Cancel804Bean cancel804Bean) throws Exception
	{
		DAOInterface dAO = new Cancel804DAO( userInfo );
		dAO.insert( cancel804Bean);			
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: rider_sequence
	* </pre>
	* @return  void
	*/
	public void insertImpYYMM(UserInfo userInfo, String yymm, ImpYYMMBean impYYMMBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new ImpYYMMDAO( userInfo, yymm );
	 	//Insert the bean representation of the row
	 	dAO.insert( impYYMMBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: QUESTION_NO
	* </pre>
	* @return  void
	*/
	public void insertHealthansYYMM(UserInfo userInfo, String yymm, HealthansYYMMBean healthansYYMMBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new HealthansYYMMDAO( userInfo, yymm );
	 	//Insert the bean representation of the row
	 	dAO.insert( healthansYYMMBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: HEALTHCODE
	*                          Primary key: SEQUENCE
	* </pre>
	* @return  void
	*/
	public void insertHealth(UserInfo userInfo, HealthBean healthBean) throws Exception
	{
	 	//Get a DAO for an OracleTable
	 	DAOInterface dAO = new HealthDAO( userInfo );
	 	//Insert the bean representation of the row
	 	dAO.insert( healthBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: QUESTION_NO
	* </pre>
	* @return  void
	*/
	public void deleteHealthansYYMM(UserInfo userInfo, String yymm, String applicationNo, String questionNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// The key is applicationNo and questionNo, with the period supplied through yymm to the
		// DAO.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "questionNo", questionNo);
		DAOInterface dAO = new HealthansYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: HEALTHCODE
	*                          Primary key: SEQUENCE
	* </pre>
	* @return  void
	*/
	public void deleteHealth(UserInfo userInfo, String healthcode, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// HealthDAO takes no period; healthcode and sequence alone address the row.
		primaryKey.addKey( "healthcode", healthcode);
		primaryKey.addKey( "sequence", sequence);
		DAOInterface dAO = new HealthDAO(userInfo);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: application_no
	*                          Primary key: yymm
	*                          Primary key: healthcode
	* </pre>
	* @return  void
	*/
	public void deleteDiseaseapp(UserInfo userInfo, String applicationNo, String yymm, String healthcode) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// yymm is an ordinary key field for DiseaseappDAO, not a constructor argument as it is for
		// the YYMM tables.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "yymm", yymm);
		primaryKey.addKey( "healthcode", healthcode);
		DAOInterface dAO = new DiseaseappDAO(userInfo);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	* </pre>
	* @return  MotherYYMMRecord
	*/
	public Record getMotherYYMMRecordByApplicationNo(UserInfo userInfo, String yymm, String applicationNo ) throws Exception
	{
		PrimaryKey key = new PrimaryKey();
		key.addKey( "applicationNo", applicationNo );
		DAOInterface dAO = new MotherYYMMDAO( userInfo, yymm);
		MotherYYMMBean motherYYMMBean = (MotherYYMMBean)dAO.equal( key);
		// Only a found bean is turned into a MotherYYMMRecord; a missing row returns null rather
		// than an empty Record.
		return motherYYMMBean == null ? null : MotherYYMMRecord.getRecord( motherYYMMBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	* </pre>
	* @param   userInfo
	* @param   yymm
	* @param   applicationNo
	* @return  the MotherYYMMBean if found otherwise null
	*/
	public MotherYYMMBean getMotherYYMMByApplicationNo(UserInfo userInfo, String yymm, String applicationNo) throws Exception
	{
		// This is the same single-field lookup as getMotherYYMMRecordByApplicationNo, but it hands
		// back the bean itself instead of a Record.
		PrimaryKey key = new PrimaryKey();
		key.addKey( "applicationNo", applicationNo );
		DAOInterface dAO = new MotherYYMMDAO( userInfo, yymm);
		MotherYYMMBean motherYYMMBean = (MotherYYMMBean)dAO.equal( key);
		return motherYYMMBean;
	}	
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	* </pre>
	* @return  void
	*/
	public void deleteMotherYYMM(UserInfo userInfo, String yymm, String applicationNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Single-field key under yymm, the same one both MotherYYMM lookups use.
		primaryKey.addKey( "applicationNo", applicationNo);
		DAOInterface dAO = new MotherYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: YYMM:applicationNo
	* </pre>
	* @return  void
	*/
	public void insertMotherYYMM(UserInfo userInfo, String yymm, MotherYYMMBean motherYYMMBean) throws Exception
	{
	 	DAOInterface dAO = new MotherYYMMDAO( userInfo, yymm );
	 	dAO.insert( motherYYMMBean );
	}
	/**
	* <pre>
	* Function Description:    Looks up by id_no
	* </pre>
	* @return  HivpositiveBean
	*/
	public HivpositiveBean getHivpositiveByIdNo(UserInfo userInfo, String idNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Only idNo is used for this lookup. deleteHivpositive and updateHivpositive address rows
		// by yymm and applicationNo instead, so a bean found here is changed or removed through
		// those two fields, not through idNo.
		primaryKey.addKey( "idNo", idNo);
		DAOInterface dAO = new HivpositiveDAO(userInfo);
		HivpositiveBean hivpositiveBean = (HivpositiveBean)dAO.equal( primaryKey);
		return hivpositiveBean;
	}
	/**
	* <pre>
	* Function Description:    Primary key: YYMM
	*                          not primary key: application_no
	* </pre>
	* @return  void
	*/
	public void deleteHivpositive(UserInfo userInfo, String yymm, String applicationNo) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// yymm is a key field in this table, unlike the YYMM tables where the period is passed to
		// the DAO constructor and never enters the key.
		primaryKey.addKey( "yymm", yymm);
		primaryKey.addKey( "applicationNo", applicationNo);
		DAOInterface dAO = new HivpositiveDAO(userInfo);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Key: YYMM, application_no
	* </pre>
	* @param   userInfo
	* @param   oldHivpositiveBean
	* @param   newHivpositiveBean
	* @return  void
	*/
	public void updateHivpositive(UserInfo userInfo, HivpositiveBean oldHivpositiveBean, HivpositiveBean newHivpositiveBean) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// The row is found by the old bean's yymm and applicationNo, so the old bean must carry
		// the stored values of both fields. Nothing from the new bean goes into the key.
		primaryKey.addKey( "yymm", oldHivpositiveBean.getYymm());
		primaryKey.addKey( "applicationNo", oldHivpositiveBean.getApplicationNo());
		DAOInterface dAO = new HivpositiveDAO(userInfo);
		dAO.update( oldHivpositiveBean, newHivpositiveBean, primaryKey);		
	}
	/**
	* @param   userInfo
	* @param   hivpositiveBean
	* @return  void
	*/
	public void insertHivpositive(UserInfo userInfo, HivpositiveBean hivpositiveBean) throws Exception
	{
		DAOInterface dAO = new HivpositiveDAO( userInfo);
		dAO.insert( hivpositiveBean);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	* 												   Primary key: RELATION
	* </pre>
	* 	void
	*/
	public void deleteHivYYMM(UserInfo userInfo, String yymm, String applicationNo, String relation) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// The key is applicationNo and relation, with the period supplied through yymm.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "relation", relation);
		DAOInterface dAO = new HivYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: RELATION
	* </pre>
	* @return  void
	*/
	public void insertHivYYMM(UserInfo userInfo, String yymm, HivYYMMBean hivYYMMBean) throws Exception
	{
		DAOInterface dAO = new HivYYMMDAO( userInfo, yymm);
		dAO.insert( hivYYMMBean );
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: INFO_TYPE
	*                          Primary key: SEQUENCE
	* </pre>
	* void
	*/
	public void deleteHisYYMM(UserInfo userInfo, String yymm, String applicationNo, String infoType, String sequence) throws Exception
	{
		PrimaryKey primaryKey = new PrimaryKey();
		// Three-part key of applicationNo, infoType and sequence under the given yymm.
		primaryKey.addKey( "applicationNo", applicationNo);
		primaryKey.addKey( "infoType", infoType);
		primaryKey.addKey( "sequence", sequence);
		DAOInterface dAO = new HisYYMMDAO(userInfo, yymm);
		dAO.delete( primaryKey);
	}
	/**
	* <pre>
	* Function Description:    Primary key: APPLICATION_NO
	*                          Primary key: INFO_TYPE
	*                          Primary key: SEQUENCE
	* </pre>
	* void
	*/
	public void insertHisYYMM(UserInfo userInfo, String yymm, HisYYMMBean hisYYMMBean) throws Exception
	{
		DAOInterface dAO = new HisYYMMDAO( userInfo, yymm);
		dAO.insert( hisYYMMBean );
	}
	public void insertClinic_insuredname(UserInfo userInfo, Clinic_insurednameBean clinic_insurednameBean) throws Exception
	{
		// The bean supplies the whole row; no key or period is passed separately for this table.
		DAOInterface dAO = new Clinic_insurednameDAO( userInfo );
		dAO.insert( clinic_insurednameBean);
	}
	public void insertClinic_insured(UserInfo userInfo, Clinic_insuredBean clinic_insuredBean) throws Exception
	{
		DAOInterface dAO = new Clinic_insuredDAO( userInfo );
		dAO.insert( clinic_insuredBean);
	}
	public void insertClinic_insuredaddress(UserInfo userInfo, Clinic_insuredaddressBean clinic_insuredaddressBean) throws Exception
	{
		DAOInterface dAO = new Clinic_insuredaddressDAO( userInfo );
		dAO.insert( clinic_insuredaddressBean);
	}
	public void insertClinic_labfile(UserInfo userInfo, Clinic_labfileBean clinic_labfileBean) throws Exception
	{
		// Same pattern as the other clinic inserts, and any DAO failure propagates to the caller
		// unchanged.
		DAOInterface dAO = new Clinic_labfileDAO( userInfo );
		dAO.insert( clinic_labfileBean);
	}
}

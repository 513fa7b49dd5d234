/*
 * Fetches new-business application, insured and medical rows for a user, each by a single-field
 * PrimaryKey passed to a DAO's equal lookup, and casts the result to the matching bean type. The
 * Record methods reuse the bean lookups, or build their own for policyNo, and wrap a non-null bean
 * with the record class's getRecord, returning null otherwise. No state is kept between calls;
 * every call creates a new DAO from the given UserInfo.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.hbranch.NbapplicationBean;
import layout.bean.hbranch.NbapplicationRecord;
import layout.bean.hbranch.NbinsuredBean;
import layout.bean.hbranch.NbinsuredRecord;
import layout.bean.hbranch.NbmedicalBean;
import layout.bean.hbranch.NbmedicalRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.hbranch.NbapplicationDAO;
import rte.bl.dataaccess.hbranch.NbinsuredDAO;
import rte.bl.dataaccess.hbranch.NbmedicalDAO;

public class HbranchCenter
{
	public HbranchCenter()
	{
	}

	public NbapplicationBean getNbapplicationByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		// The key field is named tempPolicyNo and no key number is set, unlike the policyNo lookup
		// below.
		pk.addKey("tempPolicyNo",tempPolicyNo);
		DAOInterface dao = new NbapplicationDAO(user);
		return (NbapplicationBean)dao.equal(pk);
	}


	public Record getNbapplicationRecordByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception
	{
		NbapplicationBean bean = getNbapplicationByTempPolicyNo(user, tempPolicyNo);
		// getRecord is only reached with a non-null bean, so an empty lookup comes back as a null
		// Record instead of passing null to getRecord.
		return (bean != null) ? NbapplicationRecord.getRecord(bean) : null;
	}

	/**
	 * note that the policy no is the key 3
	 * @param user the user info
	 * @param policyNo the policy no
	 * @return the Nbapplication record, or null if not found
	 */
	public Record getNbapplicationRecordByPolicyNo(UserInfo user, String policyNo) throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", policyNo);
		// Set after the key is added; the same DAO class serves the tempPolicyNo lookup, and only
		// the key number differs.
		pk.setKeyNumber(3);
		DAOInterface dao = new NbapplicationDAO(user);
		NbapplicationBean bean = (NbapplicationBean)dao.equal(pk);
		return (bean == null)?null:NbapplicationRecord.getRecord(bean);
	}

	public NbinsuredBean getNbinsuredByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("tempPolicyNo", tempPolicyNo);
		NbinsuredDAO nbDAO = new NbinsuredDAO(user);
		return (NbinsuredBean)nbDAO.equal(pk);
	}

	public Record getNbinsuredRecordByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception
	{
		NbinsuredBean bean = getNbinsuredByTempPolicyNo(user, tempPolicyNo);
		return (bean == null)?null:NbinsuredRecord.getRecord(bean);
	}

	public NbmedicalBean getNbmedicalByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception
	{
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("tempPolicyNo", tempPolicyNo);
		DAOInterface dao = new NbmedicalDAO(user);
		NbmedicalBean bean = (NbmedicalBean)dao.equal(pk);
		return bean;
	}

	public Record getNbmedicalRecordByTempPolicyNo(UserInfo user, String tempPolicyNo) throws Exception
	{
		NbmedicalBean bean = getNbmedicalByTempPolicyNo(user, tempPolicyNo);
		return (bean == null)?null:NbmedicalRecord.getRecord(bean);
	}

}

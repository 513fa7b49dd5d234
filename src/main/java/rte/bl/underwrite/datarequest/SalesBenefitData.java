/*
 * Wraps single-row reads and writes on sales-benefit tables, plus one dated submission lookup,
 * behind plain methods. Each method creates a new DAO or selector on every call, built from the
 * caller's UserInfo where it takes one, so no state is shared and calls can come in any order.
 * Lookups build a PrimaryKey whose field names must match the bean's key columns. The Record
 * variants reuse the bean lookups and convert a found bean with the matching Record helper.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.cbranch.salesbenefit.CommissionoverBean;
import layout.bean.cbranch.salesbenefit.OverridepaymentBean;
import layout.bean.cbranch.salesbenefit.OverridepaymentRecord;
import layout.bean.cbranch.salesbenefit.SalesincomeYYYYBean;
import layout.bean.cbranch.salesbenefit.SalesincomeYYYYRecord;
import layout.bean.cbranch.salesbenefit.SeizefundBean;
import layout.bean.salesbenefit.SmartagentBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cbranch.salesbenefit.CommissionoverDAO;
import rte.bl.dataaccess.cbranch.salesbenefit.OverridepaymentDAO;
import rte.bl.dataaccess.cbranch.salesbenefit.SalesincomeYYYYDAO;
import rte.bl.dataaccess.cbranch.salesbenefit.SeizefundDAO;
import rte.bl.dataaccess.salesbenefit.SmartagentDAO;
import rte.bl.underwrite.datarequest.external.SelectDsubmitYYYYMMDDCbranch;

import utility.cfile.XTempList;

public class SalesBenefitData {
	public void insertSmartagent(UserInfo userInfo, SmartagentBean input)throws Exception{
		
		DAOInterface dao = new SmartagentDAO(userInfo);
		dao.insert(input);
	}
	
	/**
	 * Unlike the DAO methods, this lookup takes no UserInfo; the date string goes to the selector
	 * unchanged.
	 */
	public XTempList selectDsubmitByTempPolicyNo(String date,String tempPolicyNo) throws Exception{
		
		SelectDsubmitYYYYMMDDCbranch sel = new SelectDsubmitYYYYMMDDCbranch();
    	return sel.selectByTempPolicyNo(date, tempPolicyNo);	
		
	}
	public CommissionoverBean getCommissionoverByTempPolicyNo(UserInfo userInfo,String tempPolicyNo) throws Exception{
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo",tempPolicyNo);
		CommissionoverDAO dao = new CommissionoverDAO(userInfo);
		// The cast expects the DAO to hand back a CommissionoverBean or null; any other object
		// type would throw ClassCastException here.
		CommissionoverBean bean = (CommissionoverBean)dao.equal(key);
		
		return bean;
	}
	public void insertCommissionover(UserInfo userInfo,CommissionoverBean input) throws Exception{
		
		CommissionoverDAO dao = new CommissionoverDAO(userInfo);
		dao.insert(input);
		
	}
	/**
	 * The key is read from input's tempPolicyNo, so input must already carry the key of the row to
	 * change; output is handed to the DAO unchanged.
	 */
	public void updateCommissionover(UserInfo userInfo,CommissionoverBean input,CommissionoverBean output) throws Exception{
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo",input.getTempPolicyNo());
		CommissionoverDAO dao = new CommissionoverDAO(userInfo);
		dao.update(input, output, key);
		
	}
	public void insertSeizefund(UserInfo userInfo,SeizefundBean input) throws Exception{
		
		SeizefundDAO dao = new SeizefundDAO(userInfo);
		dao.insert(input);
				
	}
	/**
	 * A lookup keyed on policyNo alone; the Record variant below builds on this result.
	 */
	public OverridepaymentBean getOverridepaymentByPolicyNo(UserInfo userInfo,String policyNo) throws Exception{
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo",policyNo);
		OverridepaymentDAO dao = new OverridepaymentDAO(userInfo);
		OverridepaymentBean bean = (OverridepaymentBean)dao.equal(key);
		
		return bean;
	}
	public Record getOverridepaymentRecordByPolicyNo(UserInfo userInfo,String policyNo) throws Exception{
		
		OverridepaymentBean bean = this.getOverridepaymentByPolicyNo(userInfo, policyNo);
		// A missing row comes back as null and skips conversion, so callers can test for null
		// instead of handling a failed conversion.
		return (bean == null) ? null : OverridepaymentRecord.getRecord(bean);
	}
	/**
	 * Deletion uses the same single policyNo key as the lookup above, so a value that reads a row
	 * names the row this removes.
	 */
	public void deleteOverridepayment(UserInfo userInfo,String policyNo) throws Exception{
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("policyNo",policyNo);
		DAOInterface dao = new OverridepaymentDAO(userInfo);
		dao.delete(key);
		
	}
	public void insertOverridepayment(UserInfo userInfo,OverridepaymentBean input) throws Exception{
		
		DAOInterface dao = new OverridepaymentDAO(userInfo);
		dao.insert(input);
		
	}
	public SalesincomeYYYYBean getSalesincomeYYYYByBranchDepositNo(UserInfo userInfo,String year,String branch,String depositNo) throws Exception{
		
		PrimaryKey key = new PrimaryKey();
		// branch and depositNo are added in that order and together form the composite key;
		// supplying only one would not match the full key.
		key.addKey("branch",branch);
		key.addKey("depositNo",depositNo);
		// The year string goes into the DAO constructor rather than the key, so it picks which
		// yearly table is read.
		SalesincomeYYYYDAO dao = new SalesincomeYYYYDAO(userInfo,year);
		SalesincomeYYYYBean bean = (SalesincomeYYYYBean)dao.equal(key);
		
		return bean;		
	}
	public Record getSalesincomeYYYYRecordByBranchDepositNo(UserInfo userInfo,String year,String branch,String depositNo) throws Exception{
		
		SalesincomeYYYYBean bean = this.getSalesincomeYYYYByBranchDepositNo(userInfo, year, branch, depositNo);
		// As with the override-payment record, a null bean is passed back as null rather than
		// converted.
		return (bean == null) ? null : SalesincomeYYYYRecord.getRecord(bean);
	}
	
}

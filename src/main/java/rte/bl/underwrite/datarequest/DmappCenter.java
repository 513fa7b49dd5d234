/*
 * Reads and writes two tables through fresh DAOs built from the caller's UserInfo. Temprppayment
 * rows are keyed by policyNo with payPeriod, and Dmticketpro rows by nameID. Reads turn a found
 * bean into a Record and give null on a miss, and no state is kept between calls.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.dmapp.DmticketproBean;
import layout.bean.dmapp.DmticketproRecord;
import layout.bean.dmapp.TemprppaymentBean;
import layout.bean.dmapp.TemprppaymentRecord;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.dmapp.DmticketproDAO;
import rte.bl.dataaccess.dmapp.TemprppaymentDAO;

public class DmappCenter{
	
	public DmappCenter(){
	}
	
	
	public Record getTemprppaymentRecordByPolicyNo(UserInfo user,String policyNo, String payPeriod) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",policyNo);
		key.addKey("payPeriod",payPeriod);
		DAOInterface dao=new TemprppaymentDAO(user);
		TemprppaymentBean bean=(TemprppaymentBean)dao.equal(key);
		return (bean==null)?null:TemprppaymentRecord.getRecord(bean);
	}
	
	public void insertTemprppayment(UserInfo user, TemprppaymentBean bean) throws Exception{
		DAOInterface dao=new TemprppaymentDAO(user);
		dao.insert(bean);
	}
	
	
	/**
	 * The key is rebuilt from oldBean's policyNo and payPeriod in the same order as the lookup, so
	 * the stored row is found by its existing values before newBean is written.
	 */
	public void updateTemprppayment(UserInfo user, TemprppaymentBean oldBean,TemprppaymentBean newBean) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("policyNo",oldBean.getPolicyNo());
		key.addKey("payPeriod",oldBean.getPayPeriod());
		DAOInterface dao=new TemprppaymentDAO(user);
		dao.update(oldBean,newBean,key);
	
	}
	
	/**
	 * Single-field lookup on nameID; a missing row yields null rather than an empty Record.
	 */
	public Record getDmticketproRecordByNameID(UserInfo user, String nameID) throws Exception{
		PrimaryKey key=new PrimaryKey();
		key.addKey("nameID",nameID);
		DAOInterface dao=new DmticketproDAO(user);
		DmticketproBean bean=(DmticketproBean)dao.equal(key);
		return (bean==null)?null:DmticketproRecord.getRecord(bean);
	}
	
	public void insertDmticketpro(UserInfo user, DmticketproBean bean) throws Exception{
		DAOInterface dao=new DmticketproDAO(user);
		dao.insert(bean);
	}

		

    
    }

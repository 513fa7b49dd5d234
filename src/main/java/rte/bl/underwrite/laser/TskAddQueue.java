/*
 * Builds one laser print queue row from a SearchAttr, looks up its receipt number and inserts the
 * row. The plan type maps to a policy type character; type R takes the receipt from the receipt
 * file by policy number, and any other type takes it from the application table of the given yymm
 * by application number.
 */
package rte.bl.underwrite.laser;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.Laser_printqueueBean;
import layout.bean.cunderwrite.RekpfileBean;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.Laser_printqueueDAO;
import rte.bl.dataaccess.cunderwrite.RekpfileDAO;

import utility.underwrite.policy.DocumentType;
import utility.underwrite.policy.SearchAttr;

public class TskAddQueue extends MrteUsr {

	/**
	 * param - SearchAttr
	 */
	public boolean paramOK(Object obj) {
		return obj instanceof SearchAttr;
	}

	/**
	 * return - void
	 */
	public Object result(Object obj) throws Exception {
		SearchAttr	attr = (SearchAttr)obj;
		Laser_printqueueBean bean = Laser_printqueueBean.newInstance();
		bean.setYymm(attr.yymm);
		bean.setApplicationNo(attr.appno);
		bean.setBranch(attr.portBranch);
		// planType indexes DocumentType.PLAN_CHAR, so a value outside the array throws before
		// anything is inserted.
		bean.setPolicyType(String.valueOf(DocumentType.PLAN_CHAR[attr.planType]));
		// This default of eight zeros stays when the lookup below finds no matching record.
		bean.setRpNo("00000000");
		bean.setPolicyNo(attr.policyNo);
		bean.setWaterMark(attr.waterMark);
		bean.setPlainPaper(attr.plainPaper); 
		bean.setOwnerCard(attr.ownerCard); 
		// receipt number comes from the receipt file for type R, otherwise from the application
		if(bean.getPolicyType().compareTo("R") == 0) {					
			RekpfileDAO fileDAO = new RekpfileDAO(user);
			PrimaryKey list = new PrimaryKey();
			list.addKey("policyNo",attr.policyNo);
			RekpfileBean fileBean = (RekpfileBean)fileDAO.equal(list);
			if(fileBean != null)
				bean.setRpNo(fileBean.getReceipt());		
		} else {				
			ApplnYYMMDAO applnDAO = new ApplnYYMMDAO(user, attr.yymm);
			PrimaryKey list = new PrimaryKey();
			list.addKey("applicationNo",attr.appno);
			ApplnYYMMBean applnBean = (ApplnYYMMBean)applnDAO.equal(list);
			if(applnBean != null)
				bean.setRpNo(applnBean.getRpNo());
		}
		Laser_printqueueDAO dao = new Laser_printqueueDAO(user);
		
		dao.insert(bean);
		// Callers get null; the inserted row is the only effect.
		return null;
	}
}

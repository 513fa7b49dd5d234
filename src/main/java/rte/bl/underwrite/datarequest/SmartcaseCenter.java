/*
 * Reads and writes smartcase and process rows through DAOs built from the caller's UserInfo,
 * creating a new DAO on every call. The process read converts a found bean into a Record and
 * passes null back when nothing is found.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.smartcase.ProcessBean;
import layout.bean.smartcase.ProcessRecord;
import layout.bean.smartcase.SmartcaseBean;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.smartcase.ProcessDAO;
import rte.bl.dataaccess.smartcase.SmartcaseDAO;

public class SmartcaseCenter {
	public SmartcaseBean getSmartcaseByTempPolicyNo(UserInfo userInfo,String tempPolicyNo) throws Exception{
		
		PrimaryKey key = new PrimaryKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		// Key number 1 is chosen explicitly here, while the process lookup below leaves the key
		// number unset.
		key.setKeyNumber(1);
		SmartcaseDAO dao = new SmartcaseDAO(userInfo);
		SmartcaseBean bean = (SmartcaseBean)dao.equal(key);

		return bean;
	}
	public Record lessProcessRecordBySmartReferenceSeqNo(UserInfo userInfo,String smartReference,String seqNo) throws Exception{
		PrimaryKey key = new PrimaryKey();
		key.addKey("smartReference", smartReference);
		key.addKey("seqNo", seqNo);
		ProcessDAO dao = new ProcessDAO(userInfo);
		// This uses less(key) rather than equal(key), so the row returned is chosen by the DAO's
		// less search instead of an exact match on seqNo.
		ProcessBean bean =(ProcessBean) dao.less(key);
		
		// A null bean is returned as null so ProcessRecord.getRecord is never called with nothing
		// to convert.
		if(bean == null)
			return null;
		
		return ProcessRecord.getRecord(bean);
	}
	public void insertProcess(UserInfo userInfo,ProcessBean input) throws Exception{
		
		DAOInterface dao = new ProcessDAO(userInfo);
		dao.insert(input);

	}
}

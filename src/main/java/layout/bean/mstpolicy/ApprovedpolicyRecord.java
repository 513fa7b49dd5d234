/*
 * Pure delegation to BeanRecord. getRecord supplies the approvedpolicy@mstpolicy name, and
 * getApprovedpolicyBean supplies the class literal that its own cast depends on.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ApprovedpolicyBean and a Record of approvedpolicy@mstpolicy.
public class ApprovedpolicyRecord {
	public static Record getRecord(ApprovedpolicyBean bean) {
		return BeanRecord.toRecord(bean, "approvedpolicy@mstpolicy");
	}

	public static ApprovedpolicyBean getApprovedpolicyBean(Record record) {
		return (ApprovedpolicyBean) BeanRecord.toBean(record, ApprovedpolicyBean.class);
	}
}

/*
 * getRecord gives the bean and layout name invemployee@cunderwrite to BeanRecord.toRecord.
 * getInvemployeeBean casts the object from BeanRecord.toBean to InvemployeeBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between InvemployeeBean and a Record of invemployee@cunderwrite.
public class InvemployeeRecord {
	public static Record getRecord(InvemployeeBean bean) {
		return BeanRecord.toRecord(bean, "invemployee@cunderwrite");
	}

	public static InvemployeeBean getInvemployeeBean(Record record) {
		return (InvemployeeBean) BeanRecord.toBean(record, InvemployeeBean.class);
	}
}

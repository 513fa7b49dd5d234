/*
 * getRecord passes the bean with layout name invworkemployee@cunderwrite to BeanRecord.toRecord.
 * getInvworkemployeeBean casts the object BeanRecord.toBean returns for InvworkemployeeBean.class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between InvworkemployeeBean and a Record of invworkemployee@cunderwrite.
public class InvworkemployeeRecord {
	public static Record getRecord(InvworkemployeeBean bean) {
		return BeanRecord.toRecord(bean, "invworkemployee@cunderwrite");
	}

	public static InvworkemployeeBean getInvworkemployeeBean(Record record) {
		return (InvworkemployeeBean) BeanRecord.toBean(record, InvworkemployeeBean.class);
	}
}

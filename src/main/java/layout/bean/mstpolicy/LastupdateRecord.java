/*
 * Two static methods hand a LastupdateBean or a Record to BeanRecord, naming the
 * lastupdate@mstpolicy layout on the way out and casting the bean on the way back.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LastupdateBean and a Record of lastupdate@mstpolicy.
public class LastupdateRecord {
	public static Record getRecord(LastupdateBean bean) {
		return BeanRecord.toRecord(bean, "lastupdate@mstpolicy");
	}

	public static LastupdateBean getLastupdateBean(Record record) {
		return (LastupdateBean) BeanRecord.toBean(record, LastupdateBean.class);
	}
}

/*
 * No state is kept. getRecord passes the generalinfo@mstpolicy name, and getGeneralinfoBean throws
 * ClassCastException if toBean yields a different type.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between GeneralinfoBean and a Record of generalinfo@mstpolicy.
public class GeneralinfoRecord {
	public static Record getRecord(GeneralinfoBean bean) {
		return BeanRecord.toRecord(bean, "generalinfo@mstpolicy");
	}

	public static GeneralinfoBean getGeneralinfoBean(Record record) {
		return (GeneralinfoBean) BeanRecord.toBean(record, GeneralinfoBean.class);
	}
}

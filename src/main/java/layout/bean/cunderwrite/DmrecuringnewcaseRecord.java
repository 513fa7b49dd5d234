/*
 * Static bridge for new-case recurring rows. getRecord passes the bean and
 * "dmrecuringnewcase@cunderwrite" to BeanRecord.toRecord. getDmrecuringnewcaseBean casts the
 * object BeanRecord.toBean creates for the class given, and a different type would throw
 * ClassCastException.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmrecuringnewcaseBean and a Record of dmrecuringnewcase@cunderwrite.
public class DmrecuringnewcaseRecord {
	public static Record getRecord(DmrecuringnewcaseBean bean) {
		return BeanRecord.toRecord(bean, "dmrecuringnewcase@cunderwrite");
	}

	public static DmrecuringnewcaseBean getDmrecuringnewcaseBean(Record record) {
		return (DmrecuringnewcaseBean) BeanRecord.toBean(record, DmrecuringnewcaseBean.class);
	}
}

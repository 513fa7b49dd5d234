/*
 * Delegates to BeanRecord to turn a ChecklaunderBean into a checklaunder@cunderwrite Record and to
 * rebuild the bean from a Record.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ChecklaunderBean and a Record of checklaunder@cunderwrite.
public class ChecklaunderRecord {
	public static Record getRecord(ChecklaunderBean bean) {
		return BeanRecord.toRecord(bean, "checklaunder@cunderwrite");
	}

	public static ChecklaunderBean getChecklaunderBean(Record record) {
		return (ChecklaunderBean) BeanRecord.toBean(record, ChecklaunderBean.class);
	}
}

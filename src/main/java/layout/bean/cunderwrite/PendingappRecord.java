/*
 * Pendingapp converters: getRecord delegates to BeanRecord with pendingapp@cunderwrite, and
 * getPendingappBean casts the bean that BeanRecord builds from a Record.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PendingappBean and a Record of pendingapp@cunderwrite.
public class PendingappRecord {
	public static Record getRecord(PendingappBean bean) {
		return BeanRecord.toRecord(bean, "pendingapp@cunderwrite");
	}

	public static PendingappBean getPendingappBean(Record record) {
		return (PendingappBean) BeanRecord.toBean(record, PendingappBean.class);
	}
}

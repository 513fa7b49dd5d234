/*
 * Holds no state and only forwards to BeanRecord with the layout name printconsult@cunderwrite.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrintconsultBean and a Record of printconsult@cunderwrite.
public class PrintconsultRecord {
	public static Record getRecord(PrintconsultBean bean) {
		return BeanRecord.toRecord(bean, "printconsult@cunderwrite");
	}

	public static PrintconsultBean getPrintconsultBean(Record record) {
		// The cast throws ClassCastException if toBean yields another class; a null result passes
		// through unchanged.
		return (PrintconsultBean) BeanRecord.toBean(record, PrintconsultBean.class);
	}
}

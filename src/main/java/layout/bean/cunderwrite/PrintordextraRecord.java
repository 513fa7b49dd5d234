/*
 * Maps a PrintordextraBean to a Record tagged printordextra@cunderwrite and back; the reverse call
 * casts the Object returned by BeanRecord.toBean to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PrintordextraBean and a Record of printordextra@cunderwrite.
public class PrintordextraRecord {
	public static Record getRecord(PrintordextraBean bean) {
		return BeanRecord.toRecord(bean, "printordextra@cunderwrite");
	}

	public static PrintordextraBean getPrintordextraBean(Record record) {
		return (PrintordextraBean) BeanRecord.toBean(record, PrintordextraBean.class);
	}
}

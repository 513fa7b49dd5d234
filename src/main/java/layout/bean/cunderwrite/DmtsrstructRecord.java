/*
 * Both methods delegate to BeanRecord. toRecord is handed the layout name dmtsrstruct@cunderwrite,
 * while toBean is handed only the target class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmtsrstructBean and a Record of dmtsrstruct@cunderwrite.
public class DmtsrstructRecord {
	public static Record getRecord(DmtsrstructBean bean) {
		return BeanRecord.toRecord(bean, "dmtsrstruct@cunderwrite");
	}

	/**
	 * The cast assumes toBean returns an instance of the class passed in.
	 */
	public static DmtsrstructBean getDmtsrstructBean(Record record) {
		return (DmtsrstructBean) BeanRecord.toBean(record, DmtsrstructBean.class);
	}
}

package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DepartBean and a Record of depart@cunderwrite.
public class DepartRecord {
	/**
	 * This literal is tied to depart@cunderwrite; keep it in step with the layout.
	 */
	public static Record getRecord(DepartBean bean) {
		return BeanRecord.toRecord(bean, "depart@cunderwrite");
	}

	public static DepartBean getDepartBean(Record record) {
		return (DepartBean) BeanRecord.toBean(record, DepartBean.class);
	}
}

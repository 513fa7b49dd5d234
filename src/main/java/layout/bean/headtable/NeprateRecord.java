package layout.bean.headtable;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NeprateBean and a Record of neprate@headtable.
public class NeprateRecord {
	public static Record getRecord(NeprateBean bean) {
		return BeanRecord.toRecord(bean, "neprate@headtable");
	}

	/**
	 * The cast relies on toBean building an instance of the class it is given.
	 */
	public static NeprateBean getNeprateBean(Record record) {
		return (NeprateBean) BeanRecord.toBean(record, NeprateBean.class);
	}
}

package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HivYYMMBean and a Record of hivYYMM@cunderwrite.
public class HivYYMMRecord {
	public static Record getRecord(HivYYMMBean bean) {
		return BeanRecord.toRecord(bean, "hivYYMM@cunderwrite");
	}

	/**
	 * The cast relies on toBean returning an instance of the class passed to it.
	 */
	public static HivYYMMBean getHivYYMMBean(Record record) {
		return (HivYYMMBean) BeanRecord.toBean(record, HivYYMMBean.class);
	}
}

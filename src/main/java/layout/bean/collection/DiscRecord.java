package layout.bean.collection;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DiscBean and a Record of disc@collection.
public class DiscRecord {
	public static Record getRecord(DiscBean bean) {
		return BeanRecord.toRecord(bean, "disc@collection");
	}

	/**
	 * The cast assumes toBean returns an instance of the class passed in.
	 */
	public static DiscBean getDiscBean(Record record) {
		return (DiscBean) BeanRecord.toBean(record, DiscBean.class);
	}
}

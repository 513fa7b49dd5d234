package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between SalivaBean and a Record of saliva@cunderwrite.
public class SalivaRecord {
	/**
	 * The layout name is a literal; renaming the layout means editing this string.
	 */
	public static Record getRecord(SalivaBean bean) {
		return BeanRecord.toRecord(bean, "saliva@cunderwrite");
	}

	public static SalivaBean getSalivaBean(Record record) {
		return (SalivaBean) BeanRecord.toBean(record, SalivaBean.class);
	}
}

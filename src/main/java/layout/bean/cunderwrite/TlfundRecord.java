package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TlfundBean and a Record of tlfund@cunderwrite.
public class TlfundRecord {
	/**
	 * The layout name is a literal; renaming the layout means editing this string.
	 */
	public static Record getRecord(TlfundBean bean) {
		return BeanRecord.toRecord(bean, "tlfund@cunderwrite");
	}

	public static TlfundBean getTlfundBean(Record record) {
		return (TlfundBean) BeanRecord.toBean(record, TlfundBean.class);
	}
}

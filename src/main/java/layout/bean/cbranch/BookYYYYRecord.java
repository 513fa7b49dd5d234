package layout.bean.cbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BookYYYYBean and a Record of bookYYYY@cbranch.
public class BookYYYYRecord {
	/**
	 * The layout is always bookYYYY@cbranch here.
	 */
	public static Record getRecord(BookYYYYBean bean) {
		return BeanRecord.toRecord(bean, "bookYYYY@cbranch");
	}

	/**
	 * The cast fails with ClassCastException on a bean of another type.
	 */
	public static BookYYYYBean getBookYYYYBean(Record record) {
		return (BookYYYYBean) BeanRecord.toBean(record, BookYYYYBean.class);
	}
}

/*
 * getRecord names the bookpool@cunderwrite layout for BeanRecord.toRecord; getBookpoolBean asks
 * BeanRecord.toBean for a BookpoolBean and casts the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BookpoolBean and a Record of bookpool@cunderwrite.
public class BookpoolRecord {
	public static Record getRecord(BookpoolBean bean) {
		return BeanRecord.toRecord(bean, "bookpool@cunderwrite");
	}

	public static BookpoolBean getBookpoolBean(Record record) {
		return (BookpoolBean) BeanRecord.toBean(record, BookpoolBean.class);
	}
}

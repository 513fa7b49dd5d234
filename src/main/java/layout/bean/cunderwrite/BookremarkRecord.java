/*
 * Bridges BookremarkBean and Record: each method forwards to BeanRecord, one with the
 * bookremark@cunderwrite layout name, the other with the bean class to build.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BookremarkBean and a Record of bookremark@cunderwrite.
public class BookremarkRecord {
	public static Record getRecord(BookremarkBean bean) {
		return BeanRecord.toRecord(bean, "bookremark@cunderwrite");
	}

	public static BookremarkBean getBookremarkBean(Record record) {
		return (BookremarkBean) BeanRecord.toBean(record, BookremarkBean.class);
	}
}
